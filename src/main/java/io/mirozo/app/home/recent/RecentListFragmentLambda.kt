/*
 * Wraps RecentPagesScreen in a stored composable lambda that takes no parameters.
 */
package io.mirozo.app.home.recent

import androidx.compose.runtime.Composable

internal val recentListFragmentLambda: @Composable () -> Unit = {
    RecentPagesScreen()
}
