/*
 * Draws a modal card with a progress ring: an optional title, a 48dp canvas with a grey
 * full-circle track and a blue arc over it, and an optional message. The ring is redrawn from the
 * progress argument on each recomposition. The caller owns the progress value and whether the
 * dialog is shown; the dialog only reports dismissal.
 */
package io.mirozo.app.common_ui.dialog

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import io.mirozo.app.commonui.R

/**
 * Modal ring that fills with progress (0f..1f) over a track, with an optional title and message.
 * Back press and outside taps call onDismiss only when cancelable.
 */
@Composable
fun MiroZoCircularProgressDialog(
    progress: Float,
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null,
    cancelable: Boolean = true,
    onDismiss: () -> Unit = {},
) {
    // The DialogProperties turn off back-press and outside-tap dismissal when not cancelable. The
    // guard also drops any other dismiss request in that case.
    Dialog(
        onDismissRequest = { if (cancelable) onDismiss() },
        properties = DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable),
    ) {
        Surface(modifier = modifier, shape = RoundedCornerShape(16.dp), color = colorResource(R.color.neutral_n00)) {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The spacer is added only with its text, so a missing title or message leaves no
                // empty gap around the ring.
                if (title != null) {
                    Text(text = title, color = colorResource(R.color.neutral_n950), fontSize = 16.sp)
                    Spacer(modifier = Modifier.height(16.dp))
                }
                val color = colorResource(R.color.blue_b500)
                val trackColor = colorResource(R.color.neutral_n300)
                Canvas(modifier = Modifier.size(48.dp)) {
                    // The stroke is centred on the arc's edge, so the arc is inset by half the
                    // stroke. With a 4dp stroke on the 48dp canvas, the arc bounds are 44dp square
                    // at offset 2dp, and the outer edge of the line touches the canvas edge.
                    val stroke = 4.dp.toPx()
                    val inset = stroke / 2
                    val arcSize = Size(size.width - stroke, size.height - stroke)
                    drawArc(trackColor, 0f, 360f, false, Offset(inset, inset), arcSize, style = Stroke(stroke))
                    // Starts at -90 degrees (twelve o'clock) and sweeps clockwise by the clamped
                    // fraction: 0.25 sweeps 90 degrees to three o'clock, and anything above 1
                    // draws the full ring.
                    drawArc(color, -90f, 360f * progress.coerceIn(0f, 1f), false, Offset(inset, inset), arcSize, style = Stroke(stroke))
                }
                if (message != null) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(text = message, color = colorResource(R.color.neutral_n700), fontSize = 14.sp)
                }
            }
        }
    }
}
