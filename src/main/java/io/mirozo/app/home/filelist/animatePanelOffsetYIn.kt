/*
 * Moves the panel's vertical offset to 0 over 320 ms from wherever it currently sits.
 */
package io.mirozo.app.home.filelist

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * 执行面板垂直位移动画。
 */
internal suspend fun animatePanelOffsetYIn(panelOffsetY: Animatable<Float, AnimationVector1D>) {
    // A target of 0 means the panel ends at its laid-out position with no extra shift.
    panelOffsetY.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 320, easing = FastOutSlowInEasing)
    )
}
