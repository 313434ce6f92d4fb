/*
 * Hosts the Compose SubscriptionScreen and passes its launch options in through the intent.
 * createIntent stores the mode and source as enum names, plus an optional error code. onCreate
 * reads them back by name, falling back to PURCHASE and UPGRADE. It then provides the activity's
 * view model as LocalBillingConfig. A successful purchase sets RESULT_OK before finishing; closing
 * finishes without setting a result.
 */
package io.mirozo.app.billing.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.billing.monitor.BillingMonitor
import io.mirozo.app.billing.ui.BillingLocals.LocalBillingConfig
import io.mirozo.app.billing.viewmodel.SubscriptionViewModel
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar

/**
 * The Play subscription page: buys the plan (PURCHASE) or shows the current one (MANAGE). Closes
 * with RESULT_OK after a verified purchase or restore.
 */
@AndroidEntryPoint
class SubscriptionActivity : Hilt_SubscriptionActivity() {

    /**
     * viewModels() scopes the view model to this activity, so it survives configuration changes.
     * This same instance is provided to the screen.
     */
    private val viewModel: SubscriptionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()
        // The match is on the enum name and is case-sensitive: "MANAGE" gives MANAGE, while
        // "manage", an unknown name or no extra gives PURCHASE.
        val mode = intent.getStringExtra(EXTRA_MODE)
            ?.let { name -> SubscriptionMode.entries.firstOrNull { it.name == name } }
            ?: SubscriptionMode.PURCHASE
        // Sources also match on name: "CREDIT_LIMIT" matches, but its value "credit_limit" does
        // not. Anything unmatched becomes UPGRADE.
        val source = intent.getStringExtra(EXTRA_SOURCE)
            ?.let { name -> BillingMonitor.SubscriptionSource.entries.firstOrNull { it.name == name } }
            ?: BillingMonitor.SubscriptionSource.UPGRADE
        // The error code may be null and is passed to the screen unchanged.
        val errorCode = intent.getStringExtra(EXTRA_ERROR_CODE)
        setContent {
            // Composables that read LocalBillingConfig inside this content get this activity's
            // view model.
            CompositionLocalProvider(LocalBillingConfig provides viewModel) {
                SubscriptionScreen(
                    mode = mode,
                    source = source,
                    errorCode = errorCode,
                    onClose = { finish() },
                    onPurchaseSuccess = {
                        setResult(RESULT_OK)
                        finish()
                    },
                )
            }
        }
    }

    companion object {
        private const val EXTRA_MODE = "extra_subscription_mode"
        private const val EXTRA_SOURCE = "extra_subscription_source"
        private const val EXTRA_ERROR_CODE = "extra_error_code"

        /**
         * A null errorCode is still stored under its key, and getStringExtra reads it back as
         * null.
         */
        fun createIntent(
            context: Context,
            mode: SubscriptionMode,
            source: BillingMonitor.SubscriptionSource = BillingMonitor.SubscriptionSource.UPGRADE,
            errorCode: String? = null,
        ): Intent = Intent(context, SubscriptionActivity::class.java)
            .putExtra(EXTRA_MODE, mode.name)
            .putExtra(EXTRA_SOURCE, source.name)
            .putExtra(EXTRA_ERROR_CODE, errorCode)
    }
}
