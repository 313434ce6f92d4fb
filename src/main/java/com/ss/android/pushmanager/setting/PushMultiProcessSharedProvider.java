// Stand-in for the push SDK's settings provider shared by the app's processes. No such provider is
// registered on this host, so isProviderReady answers false and readers use local preferences.
package com.ss.android.pushmanager.setting;

import android.content.Context;
import android.net.Uri;

import com.bytedance.notification.helper.PushSettingsHelper;

public final class PushMultiProcessSharedProvider {
    public static volatile boolean useLocalPreferences;

    private PushMultiProcessSharedProvider() {
    }

    private static String authority(Context context) {
        return context.getPackageName() + ".push.settings";
    }

    public static boolean isProviderReady(Context context) {
        return context.getPackageManager().resolveContentProvider(authority(context), 0) != null;
    }

    // content://<authority>/<type>/<key>
    public static Uri buildUri(Context context, String key, String type) {
        return new Uri.Builder().scheme("content").authority(authority(context)).appendPath(type).appendPath(key).build();
    }

    public static Uri getContentUri(Context context, String key, String type) {
        return buildUri(context, key, type);
    }

    // A helper that reads the settings for this context.
    public static PushSettingsHelper getSettingsHelper(Context context) {
        return new PushSettingsHelper(0, null, context);
    }
}
