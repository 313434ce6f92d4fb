/*
 * Fades the panel alpha to 1 over 320 ms, suspending the caller until the tween ends or is
 * cancelled.
 */
package io.mirozo.app.home.filelist

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * 执行面板淡入动画。
 */
internal suspend fun animatePanelAlphaIn(panelAlpha: Animatable<Float, AnimationVector1D>) {
    // It uses the same 320 ms as animatePanelOffsetYIn, so the fade and the slide stay in step.
    panelAlpha.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 320, easing = FastOutSlowInEasing)
    )
}
