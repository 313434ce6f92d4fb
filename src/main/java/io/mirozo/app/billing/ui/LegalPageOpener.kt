/*
 * A no-argument function object that, when invoked, records a subscription-page click event,
 * writes an info log and starts AxonWebActivity with a "url" extra naming one of two legal pages.
 * The page is fixed at construction, so one instance opens the same page on every call. Because it
 * is a () -> Unit, it can be passed wherever a plain callback is expected, such as a click
 * handler.
 */
package io.mirozo.app.billing.ui

import android.content.Context
import android.content.Intent
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.billing.monitor.BillingMonitor.SubscriptionClickType
import io.mirozo.app.webcontainer.AxonWebActivity
import logging.Logger2

/**
 * Shared by the info and error logs in both branches, so all output from this opener is grouped
 * under one tag.
 */
private const val TAG = "SubscriptionScreen"

/**
 * Opens legal pages (terms of service or privacy policy).
 *
 * @param context Context used to start the web page
 * @param pageType 0 opens the terms of service, any other value the privacy policy
 */
class LegalPageOpener(
    private val context: Context,
    private val pageType: Int
) : () -> Unit {
    override fun invoke() {
        when (pageType) {
            0 -> {
                // The analytics event is sent before the activity start is attempted, so the click
                // is recorded even when startActivity then throws.
                AppLogEventSink.onEvent(
                    "axon_mobile_subscription_page_click",
                    mutableMapOf("click" to SubscriptionClickType.USER_TERMS.value))
                Logger2.logi(TAG, "openTermsPage", null)
                try {
                    val intent = Intent(context, AxonWebActivity::class.java).apply {
                        putExtra("url", "https://www.appvendor.example/legal/terms-of-service")
                    }
                    // startActivity is wrapped because it can throw, for example when the context
                    // is not an Activity and the intent carries no FLAG_ACTIVITY_NEW_TASK. In that
                    // case the error is logged and no page opens.
                    context.startActivity(intent)
                } catch (e: Exception) {
                    logError("Failed to open terms page: ", e.message, TAG, e)
                }
            }

            else -> {
                // Follows the same sequence as the terms branch, changing only the click type, the
                // log text and the url extra.
                AppLogEventSink.onEvent(
                    "axon_mobile_subscription_page_click",
                    mutableMapOf("click" to SubscriptionClickType.PRIVACY_POLICY.value))
                Logger2.logi(TAG, "openPrivacyPage", null)
                try {
                    val intent = Intent(context, AxonWebActivity::class.java).apply {
                        putExtra("url", "https://www.appvendor.example/legal/privacy-policy")
                    }
                    context.startActivity(intent)
                } catch (e: Exception) {
                    logError("Failed to open privacy page: ", e.message, TAG, e)
                }
            }
        }
    }
}
