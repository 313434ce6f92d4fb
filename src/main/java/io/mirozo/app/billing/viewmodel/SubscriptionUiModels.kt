package io.mirozo.app.billing.viewmodel

import com.android.billingclient.api.ProductDetails
import com.bytedance.axon.axon_android.GetPlansResponse
import com.bytedance.axon.axon_android.PlansCallback
import logging.Logger2

/** One subscription period of a plan as the pricing cards show it, with what the purchase flow needs. */
data class SubscriptionOptionUiModel(
    val period: String,
    val price: String,
    val priceMicros: Long,
    val originalPrice: String?,
    val perMonthPrice: String?,
    val discountPercent: Int?,
    val basePlanId: String,
    val subscriptionId: String,
    val productDetails: ProductDetails,
    val offerToken: String,
)

/** One benefit line of a plan: an icon key and its text. */
data class SubscriptionBenefitUiModel(
    val icon: String,
    val text: String,
)

/** The plan group the subscription page sells; [value] is the group name the server gives. */
enum class PlanGroup(val value: String) {
    PLUS("plus"),
}

/** Where the user's current subscription was bought. */
enum class SubscribePlatform {
    ANDROID,
    IOS,
    WEB;

    companion object {
        /** Unknown or missing names count as WEB. */
        fun fromString(value: String?): SubscribePlatform =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: WEB
    }
}

/** Takes the platform of the current subscription from the plans the server returns. */
class SubscribePlatformCallback(private val viewModel: SubscriptionViewModel) : PlansCallback {
    override fun onSuccess(response: GetPlansResponse) {
        val platform = SubscribePlatform.fromString(response.subscribePlatform)
        Logger2.info("SubscriptionViewModel", "Got subscribePlatform from server: ${response.subscribePlatform} -> $platform", null)
        viewModel._subscribePlatform.value = platform
    }

    override fun onFailed(error: String) {
        Logger2.error("SubscriptionViewModel", "fetchPlans failed: $error", null)
    }
}
