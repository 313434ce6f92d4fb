/*
 * Forwards each tapped server quick action item to the recommendation view model as a function
 * callback; when the view model is null, the tap is dropped.
 */
package io.mirozo.app.home.task.hometab

import io.mirozo.app.home.recommendation.HomeRecommendationViewModel
import io.mirozo.app.home.recommendation.data.QuickActionItem

internal class ServerQuickActionHandler(
    private val recommendationViewModel: HomeRecommendationViewModel?,
) : (QuickActionItem) -> Unit {
    override fun invoke(item: QuickActionItem) {
        recommendationViewModel?.onServerQuickActionClick(item)
    }
}
