/*
 * Draws a node's content through a graphics layer, recording the content into the layer first and
 * then drawing that layer. The recorder simply calls drawContent on the same ContentDrawScope for
 * either kind, so both branches render the content identically.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer

/**
 * drawWithContent block: records the content into [layer] and then draws the layer.
 */
class LayerDrawLambda(
    private val layer: GraphicsLayer,
    private val kind: Int
) : (ContentDrawScope) -> Unit {
    override fun invoke(ds: ContentDrawScope) {
        when (kind) {
            KIND_ALPHA_DRAWLAYER -> {
                ds.drawContext.canvas
                val recorder = DrawContentRecorder(ds, DrawContentRecorder.KIND_ALPHA)
                // with(ds) supplies the DrawScope receiver whose density, layout direction and
                // size the layer recording uses.
                with(ds) { layer.record(block = recorder) }
                // Must follow record, or the layer would show empty or stale content from an
                // earlier pass.
                ds.drawLayer(layer)
            }
            else -> {
                ds.drawContext.canvas
                val recorder = DrawContentRecorder(ds, DrawContentRecorder.KIND_GRAYSCALE)
                with(ds) { layer.record(block = recorder) }
                ds.drawLayer(layer)
            }
        }
    }

    companion object {
        /**
         * Any kind other than 0, not only this value, takes the second branch.
         */
        const val KIND_ALPHA_DRAWLAYER = 0
        const val KIND_GRAYSCALE_DRAWLAYER = 1
    }
}
