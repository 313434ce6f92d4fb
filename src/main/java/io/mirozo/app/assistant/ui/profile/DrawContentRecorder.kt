package io.mirozo.app.assistant.ui.profile

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Record block for a graphics layer: draws the captured content scope's content
 * while the layer is being recorded. Every kind draws the content the same way.
 */
class DrawContentRecorder(
    private val scope: androidx.compose.ui.graphics.drawscope.ContentDrawScope,
    private val kind: Int
) : (DrawScope) -> Unit {
    /**
     * drawContent is called on the captured ContentDrawScope, since a plain DrawScope has no
     * drawContent.
     */
    override fun invoke(recordingScope: DrawScope) {
        // draws the captured content into the layer being recorded
        when (kind) {
            KIND_ALPHA -> scope.drawContent()
            else -> scope.drawContent()
        }
    }

    companion object {
        const val KIND_ALPHA = 0
        const val KIND_GRAYSCALE = 1
    }
}
