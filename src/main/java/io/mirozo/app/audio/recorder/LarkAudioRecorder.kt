/*
 * Runs audio recording on two handler threads. Callers queue commands, a command thread runs them
 * one at a time against the current task, and a task thread takes queued tasks, starts them and
 * reports each outcome to the listener. init must run first to create both threads and set the
 * config. startRecord then stops any previous task, registers for phone call changes and queues a
 * start for a new task. A version counter marks each startRecord call, a lock guards the current
 * task, a flag keeps both loops alive until destroy, and a semaphore holds a paused task until it
 * is resumed or stopped.
 */
package io.mirozo.app.audio.recorder

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.content.ContextCompat
import app.lifecycle.AppContext
import io.mirozo.app.audio.interrupt.CompatPhoneCallStateListener
import io.mirozo.app.audio.interrupt.IPhoneCallStateListener
import io.mirozo.app.thread.ThreadExecutors
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class LarkAudioRecorder {
    private var mAudioEncoder: IAudioRecordEncoder? = null
    @Volatile
    private var mAudioRecordListener: IAudioRecordListener? = null
    private var mRecordTaskHandler: Handler? = null
    private var mRecordCommandHandler: Handler? = null
    private var mCurRecordTaskItem: RecordTask? = null

    private lateinit var mRecorderConfig: AudioRecordConfig
    // 录音项队列
    private val mRecordTaskItemQueue: BlockingQueue<RecordTask?> = LinkedBlockingQueue()
    // 命令队列
    private val mRecordCommandQueue: BlockingQueue<IRecordCommand> = LinkedBlockingQueue()
    /**
     * Each startRecord increments this counter, and each new task gets a copy of its value at that
     * moment.
     */
    private val mRecorderVersion: AtomicInteger = AtomicInteger()
    private val mCurrentTaskLock = Object()
    /**
     * Loop flag for both threads; only DestroyRecordCommand clears it.
     */
    private val mRecordTaskQueueState = AtomicBoolean(true)
    /**
     * Starts with no permits, so the task thread blocks in finishRecordTask on a paused task until
     * a resume or stop command releases one.
     */
    private val mPauseStateNotify = Semaphore(0)
    private val mPhoneCallStateListener = CompatPhoneCallStateListener(
        AppContext.getApplication()
    )

    /**
     * Never returns while the flag is set, so it holds the task handler thread; each pass blocks
     * on the task queue.
     */
    private val mTaskHandlerCodeBlock: () -> Unit = {
        while (mRecordTaskQueueState.get()) {
            handleRecordTaskQueue()
        }
    }

    private val mCommandHandlerCodeBlock: () -> Unit = {
        while (mRecordTaskQueueState.get()) {
            try {
                // Blocks until a command arrives; commands run strictly in queue order, and the
                // current task is read when the command runs, not when it was queued.
                val command = mRecordCommandQueue.take()
                Log.i(TAG,
                    "[commandHandlerCodeBlock]command:$command")
                command.execute(getCurrentRecordTask())
            } catch (e: Exception) {
                Log.i(TAG,
                    "[mCommandHandlerCodeBlock]when take command from queue occur exception:$e")
            }
        }
    }

    private fun getCurrentRecordTask(): RecordTask? {
        synchronized(mCurrentTaskLock) {
            return mCurRecordTaskItem
        }
    }

    /**
     * One pass of the task thread: takes the next task, makes it current, then either rejects it
     * (through triggerTerminate and STATE_STOPPED) or starts it; finishRecordTask runs afterwards
     * even when take was interrupted and nothing was taken.
     */
    private fun handleRecordTaskQueue() {
        var recordTaskItem: RecordTask? = null
        try {
            recordTaskItem = mRecordTaskItemQueue.take()
            setCurrentRecordTask(recordTaskItem)
            recordTaskItem?.let {
                it.changeState(it.buildState(IRecorderState.STATE_STARTING))
                // The task holds the counter value from its own startRecord call, while the live
                // counter is passed in; e.g. after two startRecord calls the first task holds 1
                // and the counter reads 2.
                if (it.discardTaskIfNeed(mRecorderVersion)) {
                    Log.i(TAG,
                        "[handleRecordTaskQueue] discardTask hashCode:" + recordTaskItem.hashCode())
                    triggerTerminate(ErrorInfo.ERR_INVALID_RECORD_TASK, it)
                    it.changeState(it.buildState(IRecorderState.STATE_STOPPED))
                } else {
                    val result = it.initRecordInfNeed(mRecorderConfig,
                        mAudioRecordListener,
                        mAudioEncoder)
                    // Only a result of 1 counts as success; any other value ends the task with
                    // ERR_INIT_AUDIO_ENCODE.
                    if (result == 1) {
                        it.start()
                    } else {
                        triggerTerminate(ErrorInfo.ERR_INIT_AUDIO_ENCODE, it)
                        it.changeState(it.buildState(IRecorderState.STATE_STOPPED))
                    }
                }
            }
        } catch (e: InterruptedException) {
            Log.i(TAG,
                "[handleRecordTaskQueue]interrupt hashCode:" + hashCode())
        } catch (e: Exception) {
            Log.e(TAG,
                "[handleRecordTaskQueue]occur exception:" + e.stackTraceToString() + " hashCode:" + hashCode())
        } finally {
            finishRecordTask(recordTaskItem)
        }
    }

    /**
     * A paused task is put back on the queue, so once resumed the next pass takes it again and
     * goes through STARTING and init once more. Any other outcome clears the current task only if
     * it is still this one.
     */
    private fun finishRecordTask(recordTask: RecordTask?) {
        if (recordTask != null && recordTask.isPause()) {
            // A paused task is queued again and waits here until it is resumed or stopped
            mAudioRecordListener?.onPauseRecord()
            mRecordTaskItemQueue.put(recordTask)
            // Woken by ResumeRecordCommand or StopRecordCommand; a stop has already cleared the
            // requeued task from the queue, so if the task now reports STATE_STOPPED, onStopRecord
            // is sent here.
            mPauseStateNotify.safeAcquire()
            if (recordTask.getState() == IRecorderState.STATE_STOPPED) {
                mAudioRecordListener?.onStopRecord()
            }
        } else {
            synchronized(mCurrentTaskLock) {
                // The identity check keeps a task set by a later startRecord from being cleared
                // when an older task ends.
                if (mCurRecordTaskItem === recordTask) {
                    mCurRecordTaskItem = null
                }
            }
            mAudioRecordListener?.onStopRecord()
        }
    }

    private fun setCurrentRecordTask(recordTask: RecordTask?) {
        synchronized(mCurrentTaskLock) {
            mCurRecordTaskItem = recordTask
        }
    }

    companion object {
        const val TAG = "LarkAudioRecorder"
    }

    /**
     * The task's current state handles the stop first, then the error is reported; with a null
     * task only the error is reported.
     */
    private fun triggerTerminate(errorInfo: ErrorInfo, recordTask: RecordTask?) {
        recordTask?.getCurrentState()?.onStop(recordTask)
        mAudioRecordListener?.onTerminateRecord(errorInfo)
    }

    fun destroy() {
        Log.i(TAG,
            "destroy hashCode:" + hashCode())
        // Queued like any other command, so teardown happens on the command thread after earlier
        // commands have run.
        mRecordCommandQueue.put(DestroyRecordCommand())
    }

    /**
     * mRecorderConfig is lateinit, so calling this before init throws
     * UninitializedPropertyAccessException.
     */
    fun getRecorderConfig(): AudioRecordConfig {
        return mRecorderConfig
    }

    val state: Int
        get() {
            // Reads the current task without the lock; with no current task the state is
            // STATE_IDLE.
            return mCurRecordTaskItem?.getState()?:IRecorderState.STATE_IDLE
        }

    fun getWaveForm(filePath: String): ByteArray {
        val waveForm = mAudioEncoder?.getWaveForm(filePath)
        // Falls back to 64 zero bytes when there is no encoder or it returns null or an empty
        // array; a non-empty result is returned as is.
        return waveForm?.takeUnless { it.isEmpty() }?: ByteArray(64)
    }

    /**
     * Creates each handler thread only once, named from the config's scene; later calls only
     * replace the config and encoder.
     */
    fun init(recorderConfig: AudioRecordConfig) {
        Log.i(TAG,
            "init hashCode:" + hashCode())
        if (mRecordTaskHandler == null) {
            val recordThread =
                ThreadExecutors.newHandler("audio_" + recorderConfig.scene + "_recorder")
            mRecordTaskHandler = recordThread
            recordThread.post(mTaskHandlerCodeBlock)
        }
        if (mRecordCommandHandler == null) {
            val handler =
                ThreadExecutors.newHandler("audio_" + recorderConfig.scene + "_command")
            handler.post(mCommandHandlerCodeBlock)
            mRecordCommandHandler = handler
        }
        this.mRecorderConfig = recorderConfig
        mAudioEncoder = recorderConfig.encoder
    }

    val isRecording: Boolean
        get() {
            val currentTask = getCurrentRecordTask()
            if (currentTask != null) {
                val isCurrentRecording = currentTask.isRecording()
                Log.i(TAG,
                    "isRecording state:" + currentTask.getState() + " :" + isCurrentRecording)
                return isCurrentRecording
            } else {
                Log.i(TAG,
                    "isRecording is false")
            }
            return false
        }

    fun pauseRecord() {
        Log.i(TAG, "pauseRecord")
        mRecordCommandQueue.put(PauseRecordCommand())
    }

    fun resumeRecord() {
        Log.i(TAG, "resumeRecord")
        mRecordCommandQueue.put(ResumeRecordCommand())
    }

    fun startRecord(
        audioFilePath: String,
        audioRecordListener: IAudioRecordListener
    ): Boolean {
        Log.i(TAG,
            ("startRecord filePath:"
                    + audioFilePath)
                    + " hashCode:" + hashCode())
        // The listener is shared by the whole recorder, so callbacks from a task that is still
        // ending go to this new listener.
        mAudioRecordListener = audioRecordListener
        // Bumping the counter before the new task is built leaves every older task with a smaller
        // value than the counter.
        mRecorderVersion.getAndIncrement()
        mRecordTaskQueueState.set(true)
        // Queues a stop aimed at the old task, which StopRecordCommand captures now, before the
        // new task replaces it. The phone listeners are unregistered here and registered again
        // below.
        stopRecord()
        // Register for phone call state changes unless a listener is already registered
        val context: Context = mPhoneCallStateListener.application
        if (mPhoneCallStateListener.telephonyCallbackListener == null && mPhoneCallStateListener.phoneStateListener == null) {
            val sdkInt = Build.VERSION.SDK_INT
            // From API 31 (the level after R) the phone state permission is checked first; without
            // it recording still starts but calls are not watched.
            if (sdkInt > Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(context,
                    "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                Log.i("PhoneCallStateListener", "there is no permission")
            } else {
                val manager = context.getSystemService("phone") as TelephonyManager
                if (sdkInt >= Build.VERSION_CODES.S) {
                    val listener = mPhoneCallStateListener.SPhoneStateListener()
                    // If registering the TelephonyCallback throws, the legacy listener is
                    // registered instead.
                    try {
                        manager.registerTelephonyCallback(ThreadExecutors.getInstance().executor, listener)
                    } catch (e: Throwable) {
                        mPhoneCallStateListener.telephonyCallbackListener = null
                        Log.i("PhoneCallStateListener", "[registerTelephonyCallback]$e")
                        mPhoneCallStateListener.registerLegacyListener(manager)
                    }
                    mPhoneCallStateListener.telephonyCallbackListener = listener
                } else {
                    mPhoneCallStateListener.registerLegacyListener(manager)
                }
                mPhoneCallStateListener.callStateListener = phoneCallStateListener
            }
        }
        // The new task becomes current before the start command runs, so state and later stop
        // calls see it at once.
        setCurrentRecordTask(RecordTask(audioFilePath,
            AtomicInteger(mRecorderVersion.get())))
        try {
            // put on an unbounded LinkedBlockingQueue does not wait for space; true means only
            // that the start was queued, not that recording began.
            mRecordCommandQueue.put(StartRecordCommand())
            return true
        } catch (e: Exception) {
            Log.e(TAG,
                "[startRecord]when put task into queue occur exception:$e")
        }
        return false
    }

    fun stopRecord() {
        Log.i(TAG,
            ("stopRecord hashCode:" + hashCode()) + " getCurrentRecordTask:" + getCurrentRecordTask())
        // Nothing is queued when no task is current, but the phone listeners are unregistered
        // either way.
        if (getCurrentRecordTask() != null) {
            mRecordCommandQueue.put(StopRecordCommand())
        }
        mPhoneCallStateListener.unregisterListeners()
    }

    /**
     * With handleCustomPhoneCall set, call start and end are only passed on to the listener.
     * Otherwise a starting call ends the task with ERR_INTERRUPT_BY_PHONE and stops recording, and
     * a call end is ignored. Before init the config counts as not set.
     */
    private val phoneCallStateListener: IPhoneCallStateListener = object : IPhoneCallStateListener {
        override fun onPhoneCallStateChange(isCalling: Boolean) {
            Log.i(TAG,
                "[onPhoneCallStateChange]isCalling:" + isCalling)

            if (isCalling) {
                if (this@LarkAudioRecorder::mRecorderConfig.isInitialized && mRecorderConfig.handleCustomPhoneCall) {
                    mAudioRecordListener?.onPhoneCallStarted()
                } else {
                    triggerTerminate(ErrorInfo.ERR_INTERRUPT_BY_PHONE, mCurRecordTaskItem)
                    stopRecord()
                }
            } else {
                if (this@LarkAudioRecorder::mRecorderConfig.isInitialized && mRecorderConfig.handleCustomPhoneCall) {
                    mAudioRecordListener?.onPhoneCallEnded()
                }
            }
        }
    }

    /**
     * Hands the current task to the task thread, then waits in waitStartRecord, so later commands
     * stay queued until that call returns.
     */
    internal inner class StartRecordCommand : IRecordCommand {
        @Throws(InterruptedException::class)
        override fun execute(recordTask: RecordTask?) {
            mRecordTaskItemQueue.put(recordTask)
            Log.i(TAG, "[StartRecordCommand]waitStartRecord")
            recordTask?.waitStartRecord()
            Log.i(TAG, "[StartRecordCommand]after waitStartRecord")
        }

        override fun toString(): String {
            return "StartRecordCommand"
        }
    }

    /**
     * Stops the captured task and clears the task queue so a requeued paused task is not taken
     * again. It then releases the semaphore to wake a task thread waiting on a pause, and removes
     * any not-yet-started post of the task loop; a loop already running is not affected.
     */
    internal inner class StopRecordCommand : IRecordCommand {
        // The task that was current when this command was queued.
        private val mTargetTask: RecordTask? = getCurrentRecordTask()

        override fun execute(recordTask: RecordTask?) {
            val currentTask = mTargetTask
            currentTask?.stop()
            mRecordTaskItemQueue.clear()
            mPauseStateNotify.release()
            mRecordTaskHandler?.removeCallbacks(mTaskHandlerCodeBlock)
        }

        override fun toString(): String {
            return "StopRecordCommand"
        }
    }

    internal inner class PauseRecordCommand : IRecordCommand {
        override fun execute(recordTask: RecordTask?) {
            // Leftover permits are drained first, e.g. from a resume sent while nothing was
            // paused, so the next wait in finishRecordTask really blocks.
            mPauseStateNotify.drainPermits()
            getCurrentRecordTask()?.pause()
        }

        override fun toString(): String {
            return "PauseRecordCommand"
        }
    }

    internal inner class ResumeRecordCommand : IRecordCommand {
        override fun execute(recordTask: RecordTask?) {
            // Adds one permit; if no task is waiting yet, the permit stays until a paused task
            // takes it or the next pause drains it.
            mPauseStateNotify.release()
        }

        override fun toString(): String {
            return "ResumeRecordCommand"
        }
    }

    /**
     * Stops the current task, clears the loop flag and both queues, and drops the listener and
     * current task. It then quits both loopers and interrupts their threads: the interrupt wakes
     * the task thread out of take, and both loops see the cleared flag and end. Nulling the
     * handlers lets a later init create new threads.
     */
    internal inner class DestroyRecordCommand : IRecordCommand {
        override fun execute(recordTask: RecordTask?) {
            getCurrentRecordTask()?.stop()
            mPhoneCallStateListener.unregisterListeners()
            mRecordTaskQueueState.set(false)
            mRecordTaskItemQueue.clear()
            mRecordCommandQueue.clear()
            mAudioRecordListener = null
            setCurrentRecordTask(null)
            mRecordTaskHandler?.let { handler ->
                handler.looper.apply {
                    quit()
                    thread.interrupt()
                }
            }
            mRecordCommandHandler?.let { handler ->
                handler.looper.apply {
                    quit()
                    thread.interrupt()
                }
            }
            mRecordTaskHandler = null
            mRecordCommandHandler = null
        }

        override fun toString(): String {
            return "DestroyRecordCommand"
        }
    }

    /**
     * execute receives the task that is current when the command runs; StopRecordCommand ignores
     * it and uses the task it captured when it was created.
     */
    internal interface IRecordCommand {
        @Throws(InterruptedException::class)
        fun execute(recordTask: RecordTask?)
        override fun toString(): String
    }
}
