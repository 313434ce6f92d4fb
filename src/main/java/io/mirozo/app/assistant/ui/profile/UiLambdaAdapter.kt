package io.mirozo.app.assistant.ui.profile

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Shared adapter for single-argument Compose UI callbacks:
 *  - 0: GraphicsLayerScope block of the share panel, driven by one Animatable
 *  - 1: another GraphicsLayerScope block of the share panel, driven by one Animatable
 *  - otherwise: FocusState -> forwards focusState.isFocused to a (Boolean) -> Unit callback
 */
class UiLambdaAdapter(
    private val source: Any,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // The kind decides how source and arg are cast. A value of another type throws
        // ClassCastException.
        return when (kind) {
            0 -> {
                ShareAssistantPanel4.applyBackgroundAlpha(
                    source as androidx.compose.animation.core.Animatable<Float, AnimationVector1D>,
                    arg as GraphicsLayerScope
                )
            }
            1 -> {
                ShareAssistantPanel4.applyPanelAlpha(
                    source as androidx.compose.animation.core.Animatable<Float, AnimationVector1D>,
                    arg as GraphicsLayerScope
                )
            }
            else -> {
                // source must be a (Boolean) -> Unit. Only isFocused is passed on, and the rest of
                // FocusState is dropped.
                val fn = source as Function1<Boolean, *>
                val fs = arg as FocusState
                fn(fs.isFocused)
                // Unit is returned whatever the callback returns.
                Unit
            }
        }
    }
}
