/*
 * Connects the app's billing API to Google Play billing and to the subscription screens.
 * processPendingPurchases connects to the billing manager and queries the logged-in user's
 * purchases. It passes each purchased but unacknowledged one to processSinglePurchase, which
 * verifies the receipt through the user's BillingVm, acknowledges it with Google Play, records
 * each stage and a final result with PurchaseFlowTracker, then shows a toast and emits
 * PurchaseCompleted. The two open methods choose a screen by build channel: SubscriptionActivity
 * on "googleplay", otherwise CreditsWebActivity with a configured page URL.
 */
package io.mirozo.app.billing.service

import android.content.Context
import android.content.Intent
import android.support.v4.media.showToastRes
import com.android.billingclient.api.Purchase
import dagger.hilt.android.qualifiers.ApplicationContext
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.appdebugger.logErrorWithFlag
import io.mirozo.app.appsettings.AppSettingsCache
import io.mirozo.app.billing.R
import io.mirozo.app.billing.api.BillingService
import io.mirozo.app.billing.api.SubscriptionSource
import io.mirozo.app.billing.data.GooglePlayBillingManager
import io.mirozo.app.billing.monitor.BillingMonitor.PendingPurchaseResult
import io.mirozo.app.billing.monitor.BillingMonitor.PendingPurchaseStage
import io.mirozo.app.billing.monitor.BillingMonitor.PendingPurchaseType
import io.mirozo.app.billing.monitor.BillingMonitor.SubscriptionSource as BillingMonitorSource
import io.mirozo.app.billing.ui.SubscriptionActivity
import io.mirozo.app.billing.ui.SubscriptionMode
import io.mirozo.app.business.shared.credits.CreditsAndReferralConfig
import io.mirozo.app.business.shared.credits.CreditsWebActivity
import io.mirozo.app.common.event.AppEvent
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.user.api.IUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import javax.inject.Inject
import javax.inject.Singleton
import buildinfo.AppBuildConstants
import tracking.PurchaseFlowTracker
import eventbus.AppEventBus

/**
 * Singleton scope gives every injection point the same instance; apart from the injected
 * collaborators it keeps no state between calls.
 */
