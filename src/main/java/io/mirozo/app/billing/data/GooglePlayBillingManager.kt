/*
 * Wraps one Play Billing client for subscription purchases, shared by every caller of this
 * singleton. Each public billing call first runs connect through ensureConnected, which reuses a
 * ready client or, under a mutex, builds a new one and waits up to 30 seconds for setup to finish.
 * Results of purchase flows arrive on the client's listener, go into a shared flow, and
 * getPurchaseUpdates turns them into PurchaseUpdate values, tracking pending tokens across events.
 * queryPurchases returns owned subscriptions kept by account id, launchSubscriptionFlow starts a
 * purchase tagged with that id, and acknowledgePurchase confirms one by its token.
 */
package io.mirozo.app.billing.data

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import io.mirozo.app.billing.viewmodel.PurchaseUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger2

/**
 * A single instance means the client, connection flag and pending-token set below are shared by
 * all callers.
 */
@Singleton
class GooglePlayBillingManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Replaced with a new client on each reconnect and set to null by disconnect; the query
     * methods read it outside the mutex.
     */
    private var billingClient: BillingClient? = null
    /**
     * Serializes connect, so two callers that find no ready client at once do not both build and
     * start a client.
     */
    private val connectionMutex = Mutex()

    /**
     * Written from the billing client's listener callbacks and read on the lock-free fast path of
     * connect, so writes must be visible across threads.
     */
    @Volatile
    private var isConnected = false

    /**
     * Any non-zero code, including the -3 from a connect timeout or a failed setup, makes the
     * caller bail out with its own error.
     */
    private suspend fun ensureConnected(): Boolean {
        val result = connect()
        return result.responseCode == 0
    }

    /**
     * No replay and one extra buffer slot: tryEmit from the listener never suspends, an event with
     * no collector is dropped, and an event that finds the buffer full is lost.
     */
    private val _purchaseUpdates = MutableSharedFlow<PurchaseUpdateEvent>(extraBufferCapacity = 1)
    val purchaseUpdates: SharedFlow<PurchaseUpdateEvent> = _purchaseUpdates.asSharedFlow()

    /** Tokens of purchases the store reported as pending payment, until they are paid. */
    private val pendingPaymentTokens = java.util.concurrent.ConcurrentHashMap.newKeySet<String>()

    /**
     * The store's reports as the subscription page reads them: an error code, the purchases of a
     * finished flow, or (Pending) a purchase that was awaiting payment and is now paid.
     */
    fun getPurchaseUpdates(): Flow<PurchaseUpdate> = purchaseUpdates.transform { event ->
        if (event.responseCode != BillingClient.BillingResponseCode.OK) {
            // A non-OK flow result, such as a cancelled purchase, is passed on as just its code,
            // and the purchase list is not inspected.
            emit(PurchaseUpdate.Error(event.responseCode))
            return@transform
        }
        // A null list with an OK code becomes empty, which ends in Success with an empty list.
        val purchases = event.purchases.orEmpty()
        // Pending tokens are remembered across events so a later PURCHASED report for the same
        // token can be recognised as newly paid.
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PENDING }
            .forEach { pendingPaymentTokens.add(it.purchaseToken) }
        // remove returns true only for a token that was remembered, and drops it, so each purchase
        // is reported as newly paid at most once; a PURCHASED purchase never seen pending stays
        // out of this list.
        val nowPaid = purchases.filter {
            it.purchaseState == Purchase.PurchaseState.PURCHASED && pendingPaymentTokens.remove(it.purchaseToken)
        }
        // The product is null if the purchase lists no products.
        nowPaid.forEach { emit(PurchaseUpdate.Pending(it, it.products.firstOrNull())) }
        // Example: first event has A PENDING, giving Success([A]); second has A PURCHASED, giving
        // Pending(A) and no Success since all purchases were just paid; an event with A newly paid
        // plus B gives Pending(A) then Success([B]).
        if (nowPaid.isEmpty() || nowPaid.size < purchases.size) {
            emit(PurchaseUpdate.Success(purchases - nowPaid.toSet()))
        }
    }

    suspend fun queryPurchases(obfuscatedAccountId: String? = null): Result<List<Purchase>> {
        if (!ensureConnected()) {
            Logger2.error(TAG, "queryPurchases: BillingClient not connected", null)
            return Result.failure(Exception("BillingClient not connected"))
        }

        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        // A local copy keeps the call on one client even if disconnect or connect replaces the
        // field meanwhile; a null client yields the "Query failed: null" failure.
        val billingClient = billingClient
        val result = billingClient?.queryPurchasesAsync(params)

        Logger2.info(TAG,
            "queryPurchases: responseCode=${result?.billingResult?.responseCode}, totalPurchases=${result?.purchasesList?.size}, " +
                    "filterByAccountId=$obfuscatedAccountId",
            null
        )

        return result?.let { queryResult ->
            if (queryResult.billingResult.responseCode == 0) {
                val allPurchases = queryResult.purchasesList ?: emptyList()

                // Logs each purchase, with the token cut to its first 20 characters.
                allPurchases.forEachIndexed { index, purchase ->
                    val orderId = purchase.orderId
                    val products = purchase.products
                    val state = purchase.purchaseState
                    val isAcknowledged = purchase.isAcknowledged
                    val purchaseToken = purchase.purchaseToken
                    val accountId = purchase.accountIdentifiers?.obfuscatedAccountId
                    Logger2.info(TAG,
                        "queryPurchases: purchase[$index] orderId=$orderId, products=$products, " +
                                "state=$state, isAcknowledged=$isAcknowledged, purchaseToken=${purchaseToken.take(20)}..., accountId=$accountId",
                        null
                    )
                }

                // Keep purchases of this account; purchases without an account id are left to the server to verify
                val purchases = if (obfuscatedAccountId != null) {
                    // Example with account id "a1": a purchase tagged "a1" is kept, one with a
                    // null or empty id is kept, one tagged "b2" is dropped.
                    allPurchases.filter { purchase ->
                        val purchaseAccountId = purchase.accountIdentifiers?.obfuscatedAccountId
                        if (purchaseAccountId == obfuscatedAccountId) {
                            Logger2.info(TAG,
                                "queryPurchases: exact match for orderId=${purchase.orderId}",
                                null
                            )
                            true
                        } else if (purchaseAccountId.isNullOrEmpty()) {
                            Logger2.info(TAG,
                                "queryPurchases: accountId is empty for orderId=${purchase.orderId}, " +
                                        "including for server-side verification",
                                null
                            )
                            true
                        } else {
                            Logger2.info(TAG,
                                "queryPurchases: filtered out purchase with accountId=$purchaseAccountId, " +
                                        "expected=$obfuscatedAccountId, orderId=${purchase.orderId}",
                                null
                            )
                            false
                        }
                    }
                } else {
                    // Without an account id no filtering is done, so purchases of any account on
                    // the device are returned.
                    Logger2.warn(TAG,
                        "queryPurchases: obfuscatedAccountId is null, returning all purchases (not recommended)",
                        null
                    )
                    allPurchases
                }

                Logger2.info(TAG,
                    "queryPurchases: returning ${purchases.size} purchases for current user",
                    null
                )
                Result.success(purchases)
            } else {
                Result.failure(Exception("Query failed: ${queryResult.billingResult.debugMessage}"))
            }
        } ?: Result.failure(Exception("Query failed: null"))
    }

    suspend fun querySubscriptionDetails(subscriptionIds: List<String>): QueryProductDetailsResult {
        if (!ensureConnected()) {
            Logger2.error(TAG, "querySubscriptionDetails: BillingClient not connected", null)
            return QueryProductDetailsResult.Error(-1, "BillingClient not connected")
        }

        // Each id becomes a SUBS product request in the order given.
        val products = subscriptionIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()

        // Same local snapshot as in queryPurchases; a null client leaves detailsResult null.
        val billingClient = billingClient
        val detailsResult = billingClient?.queryProductDetails(params)

        // A missing result is given code 6 so it takes the error return below rather than
        // reporting an empty success.
        val responseCode = detailsResult?.billingResult?.responseCode ?: 6
        val debugMessage = detailsResult?.billingResult?.debugMessage ?: "Unknown error"

        Logger2.info(TAG,
            "querySubscriptionDetails: responseCode=$responseCode, debugMessage=$debugMessage, " +
                    "productCount=${detailsResult?.productDetailsList?.size}",
            null
        )

        // Any non-zero code returns before the product logging.
        if (responseCode != 0) {
            return QueryProductDetailsResult.Error(responseCode, debugMessage)
        }

        // This walk only logs each product, its offers and their pricing phases; it does not
        // change what is returned.
        detailsResult?.productDetailsList?.forEach { product ->
            val productId = product.productId
            val productName = product.title
            val offers = product.subscriptionOfferDetails
            Logger2.info(TAG,
                "querySubscriptionDetails: product=$productId, title=$productName, " +
                        "offerCount=${offers?.size}",
                null
            )

            offers?.forEach { offer ->
                val basePlanId = offer.basePlanId
                val offerId = offer.offerId
                val pricingPhases = offer.pricingPhases.pricingPhaseList
                Logger2.info(TAG,
                    "querySubscriptionDetails: offer basePlanId=$basePlanId, offerId=$offerId, " +
                            "pricingPhases=${pricingPhases.size}",
                    null
                )

                pricingPhases.forEach { phase ->
                    val price = phase.formattedPrice
                    val billingPeriod = phase.billingPeriod
                    val cycleCount = phase.billingCycleCount
                    Logger2.info(TAG,
                        "querySubscriptionDetails: phase price=$price, period=$billingPeriod, " +
                                "cycleCount=$cycleCount",
                        null
                    )
                }
            }
        }

        // With code 0 but no list, an empty Success is returned.
        return QueryProductDetailsResult.Success(
            detailsResult?.productDetailsList ?: emptyList()
        )
    }

    /**
     * Confirms a purchase by its token; both a missing connection and a null client give code -1,
     * with no debug message.
     */
    suspend fun acknowledgePurchase(purchaseToken: String): BillingResult {
        if (!ensureConnected()) {
            Logger2.error(TAG, "acknowledgePurchase: BillingClient not connected", null)
            return BillingResult.newBuilder()
                .setResponseCode(-1)
                .build()
        }

        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        val billingClient = billingClient
        val result = billingClient?.acknowledgePurchase(params)

        Logger2.info(TAG, "acknowledgePurchase: responseCode=${result?.responseCode}", null)
        return result ?: BillingResult.newBuilder()
            .setResponseCode(-1)
            .build()
    }

    /**
     * Connects if needed and returns the setup result; code 0 means a ready client, -3 means setup
     * did not finish within the timeout.
     */
    suspend fun connect(): BillingResult {
        // A lock-free fast path for the common case of an already ready client.
        if (isConnected && billingClient?.isReady == true) {
            Logger2.info(TAG, "BillingClient already connected", null)
            return BillingResult.newBuilder()
                .setResponseCode(0)
                .build()
        }

        return connectionMutex.withLock {
            // Checked again under the lock because another caller may have finished connecting
            // while this one waited.
            if (isConnected && billingClient?.isReady == true) {
                Logger2.info(TAG, "BillingClient already connected (after lock)", null)
                return@withLock BillingResult.newBuilder()
                    .setResponseCode(0)
                    .build()
            }

            // If setup does not call back within 30000 ms the wait is cancelled and null falls
            // through to the timeout branch.
            withTimeoutOrNull(CONNECTION_TIMEOUT_MS) {
                suspendCancellableCoroutine<BillingResult> { continuation ->
                    billingClient?.endConnection()

                    val newBillingClient = BillingClient.newBuilder(context)
                        .setListener(object : PurchasesUpdatedListener {
                            // Every purchase flow launched through this client reports here, so
                            // results reach collectors only through _purchaseUpdates.
                            override fun onPurchasesUpdated(
                                billingResult: BillingResult,
                                purchases: List<Purchase>?
                            ) {
                                Logger2.info(TAG,
                                    "PurchasesUpdatedListener: responseCode=${billingResult.responseCode}, " +
                                            "debugMessage=${billingResult.debugMessage}, purchaseCount=${purchases?.size}",
                                    null
                                )
                                purchases?.forEachIndexed { index, purchase ->
                                    Logger2.info(TAG,
                                        "PurchasesUpdatedListener: purchase[$index] orderId=${purchase.orderId}, " +
                                                "products=${purchase.products}, state=${purchase.purchaseState}, " +
                                                "isAcknowledged=${purchase.isAcknowledged}, accountId=${purchase.accountIdentifiers?.obfuscatedAccountId}",
                                        null
                                    )
                                }
                                // tryEmit is used because this callback cannot suspend; its result
                                // is not checked, so a dropped event goes unnoticed.
                                _purchaseUpdates.tryEmit(
                                    PurchaseUpdateEvent(billingResult.responseCode, purchases)
                                )
                            }
                        })
                        .enablePendingPurchases()
                        .build()

                    // Stored before startConnection so the other methods and later connect calls
                    // use the new client.
                    billingClient = newBillingClient

                    billingClient?.startConnection(object : BillingClientStateListener {
                        // Only the flag is cleared; the next ensureConnected sees it and builds a
                        // new client.
                        override fun onBillingServiceDisconnected() {
                            Logger2.warn(TAG, "onBillingServiceDisconnected", null)
                            isConnected = false
                        }

                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            Logger2.info(TAG,
                                "onBillingSetupFinished: responseCode=${billingResult.responseCode}",
                                null
                            )
                            // Only code 0 counts as connected; any other code leaves the flag
                            // false and is returned to the caller.
                            isConnected = billingResult.responseCode == 0
                            // After a timeout the continuation is already cancelled, and a second
                            // setup callback would find it resumed, so resume is skipped in both
                            // cases.
                            if (continuation.isActive) {
                                continuation.resume(billingResult)
                            }
                        }
                    })
                }
            } ?: run {
                // Returning from withLock here releases the mutex and gives callers a -3 result
                // with a debug message.
                Logger2.error(TAG, "connect: timeout after ${CONNECTION_TIMEOUT_MS}ms", null)
                return@withLock BillingResult.newBuilder()
                    .setResponseCode(-3)
                    .setDebugMessage("Connection timeout")
                    .build()
            }
        }
    }

    /**
     * Not guarded by the mutex; the field is cleared before ending the old client so the other
     * methods see null rather than a closing client.
     */
    fun disconnect() {
        Logger2.info(TAG, "disconnect", null)
        isConnected = false
        val client = billingClient
        billingClient = null
        client?.endConnection()
    }

    /**
     * Starts the purchase screen; the returned result only says whether launching worked, and the
     * purchase outcome arrives later through the listener and purchaseUpdates.
     */
    suspend fun launchSubscriptionFlow(
        activity: Activity,
        productDetails: ProductDetails,
        basePlanId: String,
        offerToken: String,
        obfuscatedAccountId: String
    ): BillingResult {
        // An empty account id is refused with code 5 before any connection attempt.
        if (obfuscatedAccountId.isEmpty()) {
            Logger2.error(TAG, "launchSubscriptionFlow: obfuscatedAccountId is empty", null)
            return BillingResult.newBuilder()
                .setResponseCode(5)
                .setDebugMessage("obfuscatedAccountId is required")
                .build()
        }

        if (!ensureConnected()) {
            Logger2.error(TAG, "launchSubscriptionFlow: BillingClient not connected", null)
            return BillingResult.newBuilder()
                .setResponseCode(-1)
                .setDebugMessage("BillingClient not connected")
                .build()
        }

        val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)

        // The offer token selects which base plan or offer of the product is bought; basePlanId
        // itself is used only in the log.
        productDetailsParamsBuilder.setOfferToken(offerToken)

        val productDetailsParamsList = listOf(productDetailsParamsBuilder.build())

        // The account id is attached to the purchase, and queryPurchases later compares it with
        // the account id it is given.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setObfuscatedAccountId(obfuscatedAccountId)
            .build()

        Logger2.info(TAG,
            "launchSubscriptionFlow: productId=${productDetails.productId}, basePlanId=$basePlanId, " +
                    "offerToken=${offerToken.take(30)}..., obfuscatedAccountId=$obfuscatedAccountId",
            null
        )

        // Uses the field directly; if disconnect ran after ensureConnected, the call is skipped
        // and -1 is returned.
        val result = billingClient?.launchBillingFlow(activity, billingFlowParams)
        Logger2.info(TAG,
            "launchSubscriptionFlow: result responseCode=${result?.responseCode}, debugMessage=${result?.debugMessage}",
            null
        )
        return result ?: BillingResult.newBuilder()
            .setResponseCode(-1)
            .build()
    }

    companion object {
        private const val TAG = "GooglePlayBillingManager"
        /**
         * 30000 ms, that is 30 seconds, bounds how long connect waits for setup.
         */
        private const val CONNECTION_TIMEOUT_MS = 30000L
    }
}
