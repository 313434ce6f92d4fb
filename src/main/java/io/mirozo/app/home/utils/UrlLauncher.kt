/*
 * Routes a URL string to a screen. URLs that pass the app-link check go to DeepLinkManager, and
 * any result other than Success falls back to the in-app web activity; all other URLs open there
 * directly. If that activity cannot start, an ACTION_VIEW intent is tried, and a second failure is
 * only logged. Nothing is returned or thrown.
 */
package io.mirozo.app.home.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bytedance.apm6.hub.HubUtils
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.deeplink.DeepLinkManager
import io.mirozo.app.deeplink.DeepLinkResult
import io.mirozo.app.webcontainer.AxonWebActivity
import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger2

/**
 * One shared instance; its only state is the injected deep-link dispatcher.
 */
@Singleton
class UrlLauncher @Inject constructor(
    private val deepLinkManager: DeepLinkManager
) {

    fun openUrl(context: Context, url: String) {
        if (url.isBlank()) {
            Logger2.warn(TAG, "openUrl: url is blank", null)
            return
        }

        Logger2.info(TAG, "openUrl: $url", null)

        // The parsed Uri is used only on the deep-link path, while the web path receives the raw
        // string.
        val uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            Logger2.error(TAG, "openUrl: failed to parse url", e)
            return
        }

        // 判定链路：命中则按 deep link 分发
        if (HubUtils.isAppLink(url)) {
            openAsDeepLink(context, uri, url)
            return
        }

        // 普通 URL -> WebView
        openInWebView(context, url)
    }

    /**
     * 通过 DeepLinkManager 分发 deep link：命中则进原生页，未命中 fallback 到 WebView。
     */
    private fun openAsDeepLink(context: Context, uri: Uri, originalUrl: String) {
        Logger2.info(TAG, "openAsDeepLink: dispatching via DeepLinkManager", null)
        // Only the returned result decides the next step. NotFound, RequireLogin and Error all
        // reopen the original string in the web activity.
        val result = deepLinkManager.dispatchWithHomeCheck(context, uri) { }
        when (result) {
            is DeepLinkResult.Success -> {
                Logger2.info(TAG, "openAsDeepLink: handled by DeepLinkManager", null)
            }
            is DeepLinkResult.NotFound -> {
                Logger2.warn(TAG, "openAsDeepLink: no handler found, fallback to WebView", null)
                openInWebView(context, originalUrl)
            }
            is DeepLinkResult.RequireLogin -> {
                Logger2.warn(TAG, "openAsDeepLink: requires login, fallback to WebView", null)
                openInWebView(context, originalUrl)
            }
            is DeepLinkResult.Error -> {
                Logger2.warn(TAG, "openAsDeepLink: error=${result.message}, fallback to WebView", null)
                openInWebView(context, originalUrl)
            }
        }
    }

    /**
     * 通过 AxonWebActivity 在 WebView 中打开普通 URL。
     */
    private fun openInWebView(context: Context, url: String) {
        logError("openInWebView: ", url, TAG, null)

        try {
            val intent = Intent(context, AxonWebActivity::class.java).apply {
                putExtra("url", url)
                // NEW_TASK lets startActivity work when the context is not an Activity, such as
                // the application context.
                addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger2.error(TAG, "openInWebView: failed to open WebActivity", e)

            try {
                // Hands the URL to whatever app handles ACTION_VIEW for it, such as a browser for
                // https links. If no app handles it, the error is logged and swallowed.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } catch (e2: Exception) {
                Logger2.error(TAG, "openInWebView: failed to open system browser", e2)
            }
        }
    }

}

private const val TAG = "UrlLauncher"
