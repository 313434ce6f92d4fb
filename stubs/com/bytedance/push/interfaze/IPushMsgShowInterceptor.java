// Stand-in for the push SDK's hook before a message is shown: true means the app showed it.
package com.bytedance.push.interfaze;

import android.content.Context;

import com.bytedance.push.PushBody;

public interface IPushMsgShowInterceptor {
    boolean onReceiveRevokeMsg(Context context, int pushType, PushBody body);

    boolean onReceivePassThoughMsg(Context context, int pushType, PushBody body);
}
