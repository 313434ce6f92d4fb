/*
 * Places the recovery banner in the notes grid with 8dp of space below it. Taps are forwarded to
 * the callback given at construction.
 */
package io.mirozo.app.home.notes

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 辅助说明：
 * - Recovery banner item shown in the notes staggered grid.
 */
internal class RecoveryBannerItem(
    private val onRecoveryBannerClick: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyStaggeredGridItemScope) {
        RecoveryBanner(
            modifier = Modifier.padding(bottom = 8.dp),
            onClick = onRecoveryBannerClick,
        )
    }
}
