/*
 * Connects Chromium render-process objects to the android.webkit render-process API.
 * getWebViewRenderProcess gives back one RenderProcessHandle per AwRenderProcess, cached in
 * RenderProcessHandle.processes. The client getter unwraps a RenderProcessClientAdapter. The
 * setter wraps an executor and a client in such an adapter, then installs it on the SharedWebView
 * either at once or through its run queue.
 */
package com.android.webview.chromium;

import android.webkit.WebViewRenderProcess;
import android.webkit.WebViewRenderProcessClient;

import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import org.chromium.android_webview.AwRenderProcess;

import wellenex.RenderProcessClientAdapter;
import wellenex.RenderProcessClientBase;
import wellenex.RenderProcessHandle;
import wellenex.SetRenderProcessClientTask;
import wellenex.SharedWebView;

/**
 * Helper class to call the API introduced in Android SDK version Q.
 */
public final class GlueApiHelperForQ {
    private GlueApiHelperForQ() {}

    /**
     * Returns null for a null process. Otherwise, a second call with the same process returns the
     * handle that the first call created and stored.
     */
    public static WebViewRenderProcess getWebViewRenderProcess(AwRenderProcess renderProcess) {
        if (renderProcess == null) {
            // Reading the static map initializes RenderProcessHandle.
            WeakHashMap processes = RenderProcessHandle.processes;
            return null;
        }

        // One wrapper per render process, cached in a weak map.
        WeakHashMap processes = RenderProcessHandle.processes;
        RenderProcessHandle handle = (RenderProcessHandle) processes.get(renderProcess);
        if (handle == null) {
            handle = new RenderProcessHandle(renderProcess);
            processes.put(renderProcess, handle);
        }
        return handle;
    }

    public static WebViewRenderProcessClient getWebViewRenderProcessClient(RenderProcessClientBase webViewRenderProcess) {
        // The argument must be a RenderProcessClientAdapter, or the cast throws
        // ClassCastException; its client field is returned as stored.
        return ((RenderProcessClientAdapter)webViewRenderProcess).client;
    }

    public static void setWebViewRenderProcessClient(
            SharedWebView webView, Executor executor,
            WebViewRenderProcessClient webViewRenderProcessClient) {
        RenderProcessClientAdapter processclient = new RenderProcessClientAdapter(executor, webViewRenderProcessClient);
        // When needsPost is true, the assignment is queued as a SetRenderProcessClientTask instead
        // of being made now, so it takes effect only when runQueue runs that task.
        if (webView.needsPost()) {
            webView.runQueue.addTask(new SetRenderProcessClientTask(webView, processclient));
        } else {
            webView.clientAdapter.renderProcessClient = processclient;
        }
    }
}
