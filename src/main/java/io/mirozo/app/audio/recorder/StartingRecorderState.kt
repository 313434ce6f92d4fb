/*
 * Moves a recording task out of its starting state. onStart checks the target path inside the
 * task's sensitive-API guard, then either switches the task to a newly built recording state or
 * reports an encoder init error and stops. onRecording and onStop pass the call on to a newly
 * built recording or stopped state. The task is switched to that state before the state's handler
 * runs.
 */
package io.mirozo.app.audio.recorder

import android.media.AudioRecord
import android.text.TextUtils
import android.util.Log
import com.bytedance.lark.nortavan_android.UnhandledException
import java.io.IOException

internal class StartingRecorderState(private val recorder: AudioRecord?, private val encoder: IAudioRecordEncoder?, private val recordFilePath: String) : IRecorderState {
    override fun onStart(recordTask: RecordTask) {
        Log.i(TAG,
                "[onStart] recordFilePath:${recordFilePath} audioSessionId:${recorder?.audioSessionId} hashCode:${this.hashCode()}")
        recordTask.runWithSensitiveApiCheck {
            // An empty path counts as an encoder init failure. The error is reported first, then
            // changeStopSate runs, then the start resources are released.
            if (TextUtils.isEmpty(recordFilePath)) {
                Log.e(TAG, "[onStart]init encode failed.")
                recordTask.onTerminateRecord(ErrorInfo.ERR_INIT_AUDIO_ENCODE)
                changeStopSate(recordTask)
                recordTask.releaseStartRecord()
                return@runWithSensitiveApiCheck
            }
            recordTask.changeState(recordTask.buildState(IRecorderState.STATE_RECORDING))
        }
    }

    @Throws(UnhandledException::class, IOException::class)
    override fun onRecording(recordTask: RecordTask) {
        Log.i(TAG, "[onRecording] hashCode:${this.hashCode()} currentState:${recordTask.getState()}")
        val state = recordTask.getCurrentState()
        // If the task already reports recording, its current state object handles the call.
        // Otherwise a recording state is built and installed first, so this starting state does
        // not do the recording work itself.
        if (recordTask.getState() == IRecorderState.STATE_RECORDING) {
            state.onRecording(recordTask)
        } else {
            Log.e(TAG, "[onRecording] currentState is not IRecorderState.STATE_RECORDING")
            val recordingState = recordTask.buildState(IRecorderState.STATE_RECORDING)
            recordTask.changeState(recordingState)
            recordingState.onRecording(recordTask)
        }
    }

    companion object {
        const val TAG = "StartingRecordState"
    }

    override fun onStop(recordTask: RecordTask) {
        Log.i(TAG, "[onStop] hashCode:${this.hashCode()}")
        // The stopped state is installed before its onStop is called, so the task already reports
        // stopped while teardown runs.
        val stopState = recordTask.buildState(IRecorderState.STATE_STOPPED)
        recordTask.changeState(stopState)
        stopState.onStop(recordTask)
    }
}
