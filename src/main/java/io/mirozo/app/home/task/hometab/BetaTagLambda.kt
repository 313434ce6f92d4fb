package io.mirozo.app.home.task.hometab

import androidx.compose.runtime.Composable
import io.mirozo.app.home.recent.ui.BetaTag

// Beta badge content for a quick action.
object BetaTagLambda {
    /**
     * The badge text is a fixed literal, not a string resource.
     */
    @Composable
    operator fun invoke() = BetaTag("BETA")
}
