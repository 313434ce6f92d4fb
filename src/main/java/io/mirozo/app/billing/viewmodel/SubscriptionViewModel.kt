/*
 * Drives a subscription purchase screen on Google Play billing. It merges the repository's plan
 * and product-detail flows into one UI model for a single plan group, then runs the purchase:
 * pre-checks, the billing flow, server verification and acknowledgment. It can also restore a paid
 * purchase that was never acknowledged. startPurchase stores the chosen subscription in
 * currentPurchaseInfo and the start time in purchaseStartTimeMs before it opens the billing UI.
 * Results come back later through the billing manager's update flow, and handlePurchaseUpdate and
 * processPurchase read that shared state to finish the order. Each stage is reported to
 * PurchaseFlowTracker, and outcomes are exposed as purchaseState and restoreState until the UI
 * resets them.
 */
package io.mirozo.app.billing.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.bytedance.axon.axon_android.SkuBenefit
import com.bytedance.axon.axon_android.SkuOption
import com.bytedance.axon.axon_android.SkuPlan
import dagger.hilt.android.lifecycle.HiltViewModel
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.billing.data.GooglePlayBillingManager
import io.mirozo.app.billing.data.SubscriptionRepository
import io.mirozo.app.billing.monitor.BillingMonitor
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.user.api.IUser
import java.text.NumberFormat
import java.util.Currency
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger2
import tracking.PurchaseFlowTracker

/**
 * Hilt supplies the four collaborators. The init block starts data loading, purchase-update
 * collection and the platform lookup as soon as the view model is built, and onCleared releases
 * the repository.
 */
