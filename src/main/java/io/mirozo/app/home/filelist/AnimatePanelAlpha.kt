/*
 * Fades a panel out by driving a caller-owned alpha Animatable down to zero.
 */
package io.mirozo.app.home.filelist

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/** 面板淡出; [panelAlpha] 由调用方传入。 */
internal suspend fun animatePanelAlpha(panelAlpha: Animatable<Float, AnimationVector1D>) {
    // Suspends for the full 240 ms; calling animateTo again on the same Animatable cancels this
    // animation.
    panelAlpha.animateTo(
        targetValue = 0f,
        animationSpec = tween(240, easing = FastOutSlowInEasing),
    )
}
