package io.mirozo.app.billing.viewmodel

/**
 * 订阅计划 UI 模型，包含计划信息和月订阅、年订阅的商品选项。
 */
data class SubscriptionPlanUiModel(
    val planType: Int,
    val name: String,
    val monthlyCredits: Long,
    val benefits: List<SubscriptionBenefitUiModel>,
    val monthlyOption: SubscriptionOptionUiModel?,
    val yearlyOption: SubscriptionOptionUiModel?
)
