package io.mirozo.app.webcontainer;

import android.content.Context;

import androidx.appcompat.R;
import androidx.appcompat.view.ContextThemeWrapper;

import io.mirozo.app.web_component.AxonWebView;
import io.mirozo.app.web_component.bridge.AxonBridge;
import io.mirozo.app.web_component.bridge.IBridgeHandler;

import java.util.Map;

import kotlin.collections.CollectionsKt;

import logging.Logger2;

/**
 * Runnable that preloads an AxonWebView for one URL into the shared FilePreviewWebViewPool map. If
 * an entry already exists, only its access time is refreshed. Otherwise the pool is trimmed when
 * it holds five or more entries, then a themed view is created, each handler is registered on its
 * bridge, the URL is loaded, and a new entry is stored. InvalidateAndReloadTask later removes
 * entries from the same map by URL.
 */
public final class FilePreloadTask implements Runnable {
    public final Context context;
    public final Map<String, ? extends IBridgeHandler> handlers;
    public final String url;

    public FilePreloadTask(Context context, String url, Map<String, ? extends IBridgeHandler> handlers) {
        this.url = url;
        this.handlers = handlers;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        Map pool = FilePreviewWebViewPool.pool;
        String url = this.url;
        FilePreviewWebViewPool.PoolEntry poolEntry = (FilePreviewWebViewPool.PoolEntry) pool.get(url);
        if (poolEntry != null) {
            // Refreshing lastAccessTime marks the existing entry as recently used, and the early
            // return skips building a second view.
            poolEntry.setLastAccessTime(System.currentTimeMillis());
            Logger2.debug("FilePreviewWebViewPool", "WebView already preloaded for URL: " + url, null);
            return;
        }
        // The check runs before insertion: with 5 or more entries, evictOldest is called exactly
        // once, and only then is the new entry put.
        if (pool.size() >= 5) {
            FilePreviewWebViewPool.evictOldest();
        }
        Map<String, ? extends IBridgeHandler> handlers = this.handlers;
        Logger2.info("FilePreviewWebViewPool", "Preloading WebView for URL: " + url + ", handlers: " + handlers.keySet(), null);
        try {
            // The view is built over a ContextThemeWrapper that carries the AppCompat DayNight
            // NoActionBar theme rather than over the raw context.
            AxonWebView axonWebView = new AxonWebView(new ContextThemeWrapper(context, R.style.Theme_AppCompat_DayNight_NoActionBar));
            for (Map.Entry<String, ? extends IBridgeHandler> entry : handlers.entrySet()) {
                String key = entry.getKey();
                IBridgeHandler value = entry.getValue();
                AxonBridge bridge = axonWebView.getBridge();
                // If the bridge is null the handler is skipped, but the log line below still runs
                // for that key.
                if (bridge != null) {
                    bridge.registerHandler(key, value);
                }
                Logger2.info("FilePreviewWebViewPool", "Registered handler for preload: " + key, null);
            }
            axonWebView.loadUrl(url);
            // The key set is copied with toSet, so the entry keeps the handler names that
            // InvalidateAndReloadTask later unregisters, even if the caller's map changes.
            pool.put(url, new FilePreviewWebViewPool.PoolEntry(axonWebView, url, CollectionsKt.toSet(handlers.keySet()), System.currentTimeMillis()));
            Logger2.info("FilePreviewWebViewPool", "WebView preload started for: " + url + ", pool size: " + pool.size(), null);
        } catch (Exception e) {
            com.bytedance.apm.util.LogJoin.error("Failed to preload WebView for: ", url, "FilePreviewWebViewPool", e);
        }
    }
}
