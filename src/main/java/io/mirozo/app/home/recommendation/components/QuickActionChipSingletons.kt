/*
 * Keeps the BETA and New tag composables as single shared lambda instances that callers can reuse.
 */
package io.mirozo.app.home.recommendation.components

import androidx.compose.runtime.Composable
import io.mirozo.app.home.recent.ui.BetaTag
import io.mirozo.app.home.recent.ui.NewTag

internal object QuickActionChipSingletons {
    val betaTagLambda: @Composable () -> Unit = { BetaTag("BETA") }
    val newTagLambda: @Composable () -> Unit = { NewTag("New") }
}
