// Stand-in for the push SDK's cross-process settings provider. No such provider is registered
// here unless the manifest names one under buildUri's authority; until then callers use their
// local SharedPreferences.
package com.ss.android.pushmanager.setting;

import android.content.Context;
import android.net.Uri;

public final class PushMultiProcessSharedProvider {
    public static boolean useLocalPreferences;

    private PushMultiProcessSharedProvider() {
    }

    static String authority(Context context) {
        return context.getPackageName() + ".push.settings";
    }

    public static boolean isProviderReady(Context context) {
        return context.getPackageManager().resolveContentProvider(authority(context), 0) != null;
    }

    public static Uri buildUri(Context context, String key, String type) {
        return new Uri.Builder().scheme("content").authority(authority(context))
                .appendPath(key).appendPath(type).build();
    }
}
