/*
 * Supplies lazy staggered grid content that emits itemCount TemplateCardSkeleton placeholders
 * wherever a grid content lambda is expected.
 */
package io.mirozo.app.home.task.templates.components

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope

class SkeletonGridContent(
    private val itemCount: Int,
) : (LazyStaggeredGridScope) -> Unit {
    override fun invoke(scope: LazyStaggeredGridScope) {
        scope.items(count = itemCount) { TemplateCardSkeleton() }
    }
}
