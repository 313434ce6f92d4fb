/*
 * Lets a header collapse or expand as the user drags, before and after the list scrolls, using
 * collapseFraction, where 0 is expanded and 1 is collapsed. An upward drag collapses the header
 * first, and a downward drag expands it only with what the list leaves over. When a fling starts,
 * a header caught between the two ends is animated to the nearer end.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 头部折叠的 nested-scroll 接管：拖动时按位移调整 collapseFraction，
 * fling 前把处于中间状态的头部吸附到 0 或 1。
 */
class ProfileNestedScrollConnection(
    private val coroutineScope: CoroutineScope,
    private val collapseFraction: Animatable<Float, *>,
    private val collapseRange: Float
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (source != NestedScrollSource.Drag) return Offset.Zero
        val dy = available.y
        // An upward drag (dy < 0) raises the fraction first; for example 0.2 - (-24 / 120) = 0.4.
        // While the header is not fully collapsed, the whole delta is claimed, so the list does
        // not scroll.
        if (dy < 0f && collapseFraction.value < 1f) {
            val newFraction = (collapseFraction.value - dy / collapseRange).coerceIn(0f, 1f)
            coroutineScope.launch {
                collapseFraction.snapTo(newFraction)
            }
            return available
        }
        return Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (source != NestedScrollSource.Drag) return Offset.Zero
        val dy = available.y
        // Downward leftover after the list reached its top expands the header.
        if (dy > 0f && collapseFraction.value > 0f) {
            val newFraction = (collapseFraction.value - dy / collapseRange).coerceIn(0f, 1f)
            coroutineScope.launch {
                collapseFraction.snapTo(newFraction)
            }
            return available
        }
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val fraction = collapseFraction.value
        if (fraction > 0f && fraction < 1f) {
            // Exactly 0.5 snaps to 0, expanded.
            val target = if (fraction > 0.5f) 1f else 0f
            coroutineScope.launch {
                collapseFraction.animateTo(target, tween(200))
            }
        }
        // Returns zero so the fling velocity still reaches the list while the snap animation runs
        // alongside it.
        return Velocity.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return super.onPostFling(consumed, available)
    }
}
