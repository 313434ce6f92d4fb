package io.mirozo.app.home.filelist

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

// Applies the animated alpha and vertical offset to the layer
internal fun GraphicsLayerScope.applyAlphaAndTranslation(
    alphaAnimatable: Animatable<Float, AnimationVector1D>,
    translationYAnimatable: Animatable<Float, AnimationVector1D>
) {
    // Reading the animatables inside a layer block lets each new value update only the layer.
    alpha=alphaAnimatable.value
    translationY = translationYAnimatable.value
}
