// Stand-in for the push SDK's event log. Nothing is sent out: each event goes to the device log.
package com.ss.android.message.log;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class PushLog {
    private PushLog() {
    }

    public static void onEventV3Bundle(Context context, String event, Bundle params) {
        Log.d("PushLog", event + " " + params);
    }
}
