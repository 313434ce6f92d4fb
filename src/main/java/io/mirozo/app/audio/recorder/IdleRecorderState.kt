/*
 * Idle state of a recording task. Start and stop each hand off to a newly built state, installing
 * it on the task before calling the same hook on it. Pause and recording fall through to the
 * interface's empty defaults.
 */
package io.mirozo.app.audio.recorder

import android.util.Log

internal class IdleRecorderState : IRecorderState {

    override fun changeStopSate(recordTask: RecordTask) {
        super.changeStopSate(recordTask)
    }

    public override val isPause: Boolean
        get() = super.isPause

    public override fun onPause(recordTask: RecordTask) {
        super.onPause(recordTask)
    }

    public override fun onRecording(recordTask: RecordTask) {
        super.onRecording(recordTask)
    }

    public override fun onStart(recordTask: RecordTask) {
        Log.i(TAG, "[onStart]hashCode:${this.hashCode()}")
        val state = recordTask.buildState(IRecorderState.STATE_STARTING)
        // The task holds the new state before its onStart runs, so a state change made inside that
        // call is not overwritten here.
        recordTask.changeState(state)
        state.onStart(recordTask)
    }

    public override fun onStop(recordTask: RecordTask) {
        Log.i(TAG, "[onStop]hashCode:${this.hashCode()}")
        val state = recordTask.buildState(IRecorderState.STATE_STOPPED)
        recordTask.changeState(state)
        state.onStop(recordTask)
    }

    companion object {
        const val TAG = "IdleRecordState"
    }
}
