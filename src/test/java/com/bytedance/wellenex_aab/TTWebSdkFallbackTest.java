package com.bytedance.wellenex_aab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The web screens sit on the bundled engine's loader: without the engine's libraries and paks the
 * load fails its own checks, and pages open in the system WebView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TTWebSdkFallbackTest {

    @Test
    public void withoutTheBundledEngineTheSystemWebViewServes() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(TTWebSdk.isTTWebProcess(context));

        assertFalse(TTWebSdk.loadWelleNex(context, false, new TTWebSdk.InitListener()));
        assertFalse(TTWebSdk.isWelleNex());

        WebView webView = new WebView(context);
        assertFalse(TTWebSdk.isWelleNex(webView));
        webView.loadUrl("https://example.com/page");
        assertEquals("https://example.com/page", shadowOf(webView).getLastLoadedUrl());
    }
}
