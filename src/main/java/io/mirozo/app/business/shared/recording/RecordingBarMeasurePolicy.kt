package io.mirozo.app.business.shared.recording

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * Custom MeasurePolicy for recording bar layout.
 * 
 * In Row layout mode, the height is that of the tallest child.
 * In Column layout mode, calculates dynamic height based on text width.
 */
internal class RecordingBarMeasurePolicy(
    private val spacingDp: Float,
    private val buttonSpacingDp: Float,
    private val textFieldHorizontalPaddingDp: Float,
    private val showLeftPlusButton: Boolean,
    private val showSendOrStopButton: Boolean,
    private val useColumnLayout: Boolean
) : MeasurePolicy {

    /**
     * Expects exactly four children in this order: plus button, text field, decoration, send or
     * stop button. All four are measured even when a button is hidden, so hidden buttons still
     * affect height.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val spacingPx = spacingDp.dp.roundToPx()
        val buttonSpacingPx = buttonSpacingDp.dp.roundToPx()
        val textFieldHorizontalPaddingPx = textFieldHorizontalPaddingDp.dp.roundToPx()
        
        // First measure buttons and decoration to determine remaining space
        val plusButtonPlaceable = measurables[0].measure(Constraints())
        val decorationPlaceable = measurables[2].measure(Constraints())
        val sendButtonPlaceable = measurables[3].measure(Constraints())
        
        // Remaining width for text field = total - buttons - spacing - decoration  
        val plusButtonSpace = if (showLeftPlusButton) plusButtonPlaceable.width + spacingPx else 0
        val decorationSpace = decorationPlaceable.width
        val sendButtonSpace = if (showSendOrStopButton) sendButtonPlaceable.width + buttonSpacingPx else 0
        
        // Without the left button, the text field starts after the horizontal padding
        val textFieldSelfPadding = if (!showLeftPlusButton) textFieldHorizontalPaddingPx else 0
        
        // For example, maxWidth 400, plus 40, spacing 8, padding 12, decoration 30, send 40,
        // buttonSpacing 8 gives 400 - 48 - 12 - 8 - 30 - 48 = 254.
        val remainingWidth = constraints.maxWidth - plusButtonSpace - textFieldSelfPadding - textFieldHorizontalPaddingPx - spacingPx - decorationSpace - sendButtonSpace
        // Clamped at zero because a negative maxWidth is not a valid constraint.
        val textFieldWidth = if (remainingWidth >= 0) remainingWidth else 0
        
        // Column mode width: container width minus the horizontal padding on both sides
        val columnTextFieldWidth = (constraints.maxWidth - 2 * textFieldHorizontalPaddingPx).let { if (it >= 0) it else 0 }
        
        // Measure text field with appropriate maxWidth based on layout mode
        val textFieldMaxWidth = if (useColumnLayout) columnTextFieldWidth else textFieldWidth
        // Height is unbounded so the text can wrap and the field grows with its content.
        val textFieldPlaceable = measurables[1].measure(
            Constraints(
                minWidth = 0,
                maxWidth = textFieldMaxWidth,
                minHeight = 0,
                maxHeight = Constraints.Infinity
            )
        )
        val containerWidth = constraints.maxWidth

        if (useColumnLayout) {
            // Column-like layout with dynamic height
            val bottomComponentsHeight = maxOf(
                plusButtonPlaceable.height,
                maxOf(decorationPlaceable.height, sendButtonPlaceable.height)
            )
            // Height is text field plus spacing plus the tallest bottom child. A hidden button's
            // height still counts.
            val containerHeight = textFieldPlaceable.height + spacingPx + bottomComponentsHeight
            
            return layout(containerWidth, containerHeight) {
                // Place text field at top
                textFieldPlaceable.placeRelative(textFieldHorizontalPaddingPx, 0)
                
                // Place bottom components below text field
                val bottomY = textFieldPlaceable.height + spacingPx
                val decorationY = bottomY + (bottomComponentsHeight - decorationPlaceable.height) / 2
                
                if (showLeftPlusButton) {
                    plusButtonPlaceable.placeRelative(0, bottomY + (bottomComponentsHeight - plusButtonPlaceable.height) / 2)
                }
                
                // Bottom row is filled from the right edge: send button flush right, then
                // buttonSpacing, then the decoration.
                var x = constraints.maxWidth
                if (showSendOrStopButton) {
                    x -= sendButtonPlaceable.width
                    sendButtonPlaceable.placeRelative(x, bottomY + (bottomComponentsHeight - sendButtonPlaceable.height) / 2)
                    x -= buttonSpacingPx
                }
                decorationPlaceable.placeRelative(x - decorationPlaceable.width, decorationY)
            }
        } else {
            // Normal Row like layout
            val totalHeight = kotlin.math.max(
                plusButtonPlaceable.height,
                kotlin.math.max(
                    textFieldPlaceable.height,
                    kotlin.math.max(decorationPlaceable.height, sendButtonPlaceable.height)
                )
            )
            // Without the left button, the text field starts at the horizontal padding
            val textFieldStartPadding = textFieldSelfPadding
            
            return layout(containerWidth, totalHeight) {
                var orientationX = textFieldStartPadding
                if (showLeftPlusButton) {
                    plusButtonPlaceable.placeRelative(0, (totalHeight - plusButtonPlaceable.height) / 2)
                    orientationX = plusButtonPlaceable.width + spacingPx
                }
                textFieldPlaceable.placeRelative(orientationX, (totalHeight - textFieldPlaceable.height) / 2)
                // These offsets match the amounts subtracted in remainingWidth, so the decoration
                // and send button end at the container's right edge.
                orientationX += textFieldPlaceable.width + textFieldHorizontalPaddingPx + spacingPx
                decorationPlaceable.placeRelative(orientationX, (totalHeight - decorationPlaceable.height) / 2)
                orientationX += decorationPlaceable.width
                if (showSendOrStopButton) {
                    sendButtonPlaceable.placeRelative(orientationX + buttonSpacingPx, (totalHeight - sendButtonPlaceable.height) / 2)
                }
            }
        }
    }
}
