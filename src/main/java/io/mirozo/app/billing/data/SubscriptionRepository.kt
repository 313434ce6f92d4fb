/*
 * Loads subscription plans and their Google Play product details for display, and completes
 * purchases by verifying and then acknowledging them. initialize fills the plan list from a cached
 * copy, then from the server, and only then queries Google Play for the subscription IDs those
 * plans name. Plans, product details, a loading flag and an error message are exposed as state
 * flows. A BillingVm taken from the current user's view model is cached lazily and shared by plan
 * fetching and receipt verification until cleanup closes it.
 */
package io.mirozo.app.billing.data

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.ProductDetails
import com.bytedance.axon.axon_android.BillingVm
import com.bytedance.axon.axon_android.GetSkusResponse
import com.bytedance.axon.axon_android.SkuPlan
import com.bytedance.axon.axon_android.SkusCallback
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.billing.monitor.BillingMonitor
import io.mirozo.app.rust.jvm.RustViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import logging.Logger2
import tracking.PurchaseFlowTracker

class SubscriptionRepository
    @Inject
    constructor(
        private val rustViewModel: RustViewModel,
        private val billingManager: GooglePlayBillingManager,
    ) {
        // Stays null until a lookup succeeds; because a null result is not cached, each later call
        // retries the lookup.
        private var billingVm: BillingVm? = null

        // Subscription plans from server
        private val _skuPlans = MutableStateFlow<List<SkuPlan>>(emptyList())
        val skuPlans: StateFlow<List<SkuPlan>> = _skuPlans.asStateFlow()

        // Product details from Google Play (key = subscriptionId)
        private val _productDetails = MutableStateFlow<Map<String, ProductDetails>>(emptyMap())
        val productDetails: StateFlow<Map<String, ProductDetails>> = _productDetails.asStateFlow()

        // Loading state
        private val _isLoading = MutableStateFlow(false)
        val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

        // Error state
        private val _error = MutableStateFlow<String?>(null)
        val error: StateFlow<String?> = _error.asStateFlow()

        companion object {
            private const val TAG = "SubscriptionRepository"
        }

        // Reads _skuPlans, so it must run after the plans are loaded. On an early return or a
        // query error, _productDetails keeps whatever it held before.
        private suspend fun fetchProductDetails() {
            val plans = _skuPlans.value
            if (plans.isEmpty()) {
                Logger2.warn(TAG, "fetchProductDetails: no SKU plans available")
                return
            }

            // Extract all subscription IDs from plans
            val subscriptionIds =
                plans.flatMap { plan ->
                    plan.options.map { option -> option.androidSubscriptionId }
                }.distinct()

            if (subscriptionIds.isEmpty()) {
                Logger2.warn(TAG, "fetchProductDetails: no subscription IDs")
                return
            }

            Logger2.info(TAG, "fetchProductDetails: querying ${subscriptionIds.size} subscriptions")

            // Ensure billing client is connected
            billingManager.connect()

            when (val result = billingManager.querySubscriptionDetails(subscriptionIds)) {
                is QueryProductDetailsResult.Success -> {
                    // Keyed by productId; if two returned details had the same ID, the later one
                    // would replace the earlier.
                    val detailsMap = result.productDetails.associateBy { it.productId }
                    _productDetails.value = detailsMap
                    Logger2.info(TAG, "fetchProductDetails: got ${detailsMap.size} product details")
                }
                is QueryProductDetailsResult.Error -> {
                    Logger2.error(TAG, "fetchProductDetails failed: responseCode=${result.responseCode}, message=${result.message}")
                    // SERVICE_DISCONNECTED and SERVICE_UNAVAILABLE map to the same message; every
                    // other code gets the generic text.
                    val errorMsg =
                        when (result.responseCode) {
                            BillingResponseCode.SERVICE_DISCONNECTED -> "Google Play Store is unavailable"
                            BillingResponseCode.FEATURE_NOT_SUPPORTED -> "Please update Google Play Store to the latest version"
                            BillingResponseCode.SERVICE_UNAVAILABLE -> "Google Play Store is unavailable"
                            else -> "Unable to load product details"
                        }
                    _error.value = errorMsg
                }
            }
        }

        private suspend fun fetchSkus() {
            val vm = getOrCreateBillingVm()
            if (vm == null) {
                Logger2.warn(TAG, "fetchSkus: BillingVm not available")
                _error.value = "BillingVm not available"
                return
            }

            // Suspends until the callback fires, and both outcomes resume normally. A failed fetch
            // therefore still lets initialize continue, and any cached plans already in _skuPlans
            // stay in place.
            suspendCoroutine { continuation ->
                vm.fetchSkus(
                    object : SkusCallback {
                        override fun onSuccess(response: GetSkusResponse) {
                            Logger2.info(TAG, "fetchSkus success: ${response.plans.size} plans")
                            _skuPlans.value = response.plans
                            continuation.resume(Unit)
                        }

                        override fun onFailed(error: String) {
                            Logger2.error(TAG, "fetchSkus failed: $error")
                            _error.value = error
                            continuation.resume(Unit)
                        }
                    },
                )
            }
        }

        // The VM comes from the current user's view model, so it is null when no user VM exists.
        private fun getOrCreateBillingVm(): BillingVm? {
            if (billingVm == null) {
                billingVm = rustViewModel.currentUserVM?.getBillingVm()
                if (billingVm != null) {
                    Logger2.info(TAG, "BillingVm created and cached")
                }
            }
            return billingVm
        }

        // Closes and drops the cached VM, so the next fetch or verify obtains a new one from
        // whichever user is current then.
        fun cleanup() {
            Logger2.info(TAG, "cleanup: starting")
            billingVm?.close()
            billingVm = null
            Logger2.info(TAG, "cleanup: completed")
        }

        suspend fun initialize() {
            Logger2.info(TAG, "initialize: starting")
            // Clearing the error here stops a message from an earlier run from persisting; the
            // finally block resets isLoading even when a step throws.
            _isLoading.value = true
            _error.value = null
            try {
                // Priority 1: Get cached SKUs first
                val vm = getOrCreateBillingVm()
                val cachedSkus = vm?.getCachedSkus()
                // Shows the cached plans immediately; fetchSkus replaces them only if the server
                // call succeeds.
                if (cachedSkus != null) {
                    Logger2.info(TAG, "Got cached SKUs: ${cachedSkus.plans.size} plans")
                    _skuPlans.value = cachedSkus.plans
                }

                // Priority 2: Fetch SKUs from server (update)
                fetchSkus()

                // Fetch product details from Google Play after SKUs loaded
                fetchProductDetails()
            } catch (e: Exception) {
                Logger2.error(TAG, "initialize failed: ${e.message}", throwable = e)
                _error.value = e.message
            } finally {
                _isLoading.value = false
            }
        }

        // Each recorded duration is measured from the caller's startTimeMs, so the values are
        // cumulative rather than per stage. For example, with a start of 1000, verification ending
        // at 1400 logs 400 and acknowledgment ending at 1700 logs 700.
        suspend fun processPurchase(
            purchaseToken: String,
            subscriptionId: String,
            googleOrderId: String,
            startTimeMs: Long,
        ): Result<Unit> {
            Logger2.info(TAG, "processPurchase: subscriptionId=$subscriptionId, googleOrderId=$googleOrderId")

            // 1. Verify purchase (with latency tracking)
            val verifyResult = verifyPurchase(purchaseToken, subscriptionId, googleOrderId)
            val verifyDuration = System.currentTimeMillis() - startTimeMs
            AppLogEventSink.onEvent(
                "axon_mobile_purchase_flow",
                buildMap {
                    put("product_id", subscriptionId)
                    put("stage", BillingMonitor.PurchaseStage.VERIFY_COMPLETED.value)
                    put("duration_ms", verifyDuration.toString())
                    // The error entry is added only when verification failed with a non-null
                    // message.
                    verifyResult.exceptionOrNull()?.message?.let { put("error", it) }
                },
            )
            // A verification failure returns at once, so the purchase is never acknowledged.
            if (verifyResult.isFailure) {
                return verifyResult
            }

            // 2. Acknowledge purchase (with latency tracking)
            val ackResult = billingManager.acknowledgePurchase(purchaseToken)
            val ackDuration = System.currentTimeMillis() - startTimeMs
            PurchaseFlowTracker.trackPurchaseStage(
                subscriptionId,
                BillingMonitor.PurchaseStage.ACK_COMPLETED,
                ackDuration,
                errorMsg = if (ackResult.responseCode != BillingResponseCode.OK) ackResult.debugMessage else null,
            )

            // Final: FINISHED
            val finishDuration = System.currentTimeMillis() - startTimeMs
            PurchaseFlowTracker.trackPurchaseStage(
                subscriptionId,
                BillingMonitor.PurchaseStage.FINISHED,
                finishDuration,
            )

            Logger2.info(TAG, "processPurchase completed successfully")
            return Result.success(Unit)
        }

        // Also callable on its own. An exception thrown by verifyAndroidReceipt is turned into a
        // failed Result instead of propagating.
        suspend fun verifyPurchase(
            purchaseToken: String,
            subscriptionId: String,
            googleOrderId: String,
        ): Result<Unit> {
            // Only the first 20 characters of the token are written to the log.
            Logger2.info(
                TAG,
                "verifyPurchase: purchaseToken=${purchaseToken.take(20)}..., subscriptionId=$subscriptionId, googleOrderId=$googleOrderId",
            )
            val vm = getOrCreateBillingVm()
            if (vm == null) {
                Logger2.warn(TAG, "verifyPurchase: BillingVm not available")
                return Result.failure(Exception("BillingVm not available"))
            }

            return try {
                vm.verifyAndroidReceipt(purchaseToken, subscriptionId, googleOrderId)
                Logger2.info(TAG, "verifyPurchase success")
                Result.success(Unit)
            } catch (e: Exception) {
                Logger2.error(TAG, "verifyPurchase failed: ${e.message}", throwable = e)
                Result.failure(e)
            }
        }
    }