@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    private val repository: SubscriptionRepository,
    private val billingManager: GooglePlayBillingManager,
    private val rustViewModel: RustViewModel,
    private val user: IUser,
) : ViewModel() {

    companion object {
        private const val TAG = "SubscriptionViewModel"
        /**
         * These period strings are compared exactly with SkuOption.period in toUiModel and with
         * selectedPeriod in startPurchase, so option data must use the same spelling.
         */
        const val PERIOD_MONTHLY = "monthly"
        const val PERIOD_YEARLY = "yearly"

        /**
         * uiState matches this group's value against SkuPlan.group, ignoring case, to pick the
         * only plan the screen shows.
         */
        val DEFAULT_PLAN_GROUP: PlanGroup = PlanGroup.PLUS
    }

    // UI 目标订阅组，默认使用 DEFAULT_PLAN_GROUP
    private val targetPlanGroup: PlanGroup = DEFAULT_PLAN_GROUP

    // 订阅平台
    internal val _subscribePlatform = MutableStateFlow(SubscribePlatform.WEB)
    /**
     * Starts as WEB and keeps that value when no current user view model exists or the lookup
     * throws. The backing flow is internal, so it can also be set from outside this class within
     * the module.
     */
    val subscribePlatform: StateFlow<SubscribePlatform> = _subscribePlatform.asStateFlow()

    /**
     * Defaults to yearly, so startPurchase buys the yearly option unless selectPeriod is called
     * first.
     */
    private val _selectedPeriod = MutableStateFlow(PERIOD_YEARLY)
    val selectedPeriod: StateFlow<String> = _selectedPeriod.asStateFlow()

    // 购买状态
    sealed class PurchaseState {
        // Idle is the start state and is also where a user cancel or a PENDING Play state returns.
        // Processing makes startPurchase ignore new calls. Success and Error stay until
        // resetPurchaseState or the next flow overwrites them.
        object Idle : PurchaseState()
        object Processing : PurchaseState()
        object Success : PurchaseState()
        // errorType defaults to GENERIC. Only the two pre-check rejections in startPurchase set
        // another type.
        data class Error(val message: String, val errorType: PurchaseErrorType = PurchaseErrorType.GENERIC) : PurchaseState()
    }

    // 错误类型
    enum class PurchaseErrorType {
        ALREADY_SUBSCRIBED,         // 用户已有有效订阅
        HAS_PENDING_PURCHASE,       // 有未完成的待处理购买
        GENERIC,                    // 普通错误（显示原始消息）
    }

    // 恢复购买状态
    sealed class RestoreState {
        /**
         * Loading makes restorePurchase ignore new calls. NoPendingPurchase means the query worked
         * but found no purchase that is both PURCHASED and unacknowledged.
         */
        object Idle : RestoreState()
        object Loading : RestoreState()
        object Success : RestoreState()
        object NoPendingPurchase : RestoreState()
        data class Error(val message: String) : RestoreState()
    }

    // 页面状态
    sealed class UiState {
        /**
         * Built only by the uiState flow below. Success always holds a plan with at least one
         * purchasable option.
         */
        object Loading : UiState()
        data class Success(val plan: SubscriptionPlanUiModel) : UiState()
        data class Error(val message: String) : UiState()
    }

    /**
     * Written by startPurchase, the purchase-update handlers, processPendingPurchase and
     * resetPurchaseState.
     */
    private val _purchaseState = MutableStateFlow<PurchaseState>(PurchaseState.Idle)
    val purchaseState: StateFlow<PurchaseState> = _purchaseState.asStateFlow()

    private val _restoreState = MutableStateFlow<RestoreState>(RestoreState.Idle)
    val restoreState: StateFlow<RestoreState> = _restoreState.asStateFlow()

    // 当前购买的订阅信息（用于购买流程）
    internal var currentPurchaseInfo: PurchaseInfo? = null

    // 购买流程开始时间（用于计算 duration_ms）
    internal var purchaseStartTimeMs: Long = 0L

    /**
     * All three calls only launch coroutines in viewModelScope and return at once. Purchase
     * results reach this class only through observePurchaseUpdates, so that collection must be
     * running before a billing flow is launched.
     */
    init {
        loadSubscriptionData()
        observePurchaseUpdates()
        fetchSubscribePlatform()
    }

    /**
     * 获取订阅支付平台（从 rustViewModel.getCurrentUserVM().getBillingVm()）
     * 有缓存时从 getCachedPlans() 获取，否则通过 fetchPlans 回调获取
     */
    private fun fetchSubscribePlatform() {
        // use closes the billing view model when its block ends, on both branches. Cached plans
        // give the platform at once; otherwise fetchPlans gets a callback that holds this view
        // model. Any exception is only logged, and the platform keeps its current value.
        viewModelScope.launch {
            try {
                val userVm = rustViewModel.currentUserVM ?: return@launch
                val billingVm = userVm.getBillingVm()
                billingVm.use {
                    val cachedPlans = billingVm.getCachedPlans()
                    if (cachedPlans != null) {
                        // 直接从缓存获取
                        val platform = SubscribePlatform.fromString(cachedPlans.subscribePlatform)
                        Logger2.info(TAG, "Got subscribePlatform from cache: ${cachedPlans.subscribePlatform} -> $platform")
                        _subscribePlatform.value = platform
                    } else {
                        // 通过回调获取
                        billingVm.fetchPlans(SubscribePlatformCallback(this@SubscriptionViewModel))
                    }
                }
            } catch (e: Exception) {
                Logger2.error(TAG, "fetchSubscribePlatform exception: ${e.message}", e)
            }
        }
    }

    /**
     * 从微单位和货币代码计算格式化的价格
     * @param priceMicros 微单位价格
     * @param currencyCode 货币代码（如 USD, EUR）
     * @return 格式化后的价格字符串，如 "$9.99"
     */
    private fun formatPriceFromMicros(priceMicros: Long, currencyCode: String): String {
        // Micros are millionths of the currency unit, for example 9_990_000 becomes 9.99.
        // 12_000_000 becomes 12.0, which has no fraction, so the decimals are dropped and a
        // US-locale formatter gives "$12" rather than "$12.00".
        val amount = priceMicros / 1_000_000.0
        return try {
            // Currency.getInstance throws for an unknown code. The catch then returns the plain
            // form, for example "9.99 USD" for valid input that failed elsewhere.
            val currency = Currency.getInstance(currencyCode)
            // The currency instance uses the default locale for symbol placement and separators.
            // Only the currency itself comes from the phase.
            val formatter = NumberFormat.getCurrencyInstance()
            formatter.currency = currency
            // 对于整数金额，不显示小数位
            if (amount == amount.toLong().toDouble()) {
                formatter.maximumFractionDigits = 0
            }
            formatter.format(amount)
        } catch (e: Exception) {
            // 备用格式
            "%.2f %s".format(amount, currencyCode)
        }
    }

    /**
     * 从 ProductDetails 中获取指定 basePlanId 的 Base Plan 价格（第一个 phase 的微单位价格）
     * 用于计算年付折扣率
     *
     * 注意：offerId 为空的是 Base Plan（原价），offerId 非空的是 Offer（可能打折）
     */
    private fun getBasePlanPriceMicros(option: SkuOption, productDetails: Map<String, ProductDetails>): Long? {
        // Returns null if the product has no details, no offers, no offer with this base plan id
        // and an empty offerId, or no pricing phases. Otherwise it returns the first phase's
        // micros, e.g. 9_990_000 for a 9.99 monthly base plan.
        val pd = productDetails[option.androidSubscriptionId] ?: return null
        val offers = pd.subscriptionOfferDetails ?: return null

        // 找到匹配 basePlanId 且 offerId 为空的 Base Plan
        val basePlanOffer = offers
            .filter { it.basePlanId == option.androidBasePlanId }
            .firstOrNull { it.offerId.isNullOrEmpty() }  // Base Plan 的 offerId 是 null 或空

        return basePlanOffer?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros
    }

    private fun observePurchaseUpdates() {
        viewModelScope.launch {
            // Success is mapped to code 0, which is BillingResponseCode.OK, so it takes the
            // processPurchase branch. Error passes its code on. Pending never goes through
            // handlePurchaseUpdate.
            billingManager.getPurchaseUpdates().collect { update ->
                when (update) {
                    is PurchaseUpdate.Success -> {
                        handlePurchaseUpdate(0, update.purchases)
                    }
                    is PurchaseUpdate.Error -> {
                        handlePurchaseUpdate(update.responseCode, null)
                    }
                    is PurchaseUpdate.Pending -> {
                        // 处理待处理的 Purchase
                        val subscriptionId = update.subscriptionId ?: currentPurchaseInfo?.subscriptionId ?: ""
                        processPendingPurchase(update.purchase, subscriptionId)
                    }
                }
            }
        }
    }

    /**
     * 处理购买更新（含取消/失败时的埋点与上报）
     */
    internal fun handlePurchaseUpdate(
        responseCode: Int,
        purchases: List<Purchase>?
    ) {
        Logger2.info(TAG, "handlePurchaseUpdate: responseCode=$responseCode, purchases=${purchases?.size}")
        // Read before any branch clears currentPurchaseInfo, so cancel and failure events still
        // carry the product. It is empty when no purchase was started in this view model.
        val subscriptionId = currentPurchaseInfo?.subscriptionId ?: ""

        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Only the first purchase in the list is processed. A null or empty list changes
                // nothing, so purchaseState stays Processing if startPurchase set it.
                purchases?.firstOrNull()?.let { processPurchase(it) }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Logger2.info(TAG, "Purchase canceled by user")
                PurchaseFlowTracker.trackFailed(
                    result = BillingMonitor.PurchaseResult.CANCELLED,
                    productId = subscriptionId,
                    durationMs = System.currentTimeMillis() - purchaseStartTimeMs
                )
                // A cancel goes back to Idle, not Error, so the UI shows no failure. Clearing the
                // purchase info means a later OK update with no new startPurchase ends in
                // "Purchase info not available".
                _purchaseState.value = PurchaseState.Idle
                currentPurchaseInfo = null
            }
            else -> {
                Logger2.error(TAG, "Purchase failed: responseCode=$responseCode")
                PurchaseFlowTracker.trackFailed(
                    result = BillingMonitor.PurchaseResult.FAILED,
                    productId = subscriptionId,
                    durationMs = System.currentTimeMillis() - purchaseStartTimeMs,
                    errorCode = responseCode.toString()
                )
                // Every other response code becomes a GENERIC error that includes the numeric
                // code, and the same code is sent as errorCode to the tracker.
                _purchaseState.value = PurchaseState.Error("Purchase failed (code: $responseCode)")
                currentPurchaseInfo = null
            }
        }
    }

    /**
     * 处理待处理的 Purchase：后端验证后确认购买（包含埋点上报）
     */
    private suspend fun processPendingPurchase(purchase: Purchase, subscriptionId: String) {
        val orderId = purchase.orderId
        // Only the first 20 characters of the purchase token are logged.
        Logger2.info(TAG, "processPendingPurchase: orderId=$orderId, purchaseToken=${purchase.purchaseToken.take(20)}...")

        // Durations in this method are measured from this local start, not from
        // purchaseStartTimeMs.
        val pendingStartTime = System.currentTimeMillis()
        _purchaseState.value = PurchaseState.Processing

        // 埋点：待处理购买开始
        PurchaseFlowTracker.trackPendingPurchaseStage(
            productId = subscriptionId,
            stage = BillingMonitor.PendingPurchaseStage.VERIFY_STARTED,
            pendingType = BillingMonitor.PendingPurchaseType.SUBSCRIPTION_PAGE
        )

        // 后端验证
        val result = repository.verifyPurchase(
            purchaseToken = purchase.purchaseToken,
            subscriptionId = subscriptionId,
            googleOrderId = purchase.orderId ?: ""
        )

        val verifyDuration = System.currentTimeMillis() - pendingStartTime

        // 埋点：验证完成
        PurchaseFlowTracker.trackPendingPurchaseStage(
            productId = subscriptionId,
            stage = BillingMonitor.PendingPurchaseStage.VERIFY_COMPLETED,
            pendingType = BillingMonitor.PendingPurchaseType.SUBSCRIPTION_PAGE,
            durationMs = verifyDuration,
            errorMsg = result.exceptionOrNull()?.message
        )

        // The purchase is acknowledged only after the server accepts it. The ack code (0 is OK)
        // changes only the log line and the ACK_COMPLETED errorMsg, and the state becomes Success
        // either way.
        result.onSuccess {
            // 确认购买
            val ackResult = billingManager.acknowledgePurchase(purchase.purchaseToken)
            val totalDuration = System.currentTimeMillis() - pendingStartTime

            // 埋点：Acknowledge 完成
            PurchaseFlowTracker.trackPendingPurchaseStage(
                productId = subscriptionId,
                stage = BillingMonitor.PendingPurchaseStage.ACK_COMPLETED,
                pendingType = BillingMonitor.PendingPurchaseType.SUBSCRIPTION_PAGE,
                durationMs = totalDuration,
                errorMsg = if (ackResult.responseCode == 0) null else ackResult.debugMessage
            )

            if (ackResult.responseCode == 0) {
                Logger2.info(TAG, "processPendingPurchase: completed successfully")
            } else {
                Logger2.error(TAG, "processPendingPurchase: acknowledge failed: ${ackResult.debugMessage}")
            }

            // 埋点：完成
            PurchaseFlowTracker.trackPendingPurchaseStage(
                productId = subscriptionId,
                stage = BillingMonitor.PendingPurchaseStage.FINISHED,
                pendingType = BillingMonitor.PendingPurchaseType.SUBSCRIPTION_PAGE,
                durationMs = System.currentTimeMillis() - pendingStartTime
            )

            // 埋点：总完成
            PurchaseFlowTracker.trackPendingPurchaseFinished(
                productId = subscriptionId,
                result = BillingMonitor.PendingPurchaseResult.SUCCESS,
                pendingType = BillingMonitor.PendingPurchaseType.SUBSCRIPTION_PAGE,
                durationMs = System.currentTimeMillis() - pendingStartTime,
                transactionId = purchase.orderId
            )

            Logger2.info(TAG, "processPendingPurchase: setting PurchaseState.Success")
            _purchaseState.value = PurchaseState.Success
        }.onFailure { e ->
            val message = e.message ?: "Verification failed"
            Logger2.error(TAG, "processPendingPurchase: verification failed: $message")

            // 埋点：失败
            PurchaseFlowTracker.trackPendingPurchaseFinished(
                productId = subscriptionId,
                result = BillingMonitor.PendingPurchaseResult.FAILED,
                pendingType = BillingMonitor.PendingPurchaseType.SUBSCRIPTION_PAGE,
                durationMs = verifyDuration,
                errorType = "VERIFY_FAILED",
                errorMsg = message
            )

            _purchaseState.value = PurchaseState.Error(message)
        }
    }

    private fun processPurchase(purchase: Purchase) {
        val orderId = purchase.orderId
        Logger2.info(TAG, "processPurchase: orderId=$orderId, state=${purchase.purchaseState}")

        // processPurchase needs the info that startPurchase stores before launching billing.
        // Without it the purchase is not verified here and the state becomes Error.
        val purchaseInfo = currentPurchaseInfo ?: run {
            Logger2.warn(TAG, "No purchase info available")
            _purchaseState.value = PurchaseState.Error("Purchase info not available")
            return
        }

        val subscriptionId = purchaseInfo.subscriptionId

        // 检查购买状态
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            Logger2.info(TAG, "Purchase pending (awaiting approval)")
            PurchaseFlowTracker.trackFailed(
                result = BillingMonitor.PurchaseResult.PENDING,
                productId = subscriptionId,
                durationMs = System.currentTimeMillis() - purchaseStartTimeMs
            )
            _purchaseState.value = PurchaseState.Idle
            currentPurchaseInfo = null
            return
        }

        // Any other state that is not PURCHASED is an error. The numeric state goes into
        // errorCode, e.g. "PURCHASE_STATE_0" for the unspecified state.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            Logger2.warn(TAG, "Purchase not completed: state=${purchase.purchaseState}")
            PurchaseFlowTracker.trackFailed(
                result = BillingMonitor.PurchaseResult.FAILED,
                productId = subscriptionId,
                durationMs = System.currentTimeMillis() - purchaseStartTimeMs,
                errorCode = "PURCHASE_STATE_${purchase.purchaseState}"
            )
            _purchaseState.value = PurchaseState.Error("Purchase not completed")
            currentPurchaseInfo = null
            return
        }

        // 埋点：支付完成
        PurchaseFlowTracker.trackPurchaseStage(
            productId = subscriptionId,
            stage = BillingMonitor.PurchaseStage.PAYMENT_COMPLETED,
            durationMs = System.currentTimeMillis() - purchaseStartTimeMs
        )

        // 使用协程调用 suspend 函数
        viewModelScope.launch {
            // processPurchase is not a suspend function, so verification runs in a new coroutine.
            // purchaseState stays Processing until processPurchaseBlock sets Success or Error.
            processPurchaseBlock(purchase, purchaseInfo, subscriptionId, this@SubscriptionViewModel)
        }
    }

    /**
     * Verifies the paid purchase with the server and acknowledges it (the repository reports each
     * stage); the page then shows success, or the verification error.
     */
    private suspend fun processPurchaseBlock(
        purchase: Purchase,
        purchaseInfo: PurchaseInfo,
        subscriptionId: String,
        viewModel: SubscriptionViewModel,
    ) {
        // repository.processPurchase receives purchaseStartTimeMs, so its stage reports measure
        // from the same start as the rest of this flow. State is reached through the viewModel
        // parameter.
        val result = viewModel.repository.processPurchase(
            purchaseToken = purchase.purchaseToken,
            subscriptionId = subscriptionId,
            googleOrderId = purchase.orderId ?: "",
            startTimeMs = viewModel.purchaseStartTimeMs,
        )
        // Cleared before the result is examined, so both success and failure end the current
        // purchase.
        viewModel.currentPurchaseInfo = null
        result.onSuccess {
            Logger2.info(TAG, "processPurchase: ${purchaseInfo.subscriptionId} delivered")
            viewModel._purchaseState.value = PurchaseState.Success
        }.onFailure { e ->
            val message = e.message ?: "Verification failed"
            // Only the failure case is tracked here, as FAILED with the VERIFY_FAILED code and the
            // error text.
            PurchaseFlowTracker.trackFailed(
                result = BillingMonitor.PurchaseResult.FAILED,
                productId = subscriptionId,
                durationMs = System.currentTimeMillis() - viewModel.purchaseStartTimeMs,
                errorCode = "VERIFY_FAILED",
                errorMsg = message
            )
            viewModel._purchaseState.value = PurchaseState.Error(message)
        }
    }

    private fun SkuPlan.toUiModel(productDetails: Map<String, ProductDetails>): SubscriptionPlanUiModel {
        // The first option per period is used and any options with other periods are ignored.
        val monthlyOption = options.firstOrNull { it.period == PERIOD_MONTHLY }
        val yearlyOption = options.firstOrNull { it.period == PERIOD_YEARLY }

        // 提取 monthly 的 Base Plan 价格（用于计算年付折扣率）
        val monthlyBasePriceMicros = monthlyOption?.let { getBasePlanPriceMicros(it, productDetails) }

        return SubscriptionPlanUiModel(
            planType = planType,
            name = name,
            monthlyCredits = credits.monthlyBase,
            benefits = benefits.map { it.toUiModel() },
            monthlyOption = monthlyOption?.toUiModel(productDetails, null),
            yearlyOption = yearlyOption?.toUiModel(productDetails, monthlyBasePriceMicros),
        )
    }

    private fun SkuBenefit.toUiModel(): SubscriptionBenefitUiModel {
        return SubscriptionBenefitUiModel(icon, text)
    }

    /**
     * 将 SkuOption 转为 UI 模型：优先使用带折扣的 Offer，否则使用 Base Plan
     * @param monthlyBasePriceMicros 月付 Base Plan 价格，用于计算年付折扣率
     */
    private fun SkuOption.toUiModel(
        productDetails: Map<String, ProductDetails>,
        monthlyBasePriceMicros: Long?
    ): SubscriptionOptionUiModel? {
        // Returns null, dropping this period from the plan, when the product has no details or
        // none of its offers share this base plan id.
        val details = productDetails[androidSubscriptionId]
        if (details == null) {
            Logger2.warn(TAG, "toUiModel: no ProductDetails for subscriptionId=$androidSubscriptionId")
            return null
        }

        val offers = details.subscriptionOfferDetails
        val allOffers = offers?.map { "basePlanId=${it.basePlanId}, offerId=${it.offerId}" }
        Logger2.info(TAG, "toUiModel: subscriptionId=$androidSubscriptionId, targetBasePlanId=$androidBasePlanId, allOffers=$allOffers")

        // Offers are matched by base plan id only. The same product can hold offers for other base
        // plans, which are skipped.
        val matchingOffers = offers?.filter { it.basePlanId == androidBasePlanId }
        if (matchingOffers.isNullOrEmpty()) {
            Logger2.warn(TAG, "toUiModel: no matching offers for basePlanId=$androidBasePlanId")
            return null
        }
        Logger2.info(TAG, "toUiModel: matchingOffers count=${matchingOffers.size}")

        // offerId 非空的是 Offer，offerId 为空的是 Base Plan
        val offerWithDiscount = matchingOffers.firstOrNull { !it.offerId.isNullOrEmpty() }
        // With several matching offers, the first in list order wins in each group.
        val basePlanOffer = matchingOffers.firstOrNull { it.offerId.isNullOrEmpty() }
        val discountInfo = offerWithDiscount?.let { "offerId=${it.offerId}, phases=${it.pricingPhases.pricingPhaseList.size}" }
        Logger2.info(TAG, "toUiModel: offerWithDiscount=$discountInfo, basePlanOffer=${basePlanOffer != null}")

        // After the non-empty check, one of the two picks always exists because every offer either
        // has an offerId or not. The return is only a guard.
        val selectedOffer = offerWithDiscount ?: basePlanOffer ?: return null
        val phases = selectedOffer.pricingPhases.pricingPhaseList
        phases.forEachIndexed { index, phase ->
            Logger2.info(TAG, "toUiModel: phase[$index] price=${phase.formattedPrice}, period=${phase.billingPeriod}, cycleCount=${phase.billingCycleCount}")
        }

        // hasDiscount means a non-base offer was chosen. It says nothing about whether its price
        // is lower.
        val hasDiscount = offerWithDiscount != null
        Logger2.info(TAG, "toUiModel: hasDiscount=$hasDiscount")

        // 展示价格取所选 Offer 的第一个 phase；有折扣时原价取自 Base Plan
        val displayPhase = phases.firstOrNull()
        val originalPrice: String?
        if (hasDiscount) {
            // originalPrice stays null when no base-plan entry matches, even if an offer is shown.
            originalPrice = basePlanOffer?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
            Logger2.info(TAG, "toUiModel: displayPrice=${displayPhase?.formattedPrice}, originalPrice=$originalPrice (from basePlan)")
        } else {
            originalPrice = null
        }

        // 年付相对 12 个月月付的折扣百分比
        val discountPercent: Int? = if (period == PERIOD_YEARLY &&
            monthlyBasePriceMicros != null && monthlyBasePriceMicros > 0L &&
            displayPhase != null && displayPhase.priceAmountMicros > 0L
        ) {
            // Needs a yearly option, a positive monthly base price and a positive display price. A
            // zero-priced first phase therefore yields no percent.
            val yearlyPriceMicros = displayPhase.priceAmountMicros
            val fullYearPriceMicros = monthlyBasePriceMicros * 12
            // A yearly price equal to or above twelve monthly payments gives null. The second test
            // always holds once the monthly price is positive.
            if (fullYearPriceMicros > yearlyPriceMicros && fullYearPriceMicros > 0L) {
                // Example: a monthly base of 9_990_000 gives a full year of 119_880_000. With a
                // yearly price of 99_990_000 the result is 19_890_000 × 100 / 119_880_000 = 16.59,
                // which Long division truncates to 16. A result that truncates to 0 becomes null.
                val percent = ((fullYearPriceMicros - yearlyPriceMicros) * 100 / fullYearPriceMicros).toInt()
                if (percent > 0) percent else null
            } else {
                null
            }
        } else {
            null
        }

        // 月付有折扣时显示 Base Plan 月价；年付显示折合月价
        val perMonthPrice: String? = when {
            // A discounted monthly offer also shows the formatted base-plan monthly price. A
            // monthly option without an offer gets null.
            period == PERIOD_MONTHLY && hasDiscount -> {
                basePlanOffer?.pricingPhases?.pricingPhaseList?.firstOrNull()?.let {
                    formatPriceFromMicros(it.priceAmountMicros, it.priceCurrencyCode)
                }
            }
            period == PERIOD_YEARLY && displayPhase != null -> {
                // The yearly price per month uses integer division in micros, e.g. 99_990_000 / 12
                // = 8_332_500, which is 8.3325 and formats as "$8.33" with USD's two fraction
                // digits.
                formatPriceFromMicros(displayPhase.priceAmountMicros / 12, displayPhase.priceCurrencyCode)
            }
            else -> null
        }

        // With no phase, the price falls back to "" and the micros to 0. The chosen offer's token
        // and the product details are what launchSubscriptionFlow later receives.
        return SubscriptionOptionUiModel(
            period = period,
            price = displayPhase?.formattedPrice ?: "",
            priceMicros = displayPhase?.priceAmountMicros ?: 0L,
            originalPrice = originalPrice,
            perMonthPrice = perMonthPrice,
            discountPercent = discountPercent,
            basePlanId = androidBasePlanId,
            subscriptionId = androidSubscriptionId,
            productDetails = details,
            offerToken = selectedOffer.offerToken,
        )
    }

    /**
     * Public, so the screen can call it again. Each call launches a separate
     * repository.initialize.
     */
    fun loadSubscriptionData() {
        viewModelScope.launch {
            Logger2.info(TAG, "loadSubscriptionData")
            repository.initialize()
        }
    }

    override fun onCleared() {
        super.onCleared()
        Logger2.info(TAG, "onCleared")
        // Called directly rather than launched, because viewModelScope is being cancelled as the
        // view model is cleared.
        repository.cleanup()
    }

    /**
     * The cases are checked in order: loading wins over an error, and an error wins over plan
     * data. stateIn starts the combine only while collected and stops it 5 seconds after the last
     * collector leaves. Until the first collection the value stays Loading.
     */
    val uiState: StateFlow<UiState> = combine(
        repository.skuPlans,
        repository.productDetails,
        repository.isLoading,
        repository.error
    ) { plans, productDetails, isLoading, error ->
        when {
            isLoading -> UiState.Loading
            error != null -> UiState.Error(error)
            // A finished load with an empty plan list is an error, not a blank screen.
            plans.isEmpty() -> UiState.Error("No subscription plan available")
            else -> {
                // 只找固定的 targetPlanGroup
                val targetPlan = plans.firstOrNull { it.group.equals(targetPlanGroup.value, ignoreCase = true) }

                if (targetPlan == null) {
                    Logger2.warn(TAG, "No plan found for group: ${targetPlanGroup.value}, available groups: ${plans.map { it.group }}")
                    UiState.Error("No ${targetPlanGroup.value} plan available")
                } else {
                    val uiModel = targetPlan.toUiModel(productDetails)
                    // 检查 monthlyOption 和 yearlyOption 是否都为 null，如果是则返回错误
                    if (uiModel.monthlyOption == null && uiModel.yearlyOption == null) {
                        UiState.Error("Unable to load product details")
                    } else {
                        UiState.Success(uiModel)
                    }
                }
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = UiState.Loading
    )

    /**
     * Holds only the subscription id of the purchase in progress. startPurchase sets it, and the
     * cancel, failure and completion paths clear it.
     */
    data class PurchaseInfo(val subscriptionId: String)

    /**
     * Any string is accepted. startPurchase treats values other than the two period constants as
     * an unavailable option.
     */
    fun selectPeriod(period: String) {
        Logger2.info(TAG, "selectPeriod: $period")
        _selectedPeriod.value = period
    }

    /**
     * startPurchase is blocked only by Processing, so an old Error or Success does not stop a new
     * purchase. Resetting only changes what observers see.
     */
    fun resetPurchaseState() {
        _purchaseState.value = PurchaseState.Idle
    }

    fun resetRestoreState() {
        _restoreState.value = RestoreState.Idle
    }

    /**
     * 恢复购买 - 查询是否有已购买但未确认的购买，并处理完成订单
     */
    fun restorePurchase() {
        // This check and the Loading write below run before the coroutine starts, so a second tap
        // during a restore is ignored.
        if (_restoreState.value == RestoreState.Loading) {
            Logger2.warn(TAG, "restorePurchase: already loading, ignore")
            return
        }

        // A missing user or an empty id sets Error without querying Play.
        val userId = user.user?.id ?: ""
        if (userId.isEmpty()) {
            Logger2.error(TAG, "restorePurchase: userId is empty")
            _restoreState.value = RestoreState.Error("User not logged in")
            return
        }

        _restoreState.value = RestoreState.Loading

        viewModelScope.launch {
            try {
                val result = billingManager.queryPurchases(userId)
                // Any query failure is shown with one fixed message; the real cause goes only to
                // the log.
                if (result.isFailure) {
                    Logger2.error(TAG, "restorePurchase: query failed: ${result.exceptionOrNull()?.message}")
                    _restoreState.value = RestoreState.Error("Unable to query purchases")
                    return@launch
                }

                // A successful result with a null list is treated as no purchases.
                val purchases = result.getOrNull().orEmpty()

                // 查找待处理的购买（PURCHASED 但未确认）
                val pendingPurchase = purchases.firstOrNull { purchase ->
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged
                }

                // Any product qualifies here, unlike startPurchase, which only looks at the
                // selected subscription. The first PURCHASED, unacknowledged purchase is the one
                // restored.
                if (pendingPurchase == null) {
                    Logger2.info(TAG, "restorePurchase: no pending purchase found")
                    _restoreState.value = RestoreState.NoPendingPurchase
                    return@launch
                }

                // The purchase's first product id is used for both verification and tracking. A
                // purchase with no products is treated as invalid.
                val subscriptionId = pendingPurchase.products.firstOrNull()
                if (subscriptionId == null) {
                    Logger2.error(TAG, "restorePurchase: no product id in purchase")
                    _restoreState.value = RestoreState.Error("Invalid purchase data")
                    return@launch
                }

                Logger2.info(TAG, "restorePurchase: found pending purchase, processing: orderId=${pendingPurchase.orderId}")

                // 开始处理
                val pendingStartTime = System.currentTimeMillis()

                // 埋点：待处理购买开始
                PurchaseFlowTracker.trackPendingPurchaseStage(
                    productId = subscriptionId,
                    stage = BillingMonitor.PendingPurchaseStage.VERIFY_STARTED,
                    pendingType = BillingMonitor.PendingPurchaseType.SUBSCRIPTION_PAGE
                )

                // 后端验证
                val verifyResult = repository.verifyPurchase(
                    purchaseToken = pendingPurchase.purchaseToken,
                    subscriptionId = subscriptionId,
                    googleOrderId = pendingPurchase.orderId ?: ""
                )

                val verifyDuration = System.currentTimeMillis() - pendingStartTime

                // 埋点：验证完成
                PurchaseFlowTracker.trackPendingPurchaseStage(
                    productId = subscriptionId,
                    stage = BillingMonitor.PendingPurchaseStage.VERIFY_COMPLETED,
                    pendingType = BillingMonitor.PendingPurchaseType.SUBSCRIPTION_PAGE,
                    durationMs = verifyDuration,
                    errorMsg = verifyResult.exceptionOrNull()?.message
                )

                // Verification failure stops before acknowledgment and reports only the
                // verification duration.
                if (verifyResult.isFailure) {
                    val error = verifyResult.exceptionOrNull()?.message ?: "Verification failed"
                    Logger2.error(TAG, "restorePurchase: verification failed: $error")

                    // 埋点：失败
                    PurchaseFlowTracker.trackPendingPurchaseFinished(
                        productId = subscriptionId,
                        result = BillingMonitor.PendingPurchaseResult.FAILED,
                        pendingType = BillingMonitor.PendingPurchaseType.SUBSCRIPTION_PAGE,
                        durationMs = verifyDuration,
                        errorType = "VERIFY_FAILED",
                        errorMsg = error
                    )

                    _restoreState.value = RestoreState.Error(error)
                    return@launch
                }

                // 确认购买
                val ackResult = billingManager.acknowledgePurchase(pendingPurchase.purchaseToken)
                // As in processPendingPurchase, the ack response only sets the ACK_COMPLETED
                // errorMsg, and the restore is marked Success afterwards regardless.
                val totalDuration = System.currentTimeMillis() - pendingStartTime

                // 埋点：Acknowledge 完成
                PurchaseFlowTracker.trackPendingPurchaseStage(
                    productId = subscriptionId,
                    stage = BillingMonitor.PendingPurchaseStage.ACK_COMPLETED,
                    pendingType = BillingMonitor.PendingPurchaseType.SUBSCRIPTION_PAGE,
                    durationMs = totalDuration,
                    errorMsg = if (ackResult.responseCode == BillingClient.BillingResponseCode.OK) null else ackResult.debugMessage
                )

                // 埋点：完成
                PurchaseFlowTracker.trackPendingPurchaseStage(
                    productId = subscriptionId,
                    stage = BillingMonitor.PendingPurchaseStage.FINISHED,
                    pendingType = BillingMonitor.PendingPurchaseType.SUBSCRIPTION_PAGE,
                    durationMs = System.currentTimeMillis() - pendingStartTime
                )

                // 埋点：总完成
                PurchaseFlowTracker.trackPendingPurchaseFinished(
                    productId = subscriptionId,
                    result = BillingMonitor.PendingPurchaseResult.SUCCESS,
                    pendingType = BillingMonitor.PendingPurchaseType.SUBSCRIPTION_PAGE,
                    durationMs = System.currentTimeMillis() - pendingStartTime,
                    transactionId = pendingPurchase.orderId
                )

                Logger2.info(TAG, "restorePurchase: completed successfully")
                _restoreState.value = RestoreState.Success

            } catch (e: Exception) {
                // Catches exceptions from the query, verification, acknowledgment or tracking
                // calls. All of them end as a restore error with the exception message.
                Logger2.error(TAG, "restorePurchase: exception: ${e.message}", e)
                _restoreState.value = RestoreState.Error(e.message ?: "Unknown error")
            }
        }
    }

    fun startPurchase(activity: Activity) {
        // Calls made while a purchase is Processing, including while a pending purchase is being
        // verified, are ignored.
        if (_purchaseState.value == PurchaseState.Processing) {
            Logger2.warn(TAG, "startPurchase: already processing, ignore")
            return
        }

        // Reads the current snapshot. If the UI never collected uiState it is still Loading, and
        // the call returns without changing purchaseState.
        val state = uiState.value
        if (state !is UiState.Success) {
            Logger2.warn(TAG, "startPurchase: invalid state")
            return
        }

        val period = selectedPeriod.value
        val option = when (period) {
            PERIOD_MONTHLY -> state.plan.monthlyOption
            PERIOD_YEARLY -> state.plan.yearlyOption
            else -> null
        }

        // An unknown period, or a period whose option failed to resolve, becomes an error rather
        // than a silent return.
        if (option == null) {
            Logger2.warn(TAG, "startPurchase: option not available for period=$period")
            _purchaseState.value = PurchaseState.Error("Option not available")
            return
        }

        Logger2.info(TAG, "startPurchase: period=$period, subscriptionId=${option.subscriptionId}, basePlanId=${option.basePlanId}, price=${option.price}")

        // The user is checked after the option, so a logged-out user with no option sees "Option
        // not available".
        val userId = user.user?.id ?: ""
        if (userId.isEmpty()) {
            Logger2.error(TAG, "startPurchase: userId is empty")
            _purchaseState.value = PurchaseState.Error("User not logged in")
            return
        }

        // Processing and the start time are set before the pre-checks, so every later duration
        // includes the purchase query. START and PRODUCT_LOADED are tracked together right after,
        // with no duration.
        _purchaseState.value = PurchaseState.Processing
        purchaseStartTimeMs = System.currentTimeMillis()

        // 埋点：触发（预检查前）
        PurchaseFlowTracker.trackPurchaseStage(
            productId = option.subscriptionId,
            stage = BillingMonitor.PurchaseStage.START
        )

        // 埋点：产品加载完成
        PurchaseFlowTracker.trackPurchaseStage(
            productId = option.subscriptionId,
            stage = BillingMonitor.PurchaseStage.PRODUCT_LOADED
        )

        viewModelScope.launch {
            // 检查是否有待处理的购买
            val existingPurchases = billingManager.queryPurchases(userId)
            // The codes "-1" here and "-2" below are local error codes that separate query failure
            // from already-subscribed in tracking.
            if (existingPurchases.isFailure) {
                Logger2.error(TAG, "startPurchase: failed to query existing purchases: ${existingPurchases.exceptionOrNull()?.message}")
                // 查询失败时阻止新购买
                _purchaseState.value = PurchaseState.Error("Unable to verify subscription status")
                PurchaseFlowTracker.trackPurchaseStage(
                    productId = option.subscriptionId,
                    stage = BillingMonitor.PurchaseStage.PRE_CHECK,
                    durationMs = System.currentTimeMillis() - purchaseStartTimeMs,
                    errorMsg = "Unable to verify subscription status"
                )
                PurchaseFlowTracker.trackFailed(
                    result = BillingMonitor.PurchaseResult.FAILED,
                    productId = option.subscriptionId,
                    durationMs = System.currentTimeMillis() - purchaseStartTimeMs,
                    errorCode = "-1",
                    errorMsg = "Unable to verify subscription status"
                )
                return@launch
            }

            val purchases = existingPurchases.getOrNull().orEmpty()

            // 检查是否有相同订阅的未确认购买
            val pendingPurchase = purchases.firstOrNull { purchase ->
                purchase.products.contains(option.subscriptionId) &&
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                    !purchase.isAcknowledged
            }
            // An unacknowledged purchase of the same subscription blocks a new one. This case is
            // sent straight to AppLogEventSink as a PRE_CHECK event with an error field, and
            // trackFailed is not called.
            if (pendingPurchase != null) {
                Logger2.info(TAG, "startPurchase: found pending purchase, notify user")
                // 发现待处理的购买，上报并通知用户
                val eventParams = mutableMapOf(
                    "product_id" to option.subscriptionId,
                    "stage" to BillingMonitor.PurchaseStage.PRE_CHECK.value,
                    "duration_ms" to (System.currentTimeMillis() - purchaseStartTimeMs).toString(),
                )
                eventParams["error"] = "Has pending purchases"
                AppLogEventSink.onEvent("axon_mobile_purchase_flow", eventParams)
                _purchaseState.value = PurchaseState.Error(
                    message = "Has pending purchase",
                    errorType = PurchaseErrorType.HAS_PENDING_PURCHASE
                )
                return@launch
            }

            // 检查用户是否已经订阅了相同的订阅（已确认的订单）
            val activeSubscription = purchases.firstOrNull { purchase ->
                purchase.products.contains(option.subscriptionId) &&
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                    purchase.isAcknowledged  // 已确认的订单
            }
            // Checked after the pending case, so a list holding both kinds of purchase reports
            // HAS_PENDING_PURCHASE.
            if (activeSubscription != null) {
                Logger2.warn(TAG, "startPurchase: user already has active subscription")
                _purchaseState.value = PurchaseState.Error(
                    message = "Already subscribed",
                    errorType = PurchaseErrorType.ALREADY_SUBSCRIBED
                )
                // 埋点：预检查阶段拦截（已订阅）
                PurchaseFlowTracker.trackPurchaseStage(
                    productId = option.subscriptionId,
                    stage = BillingMonitor.PurchaseStage.PRE_CHECK,
                    durationMs = System.currentTimeMillis() - purchaseStartTimeMs,
                    errorMsg = "Already subscribed"
                )
                PurchaseFlowTracker.trackFailed(
                    result = BillingMonitor.PurchaseResult.FAILED,
                    productId = option.subscriptionId,
                    durationMs = System.currentTimeMillis() - purchaseStartTimeMs,
                    errorCode = "-2",
                    errorMsg = "Already subscribed"
                )
                return@launch
            }

            // Must be set before launching, because handlePurchaseUpdate and processPurchase read
            // it when the result arrives through observePurchaseUpdates.
            currentPurchaseInfo = PurchaseInfo(subscriptionId = option.subscriptionId)

            // 埋点：支付开始
            PurchaseFlowTracker.trackPurchaseStage(
                productId = option.subscriptionId,
                stage = BillingMonitor.PurchaseStage.PAYMENT_STARTED,
                durationMs = System.currentTimeMillis() - purchaseStartTimeMs
            )

            // The result only says whether the billing UI could start. On OK, the state stays
            // Processing until a purchase update arrives.
            val result = billingManager.launchSubscriptionFlow(activity, option.productDetails, option.basePlanId, option.offerToken, userId)
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                Logger2.error(TAG, "startPurchase failed: ${result.debugMessage}")
                PurchaseFlowTracker.trackFailed(
                    result = BillingMonitor.PurchaseResult.FAILED,
                    productId = option.subscriptionId,
                    durationMs = System.currentTimeMillis() - purchaseStartTimeMs,
                    errorCode = result.responseCode.toString(),
                    errorMsg = result.debugMessage
                )
                // A launch failure records the Play response code and message, falls back to
                // "Purchase failed" without a message, and drops the purchase info.
                _purchaseState.value = PurchaseState.Error(result.debugMessage ?: "Purchase failed")
                currentPurchaseInfo = null
            }
        }
    }
}
