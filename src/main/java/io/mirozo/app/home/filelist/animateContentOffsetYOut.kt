/*
 * Moves the content's vertical offset to 40 over 240 ms, the value that animateContentOffsetYIn
 * later returns from.
 */
package io.mirozo.app.home.filelist

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * 执行内容垂直位移动画。
 */
internal suspend fun animateContentOffsetYOut(contentOffsetY: Animatable<Float, AnimationVector1D>) {
    // This takes 240 ms, like animateContentAlphaOut, so the slide and the fade finish together
    // when launched together.
    contentOffsetY.animateTo(
        targetValue = 40f,
        animationSpec = tween(durationMillis = 240, easing = FastOutSlowInEasing)
    )
}
