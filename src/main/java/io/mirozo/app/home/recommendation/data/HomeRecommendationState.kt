/*
 * What the UI shows: the latest response, whether a load is running, and the last error.
 */
package io.mirozo.app.home.recommendation.data

data class HomeRecommendationState(
    val response: HomeRecommendationResponse? = null,
    val isLoading: Boolean = false,
    val error: String? = null
)
