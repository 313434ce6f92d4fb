/*
 * Adapts one untyped callback to three uses chosen by mode, casting both the stored target and the
 * incoming value. Mode 0 copies a FocusState's focus flag into a Boolean state. Mode 1 turns a
 * cancel-zone flag into a RecordingState. Any other mode shows a toast when recording permission
 * is denied. The generic casts are unchecked, so a target of the wrong type fails only when its
 * value is used.
 */
package io.mirozo.app.home.components.recording

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import io.mirozo.app.appdebugger.logErrorWithFlag
import io.mirozo.app.business.shared.recording.RecordingState
import io.mirozo.app.home.R
import io.mirozo.app.permission.PermissionState

@Suppress("UNCHECKED_CAST")
internal class RecordingCallback(
    private val target: Any,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val isFocused = target as MutableState<Boolean>
                val focusState = value as FocusState
                isFocused.value = focusState.isFocused
            }
            1 -> {
                val recordingState = target as MutableState<RecordingState>
                val inCancelZone = value as Boolean
                logErrorWithFlag("onRecordingStateChange: inCancelZone = ", inCancelZone, "BaseInputRecordingOverlay", null)
                // For example, true moves the overlay to CANCEL_ZONE, and false returns it to
                // RECORDING.
                recordingState.value = if (inCancelZone) RecordingState.CANCEL_ZONE else RecordingState.RECORDING
            }
            else -> {
                val context = target as Context
                val state = value as PermissionState
                // Only Denied triggers the toast; other permission states do nothing.
                if (state == PermissionState.Denied) {
                    android.support.v4.media.showToastRes(context, R.string.Axon_Mobile_NoRecordingPerm_Toast)
                }
            }
        }
    }
}
