package io.mirozo.app.webcontainer

import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup

import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import io.mirozo.app.base.activity.BaseAppCompatActivity

import io.mirozo.app.common_ui.TitleBar
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar
import io.mirozo.app.deeplink.DeepLinkManager
import io.mirozo.app.universedesign.R
import io.mirozo.app.web_component.AxonWebView
import io.mirozo.app.web_component.UrlInterceptor
import io.mirozo.app.web_component.components.WebProgressBar

import logging.Logger2

/**
 * WebView Activity
 *
 * Features:
 * - Progress indicator
 * - Support for intercepted pages
 */
open class AxonWebActivity : BaseAppCompatActivity() {

    companion object {
        const val EXTRA_URL = "url"

        /**
         * Intent extra flag: borrow a preloaded WebView for the URL from [FilePreviewWebViewPool]
         * instead of always creating a new one.
         */
        const val EXTRA_USE_POOL_PRELOAD = "use_pool_preload"
        private const val TAG = "AxonWebActivity"
    }

    private var isWebViewFromPool: Boolean = false
    var preloadedWebView: AxonWebView? = null
    var trackingWebViewClient: TrackingWebViewClient? = null

    // Intent flag: whether to use or mutate shared pool (set in onCreate)
    private var usePoolPreload: Boolean = false

    /**
     * Subclasses can return true to handle WebView creation themselves (e.g. via the shared pool)
     * and prevent [onCreate] from creating a duplicate WebView via [setupWithNewWebView].
     */
    open fun shouldSkipWebViewSetup(): Boolean = false

    // UI state
    val isPageLoading = mutableStateOf(true)
    val webProgress = mutableIntStateOf(0)
    open val shouldAutoHideLoadingOnPageFinished: Boolean = true

    /**
     * Intercepts AppLinks and dispatches them via DeepLinkManager.
     * Returns true if intercepted (the URL is not loaded), false otherwise.
     */
    private val appLinkInterceptor = UrlInterceptor { context, url ->
        if (com.bytedance.apm6.hub.HubUtils.isAppLink(url)) {
            Logger2.info(TAG, "Intercepted AppLink: $url")
            DeepLinkManager.instance().dispatchWithHomeCheck(context, Uri.parse(url))
            true
        } else {
            false
        }
    }

