/*
 * Paused stage of the recorder state machine: it reports isPause as true, and its onPause stops
 * the AudioRecord once the recording loop has handed control here. A later start or stop moves the
 * task to the cached starting or stopped state and passes the same call on to that state.
 */
package io.mirozo.app.audio.recorder

import android.media.AudioRecord
import android.util.Log

/**
 * 暂停录音的状态
 */
class PauseRecorderState(
    private val audioRecord: AudioRecord?,
    private val audioEncoder: IAudioRecordEncoder?,
) : IRecorderState {

    companion object {
        const val TAG = "PauseRecordState"
    }


    override val isPause: Boolean
        get() = true

    override fun onStart(recordTask: RecordTask) {
        Log.i(TAG, "[onStart] hashCode:${hashCode()}")
        // 1: starting
        val startingState = recordTask.buildState(IRecorderState.STATE_STARTING)
        recordTask.changeState(startingState)
        startingState.onStart(recordTask)
    }

    override fun onPause(recordTask: RecordTask) {
        Log.i(TAG, "[onPause]hashCode:${hashCode()}")
        // A null recorder yields a null state here, so it passes this check and the safe-call stop
        // below does nothing.
        if (audioRecord?.state == AudioRecord.STATE_UNINITIALIZED) {
            return
        }
        try {
            audioRecord?.stop()
        } catch (e: Exception) {
            Log.e(TAG, "[onPause]stop audio record error")
            recordTask.onTerminateRecord(ErrorInfo.ERR_OCCUR_EXCEPTION.exception(e))
            changeStopSate(recordTask)
        }
    }

    override fun onStop(recordTask: RecordTask) {
        Log.i(TAG, "[onStop]hashCode:${hashCode()}")
        // 4: stopping
        val stoppingState = recordTask.buildState(IRecorderState.STATE_STOPPED)
        recordTask.changeState(stoppingState)
        stoppingState.onStop(recordTask)
    }
}
