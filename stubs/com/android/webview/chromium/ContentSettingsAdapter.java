package com.android.webview.chromium;

import android.webkit.WebSettings;

import org.chromium.android_webview.AwSettings;

/**
 * Stand-in for the bundled Chromium engine's WebSettings of its WebViews (the engine is not shipped
 * here, so only its WebViews would have one); a is the engine's AwSettings behind them.
 */
public abstract class ContentSettingsAdapter extends WebSettings {
    public AwSettings a;
}
