package com.android.webview.chromium;

/**
 * Stand-in for the bundled Chromium engine's CookieManager adapter (the engine is not shipped
 * here); sEnableUseSysCookies says whether the engine reads the system WebView's cookies.
 */
public final class CookieManagerAdapter {
    public static boolean sEnableUseSysCookies;

    private CookieManagerAdapter() {}
}
