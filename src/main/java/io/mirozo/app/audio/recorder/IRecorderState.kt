/*
 * Defines recorder states for a task, numbered by the constants. Every hook does nothing by
 * default, and isPause defaults to false.
 */
package io.mirozo.app.audio.recorder

interface IRecorderState {
    companion object {
        const val STATE_IDLE = 0
        const val STATE_STARTING = 1
        const val STATE_RECORDING = 2
        const val STATE_PAUSED = 3
        const val STATE_STOPPED = 4
    }

    fun onStart(recordTask: RecordTask) {}

    fun onPause(recordTask: RecordTask) {}

    fun onRecording(recordTask: RecordTask) {}

    fun onStop(recordTask: RecordTask) {}

    /**
     * Moves the task to stopped: the stopped state is built, installed on the task, and then its
     * onStop runs.
     */
    fun changeStopSate(recordTask: RecordTask) {
        val state = recordTask.buildState(STATE_STOPPED)
        recordTask.changeState(state)
        state.onStop(recordTask)
    }

    val isPause: Boolean
        get() = false
}
