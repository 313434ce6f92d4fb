/*
 * Adds four skeleton items to a lazy list, each sized by the width and height given when the
 * object is built.
 */
package io.mirozo.app.home.page.components

import androidx.compose.foundation.lazy.LazyListScope

internal class TemplateRowSkeletonLambda(
    val skeletonWidth: Float,
    val skeletonHeight: Float,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(4) {
            TemplateRowSkeletonItem(skeletonWidth, skeletonHeight)
        }
    }
}
