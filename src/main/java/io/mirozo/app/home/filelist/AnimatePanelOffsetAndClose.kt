/*
 * Slides the image preview panel down by 140 and only then calls the close callback, so the panel
 * visibly leaves before it is dismissed.
 */
package io.mirozo.app.home.filelist

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/** 图片预览面板滑出后再 [onClose]。 */
internal suspend fun animatePanelOffsetAndClose(
    panelOffsetY: Animatable<Float, AnimationVector1D>,
    onClose: () -> Unit,
) {
    panelOffsetY.animateTo(
        targetValue = 140f,
        animationSpec = tween(240, easing = FastOutSlowInEasing),
    )
    // Reached only when animateTo returns normally; an interrupted animation throws, and onClose
    // is skipped.
    onClose()
}
