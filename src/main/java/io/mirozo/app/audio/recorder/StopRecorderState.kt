/*
 * Handles a recording task after it has stopped. A new start hands control to a newly built
 * starting state. A stop releases the platform recorder and stops the encoder, both under a lock.
 */
package io.mirozo.app.audio.recorder

import android.media.AudioRecord
import android.util.Log

internal class StopRecorderState(private val recorder: AudioRecord?, private val encoder: IAudioRecordEncoder?) : IRecorderState {
    private val lock = Any()

    override fun onStart(recordTask: RecordTask) {
        // switch to the starting state and start a new session
        Log.i(TAG, "[onStart]last session occur exception hashCode:${this.hashCode()}")
        val startingState = recordTask.buildState(IRecorderState.STATE_STARTING)
        recordTask.changeState(startingState)
        startingState.onStart(recordTask)
    }

    override fun onStop(recordTask: RecordTask) {
        Log.i(TAG, "[onStop] recorder.state:${recorder?.state} hashCode:${this.hashCode()}")
        synchronized(lock) {
            // An AudioRecord that never initialized is not released. The lock stops concurrent
            // onStop calls on one instance from overlapping.
            if (recorder == null || recorder.state != AudioRecord.STATE_UNINITIALIZED) {
                recorder?.release()
            }
            encoder?.stopEncoder()
        }
    }

    companion object {
        const val TAG = "StopRecordState"
    }
}