    @Composable
    open fun TopBar(onBack: () -> Unit) {
        Box {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(topBarBackgroundColorRes))
                    .windowInsetsPadding(WindowInsets.statusBars),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TitleBar(
                    onBackClick = onBack,
                    trailingContent = titleBarActions,
                )
            }
            // The progress bar sits on top of the title bar, along its bottom edge.
            Box(modifier = Modifier.align(Alignment.BottomStart)) {
                WebProgressBar(progress = webProgress.intValue, isLoading = isPageLoading.value)
            }
        }
    }

    /** TitleBar actions slot; default is empty. Override in subclasses to add action buttons. */
    open val titleBarActions: @Composable RowScope.() -> Unit
        get() = { }

    /** TopBar background color resource. Override to customize. */
    open val topBarBackgroundColorRes: Int
        get() = R.color.token_bg_mobile_bg_base

    /** Overlay content rendered above the WebView. Override to add overlays (e.g. loading indicators). */
    @Composable
    open fun ContentOverlay() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here also skips edge-to-edge setup and the reading of the intent extras.
        if (shouldSkipWebViewSetup()) {
            Logger2.info(TAG, "Skipping WebView setup as requested by subclass")
            return
        }
        edgeToEdgeWithTransparentNavBar()

        usePoolPreload = intent.getBooleanExtra(EXTRA_USE_POOL_PRELOAD, false)
        val url = intent.getStringExtra(EXTRA_URL)

        // Pool path (opt-in via extra)
        if (usePoolPreload && url != null) {
            val pool = FilePreviewWebViewPool.pool
            val entry = pool.remove(url)
            val preloaded = entry?.let {
                Logger2.info("FilePreviewWebViewPool", "Lending preloaded WebView for URL: $url, remaining pool size: ${pool.size}")
                // The entry is taken out of the pool and recorded under its WebView in
                // lentRecords, so the pool no longer offers it while it is lent out.
                FilePreviewWebViewPool.lentRecords[it.webView] = it
                it.webView
            }
            val resolvedWebView: AxonWebView
            // A pool hit is not reloaded because its page was already loaded while pooled. Only
            // the fallback WebView calls loadUrl itself.
            if (preloaded != null) {
                Logger2.info(TAG, "Using WebView from pool for URL: $url")
                resolvedWebView = preloaded
                isWebViewFromPool = true
            } else {
                Logger2.warn(TAG, "No preloaded WebView in pool for URL: $url, creating new WebView")
                resolvedWebView = AxonWebView(this@AxonWebActivity, this@AxonWebActivity)
                resolvedWebView.loadUrl(url)
                isWebViewFromPool = false
            }
            preloadedWebView = resolvedWebView

            // Always use a new WebViewClient so it binds to this Activity (creator)
            val tracking = TrackingWebViewClient(url).apply {
                // Each page start, including a later navigation, resets the bar to 0 and shows
                // loading again.
                onPageStartedCallback = {
                    isPageLoading.value = true
                    webProgress.intValue = 0
                }
                addUrlInterceptor(appLinkInterceptor)
            }
            trackingWebViewClient = tracking
            // This replaces any client left from an earlier borrower, so page events update this
            // activity's state and use its interceptor.
            resolvedWebView.webViewClient = tracking

            // Respect subclass policy:
            // - auto-hide enabled (default): sync initial loading state from current WebView progress
            // - auto-hide disabled: keep showing loading
            if (shouldAutoHideLoadingOnPageFinished && resolvedWebView.progress >= 100) {
                isPageLoading.value = false
            }

            resolvedWebView.bridge?.updateActivity(this)
            resolvedWebView.chromeClient?.onProgressChangedCallback = { _, newProgress ->
                webProgress.intValue = newProgress
                // When auto-hide is off, reaching 100 leaves isPageLoading true, and the subclass
                // has to clear it.
                if (newProgress >= 100 && shouldAutoHideLoadingOnPageFinished) isPageLoading.value = false
            }
            // This seeds the bar with the borrowed WebView's current progress instead of the
            // default 0.
            webProgress.intValue = resolvedWebView.progress

            setContent {
                AxonWebScreen(
                    view = resolvedWebView,
                    columnContent = { TopBar(onBack = { onBackPressedDispatcher.onBackPressed() }) },
                    overlay = { ContentOverlay() }
                )
            }
            return
        }

        // Default path: create and manage our own independent WebView
        setupWithNewWebView(url)
    }

    private fun setupWithNewWebView(url: String?) {
        if (url == null) {
            Logger2.error(TAG, "No URL provided, finishing activity")
            finish()
            return
        }
        Logger2.info(TAG, "Creating new WebView for URL: $url")
        val webView = AxonWebView(this@AxonWebActivity, this@AxonWebActivity)
        preloadedWebView = webView
        isWebViewFromPool = false

        val tracking = TrackingWebViewClient(url).apply {
            onPageStartedCallback = {
                isPageLoading.value = true
                webProgress.intValue = 0
            }
            addUrlInterceptor(appLinkInterceptor)
        }
        trackingWebViewClient = tracking
        // The client is attached before loadUrl so that the interceptor and the page-started
        // callback already apply to the first load.
        webView.webViewClient = tracking
        webView.loadUrl(url)
        webView.bridge?.updateActivity(this@AxonWebActivity)
        webView.chromeClient?.onProgressChangedCallback = { _, newProgress ->
            webProgress.intValue = newProgress
            if (newProgress >= 100 && shouldAutoHideLoadingOnPageFinished) isPageLoading.value = false
        }

        setContent {
            AxonWebScreen(
                view = webView,
                columnContent = { TopBar(onBack = { onBackPressedDispatcher.onBackPressed() }) },
                overlay = { ContentOverlay() }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is first detached from this activity's view tree, because a view can have
        // only one parent and a pooled view has to be attachable again.
        preloadedWebView?.let { webView ->
            try {
                // Remove from parent container
                (webView.parent as? ViewGroup)?.removeView(webView)

                // Cleanup chrome client
                webView.chromeClient?.onProgressChangedCallback = null
                // Clearing these callbacks stops a reused WebView from writing into this destroyed
                // activity's loading state.
                webView.chromeClient?.onReceivedTitleCallback = null

                // Cleanup tracking web view client
                trackingWebViewClient?.onPageStartedCallback = null
                trackingWebViewClient?.onPageFinishedCallback = null
                trackingWebViewClient?.onPageCommitVisibleCallback = null
                trackingWebViewClient?.onUpdateVisitedHistoryCallback = null
                trackingWebViewClient?.removeUrlInterceptor(appLinkInterceptor)

                // Pooled WebViews are never destroyed here. hasNavigatedAway is copied into a
                // local because trackingWebViewClient is set to null at the end of this method,
                // before the posted return runs.
                if (isWebViewFromPool) {
                    // Return to pool for reuse.
                    // hasNavigatedAway is read now; the actual return is posted to the main handler.
                    val hasNavigatedAway = trackingWebViewClient?.hasNavigatedAway ?: false
                    Logger2.info(TAG, "Returning WebView to pool, hasNavigatedAway: $hasNavigatedAway")
                    FilePreviewWebViewPool.mainHandler.post(ReturnWebViewRunnable(webView, hasNavigatedAway))
                } else {
                    // Independent WebView: safe to destroy immediately
                    Logger2.info(TAG, "Destroying WebView")
                    webView.stopLoading()
                    webView.destroy()
                }
            } catch (e: Exception) {
                // Cleanup errors are only logged, so the references below are still cleared.
                Logger2.error(TAG, "Error cleaning up WebView", e)
            }
        }

        // Clear references
        preloadedWebView = null
        trackingWebViewClient = null
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume are passed on to the WebView, whether it is pooled or newly created.
        preloadedWebView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        preloadedWebView?.onResume()
    }
}
