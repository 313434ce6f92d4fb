/*
 * Shows a blocking loading indicator: a rounded pill with a spinner and a message near the bottom
 * of the screen, inside a popup that fills the screen. Whether the user can close it depends only
 * on onDismiss. When it is null, back presses are intercepted and the popup ignores them. When it
 * is set, a back press calls it. Clicks outside never dismiss it.
 */
package io.mirozo.app.common_ui.dialog

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import io.mirozo.app.commonui.R

/**
 * The message defaults to a localized string resolved during composition. Leaving onDismiss null
 * makes the dialog impossible for the user to dismiss.
 */
@Composable
fun MiroZoLoadingDialog(
    modifier: Modifier = Modifier,
    message: String = stringResource(id = R.string.Axon_Mobile_Loading_Toast),
    onDismiss: (() -> Unit)? = null,
) {
    // Without a dismiss callback the back press is swallowed.
    if (onDismiss == null) {
        // An enabled handler with an empty body consumes back presses sent through the activity's
        // dispatcher for as long as this composable stays in the composition.
        BackHandler(true) {}
    }
    // Focusable lets the popup receive key events such as back. dismissOnBackPress follows
    // onDismiss, so back closes the popup only when a callback exists.
    Popup(
        alignment = Alignment.BottomCenter,
        onDismissRequest = onDismiss,
        properties = PopupProperties(
            focusable = true,
            dismissOnBackPress = onDismiss != null,
            dismissOnClickOutside = false,
        )
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                // Consumes taps so content behind the dialog cannot be touched.
                .pointerInput(Unit) {
                    detectTapGestures(
                        onTap = {}
                    )
                },
            contentAlignment = Alignment.BottomCenter
        ) {
            // The caller's modifier is applied to the pill, not to the full-screen layer. The
            // 160dp bottom padding lifts the pill above the bottom edge.
            Surface(
                modifier = modifier.padding(bottom = 160.dp),
                shape = RoundedCornerShape(100.dp),
                color = colorResource(id = io.mirozo.app.universedesign.R.color.neutral_n950)
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The spinner and the text share one color resource, which contrasts with the
                    // Surface color.
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = colorResource(id = io.mirozo.app.universedesign.R.color.neutral_n00),
                        strokeWidth = 2.dp
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = message,
                        color = colorResource(id = io.mirozo.app.universedesign.R.color.neutral_n00),
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}
