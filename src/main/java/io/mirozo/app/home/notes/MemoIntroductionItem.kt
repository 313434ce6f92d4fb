package io.mirozo.app.home.notes

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable

/**
 * 辅助说明：
 * - Memo introduction card item shown in the notes staggered grid.
 */
internal class MemoIntroductionItem(
    private val onIntroductionClick: () -> Unit,
    private val onIntroductionDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyStaggeredGridItemScope) {
        // Both callbacks pass through unchanged, so the caller decides what click and dismiss do.
        MemoIntroductionCard(
            onClick = onIntroductionClick,
            onDismiss = onIntroductionDismiss,
        )
    }
}
