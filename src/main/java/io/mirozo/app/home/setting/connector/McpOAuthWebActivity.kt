/*
 * Opens an OAuth authorization page in the preloaded WebView and watches its navigations for a
 * callback that carries an authorization code. The two intent builders set whether the result is
 * keyed by a connector id or by a custom server URL. onCreate copies those extras into fields
 * before calling super, then installs a client whose three navigation hooks all pass URLs to
 * handleOAuthUrl. The first accepted callback sets a RESULT_OK intent with the code and finishes
 * the activity. The user agent swapped in for the OAuth pages is restored in onDestroy.
 */
package io.mirozo.app.home.setting.connector

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import io.mirozo.app.common_ui.TitleBar
import io.mirozo.app.universedesign.R
import io.mirozo.app.web_component.AxonWebviewClient
import io.mirozo.app.webcontainer.AxonWebActivity
import logging.Logger2

/**
 * MCP Connector OAuth 授权 WebView
 * 加载 OAuth 授权 URL，拦截回调获取 authorization code
 */
class McpOAuthWebActivity : AxonWebActivity() {

    companion object {
        private const val TAG = "McpOAuthWebActivity"

        /**
         * These keys serve both the launch intent and the result intent; EXTRA_OAUTH_CODE is only
         * written into the result.
         */
        const val EXTRA_CONNECTOR_ID = "extra_connector_id"
        const val EXTRA_CONNECTOR_NAME = "extra_connector_name"
        const val EXTRA_OAUTH_CODE = "extra_oauth_code"
        const val EXTRA_SERVER_URL = "extra_server_url"
        const val EXTRA_IS_CUSTOM_SERVER = "extra_is_custom_server"

        /**
         * Marks the launch as not custom, so handleOAuthUrl needs a non-blank connectorId and
         * returns EXTRA_CONNECTOR_ID; EXTRA_SERVER_URL is never set, so serverUrl reads as null.
         */
        fun createIntent(
            context: Context,
            url: String,
            connectorId: String,
            connectorName: String?
        ): Intent {
            return Intent(context, McpOAuthWebActivity::class.java).apply {
                // handleOAuthUrl re-parses this same "url" extra to recover the expected
                // redirect_uri and state.
                putExtra("url", url)
                putExtra(EXTRA_CONNECTOR_ID, connectorId)
                putExtra(EXTRA_CONNECTOR_NAME, connectorName)
                putExtra(EXTRA_IS_CUSTOM_SERVER, false)
            }
        }

        /**
         * No connector id is set here, so the result is keyed by serverUrl, which must be
         * non-blank for a code to be returned.
         */
        fun createIntentForCustomServer(
            context: Context,
            authUrl: String,
            serverUrl: String,
            serverName: String?
        ): Intent {
            return Intent(context, McpOAuthWebActivity::class.java).apply {
                putExtra("url", authUrl)
                putExtra(EXTRA_SERVER_URL, serverUrl)
                putExtra(EXTRA_CONNECTOR_NAME, serverName)
                putExtra(EXTRA_IS_CUSTOM_SERVER, true)
            }
        }
    }

    private var connectorId: String? = null
    private var connectorName: String? = null
    private var serverUrl: String? = null
    private var isCustomServer: Boolean = false
    /**
     * Becomes true once a code passes the checks, so a callback URL seen by more than one client
     * hook produces a single result.
     */
    private var hasHandledCode = false
    /**
     * Stays null unless overrideUserAgentForOAuth ran with a WebView; onDestroy restores the user
     * agent only when this is non-null.
     */
    private var originalUserAgent: String? = null

    /**
     * 构建移动端浏览器 UserAgent
     * 伪装成标准的 Android Chrome 浏览器
     */
    private fun buildSystemBrowserUserAgent(): String {
        // Uses the device release and model with a fixed Chrome token. For example, release 14 and
        // model X1 give "Mozilla/5.0 (Linux; Android 14; X1) AppleWebKit/537.36 ...".
        return "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL}) " +
                "AppleWebKit/537.36 (KHTML, like Gecko) " +
                "Chrome/120.0.0.0 Mobile Safari/537.36"
    }

