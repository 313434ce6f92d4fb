package io.mirozo.app.home.notes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * 面板关闭动画器: 纯动画 + 关闭回调, 不负责事件上报.
 *
 * @param panelOffsetY 面板偏移 Animatable
 * @param panelInitialOffset 面板初始偏移 (像素)
 * @param onClose 动画结束后的关闭回调
 */
private class PanelCloseAnimation(
    private val panelOffsetY: Animatable<Float, AnimationVector1D>,
    private val panelInitialOffset: Float,
    private val onClose: () -> Unit,
) {
    suspend fun animateAndClose() {
        panelOffsetY.animateTo(
            targetValue = panelInitialOffset,
            animationSpec = tween(250, easing = FastOutSlowInEasing),
        )
        // onClose runs only after animateTo completes. If the coroutine is cancelled or another
        // animation interrupts, animateTo throws and onClose is skipped.
        onClose()
    }
}
