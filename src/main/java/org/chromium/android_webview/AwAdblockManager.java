/*
 * Keeps ad-block bookkeeping strings in the app's shared preferences: an MD5 value under the fixed
 * key "adblock_md5", and version strings under keys the caller picks. Every accessor catches
 * exceptions and checks for missing preferences, so getters fall back to an empty string and
 * setters do nothing. Constructing an instance first makes sure the WebView native library is
 * initialized.
 */
package org.chromium.android_webview;

import android.content.SharedPreferences;

import org.chromium.base.ContextUtils;
import org.chromium.base.library_loader.ProcessInitException;

import wellenex.WebViewLibraryLoader;

public final class AwAdblockManager {
    public static String getAdblockFileMd5() {
        try {
            SharedPreferences sharedPreferences = ContextUtils.getAppSharedPreferences();

            // An unset key also yields the empty string, so callers cannot tell a missing value
            // from a failed read.
            return sharedPreferences != null ? sharedPreferences.getString("adblock_md5", "") : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The argument is used directly as the preference key, so it must match the key passed to
     * setEasylistStringVersion.
     */
    public static String getEasylistStringVersion(String str) {
        try {
            SharedPreferences sharedPreferences = ContextUtils.getAppSharedPreferences();

            return sharedPreferences != null ? sharedPreferences.getString(str, "") : "";
        } catch (Exception e) {
            return "";
        }
    }

    public static void onAdblockEvent(String str) {}

    public static void setAdblockFileMd5(String str) {
        try {
            SharedPreferences sharedPreferences = ContextUtils.getAppSharedPreferences();
            if (sharedPreferences != null) {
                // apply() makes the value visible to later reads in this process at once, while
                // the disk write completes in the background.
                sharedPreferences.edit().putString("adblock_md5", str).apply();
            }

        } catch (Exception e) {
        }
    }

    public static void setEasylistStringVersion(String str, String str2) {
        try {
            SharedPreferences sharedPreferences = ContextUtils.getAppSharedPreferences();
            if (sharedPreferences != null) {
                sharedPreferences.edit().putString(str, str2).apply();
            }
        } catch (Exception e) {
        }
    }

    public AwAdblockManager() {
        try {
            WebViewLibraryLoader.instance.ensureInitialized();
        } catch (ProcessInitException e) {
            // A failed library load is rethrown unchecked, so the constructor fails instead of
            // returning an instance.
            throw new RuntimeException("Error initializing WebView library", e);
        }
    }
}
