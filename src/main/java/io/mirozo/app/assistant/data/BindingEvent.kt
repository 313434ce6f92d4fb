/*
 * One-off binding events for the UI: a sheet, a dialog, OAuth or URL navigation, and toasts from a
 * string resource or plain text.
 */
package io.mirozo.app.assistant.data

import androidx.annotation.StringRes

sealed class BindingEvent {
    object ShowWhatsAppConnectSheet : BindingEvent()

    object ShowPendingApprovalDialog : BindingEvent()

    data class OpenOAuthWebView(
        val oauthUrl: String,
        val callbackUrlPrefix: String,
        val channelType: String,
    ) : BindingEvent()

    /**
     * The fallbackUrl is optional and null by default.
     */
    data class OpenUrl(
        val url: String,
        val fallbackUrl: String? = null,
    ) : BindingEvent()

    /**
     * The toast text comes from a string resource id, and formatArgs is empty by default.
     */
    data class ShowToast(
        @param:StringRes val messageResId: Int,
        val formatArgs: Map<String, String> = emptyMap(),
    ) : BindingEvent()

    data class ShowRawToast(val message: String) : BindingEvent()
}
