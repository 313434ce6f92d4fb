/*
 * Runs an OAuth sign-in page in a web activity and hands the redirect's query parameters back to
 * the caller. createIntent packs the start URL, a callback prefix and a channel type as extras.
 * onCreate reads them, registers a URL interceptor on the tracking web view client and strips the
 * WebView marker from the user agent. When a URL starts with the prefix, handleOAuthCallback
 * returns RESULT_OK with the parameters and finishes; onDestroy unregisters the interceptor.
 */
package io.mirozo.app.assistant.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import io.mirozo.app.appdebugger.logError
import io.mirozo.app.web_component.UrlInterceptor
import io.mirozo.app.webcontainer.AxonWebActivity

import logging.Logger2

class OAuthWebViewActivity : AxonWebActivity() {

    companion object {
        private const val TAG = "OAuthWebViewActivity"
        private const val EXTRA_CALLBACK_URL_PREFIX = "callback_url_prefix"
        private const val EXTRA_CHANNEL_TYPE = "channel_type"
        const val RESULT_CHANNEL_TYPE = "result_channel_type"
        const val RESULT_PARAMS = "result_params"

        fun createIntent(context: Context, oauthUrl: String, callbackUrlPrefix: String, channelType: String): Intent {
            return Intent(context, OAuthWebViewActivity::class.java).apply {
                // The same "url" extra is read again in onCreate to reload the page after the user
                // agent changes.
                putExtra("url", oauthUrl)
                putExtra(EXTRA_CALLBACK_URL_PREFIX, callbackUrlPrefix)
                putExtra(EXTRA_CHANNEL_TYPE, channelType)
            }
        }
    }

    /**
     * Held so onDestroy can remove exactly the instance that was added.
     */
    private var oauthInterceptor: UrlInterceptor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val callbackUrlPrefix = intent.getStringExtra(EXTRA_CALLBACK_URL_PREFIX) ?: ""
        val channelType = intent.getStringExtra(EXTRA_CHANNEL_TYPE) ?: ""

        // Any URL starts with an empty string, so without this check the first URL loaded would
        // count as the callback.
        if (callbackUrlPrefix.isEmpty()) {
            Logger2.error(TAG, "Missing callback URL prefix, finishing", null)
            finish()
            return
        }

        Logger2.info(TAG, "onCreate: channelType=$channelType, callbackUrlPrefix=$callbackUrlPrefix", null)

        // A plain prefix test: for prefix P, a redirect to P followed by "?code=abc" matches, and
        // the lambda returns true only in that case.
        val interceptor = UrlInterceptor { _, url ->
            if (url.startsWith(callbackUrlPrefix)) {
                logError("OAuth callback intercepted for ", channelType, TAG, null)
                handleOAuthCallback(url, channelType)
                true
            } else {
                false
            }
        }
        oauthInterceptor = interceptor
        trackingWebViewClient?.addUrlInterceptor(interceptor)

        // Remove the WebView marker "; wv" from the user agent.
        preloadedWebView?.let { wv ->
            val ua = wv.settings.userAgentString
            // Only the "; wv)" form is rewritten, so "(Linux; Android; wv)" becomes "(Linux;
            // Android)".
            if (ua.contains("; wv)")) {
                // Stop the current load before changing the user agent
                wv.stopLoading()
                wv.settings.userAgentString = ua.replace("; wv)", ")")
                // Load the target URL again with the new user agent
                val targetUrl = intent.getStringExtra("url")
                if (targetUrl != null) {
                    wv.loadUrl(targetUrl)
                }
            }
        }
    }

    override fun onDestroy() {
        // Removed before super so the client no longer calls back into this activity.
        oauthInterceptor?.let { trackingWebViewClient?.removeUrlInterceptor(it) }
        oauthInterceptor = null
        super.onDestroy()
    }

    private fun handleOAuthCallback(url: String, channelType: String) {
        val uri = Uri.parse(url)
        val params = Bundle()
        // For a query "?code=abc&state=x" this gives a Bundle with code = "abc" and state = "x". A
        // repeated key keeps only its first value.
        uri.queryParameterNames?.forEach { paramName ->
            params.putString(paramName, uri.getQueryParameter(paramName) ?: "")
        }

        // Only the keys are logged, not the values.
        Logger2.info(TAG, "handleOAuthCallback: channelType=$channelType, params=${params.keySet()}", null)

        val resultIntent = Intent().apply {
            putExtra(RESULT_CHANNEL_TYPE, channelType)
            putExtra(RESULT_PARAMS, params)
        }
        // The result is set before finish so the caller receives it.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
}
