package io.mirozo.app.home.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/** Offset callback: [kind] 0 delegates to [dragOffset], any other kind moves vertically by the animated value. */
class OffsetLambda(
    val animatable: Animatable<Float, AnimationVector1D>,
    val kind: Int
) : (Density) -> Any {
    override fun invoke(density: Density): Any {
        // Only kind 0 goes through dragOffset. Kind 1 and every other value give the same vertical
        // offset, rounded to whole pixels, e.g. 12.6 becomes 13.
        when (kind) {
            0 -> return dragOffset(animatable, density)
            1 -> return IntOffset(0, animatable.value.roundToInt())
            else -> return IntOffset(0, animatable.value.roundToInt())
        }
    }
}
