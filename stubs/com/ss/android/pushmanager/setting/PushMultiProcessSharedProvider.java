// Stand-in for the push SDK's cross-process settings provider. No such provider is registered
// here unless the manifest names one under buildUri's authority; until then callers use their
// local SharedPreferences. getSettingsHelper hands out the one settings reader of the process.
package com.ss.android.pushmanager.setting;

import android.content.Context;
import android.net.Uri;

import com.bytedance.notification.helper.PushSettingsHelper;

public final class PushMultiProcessSharedProvider {
    public static boolean useLocalPreferences;
    private static PushSettingsHelper settingsHelper;

    private PushMultiProcessSharedProvider() {
    }

    public static synchronized PushSettingsHelper getSettingsHelper(Context context) {
        if (settingsHelper == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            settingsHelper = new PushSettingsHelper(1,
                    app.getSharedPreferences("push_multi_process_config", Context.MODE_MULTI_PROCESS), app);
        }
        return settingsHelper;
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
