/*
 * Two dialogs fill the shared alert dialog with text from a permission config: one explains why a
 * permission is needed, the other leads to the system settings.
 */
package app.permission.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.mirozo.app.common_ui.dialog.MiroZoAlertDialog
import io.mirozo.app.common_ui.dialog.ButtonStyle
import io.mirozo.app.common_ui.dialog.DialogButton
import io.mirozo.app.permission.PermissionConfig

@Composable
fun PermissionRationaleDialog(
    modifier: Modifier = Modifier,
    config: PermissionConfig,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // A dismiss request, including back press, calls onDismiss, the same callback as the dismiss
    // button, so callers cannot tell which one closed the dialog.
    MiroZoAlertDialog(
        modifier = modifier,
        title = config.rationaleTitle,
        message = config.rationaleMessage,
        confirmButton = DialogButton(
            text = config.positiveButtonText,
            style = ButtonStyle.Primary,
            onClick = onConfirm,
        ),
        dismissButton = DialogButton(
            text = config.negativeButtonText,
            style = ButtonStyle.Secondary,
            onClick = onDismiss,
        ),
        dismissOnBackPress = true,
        onDismissRequest = onDismiss,
    )
}

@Composable
fun PermissionSettingsDialog(
    modifier: Modifier = Modifier,
    config: PermissionConfig,
    onGoSettings: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The dismiss button reuses negativeButtonText, so both dialogs show the same label there.
    MiroZoAlertDialog(
        modifier = modifier,
        title = config.settingsTitle,
        message = config.settingsMessage,
        confirmButton = DialogButton(
            text = config.settingsButtonText,
            style = ButtonStyle.Primary,
            onClick = onGoSettings,
        ),
        dismissButton = DialogButton(
            text = config.negativeButtonText,
            style = ButtonStyle.Secondary,
            onClick = onDismiss,
        ),
        dismissOnBackPress = true,
        onDismissRequest = onDismiss,
    )
}
