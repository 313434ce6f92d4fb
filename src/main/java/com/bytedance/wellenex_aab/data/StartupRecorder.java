/*
 * Collects startup timestamps and a flag in one static Bundle, with each setter writing a single
 * key while holding a lock on that Bundle.
 */
package com.bytedance.wellenex_aab.data;

import android.os.Bundle;

public class StartupRecorder {
    private static Bundle sStartupBundle = new Bundle();

    public static Bundle getSdkStartupTime () {
        // Returns the same Bundle instance the setters write to, and reads it without taking the
        // lock.
        return sStartupBundle;
    }

    public static void setAppStartTime (long appStart) {
        synchronized (sStartupBundle) {
            sStartupBundle.putLong("tick_app_start", appStart);
        }
    }

    public static void setHasCreateWebViewBefore (boolean hasCreateWebViewBefore) {
        synchronized (sStartupBundle) {
            sStartupBundle.putBoolean("has_create_webview_before", hasCreateWebViewBefore);
        }
    }

    public static void onInitWelleNexStart(boolean create)
    {
        synchronized (sStartupBundle) {
            // Records the current wall-clock time in milliseconds; the create argument is not
            // stored.
            sStartupBundle.putLong("tick_init_wellenex_start", System.currentTimeMillis());
        }
    }
}
