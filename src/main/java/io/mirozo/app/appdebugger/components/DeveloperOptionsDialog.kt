/*
 * Shows a dialog with three developer actions and a Close button; it keeps no state, so the caller
 * decides when it is shown and when it goes away.
 */
package io.mirozo.app.appdebugger.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** The developer options opened from Settings: share logs, upload logs, voice-chat files. */
@Composable
fun DeveloperOptionsDialog(
    onDismiss: () -> Unit,
    onShareLogs: () -> Unit,
    onUploadLogs: () -> Unit,
    onStartVoiceChat: () -> Unit,
) {
    // Tapping outside and Close both call onDismiss; the three action buttons call only their own
    // callbacks and leave closing the dialog to the caller.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Developer options") },
        text = {
            Column {
                TextButton(onClick = onShareLogs) { Text("Share logs") }
                TextButton(onClick = onUploadLogs) { Text("Upload logs") }
                TextButton(onClick = onStartVoiceChat) { Text("Voice chat files") }
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text("Close") }
        },
    )
}
