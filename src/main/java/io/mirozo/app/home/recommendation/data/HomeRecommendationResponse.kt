package io.mirozo.app.home.recommendation.data

/**
 * Converted types for the UI layer
 */
data class HomeRecommendationResponse(
    val activity: List<ActivityItem>,
    val quickAction: List<QuickActionItem>
)
