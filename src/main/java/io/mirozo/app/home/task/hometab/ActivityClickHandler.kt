/*
 * Forwards each clicked activity card to the recommendation view model as a plain function
 * callback; when the view model is null, clicks do nothing.
 */
package io.mirozo.app.home.task.hometab

import io.mirozo.app.home.recommendation.HomeRecommendationViewModel
import io.mirozo.app.home.recommendation.data.ActivityContent

internal class ActivityClickHandler(
    private val recommendationViewModel: HomeRecommendationViewModel?,
) : (ActivityContent) -> Unit {
    override fun invoke(activity: ActivityContent) {
        recommendationViewModel?.onActivityClick(activity)
    }
}
