/*
 * Holds one recording session: initRecordInfNeed creates the AudioRecord, registers the config
 * callback and starts the encoder, then start, pause and stop forward to the current
 * IRecorderState. buildState creates states that capture the recorder and encoder fields at that
 * moment and caches one per status until stop clears the cache, so states must be built after
 * initialization. Transitions are swapped under mLock, while the recording loop runs on the thread
 * that called start and hands data back through the on* forwarders.
 */
package io.mirozo.app.audio.recorder

import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioRecordingConfiguration
import android.os.Build
import android.util.Log
import android.util.SparseArray
import io.mirozo.app.thread.ThreadExecutors
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicInteger

/**
 * 初始工作：
 * [initRecordInfNeed]、[initRecordingConfigCallbackIfNeed]
 *
 * 结束状态:
 * [stop]、[unInitRecordingConfigCallbackIfNeed]、[onTerminateRecord]
 *
 * 状态值：0 空闲，1 启动中，2 录音中，3 暂停，4 停止
 */
class RecordTask(private val mRecordFilePath: String, private val mRecorderVersion: AtomicInteger) {
    private var mAudioRecordListener: IAudioRecordListener? = null

    private var mAudioEncoder: IAudioRecordEncoder? = null

    /**
     * Interval handed to RecordingRecorderState; replaced by the config's notifyCallbackInterval
     * in initRecordInfNeed.
     */
    private var mNotifyCallbackInterval: Int = 100

    /**
     * Frame size in bytes for frame notifications; it is -1 until init, and any value not above
     * zero makes the recording state use the interval strategy.
     */
    private var mNotifyCallbackFrameSize: Int = -1

    @Volatile
    private var mAudioRecorder: AudioRecord? = null

    private var mAudioRecordingConfigCallback: AudioManager.AudioRecordingCallback? = null

    private var mBufferSize: Int = 0

    @Volatile
    private var mCurrentState: IRecorderState = IdleRecorderState()

    private val mLock = java.lang.Object()

    /**
     * Cache of state objects keyed by status, so repeated transitions to one status reuse one
     * instance and a resumed recording keeps its timing fields.
     */
    private val mStateMap = SparseArray<IRecorderState>()

    private var mAudioRecordCompatStrategy: AudioRecordCompatStrategy? = null

    /**
     * Starts with no permits: waitStartRecord blocks until the recording loop calls
     * releaseStartRecord just before its first read.
     */
    private val mWaitStartRecording = Semaphore(0)


