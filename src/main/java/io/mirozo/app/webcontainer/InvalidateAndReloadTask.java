package io.mirozo.app.webcontainer;

import io.mirozo.app.appdebugger.DebuggerUiKt;
import io.mirozo.app.web_component.bridge.AxonBridge;

import java.util.Map;

/**
 * Runnable that removes the pooled preload for one URL. It deletes the entry from
 * FilePreviewWebViewPool, unregisters each recorded handler name from the view's bridge, and
 * destroys the WebView.
 */
public final class InvalidateAndReloadTask implements Runnable {
    public final String url;

    public InvalidateAndReloadTask(String url) {
        this.url = url;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Map map = FilePreviewWebViewPool.pool;
        String url = this.url;
        // remove both fetches and deletes the entry, so an unknown URL yields null and all cleanup
        // is skipped.
        FilePreviewWebViewPool.PoolEntry poolEntry = (FilePreviewWebViewPool.PoolEntry) map.remove(url);
        if (poolEntry != null) {
            DebuggerUiKt.logError("invalidateAndReload: removing old preload for URL: ", url, "FilePreviewWebViewPool", null);
            for (String handlerName : poolEntry.getBusinessHandlerNames()) {
                AxonBridge bridge = poolEntry.getWebView().getBridge();
                // A null bridge skips unregistering that name, but the view is still destroyed
                // afterward.
                if (bridge != null) {
                    bridge.unRegisterHandler(handlerName);
                }
            }
            // Handlers are unregistered before destroyWebView is called on the view.
            FilePreviewWebViewPool.destroyWebView(poolEntry.getWebView());
        }
        // This message is logged whether or not an entry existed.
        DebuggerUiKt.logError("invalidateAndReload: re-preloading URL: ", url, "FilePreviewWebViewPool", null);
    }
}
