/*
 * Keeps up to five preview AxonWebViews, keyed by URL, ready for reuse and frees them under memory
 * pressure. preload saves the application context and registers this object once for memory
 * callbacks. It then posts a FilePreloadTask to the main looper. Views that are handed out are
 * tracked in lentRecords, and ReturnWebViewRunnable later either puts them back into pool or
 * destroys them. Both memory callbacks post their work through mainHandler instead of touching the
 * maps directly.
 */
package io.mirozo.app.webcontainer

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.home.util.MemoryTrimTask
import io.mirozo.app.web_component.AxonWebView
import logging.Logger2
import java.lang.ref.WeakReference

/**
 * Global pool for reusing preview WebViews with LRU eviction.
 * WebViews are only returned to the pool while it holds fewer than 5.
 */
object FilePreviewWebViewPool : ComponentCallbacks2 {
    /**
     * The reference is weak so that this process-wide object does not keep the context alive.
     * ReturnWebViewRunnable reads it to re-preload a URL and skips that step if the context was
     * collected.
     */
    @JvmField
    var appContext: WeakReference<Context>? = null

    /**
     * This flag makes repeated preload calls register the callbacks only once. It stays false if
     * registration throws, so the next preload tries again.
     */
    var callbacksRegistered = false

    // Access-ordered, so the first key is the least recently used entry.
    @JvmField
    val pool = LinkedHashMap<String, PoolEntry>(5, 0.75f, true)

    /**
     * Views that are currently handed out, keyed by the view itself. The entry keeps the URL and
     * handler names that the return needs for cleanup.
     */
    val lentRecords = mutableMapOf<AxonWebView, PoolEntry>()

    /**
     * businessHandlerNames are unregistered from the view's bridge before the view is destroyed or
     * pooled. The shown code sets lastAccessTime but never reads it, because evictOldest picks by
     * map order.
     */
    data class PoolEntry(
        val webView: AxonWebView,
        val url: String,
        val businessHandlerNames: Set<String>,
        var lastAccessTime: Long = System.currentTimeMillis()
    )

    /**
     * WebViews must be used on the UI thread, so the memory callbacks and preload post their work
     * here.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    override fun onLowMemory() {
        Logger2.warn(
            "FilePreviewWebViewPool",
            "onLowMemory called (API < 34), clearing all WebViews in pool",
            null
        )
        // Mode 1 makes PoolClearRunnable call trimPool, which unregisters handlers before it
        // destroys the views.
        mainHandler.post(PoolClearRunnable(1))
    }

    override fun onTrimMemory(level: Int) {
        Logger2.info(
            "FilePreviewWebViewPool",
            "onTrimMemory called with level: $level, SDK: ${Build.VERSION.SDK_INT}",
            null
        )
        mainHandler.post(MemoryTrimTask(level, 2))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    @JvmStatic
    fun trimPool() {
        // Only pooled views are destroyed here. Views in lentRecords are left alone.
        pool.values.forEach { entry ->
            entry.businessHandlerNames.forEach { name ->
                entry.webView.bridge?.unRegisterHandler(name)
            }
            destroyWebView(entry.webView)
        }
        // The size is read after the destroy loop but before clear, so it reports how many entries
        // were removed.
        val removedCount = pool.size
        pool.clear()
        Logger2.info(
            "FilePreviewWebViewPool",
            "Cleared $removedCount WebViews from pool due to memory pressure",
            null
        )
    }

    fun preload(context: Context, config: PreloadConfig) {
        val url = config.url
        val handlers = config.handlers
        // A blank URL returns before the context is saved or the callbacks are registered.
        if (url.isBlank()) {
            Logger2.warn("FilePreviewWebViewPool", "preload: URL is blank, skipping", null)
            return
        }

        val applicationContext = context.applicationContext
        appContext = WeakReference(applicationContext)

        if (!callbacksRegistered) {
            try {
                // The callbacks are registered on the application context, so they are not tied to
                // any activity's lifetime.
                applicationContext.applicationContext.registerComponentCallbacks(this)
                callbacksRegistered = true
                Logger2.info(
                    "FilePreviewWebViewPool",
                    "Registered component callbacks for memory management",
                    null
                )
            } catch (e: Exception) {
                Logger2.error(
                    "FilePreviewWebViewPool",
                    "Failed to register component callbacks",
                    e
                )
            }
        }

        mainHandler.post(
            FilePreloadTask(applicationContext, url, handlers)
        )
    }


    @JvmStatic
    fun evictOldest() {
        // On an empty pool firstOrNull returns null and nothing is evicted.
        val oldestKey = pool.keys.firstOrNull()
        if (oldestKey != null) {
            val entry = pool.remove(oldestKey)
            if (entry != null) {
                logError(
                    "Evicting oldest WebView for URL: ",
                    entry.url,
                    "FilePreviewWebViewPool",
                    null
                )
                // Handlers are unregistered first, while the bridge is still usable, and the view
                // is destroyed after that.
                entry.businessHandlerNames.forEach { name ->
                    entry.webView.bridge?.unRegisterHandler(name)
                }
                destroyWebView(entry.webView)
            }
        }
    }


    @JvmStatic
    fun destroyWebView(webView: AxonWebView) {
        // The steps run in order: stop loading, load a blank page, drop history, detach child
        // views, then destroy. Any exception is logged and swallowed, so loops in trimPool and
        // PoolClearRunnable carry on with the next view.
        try {
            webView.stopLoading()
            webView.loadUrl("about:blank")
            webView.clearHistory()
            webView.removeAllViews()
            webView.destroy()
        } catch (e: Exception) {
            Logger2.error("FilePreviewWebViewPool", "Error destroying WebView", e)
        }
    }
}
