/*
 * Draws a fixed-width modal card with a title, a linear progress bar, a percentage line and, when
 * cancel text is given, a clickable cancel label. Progress comes straight from the argument on
 * each recomposition. Showing and hiding the dialog is left to the caller, which gets
 * onDismissRequest from the cancel label or, when cancelable, from the dialog.
 */
package io.mirozo.app.common_ui.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import io.mirozo.app.commonui.R

/**
 * Modal bar of progress (0f..1f) under a title, with the percentage and, when cancelText is given,
 * a cancel button. Back press and outside taps call onDismissRequest only when cancelable; the
 * button always does.
 */
@Composable
fun MiroZoProgressDialog(
    title: String,
    progress: Float,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    cancelText: String? = null,
    cancelable: Boolean = true,
) {
    // The properties already block back-press and outside-tap dismissal when not cancelable. This
    // guard also ignores any other dismiss request the dialog raises then, while the cancel label
    // below calls onDismissRequest directly.
    Dialog(
        onDismissRequest = { if (cancelable) onDismissRequest() },
        properties = DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable),
    ) {
        // The width is appended after the caller's modifier, so the card is 280dp wide whatever
        // that modifier sets first.
        Surface(modifier = modifier.width(280.dp), shape = RoundedCornerShape(16.dp), color = colorResource(R.color.neutral_n00)) {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = title, color = colorResource(R.color.neutral_n950), fontSize = 16.sp)
                Spacer(modifier = Modifier.height(16.dp))
                // The bar reads a clamped value, so values below 0 show empty and values above 1
                // show full.
                LinearProgressIndicator(
                    progress = { progress.coerceIn(0f, 1f) },
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.blue_b500),
                    trackColor = colorResource(R.color.neutral_n300),
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The text uses progress unclamped and truncated by toInt, so 0.456 reads "45%"
                // and 0.999 reads "99%".
                Text(text = "${(progress * 100).toInt()}%", color = colorResource(R.color.neutral_n700), fontSize = 14.sp)
                if (cancelText != null) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // clickable comes before padding, so the 8dp padding lies inside the touch
                    // area and makes the target larger than the text.
                    Text(
                        text = cancelText,
                        color = colorResource(R.color.neutral_n600),
                        fontSize = 16.sp,
                        modifier = Modifier.clickable(onClick = onDismissRequest).padding(8.dp),
                    )
                }
            }
        }
    }
}
