/*
 * Sends system cookie operations to static methods of GlueToSdkWrapperInCookie through reflection.
 * Each Method is found on first use and kept in a static field for later calls. Any failure is
 * logged through Log2 and swallowed, so callers get no exception. initBoeSettings passes the two
 * BOE flags to TT_N and marks the class as initialized.
 */
package org.chromium.base;

import TT_J.TT_N;

import android.webkit.ValueCallback;

import com.android.webview.chromium.GlueToSdkWrapperInCookie;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import wellenex.Log2;

public final class SysCookieManager {
    public static boolean boeEnabled;
    public static boolean boeBlocking;
    public static boolean initialized;
    public static Method flushMethod;
    public static Method cookieInfoMethod;
    public static Method setCookieMethod;

    public static void initBoeSettings() {
        initialized = true;
        TT_N.VZ(7, boeEnabled);
        TT_N.VZ(8, boeBlocking);
    }

    public static void flush() {
        try {
            Method method = flushMethod;
            // The lookup runs only on first use; these fields are not synchronized, so two threads
            // may each look the method up once.
            if (method == null) {
                method = GlueToSdkWrapperInCookie.class.getMethod("flushSysCookie");
                flushMethod = method;
            }
            // The target method is static, so the receiver is null.
            method.invoke(null);
            return;
        } catch (Exception e) {
            Log2.logFailure("SysCookieManager");
            return;
        }
    }

    public static String[] getCookieInfo(String str) {
        // Starting with an empty list means a failed lookup or call yields an empty array.
        List<?> objList = new ArrayList<>();
        try {
            Method method = cookieInfoMethod;
            if (method == null) {
                method = GlueToSdkWrapperInCookie.class.getMethod("getSysCookieInfo", String.class);
                cookieInfoMethod = method;
            }

            objList = (List) method.invoke(null, str);
        } catch (Exception e) {
            Log2.logFailure("SysCookieManager");
        }
        return objList.toArray(new String[objList.size()]);
    }

    public static void setCookie(String str, String str2) {
        try {
            Method method = setCookieMethod;
            if (method == null) {
                method =
                        GlueToSdkWrapperInCookie.class
                                .getMethod("setSysCookie", String.class, String.class,
                                        ValueCallback.class);
                setCookieMethod = method;
            }
            // A null callback is passed, so the caller is not told when the cookie has been
            // stored.
            method.invoke(null, str, str2, null);
        } catch (Exception e) {
            Log2.logFailure("SysCookieManager");
        }
    }
}
