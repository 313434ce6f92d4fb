/*
 * Tests AxonWebActivity with WebApp as the application, which acts as its own component and hands
 * out an AppDebuggerApiImpl. Each test starts the activity with EXTRA_URL and takes its preloaded
 * AxonWebView and the AxonBridge registered on it as Mirozo_Bridge. It then calls the bridge as
 * the page would and idles the main looper so the resulting work runs. Finally it checks the
 * outcome through the shadow WebView: the activity finishing, the last evaluated script answering
 * a callback with failure, or a posted message whose JSON survives the quoting.
 */
package io.mirozo.app.webcontainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.lifecycle.AppContext;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import io.mirozo.app.appdebugger.AppDebuggerApiImpl;
import io.mirozo.app.appdebugger.api.AppDebuggerApi;
import io.mirozo.app.appdebugger.api.AppDebuggerEntryPoint;

import io.mirozo.app.web_component.AxonWebView;
import io.mirozo.app.web_component.bridge.AxonBridge;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The in-app browser: AxonWebActivity opened with a URL loads it in its WebView (the host's, as the
 * bundled engine falls back), and a call that the page makes to the bridge reaches its handler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AxonWebActivityTest.WebApp.class)
public class AxonWebActivityTest {

    /** The application as the web screens need it: AppContext set and the debugger switches of the app's own AppDebuggerApiImpl. */
    public static class WebApp extends Application implements GeneratedComponentManager<Object>, GeneratedComponent, AppDebuggerEntryPoint {
        /**
         * AppContext.init runs here, before any test builds an activity.
         */
        @Override
        public void onCreate() {
            super.onCreate();
            AppContext.init(this);
        }

        /**
         * The application is its own component, so entry-point lookups on it get this object and
         * its appDebuggerApi.
         */
        @Override
        public Object generatedComponent() {
            return this;
        }

        /**
         * Returns a new AppDebuggerApiImpl on each call.
         */
        @Override
        public AppDebuggerApi appDebuggerApi() {
            return new AppDebuggerApiImpl();
        }
    }

    @Test
    public void loadsUrlAndDispatchesBridgeCall() {
        // Only the URL recorded by the shadow WebView is checked, so nothing needs to answer at
        // this address.
        String url = "http://127.0.0.1:8/page";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AxonWebActivity.class)
                .putExtra(AxonWebActivity.EXTRA_URL, url);
        AxonWebActivity activity = Robolectric.buildActivity(AxonWebActivity.class, intent).setup().get();
        AxonWebView webView = activity.getPreloadedWebView();
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // The page calls window.Mirozo_Bridge.invokeNative(...): universal.webview.close finishes the screen.
        AxonBridge bridge = (AxonBridge) shadowOf(webView).getJavascriptInterface("Mirozo_Bridge");
        // The same JSON shape a page sends: apiName, callbackID and data. Idling afterwards lets
        // main-thread work from the call run before isFinishing is read.
        bridge.invokeNative("{\"apiName\":\"universal.webview.close\",\"callbackID\":\"1\",\"data\":{}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the bridge call did not reach the close handler", activity.isFinishing());
    }

    @Test
    public void callWithoutHandlerAnswersFailureToItsCallback() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AxonWebActivity.class)
                .putExtra(AxonWebActivity.EXTRA_URL, "http://127.0.0.1:8/page");
        AxonWebActivity activity = Robolectric.buildActivity(AxonWebActivity.class, intent).setup().get();
        AxonWebView webView = activity.getPreloadedWebView();
        AxonBridge bridge = (AxonBridge) shadowOf(webView).getJavascriptInterface("Mirozo_Bridge");
        // An apiName with no registered handler. The answer must come back as evaluated JavaScript
        // carrying the same callbackID, 7, with callbackType failure.
        bridge.invokeNative("{\"apiName\":\"universal.app.no_such_api\",\"callbackID\":\"7\",\"data\":{}}");
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"callbackID\":\"7\"") && answer.contains("\"callbackType\":\"failure\""));
    }

    @Test
    public void messageWithQuotesReachesThePageAsItsJson() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AxonWebActivity.class)
                .putExtra(AxonWebActivity.EXTRA_URL, "http://127.0.0.1:8/page");
        AxonWebActivity activity = Robolectric.buildActivity(AxonWebActivity.class, intent).setup().get();
        AxonWebView webView = activity.getPreloadedWebView();
        AxonBridge bridge = (AxonBridge) shadowOf(webView).getJavascriptInterface("Mirozo_Bridge");
        // The text holds double quotes and a backslash, the characters the script's quoted
        // argument has to escape.
        bridge.postMessage("app.note", new JSONObject().put("text", "say \"hi\" C:\\notes"));
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        // The page reads the quoted argument as JavaScript does (\\, \' and \" each stand for their
        // second character), then parses it as JSON.
        String literal = script.substring(script.indexOf("('") + 2, script.lastIndexOf("')"));
        // For the assertion to give back C:\notes, the JSON's two backslashes must reach the
        // script as four, which this replacement halves back to two before JSONObject parses them.
        JSONObject message = new JSONObject(literal.replaceAll("\\\\(.)", "$1"));
        assertEquals("say \"hi\" C:\\notes", message.getJSONObject("data").getString("text"));
    }
}
