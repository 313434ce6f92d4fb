/*
 * Expands a partly collapsed header with the downward drag that the scrolling content leaves over,
 * by lowering collapseFraction in proportion to that leftover delta over collapseRange; every
 * other source or direction passes through.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 头部展开守卫：拦截拖动时向下滑动的 post-scroll，当 collapseFraction > 0 时
 * 让头部优先展开（消耗剩余 delta）。
 */
class HeaderExpandGuardConnection(
    private val coroutineScope: CoroutineScope,
    private val collapseFraction: Animatable<Float, *>,
    private val collapseRange: Float
) : NestedScrollConnection {

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (source != NestedScrollSource.Drag) return Offset.Zero
        val dy = available.y
        // Only a downward (positive) leftover while collapsed at all; for example fraction 0.5, dy
        // 30 and range 120 give 0.5 - 0.25 = 0.25, and the result is clamped to 0..1.
        if (dy > 0f && collapseFraction.value > 0f) {
            val newFraction = (collapseFraction.value - dy / collapseRange).coerceIn(0f, 1f)
            // snapTo suspends, so it runs in a coroutine and the value changes after this call
            // returns.
            coroutineScope.launch {
                collapseFraction.snapTo(newFraction)
            }
            // Claims the whole leftover, x included, so outer scroll parents get none of it.
            return available
        }
        return Offset.Zero
    }
}
