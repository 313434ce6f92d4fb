package io.mirozo.app.business.shared.credits

import android.app.Activity
import android.os.Build
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import eventbus.AppEventBus

import io.mirozo.app.common.event.AppEvent
import io.mirozo.app.common_ui.TitleBar
import io.mirozo.app.commonui.R
import io.mirozo.app.web_component.components.WebProgressBar
import io.mirozo.app.webcontainer.AxonWebActivity

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import logging.Logger2

/**
 * CreditsWebActivity - credits page web container.
 *
 * Responsibilities:
 * - Monitor WebView navigation state (canGoBack)
 * - Handle other WebView callbacks
 * - Provide page title and back state for the top bar
 */
class CreditsWebActivity : AxonWebActivity() {

    companion object {
        private const val TAG = "CreditsWebActivity"
    }


    /**
     * Compose state read by TopBar, so a change swaps the left icon between back and close. It
     * starts false, so the close icon shows first.
     */
    private var canGoBackState: Boolean by mutableStateOf(false)

    /**
     * Starts null. Because updatePageTitle ignores null and URL-like titles, the last readable
     * title stays until another readable one arrives.
     */
    private var pageTitle: String? by mutableStateOf(null)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set custom transition animations
        setupTransitionAnimation()

        // Setup back button handler
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBack()
                }
            }
        )

        // Setup WebView callbacks
        setupWebViewClient()
        setupWebChromeClient()

        registerBridgeHandlers()
    }

    /**
     * Register JSBridge handlers for web communication
     */
    private fun registerBridgeHandlers() {
        // When the WebView or its bridge is null, nothing is registered and the page's calls to
        // this API get no handler here.
        preloadedWebView?.bridge?.apply {
            // Register subscription config handler
            registerHandler(
                GetSubscriptionConfigHandler.API_NAME,
                GetSubscriptionConfigHandler()
            )
        }
        Logger2.log(TAG, "Registered JSBridge handler: ${GetSubscriptionConfigHandler.API_NAME}", null)
    }

    /**
     * Handle back button press
     * If WebView can go back, navigate back in history
     * Otherwise, finish the Activity
     */
    private fun handleBack() {
        val webView = preloadedWebView

        if (webView?.canGoBack() == true) {
            Logger2.log(TAG, "WebView canGoBack, going back", null)
            webView.goBack()
            // State will be updated via setOnPageFinishedCallback
            // But we also update shortly after for responsive UI
            webView.postDelayed({
                updateCanGoBackState()
            }, 100)
        } else {
            Logger2.log(TAG, "WebView cannot go back, finishing activity", null)
            // This goes through the overridden finish(), which also plays the close animation on
            // older APIs and publishes CreditsWebClosed.
            finish()
        }
    }

    override val topBarBackgroundColorRes: Int
        get() = io.mirozo.app.universedesign.R.color.token_bg_mobile_bg_overlay

    /**
     * Top bar with title, back/close button and page progress bar
     */
    @Composable
    override fun TopBar(onBack: () -> Unit) {
        

        // Keyed on the activity, so the same lambda is kept across recompositions. The onBack
        // argument is ignored, so the title bar button and system back share one path.
        val onBackClick: () -> Unit = remember(this@CreditsWebActivity) { { handleBack() } }

        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(topBarBackgroundColorRes))
                    .windowInsetsPadding(WindowInsets.statusBars),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TitleBar(
                    onBackClick = onBackClick,
                    title = pageTitle,
                    trailingContent = titleBarActions,
                    backIconRes = if (canGoBackState) R.drawable.mino_icon_back_outlined else R.drawable.mino_icon_close_outlined

                )
            }

            // Progress bar positioned at the bottom of TitleBar using Box overlay
            Box(
                modifier = Modifier.align(Alignment.BottomStart)
            ) {
                // Overlaid at the bottom edge of the title column, so the progress bar adds no
                // height to the top bar.
                WebProgressBar(webProgress.intValue, isPageLoading.value)
            }
        }
    }

    /**
     * Setup transition animation based on Android version
     */
    private fun setupTransitionAnimation() {
        // On API 34+, both open and close transitions are registered once here. Below that, only
        // the open one is set here and the close one is applied in finish().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14+ (API 34+): Use overrideActivityTransition
            // Opening: slide_in_up (slide up from bottom).
            // Closing: slide_out_down (slide down to bottom).
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.slide_in_up, R.anim.fade_out
            )
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                R.anim.fade_in,
                R.anim.slide_out_down
            )
        } else {
            // Android 13 and below: Use overridePendingTransition
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.slide_in_up, R.anim.fade_out)
        }
    }

    override fun finish() {
        super.finish()
        // overridePendingTransition must come right after finish() to affect the closing
        // transition.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.fade_in, R.anim.slide_out_down)
        }
        // GlobalScope is not tied to this activity's lifecycle, so the publish is not cancelled as
        // the activity is torn down.
        GlobalScope.launch {
            AppEventBus.publish(AppEvent.CreditsWebClosed)
        }
    }

    /**
     * Setup WebViewClient callback to listen to page navigation events
     */
    private fun setupWebViewClient() {
        // Without this client, canGoBackState only updates from the delayed check in handleBack.
        val webViewClient = trackingWebViewClient ?: return

        // Listen to all page completions
        webViewClient.onPageFinishedCallback = {
            updateCanGoBackState()
        }

        // Listen to history state changes
        webViewClient.onUpdateVisitedHistoryCallback = { _, _ ->
            updateCanGoBackState()
        }
    }

    /**
     * Setup WebChromeClient callback to listen to page title updates
     */
    private fun setupWebChromeClient() {
        // With no WebView, neither the title listener nor the initial title read happens, so
        // pageTitle stays null.
        val webView = preloadedWebView ?: return

        // Listen to page title changes
        webView.chromeClient?.onReceivedTitleCallback = { _, title ->
            updatePageTitle(title)
        }

        // Get initial title from WebView if available
        updatePageTitle(webView.title)
    }

    /**
     * Update WebView navigation state (canGoBack)
     * Only update if state actually changed to minimize recompositions
     */
    private fun updateCanGoBackState() {
        // A missing WebView counts as unable to go back, which shows the close icon.
        val newCanGoBack = preloadedWebView?.canGoBack() ?: false
        if (canGoBackState != newCanGoBack) {
            Logger2.log(
                TAG, "canGoBack state changed: $canGoBackState -> $newCanGoBack", null
            )

            canGoBackState = newCanGoBack
        }
    }

    /**
     * Update page title
     * Filter out URLs to avoid showing the entire URL in the title bar
     * Only update if title actually changed to minimize recompositions
     */
    private fun updatePageTitle(title: String?) {
        // The prefix checks are case-sensitive. An empty title passes and replaces the current
        // one.
        if (title != null && !title.startsWith("http://") && !title.startsWith("https://")) {
            if (pageTitle != title) {
                Logger2.log(TAG, "Page title updated: $title", null)
                pageTitle = title
            }
        }
    }

}