@Singleton
class BillingServiceImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val billingManager: GooglePlayBillingManager,
    private val rustViewModel: RustViewModel,
    private val user: IUser
) : BillingService {

    companion object {
        private const val TAG = "BillingServiceImpl"
        /**
         * Used only when the cached config has an empty subscriptionPageUrl.
         */
        private const val DEFAULT_SUBSCRIPTION_URL = "https://www.app.example/m/subscription"
    }

    /**
     * Reads the cached CreditsAndReferralConfig under the "credits_and_referral_config" key on
     * every call, so a refreshed setting takes effect on the next screen opened.
     */
    private fun getSubscriptionUrl(): String {
        val config = AppSettingsCache.getSetting(CreditsAndReferralConfig::class.java, "credits_and_referral_config")
        return config.subscriptionPageUrl.ifEmpty { DEFAULT_SUBSCRIPTION_URL }
    }

    /**
     * Returns before touching Google Play when there is no user or the id is null or empty,
     * because the query is keyed by user id.
     */
    override suspend fun processPendingPurchases() {
        Logger2.d(TAG, "processPendingPurchases: starting", null)

        val userId = user.user?.id
        if (userId.isNullOrEmpty()) {
            Logger2.i(TAG, "processPendingPurchases: user not logged in, skip", null)
            return
        }

        // Connecting and querying run on the IO dispatcher; an exception from either is logged and
        // swallowed here, so callers never see it.
        withContext(Dispatchers.IO) {
            try {
                billingManager.connect()

                val result = billingManager.queryPurchases(userId)
                // A failed query only logs and ends the block, so no purchase is processed on that
                // run.
                if (result.isFailure) {
                    Logger2.e(TAG, "processPendingPurchases: query failed: ${result.exceptionOrNull()?.message}", null)
                    return@withContext
                }

                // A success holding null is treated as an empty list.
                val purchases = result.getOrNull() ?: emptyList()
                Logger2.d(TAG, "processPendingPurchases: found ${purchases.size} purchases", null)

                for (purchase in purchases) {
                    // Pending purchases and ones already acknowledged are skipped. Purchases run
                    // one after another, and processSinglePurchase catches its own errors, so one
                    // failure does not stop the rest.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                        processSinglePurchase(purchase)
                    }
                }
            } catch (e: Exception) {
                logError("processPendingPurchases failed: ", e.message, TAG, e)
            }
        }
    }

    private suspend fun processSinglePurchase(purchase: Purchase) {
        // Start time for every duration reported below. For example, a stage tracked 350 ms later
        // reports 350, while VERIFY_STARTED reports 0.
        val now = System.currentTimeMillis()
        // A purchase with no product id returns without any tracking.
        val productId = purchase.skus.firstOrNull() ?: return
        val orderId = purchase.orderId
        val purchaseState = purchase.purchaseState
        val isAcknowledged = purchase.isAcknowledged
        val purchaseToken = purchase.purchaseToken
        // Only the first 20 characters of the token reach the log.
        val tokenPreview = purchaseToken.take(20)
        val accountId = purchase.accountIdentifiers?.obfuscatedAccountId

        Logger2.d(
            TAG,
            "processSinglePurchase: orderId=$orderId, subscriptionId=$productId, state=$purchaseState, isAcknowledged=$isAcknowledged, purchaseToken=${tokenPreview}..., accountId=$accountId",
            null
        )

        PurchaseFlowTracker.trackStage(
            productId,
            PendingPurchaseStage.VERIFY_STARTED,
            PendingPurchaseType.APP_FOREGROUND,
            0L,
            null
        )

        // Null when there is no current user VM or it gives no BillingVm. That case is reported as
        // FAILED with NO_BILLING_VM before any verification.
        val billingVm = rustViewModel.currentUserVM?.getBillingVm()
        if (billingVm == null) {
            Logger2.i(TAG, "processSinglePurchase: BillingVm not available", null)
            PurchaseFlowTracker.trackResult(
                result = PendingPurchaseResult.FAILED,
                subscriptionId = productId,
                pendingPurchaseType = PendingPurchaseType.APP_FOREGROUND,
                durationMs = System.currentTimeMillis() - now,
                errorCode = "NO_BILLING_VM",
                errorMessage = "BillingVm not available"
            )
            return
        }

        // Catches anything thrown inside use, including from acknowledgement, the toast or the
        // event emit, and reports it as FAILED with EXCEPTION.
        try {
            // The BillingVm is closed once this purchase has been handled
            billingVm.use {
                Logger2.d(
                    TAG,
                    "processSinglePurchase: calling verifyAndroidReceipt, subscriptionId=$productId, googleOrderId=${purchase.orderId}",
                    null
                )
                // A verification failure records VERIFY_COMPLETED with the error message and a
                // FAILED result with VERIFY_FAILED. It then returns from processSinglePurchase;
                // because use is inline, the BillingVm is still closed.
                try {
                    billingVm.verifyAndroidReceipt(
                        purchase.purchaseToken,
                        productId,
                        purchase.orderId ?: ""
                    )
                    Logger2.d(TAG, "verifyAndroidReceipt success", null)
                } catch (e: Exception) {
                    Logger2.e(TAG, "verifyAndroidReceipt failed: ${e.message}", e)
                    val message = e.message
                    val duration = System.currentTimeMillis() - now
                    PurchaseFlowTracker.trackStage(
                        productId,
                        PendingPurchaseStage.VERIFY_COMPLETED,
                        PendingPurchaseType.APP_FOREGROUND,
                        duration,
                        message
                    )
                    PurchaseFlowTracker.trackResult(
                        result = PendingPurchaseResult.FAILED,
                        subscriptionId = productId,
                        pendingPurchaseType = PendingPurchaseType.APP_FOREGROUND,
                        durationMs = duration,
                        errorCode = "VERIFY_FAILED",
                        errorMessage = message
                    )
                    return
                }
                PurchaseFlowTracker.trackStage(
                    productId,
                    PendingPurchaseStage.VERIFY_COMPLETED,
                    PendingPurchaseType.APP_FOREGROUND,
                    System.currentTimeMillis() - now,
                    null
                )

                // Acknowledgement is attempted only after verification succeeded. Its response
                // code does not change the flow: FINISHED, SUCCESS, the toast and the event follow
                // either way.
                val ackResult = billingManager.acknowledgePurchase(purchaseToken)
                PurchaseFlowTracker.trackStage(
                    productId,
                    PendingPurchaseStage.ACK_COMPLETED,
                    PendingPurchaseType.APP_FOREGROUND,
                    System.currentTimeMillis() - now,
                    if (ackResult.responseCode == com.android.billingclient.api.BillingClient.BillingResponseCode.OK) {
                        null
                    } else {
                        ackResult.debugMessage
                    }
                )
                Logger2.d(TAG, "acknowledgePurchase result: ${ackResult.responseCode}", null)

                PurchaseFlowTracker.trackStage(
                    productId,
                    PendingPurchaseStage.FINISHED,
                    PendingPurchaseType.APP_FOREGROUND,
                    System.currentTimeMillis() - now,
                    null
                )
                PurchaseFlowTracker.trackResult(
                    result = PendingPurchaseResult.SUCCESS,
                    subscriptionId = productId,
                    pendingPurchaseType = PendingPurchaseType.APP_FOREGROUND,
                    durationMs = System.currentTimeMillis() - now,
                    purchaseOrderId = purchase.orderId
                )

                // Switches to the main thread for the toast because this code runs on the IO
                // dispatcher started by processPendingPurchases.
                withContext(Dispatchers.Main) {
                    showToastRes(context, R.string.Axon_MobileSubscription_SubscriptionSuccessful_Toast)
                }
                // Emitted last, so listeners hear of the purchase only after verification,
                // acknowledgement and tracking have completed.
                AppEventBus.emit(AppEvent.PurchaseCompleted)
            }
        } catch (e: Exception) {
            logError("processSinglePurchase failed: ", e.message, TAG, e)
            PurchaseFlowTracker.trackResult(
                result = PendingPurchaseResult.FAILED,
                subscriptionId = productId,
                pendingPurchaseType = PendingPurchaseType.APP_FOREGROUND,
                durationMs = System.currentTimeMillis() - now,
                errorCode = "EXCEPTION",
                errorMessage = e.message
            )
        }
    }

    /**
     * One-to-one mapping between the API enum and the monitor enum. The when is exhaustive without
     * else, so adding a constant to the API enum stops compilation until it is mapped here.
     */
    private fun toBillingMonitorSource(source: io.mirozo.app.billing.api.SubscriptionSource): BillingMonitorSource {
        return when (source) {
            io.mirozo.app.billing.api.SubscriptionSource.SETTINGS -> BillingMonitorSource.SETTINGS
            io.mirozo.app.billing.api.SubscriptionSource.UPGRADE -> BillingMonitorSource.UPGRADE
            io.mirozo.app.billing.api.SubscriptionSource.CREDIT_LIMIT -> BillingMonitorSource.CREDIT_LIMIT
        }
    }

    /**
     * Logs the channel, source and errorCode through logError on every call, not only on failure.
     */
    override fun openSubscription(source: io.mirozo.app.billing.api.SubscriptionSource, errorCode: String?) {
        val isGooglePlay = AppBuildConstants.CHANNEL == "googleplay"
        logError(
            StringBuilder("openSubscription, isGooglePlayChannel=").append(isGooglePlay).append(", source=")
                .append(source).append(", errorCode=").toString(),
            errorCode,
            TAG,
            null
        )

        // Only the Google Play channel passes source and errorCode on, to SubscriptionActivity in
        // PURCHASE mode. Other channels ignore both and open the web page.
        val intent = if (AppBuildConstants.CHANNEL == "googleplay") {
            SubscriptionActivity.createIntent(
                context,
                SubscriptionMode.PURCHASE,
                toBillingMonitorSource(source),
                errorCode
            )
        } else {
            android.content.Intent(context, CreditsWebActivity::class.java).apply {
                putExtra("url", getSubscriptionUrl())
            }
        }
        // The context is the application context, not an activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Same channel routing as openSubscription, but in MANAGE mode with no source or error code.
     * Off Google Play it opens the same page URL as purchasing. It is not part of the
     * BillingService override set, so callers need the concrete type.
     */
    fun openSubscriptionManagement() {
        val isGooglePlay = AppBuildConstants.CHANNEL == "googleplay"
        logErrorWithFlag("openSubscriptionManagement, isGooglePlayChannel=", isGooglePlay, TAG, null)

        val intent = if (AppBuildConstants.CHANNEL == "googleplay") {
            SubscriptionActivity.createIntent(context, SubscriptionMode.MANAGE)
        } else {
            android.content.Intent(context, CreditsWebActivity::class.java).apply {
                putExtra("url", getSubscriptionUrl())
            }
        }
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
