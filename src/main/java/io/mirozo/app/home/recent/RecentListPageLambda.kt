/*
 * Holds a composable lambda with an empty body, so it renders nothing.
 */
package io.mirozo.app.home.recent

import androidx.compose.runtime.Composable

internal val recentListPageLambda: @Composable () -> Unit = {
}
