/*
 * Shows a bottom sheet asking the user to sign out of the current Lark account before another one
 * can be connected; whether it shows and what happens on dismiss are left to the caller.
 */
package io.mirozo.app.assistant.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.assistant.R
import io.mirozo.app.common_ui.SimpleDraggableBottomSheetDialog
import io.mirozo.app.universedesign.R as UdR

/**
 * Asks the user to sign out of the current Lark account before another one can be connected;
 * the button signs out and continues with Lark.
 */
@Composable
fun LarkLoginSheet(
    modifier: Modifier = Modifier,
    isVisible: Boolean,
    title: String = stringResource(R.string.Axon_Assistant_ConnectLark_SignOutFirst_Title),
    onDismiss: () -> Unit,
    onStartLogin: () -> Unit,
) {
    // The sheet keeps no visibility state of its own: it follows isVisible, and onDismiss reports
    // that the user closed it.
    SimpleDraggableBottomSheetDialog(modifier = modifier, visible = isVisible, onDismiss = onDismiss) {
        // A full-width column with 24dp padding, centred, with 16dp between the title, the
        // description and the button.
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title defaults to the sign-out-first string, but a caller can pass its own; the
            // description below it is fixed.
            Text(
                text = title,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                color = colorResource(UdR.color.token_text_title),
            )
            Text(
                text = stringResource(R.string.Axon_Assistant_ConnectLark_SignOutFirst_Desc),
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                color = colorResource(UdR.color.token_text_caption),
            )
            // The button only calls onStartLogin; it does not hide the sheet, so the caller must
            // clear isVisible if the sheet should close.
            Button(onClick = onStartLogin, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.Axon_Assistant_ConnectLark_SignOutContinue_Button))
            }
        }
    }
}
