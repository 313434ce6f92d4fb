package io.mirozo.app.web_component.bridge;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Runs an AxonBridge call for a payload and web view; action 0 selects
 * runPostMessage, any other value runInvokeCallback.
 */
public final class BridgeCallTask implements Runnable {
    public final int action;
    public final JSONObject payload;
    public final WebView webView;

    /**
     * Inputs are fixed here; action is the last argument though declared first.
     */
    public BridgeCallTask(JSONObject payload, WebView webView, int action) {
        this.action = action;
        this.payload = payload;
        this.webView = webView;
    }

    @Override
    public final void run() {
        // Only 0 selects runPostMessage; any other value, even negative or unknown, runs
        // runInvokeCallback.
        switch (action) {
            case 0:
                AxonBridge.runPostMessage(payload, webView);
                break;
            default:
                AxonBridge.runInvokeCallback(payload, webView);
                break;
        }
    }
}