    /**
     * Returns true only after it has set a result and called finish. Any false return lets
     * shouldOverrideUrlLoading fall through to the base client.
     */
    private fun handleOAuthUrl(url: String?): Boolean {
        if (hasHandledCode || url.isNullOrBlank()) {
            return false
        }

        val uri = Uri.parse(url)
        // The path is compared, and the scheme, host and state must match the redirect_uri and
        // state of the auth URL when it carries them. For example, ".../mcp/oauth/callback?code=abc"
        // gives oauthCode "abc", and a callback with no code or a blank code is ignored.
        if (uri.path != "/mcp/oauth/callback") {
            return false
        }
        // When the auth URL has no redirect_uri, the scheme and host check is skipped. When it has
        // one, both parts are compared ignoring case, so an http callback against an https
        // redirect_uri is rejected.
        val authUri = intent.getStringExtra("url")?.let { Uri.parse(it) }
        val redirectUri = authUri?.getQueryParameter("redirect_uri")?.let { Uri.parse(it) }
        if (redirectUri != null &&
            (!uri.scheme.equals(redirectUri.scheme, true) || !uri.host.equals(redirectUri.host, true))
        ) {
            return false
        }
        val expectedState = authUri?.getQueryParameter("state")
        // The comparison is exact. A callback with no state yields null, so it fails whenever the
        // auth URL carried a state.
        if (expectedState != null && uri.getQueryParameter("state") != expectedState) {
            return false
        }

        val oauthCode = uri.getQueryParameter("code")
        if (oauthCode.isNullOrBlank()) {
            return false
        }

        // Set before the key check below, so a blank key also stops handling of later URLs.
        hasHandledCode = true

        // The result echoes the custom flag, letting the caller know whether to read
        // EXTRA_SERVER_URL or EXTRA_CONNECTOR_ID.
        if (isCustomServer) {
            val key = serverUrl
            if (key.isNullOrBlank()) {
                Logger2.warn(TAG, "OAuth code detected but serverUrl is empty", null)
                return false
            } else {
                Logger2.info(TAG, "OAuth code detected for custom server=$key", null)
                val result = Intent().apply {
                    putExtra(EXTRA_SERVER_URL, key)
                    putExtra(EXTRA_OAUTH_CODE, oauthCode)
                    putExtra(EXTRA_IS_CUSTOM_SERVER, true)
                }
                setResult(RESULT_OK, result)
            }
        } else {
            val id = connectorId
            if (id.isNullOrBlank()) {
                Logger2.warn(TAG, "OAuth code detected but connectorId is empty", null)
                return false
            } else {
                Logger2.info(TAG, "OAuth code detected for connectorId=$id", null)
                val result = Intent().apply {
                    putExtra(EXTRA_CONNECTOR_ID, id)
                    putExtra(EXTRA_OAUTH_CODE, oauthCode)
                    putExtra(EXTRA_IS_CUSTOM_SERVER, false)
                }
                setResult(RESULT_OK, result)
            }
        }

        // setResult is called before finish so the result reaches the launching screen.
        finish()
        return true
    }

    /**
     * Saves the current user agent before replacing it. Does nothing when no preloaded WebView
     * exists.
     */
    private fun overrideUserAgentForOAuth() {
        val webView = this.preloadedWebView ?: return
        val settings = webView.settings
        originalUserAgent = settings.userAgentString
        settings.userAgentString = buildSystemBrowserUserAgent()
        Logger2.info(TAG, "Override WebView UA for OAuth", null)
    }

    private fun setupWebViewClient() {
        val webView = this.preloadedWebView ?: return
        // Each override calls super first, so base client behavior is kept and the code check runs
        // afterwards.
        webView.webViewClient = object : AxonWebviewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                handleOAuthUrl(url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                handleOAuthUrl(url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url?.toString()
                // Returning true stops the WebView from loading the callback URL itself.
                if (handleOAuthUrl(url)) {
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    override val topBarBackgroundColorRes: Int
        get() = R.color.token_bg_mobile_bg_base

    @Composable
    override fun TopBar(onBack: () -> Unit) {
        // Pads the bar by the status-bar inset so the title sits below it; connectorName may be
        // null when the extra was absent.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(topBarBackgroundColorRes))
                .windowInsetsPadding(WindowInsets.statusBars),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleBar(
                title = connectorName,
                onBackClick = onBack
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read before super.onCreate. The client and the user agent are set after
        // it, because both act on preloadedWebView and return early when it is null.
        connectorId = intent.getStringExtra(EXTRA_CONNECTOR_ID)
        connectorName = intent.getStringExtra(EXTRA_CONNECTOR_NAME)
        serverUrl = intent.getStringExtra(EXTRA_SERVER_URL)
        isCustomServer = intent.getBooleanExtra(EXTRA_IS_CUSTOM_SERVER, false)

        super.onCreate(savedInstanceState)
        setupWebViewClient()
        overrideUserAgentForOAuth()
    }

    override fun onDestroy() {
        // 恢复原始 UserAgent
        preloadedWebView?.settings?.let { settings ->
            originalUserAgent?.let { ua ->
                settings.userAgentString = ua
                // The UA is restored before super.onDestroy, while preloadedWebView can still
                // return the view. If the UA was never overridden, it is left as is.
                Logger2.info(TAG, "Restore WebView UA after OAuth", null)
            }
        }
        super.onDestroy()
    }
}
