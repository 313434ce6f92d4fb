/*
 * Shows a session-expired alert whose only button passes control to the caller's onReloginClick
 * callback.
 */
package app.session.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.mirozo.app.common_ui.dialog.MiroZoAlertDialog
import io.mirozo.app.common_ui.dialog.DialogButton
import io.mirozo.app.home.R

@Composable
fun SessionExpiredDialog(
    onReloginClick: () -> Unit,
) {
    // No state is kept here, so the dialog stays on screen as long as the caller keeps composing
    // it, because dismiss requests do nothing.
    MiroZoAlertDialog(
        // Dismissing does nothing; the user has to log in again.
        onDismissRequest = {},
        title = stringResource(R.string.Axon_LoginComponent_SessionExpired_PopupTitle),
        message = stringResource(R.string.Axon_LoginComponent_LoginExpired_PopupBody),
        confirmButton =
            DialogButton(
                text = stringResource(R.string.Axon_LoginComponent_LogInAgain_Button),
                onClick = onReloginClick,
            ),
        dismissOnBackPress = false,
    )
}
