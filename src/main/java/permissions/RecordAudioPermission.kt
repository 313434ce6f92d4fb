/*
 * Builds the RECORD_AUDIO permission request with localized texts for its rationale and settings
 * dialogs.
 */
package permissions

import android.Manifest
import android.content.Context
import io.mirozo.app.permission.PermissionConfig
import io.mirozo.app.permission.R

/** The microphone permission with its dialog texts, asked before a recording starts. */
fun recordAudioPermissionConfig(context: Context): PermissionConfig {
    // One title and message serve both the rationale dialog and the settings dialog, as in the
    // notification config.
    val title = context.getString(R.string.Axon_Mobile_MicAccess_Title)
    val message = context.getString(R.string.Axon_Mobile_MicAccess_Desc)
    // Unlike the notification config, no API-level check is made, so a config is returned on every
    // version.
    return PermissionConfig(
        permission = Manifest.permission.RECORD_AUDIO,
        rationaleTitle = title,
        rationaleMessage = message,
        settingsTitle = title,
        settingsMessage = message,
        positiveButtonText = context.getString(R.string.Axon_Mobile_MicAccess_Allow_Button),
        negativeButtonText = context.getString(R.string.Axon_Mobile_MicAccess_Deny_Button),
        settingsButtonText = context.getString(R.string.Axon_Mobile_PhotosAccess_Settings_Button),
    )
}
