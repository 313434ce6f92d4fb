// Stand-in for the WebSocket channel SDK's settings provider shared by the app's processes: only the
// address of a setting. No such provider is registered on this host, so writes to it find no one.
package com.bytedance.common.wschannel;

import android.content.Context;
import android.net.Uri;

public final class WsChannelMultiProcessSharedProvider {
    private WsChannelMultiProcessSharedProvider() {
    }

    // content://<package>.wschannel.settings/<type>/<key>
    public static Uri getContentUri(Context context, String key, String type) {
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".wschannel.settings")
                .appendPath(type).appendPath(key).build();
    }
}
