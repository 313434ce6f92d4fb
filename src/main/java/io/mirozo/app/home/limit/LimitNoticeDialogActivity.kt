/*
 * Shows a limit notice bottom sheet in its own activity, started through the intent that
 * createIntent builds. onCreate reads the texts and error code from the extras and falls back to
 * string resources for any that are missing. It then renders LimitNoticeBottomSheet with an
 * upgrade callback and a dismiss callback. Upgrading opens the subscription flow with the error
 * code as origin, and both callbacks finish the activity. onDestroy resets the shared
 * ErrorCodeHandler.dialogShowing flag.
 */
package io.mirozo.app.home.limit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.remember
import io.mirozo.app.billing.api.BillingService
import io.mirozo.app.billing.api.SubscriptionSource
import io.mirozo.app.home.R
import io.mirozo.app.home.util.ErrorCodeHandler
import logging.Logger2

/**
 * Limit notice dialog Activity
 *
 * Shows the limit notice bottom sheet, rendered with Compose.
 */
class LimitNoticeDialogActivity : ComponentActivity() {

    /**
     * These keys link createIntent to onCreate, so renaming a key on one side only makes onCreate
     * fall back to its defaults.
     */
    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_MESSAGE = "message"
        private const val EXTRA_PRIMARY_BUTTON = "primary_button"
        private const val EXTRA_SECONDARY_BUTTON = "secondary_button"
        private const val EXTRA_ERROR_CODE = "error_code"

        /**
         * Empty strings may be passed here, since onCreate replaces them with resource defaults
         * when it reads them.
         */
        fun createIntent(
            context: Context,
            title: String,
            message: String,
            primaryButton: String,
            secondaryButton: String,
            errorCode: Int
        ): Intent {
            return Intent(context, LimitNoticeDialogActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_MESSAGE, message)
                putExtra(EXTRA_PRIMARY_BUTTON, primaryButton)
                putExtra(EXTRA_SECONDARY_BUTTON, secondaryButton)
                putExtra(EXTRA_ERROR_CODE, errorCode)
                // Allows starting from a non-activity context
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Extract data from intent
        val title = intent.getStringExtra(EXTRA_TITLE)?.takeIf { it.isNotEmpty() }
            ?: getString(R.string.Axon_LimitNotice_Credits_Title)
        // Every text falls back the same way when its extra is missing or empty: for example, an
        // empty message shows the credits upgrade description.
        val message = intent.getStringExtra(EXTRA_MESSAGE)?.takeIf { it.isNotEmpty() }
            ?: getString(R.string.Axon_LimitNotice_Credits_Upgrade_Desc)
        val primaryButton = intent.getStringExtra(EXTRA_PRIMARY_BUTTON)?.takeIf { it.isNotEmpty() }
            ?: getString(R.string.Axon_Subscribe_Upgrade_Button)
        val secondaryButton = intent.getStringExtra(EXTRA_SECONDARY_BUTTON)?.takeIf { it.isNotEmpty() }
            ?: getString(R.string.Axon_Subscription_GotIt_Button)
        // A missing error code reads as 0, which is then logged and sent as the subscription
        // origin "0".
        val errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0)

        Logger2.f("LimitNoticeDialogActivity", "Showing limit notice dialog: errorCode=$errorCode, title=$title", null)

        setContent {
            // Use remember to cache callbacks, avoid creating new instances on every recomposition
            val onUpgrade = remember(errorCode, this@LimitNoticeDialogActivity) {
                {
                    // The subscription flow opens with source CREDIT_LIMIT and the error code as a
                    // string, before this activity finishes.
                    Logger2.f("LimitNoticeDialogActivity", "User clicked upgrade, errorCode=$errorCode", null)

                    // Trigger subscription dialog
                    BillingService.instance().openSubscription(
                        from = SubscriptionSource.CREDIT_LIMIT,
                        origin = errorCode.toString()
                    )

                    // Close dialog
                    this@LimitNoticeDialogActivity.finish()
                }
            }
            val onDismiss = remember(errorCode, this@LimitNoticeDialogActivity) {
                {
                    // Dismissing only logs and finishes, with no billing call.
                    Logger2.f("LimitNoticeDialogActivity", "User dismissed dialog, errorCode=$errorCode", null)

                    // Close dialog
                    this@LimitNoticeDialogActivity.finish()
                }
            }

            // No separate callback is passed for the secondary button; only onDismiss and
            // onPrimaryClick reach the sheet.
            LimitNoticeBottomSheet(
                title = title,
                message = message,
                primaryButtonText = primaryButton,
                secondaryButtonText = secondaryButton,
                onDismiss = onDismiss,
                onPrimaryClick = onUpgrade
            )
        }
    }

    override fun onDestroy() {
        // The flag is cleared on every destruction, whichever callback or other path closed the
        // activity.
        super.onDestroy()
        // Reset dialog showing status
        ErrorCodeHandler.dialogShowing = false
        Logger2.f("ErrorCodeHandler", "onDialogDismissed: dialog dismissed, reset flag", null)
    }
}