    /**
     * On API 29 (Q) and above, watches recording config changes on this task's AudioRecord and
     * tells the listener when the client is silenced; callbacks run on the shared background
     * executor. Registration uses a safe call, so nothing is registered if the recorder does not
     * exist yet.
     */
    private fun initRecordingConfigCallbackIfNeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mAudioRecordingConfigCallback = object : AudioManager.AudioRecordingCallback() {
                override fun onRecordingConfigChanged(configs: MutableList<AudioRecordingConfiguration>?) {
                    configs?.forEach {
                        val audioSource = it.audioSource
                        val activeAudioDevice = it.audioDevice?.productName
                        val sampleRates = it.audioDevice?.sampleRates
                        val isClientSilenced = it.isClientSilenced
                        Log.i(
                            TAG,
                            "[onRecordingConfigChanged]audioSource:$audioSource activeAudioDevice:$activeAudioDevice sampleRates:$sampleRates  isClientSilenced:$isClientSilenced"
                        )
                        if (it.isClientSilenced) {
                            mAudioRecordListener?.onAudioRecordSilenced()
                        }
                    }
                }
            }
            mAudioRecorder?.registerAudioRecordingCallback(Executor { command ->
                postToExecutor(command)
            }, mAudioRecordingConfigCallback!!)
        }
    }


    private fun unInitRecordingConfigCallbackIfNeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mAudioRecorder != null) {
            if (mAudioRecordingConfigCallback != null) {
                mAudioRecorder?.unregisterAudioRecordingCallback(mAudioRecordingConfigCallback!!)
                mAudioRecordingConfigCallback = null
            }
        }
    }

    /**
     * Returns the cached state for the status or creates one; an unknown status yields an idle
     * state that is also cached under that status. For example, buildState(STATE_PAUSED) twice
     * returns the same PauseRecorderState until stop clears the map.
     */
    fun buildState(status: Int): IRecorderState {
        var state = mStateMap.get(status)

        if (state != null) {
            return state
        }

        state = when (status) {
            IRecorderState.STATE_IDLE -> {
                IdleRecorderState()
            }
            IRecorderState.STATE_RECORDING -> {
                RecordingRecorderState(
                    mBufferSize,
                    mAudioRecordCompatStrategy,
                    mAudioRecorder,
                    mAudioEncoder,
                    mNotifyCallbackInterval,
                    mNotifyCallbackFrameSize,
                )
            }
            IRecorderState.STATE_STARTING -> {
                StartingRecorderState(mAudioRecorder, mAudioEncoder, mRecordFilePath)
            }
            IRecorderState.STATE_PAUSED -> {
                PauseRecorderState(mAudioRecorder, mAudioEncoder)
            }
            IRecorderState.STATE_STOPPED -> {
                StopRecorderState(mAudioRecorder, mAudioEncoder)
            }
            else -> {
                IdleRecorderState()
            }
        }

        mStateMap.put(status, state)

        return state
    }

    fun changeState(state: IRecorderState) {
        synchronized(mLock) {
            if (mCurrentState != state) {
                mCurrentState = state
            }
        }
    }

    /**
     * True when the two counters currently hold different values, e.g. 3 versus 4; passing the
     * same AtomicInteger that was given to the constructor always gives false.
     */
    fun discardTaskIfNeed(curRecorderVersion: AtomicInteger): Boolean {
        return mRecorderVersion.get() != curRecorderVersion.get()
    }

    fun getCurrentState(): IRecorderState {
        synchronized(mLock) {
            return mCurrentState
        }
    }

    /**
     * Maps the current state to its status by type without taking mLock, relying on the volatile
     * field; any other type, idle included, reports STATE_IDLE.
     */
    fun getState(): Int {
        val currentState = mCurrentState
        if (currentState is StartingRecorderState) {
            return IRecorderState.STATE_STARTING
        } else if (currentState is RecordingRecorderState) {
            return IRecorderState.STATE_RECORDING
        } else if (currentState is PauseRecorderState) {
            return IRecorderState.STATE_PAUSED
        } else if (currentState is StopRecorderState) {
            return IRecorderState.STATE_STOPPED
        } else {
            return IRecorderState.STATE_IDLE
        }
    }


    /**
     * Returns 1 on success, and also returns 1 without rebuilding anything when a recorder already
     * exists and an encoder is passed. Returns 0 if the AudioRecord cannot be created or
     * initialized, and otherwise the encoder's startEncoder result.
     */
    fun initRecordInfNeed(
        recorderConfig: AudioRecordConfig,
        audioRecordListener: IAudioRecordListener?,
        encoder: IAudioRecordEncoder?,
    ): Int {

        if (mAudioRecorder != null && encoder != null) {
            return 1
        }



        val audioMinBufferSize =
            AudioRecord.getMinBufferSize(
                recorderConfig.sampleRateInHz,
                recorderConfig.channelConfig, recorderConfig.audioFormat
            )

        mBufferSize = recorderConfig.compatStrategy.calculateBufferSize(audioMinBufferSize)

        Log.i(TAG, "[initRecordInfNeed]mBufferSize:$mBufferSize")
        try {
            mAudioRecorder =
                AudioRecord(
                    recorderConfig.audioSource,
                    recorderConfig.sampleRateInHz,
                    recorderConfig.channelConfig,
                    recorderConfig.audioFormat,
                    mBufferSize
                )
            if (mAudioRecorder?.state != AudioRecord.STATE_INITIALIZED) {
                Log.e(TAG, "[init] init audioRecord failed")
                return 0
            }
        } catch (e: Exception) {

            Log.e(
                TAG,
                "[init]RecordTaskItem init failed:$e"
            )
            return 0
        }

        this.mAudioRecordCompatStrategy = recorderConfig.compatStrategy
        this.mNotifyCallbackInterval = recorderConfig.notifyCallbackInterval
        // The config value is multiplied by 1024, so 4 becomes 4096 bytes; 0 or a negative value
        // stays non-positive and selects the interval strategy.
        this.mNotifyCallbackFrameSize = recorderConfig.notifyCallbackFrameSize * 1024

        mAudioRecordListener = audioRecordListener
        mAudioEncoder = encoder


        // 在任务启动前注册配置变更回调
        initRecordingConfigCallbackIfNeed()

        if (mAudioEncoder != null) {
            return mAudioEncoder!!.startEncoder(mRecordFilePath)
        }

        return 1

    }

    fun isPause(): Boolean {
        synchronized(mLock) {
            return mCurrentState.isPause
        }
    }


    /**
     * Counts the starting state as recording too, and also requires a recorder whose
     * audioSessionId is not -1.
     */
    fun isRecording(): Boolean {
        val state = getState()
        val audioRecorder = mAudioRecorder
        return audioRecorder != null
                && audioRecorder.audioSessionId != -1
                && (state == IRecorderState.STATE_RECORDING
                || state == IRecorderState.STATE_STARTING)
    }


    fun onBeforeEncode(buffer: ByteBuffer, readLength: Int) {
        mAudioRecordListener?.onBeforeEncode(buffer, readLength)
    }

    fun onFrameRecorded(pcmData: ByteBuffer) {
        mAudioRecordListener?.onFrameRecorded(pcmData)
    }


    fun onTerminateRecord(errorInfo: ErrorInfo) {
        mAudioRecordListener?.onTerminateRecord(errorInfo)
    }


    fun onUpdateRecordData(duration: Int, volume: Double, pcmData: ByteBuffer, encodedData: ByteBuffer) {
        mAudioRecordListener?.onUpdateRecordData(duration, volume, pcmData, encodedData)
    }


    fun pause() {
        synchronized(mLock) {
            mCurrentState.onPause(this)
        }
    }

    fun releaseStartRecord() {
        mWaitStartRecording.release()
    }

    /**
     * Starts the AudioRecord and runs the block; any Throwable from either reports ERR_PSDA_CHECK
     * and lets the current state switch the task to stopped.
     */
    fun runWithSensitiveApiCheck(codeBlock: () -> Unit) {
        try {
            mAudioRecorder?.startRecording()
            codeBlock.invoke()
        } catch (e: Throwable) {
            Log.e(TAG, "[execute] occur exception:$e", e)
            onTerminateRecord(ErrorInfo.ERR_PSDA_CHECK)
            mCurrentState.changeStopSate(this)
            return
        }
    }


    /**
     * Ignored before a successful init. onStart runs under mLock, but onRecording runs outside it,
     * because the recording loop blocks this thread until it is paused or stopped; holding mLock
     * there would keep pause and stop from reaching the state that ends the loop.
     */
    fun start() {
        if (mAudioRecorder == null) {
            return
        }
        synchronized(mLock) {
            mCurrentState.onStart(this)
        }
        mAudioRecordListener?.onStartRecord()

        // Reads mCurrentState again, so onRecording goes to whatever state onStart switched the
        // task to.
        mCurrentState.onRecording(this)
    }

    fun stop() {
        synchronized(mLock) {
            mCurrentState.onStop(this)
        }
        // Dropping the cache makes the next buildState create fresh states with new timers and the
        // current recorder reference.
        mStateMap.clear()
        unInitRecordingConfigCallbackIfNeed()
    }


    fun waitStartRecord() {
        mWaitStartRecording.safeAcquire()
    }


    companion object {
        const val TAG = "RecordTask"

        fun postToExecutor(runnable: Runnable) {
            ThreadExecutors.getInstance().backgroundExecutor.execute(runnable)
        }
    }
}
