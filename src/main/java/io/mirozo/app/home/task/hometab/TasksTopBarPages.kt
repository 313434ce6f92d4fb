package io.mirozo.app.home.task.hometab

import android.content.Context
import android.content.Intent
import io.mirozo.app.billing.api.BillingServiceProvider
import io.mirozo.app.billing.api.SubscriptionSource
import io.mirozo.app.business.shared.credits.CreditsWebActivity
import io.mirozo.app.home.credits.CreditsActivity
import io.mirozo.app.webcontainer.AxonWebActivity

/**
 * The credits entry of the Tasks top bar: the preloaded H5 credits page when it is on and has a
 * URL, else the native credits screen. [text] is the bar's label, kept for the caller's form.
 */
internal fun openCreditsPage(context: Context, enableCreditsH5Landpage: Boolean, text: String, creditsPageUrl: String) {
    val intent = if (enableCreditsH5Landpage && creditsPageUrl.isNotEmpty()) {
        Intent(context, CreditsWebActivity::class.java)
            .putExtra(AxonWebActivity.EXTRA_URL, creditsPageUrl)
            .putExtra(AxonWebActivity.EXTRA_USE_POOL_PRELOAD, true)
    } else {
        CreditsActivity.createIntentFromHomeTab(context)
    }
    context.startActivity(intent)
}

/** The upgrade entry of the Tasks top bar. */
internal fun openSubscriptionPage(text: String) {
    BillingServiceProvider.instance().openSubscription(SubscriptionSource.UPGRADE)
}
