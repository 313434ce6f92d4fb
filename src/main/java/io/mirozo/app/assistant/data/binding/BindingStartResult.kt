package io.mirozo.app.assistant.data.binding

/**
 * Result returned by [ChannelBinder.startBinding].
 */
sealed class BindingStartResult {
    /** URL-based binding: open the URL, with an optional fallback */
    data class OpenUrl(val url: String, val fallbackUrl: String? = null) : BindingStartResult()

    /** Binding completed */
    data class Completed(val appId: String, val deeplink: String? = null, val fallbackUrl: String? = null) :
        BindingStartResult()

    /** OAuth binding: open in WebView */
    data class OAuthWebView(val oauthUrl: String, val callbackUrlPrefix: String) : BindingStartResult()

    /** WhatsApp Web binding: show the binding sheet */
    object ShowWhatsAppWebBindingSheet : BindingStartResult()

    /** Pending approval */
    object PendingApproval : BindingStartResult()

    /** Already bound */
    object AlreadyBound : BindingStartResult()

    /** Error */
    data class Error(val message: String) : BindingStartResult()
}
