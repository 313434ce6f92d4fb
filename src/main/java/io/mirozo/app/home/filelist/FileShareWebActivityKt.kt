/*
 * Provides two modal Compose dialogs for long-running file work, built on the same rounded white
 * surface and 48dp blue spinner. The download dialog shows determinate progress, a localized
 * title, a percentage label and a cancel button. The exporting dialog shows an indeterminate
 * spinner and an optional message, and offers the user no way to close it.
 */
package io.mirozo.app.home.filelist

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import io.mirozo.app.universedesign.R

/**
 * The progress value is read as a fraction where 1 means complete. It drives both the indicator
 * and the percentage text.
 */
@Composable
fun DownloadProgressDialog(
    progress: Float,
    onCancel: () -> Unit
) {
    Dialog(
        onDismissRequest = { onCancel.invoke() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
        )
    ) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = colorResource(R.color.neutral_n00)
        ) {
            Column(
                modifier = Modifier
                    .padding(24.dp)
                    .width(240.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    progress = { progress },
                    modifier = Modifier.size(48.dp),
                    color = colorResource(R.color.blue_b500),
                    strokeWidth = 4.dp,
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(io.mirozo.app.home.R.string.Axon_Chat_Downloading_PopupTitle),
                    color = colorResource(R.color.neutral_n900),
                    fontSize = 16.sp
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = "${(progress * 100).toInt()}%",
                    color = colorResource(R.color.neutral_n700),
                    fontSize = 14.sp
                )

                Spacer(modifier = Modifier.height(16.dp))

                OutlinedButton(
                    onClick = { onCancel.invoke() },
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = colorResource(R.color.neutral_n600)
                    ),
                    border = BorderStroke(1.dp, colorResource(R.color.neutral_n300))
                ) {
                    // This uses the platform's built-in cancel string, so it is localized without
                    // an app resource.
                    Text(text = stringResource(android.R.string.cancel))
                }
            }
        }
    }
}

/**
 * Passing null omits both the message and its spacer, leaving only the spinner inside the padding.
 */
@Composable
fun ExportingDialog(message: String? = null) {
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        )
    ) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = colorResource(R.color.neutral_n00)
        ) {
            Column(
                modifier = Modifier.padding(32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // No progress is given, so the spinner animates indefinitely rather than showing a
                // fraction.
                CircularProgressIndicator(
                    modifier = Modifier.size(48.dp),
                    color = colorResource(R.color.blue_b500),
                    strokeWidth = 4.dp,
                )

                if (message != null) {
                    // The spacer sits inside the null check, so the gap appears only when there is
                    // a message below it.
                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = message,
                        color = colorResource(R.color.token_text_body),
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal
                        )
                    )
                }
            }
        }
    }
}
