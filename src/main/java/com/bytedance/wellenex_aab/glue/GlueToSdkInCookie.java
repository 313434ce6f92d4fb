/*
 * Thin static wrappers that send cookie reads, writes and removals to the platform
 * android.webkit.CookieManager singleton. Cookie-info lookups go through androidx
 * CookieManagerCompat using a cached manager reference. Writes that carry a callback are moved
 * onto a named ThreadPool handler. GlueToSdkImpl extends this class, so these methods are
 * reachable from there as well.
 */
package com.bytedance.wellenex_aab.glue;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import androidx.webkit.CookieManagerCompat;

import com.bytedance.wellenex_aab.utils.ThreadPool;

import java.util.List;

/**
 * Cookie operations routed to the platform CookieManager rather than WelleNex's own cookie store.
 */
public class GlueToSdkInCookie {
    /**
     * Filled on the first getSysCookieInfo call and reused after that. The other methods call
     * CookieManager.getInstance() each time.
     */
    static CookieManager realCookieManager;

    public static boolean acceptSysCookie() {
        return CookieManager.getInstance().acceptCookie();
    }

    public static void flushSysCookie() {
        CookieManager.getInstance().flush();
    }

    public static String getSysCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    public static List<String> getSysCookieInfo(String url) {
        if (realCookieManager == null) {
            CookieManager.getInstance();
            realCookieManager = CookieManager.getInstance();
        }
        // CookieManagerCompat.getCookieInfo needs WebViewFeature.GET_COOKIE_INFO, which
        // WelleNexLoader.preCheck checks for in multi-core mode.
        return CookieManagerCompat.getCookieInfo(realCookieManager, url);
    }

    public static void removeAllSysCookies(ValueCallback<Boolean> valueCallback) {
        CookieManager.getInstance().removeAllCookies(valueCallback);
    }

    public static void removeExpiredSysCookie() {
        CookieManager.getInstance().removeExpiredCookie();
    }

    public static void removeSessionSysCookies(ValueCallback<Boolean> valueCallback) {
        CookieManager.getInstance().removeSessionCookies(valueCallback);
    }

    public static void setAcceptFileSchemeSysCookies(boolean accept) {
    }

    public static void setAcceptSysCookie(boolean accept) {
    }

    /**
     * With no callback, the two-argument setCookie runs right away on the calling thread. With a
     * callback, the three-argument form runs later on the handler thread, so this method returns
     * before the cookie is stored.
     */
    public static void setSysCookie(final String url, final String value, final ValueCallback<Boolean> valueCallback) {
        if (valueCallback == null) {
            CookieManager.getInstance().setCookie(url, value);
            return;
        }

        // With a callback, the cookie is set on the dedicated cookie handler thread
        ThreadPool.getInstance().getHandler("CookieDelegateHandler").post(new Runnable() {
            @Override
            public void run() {
                CookieManager.getInstance().setCookie(url, value, valueCallback);
            }
        });
    }

    public static boolean sysHasCookies() {
        return CookieManager.getInstance().hasCookies();
    }
}
