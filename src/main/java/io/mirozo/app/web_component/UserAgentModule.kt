package io.mirozo.app.web_component

import android.content.Context
import android.webkit.WebSettings
import io.mirozo.app.android.BuildConfig
import java.util.Locale

/**
 * The user agent the app sends from its WebViews and its own requests: a base agent followed by the
 * app's token and locale, e.g. "Mozilla/5.0 (...) MiroZo/0.7.72 LarkLocale/en_US".
 */
object UserAgentModule {

    /**
     * [baseUserAgent] is the WebView's own agent; without one, [useDefaultWebViewAgent] takes the
     * system WebView's default agent and otherwise the VM's http.agent. A null [locale] means the
     * default locale.
     */
    fun getLarkUserAgent(
        context: Context,
        baseUserAgent: String?,
        locale: Locale?,
        useDefaultWebViewAgent: Boolean = false,
    ): String {
        val base = baseUserAgent
            ?: (if (useDefaultWebViewAgent) runCatching { WebSettings.getDefaultUserAgent(context) }.getOrNull() else null)
            ?: System.getProperty("http.agent").orEmpty()
        val loc = locale ?: Locale.getDefault()
        val localeTag = if (loc.country.isEmpty()) loc.language else "${loc.language}_${loc.country}"
        return "$base MiroZo/${BuildConfig.VERSION_NAME} LarkLocale/$localeTag".trim()
    }
}
