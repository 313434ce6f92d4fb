/*
 * Runs the active recording: onRecording checks the recorder and encoder, then blocks in a loop
 * that reads PCM into a direct buffer, encodes it, fills an AudioFrameDataContext and passes it to
 * a notify strategy chosen by frame size or interval. onPause and onStop, reached from other
 * threads through RecordTask, only clear isRunning, so the loop ends after its current read. Its
 * finally block flushes the last frame and moves the task to the paused or stopped state according
 * to isFromPause. Reported durations leave out time spent paused.
 */
package io.mirozo.app.audio.recorder

import android.media.AudioRecord
import android.os.Build
import android.util.Log
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 正在录音中的状态
 */
class RecordingRecorderState(
    private val bufferSize: Int,
    private val audioRecordCompatStrategy: AudioRecordCompatStrategy?,
    private val recorder: AudioRecord?,
    private val encoder: IAudioRecordEncoder?,
    private val notifyCallbackInterval: Int,
    private val notifyCallbackFrameSize: Int,
) : IRecorderState {

    companion object {
        const val TAG = "RecordingRecordState"
    }

    private var isRunning: AtomicBoolean = AtomicBoolean(true)


    /**
     * Reported duration is now minus recordingStartTime minus waitInterval, and the cached
     * instance keeps these values across pauses. Built at t=0 with the first loop at t=20,
     * waitInterval becomes 20; paused at 5000 and resumed at 8000, it grows by 3000; at t=10000
     * the duration is 10000-0-3020=6980 ms.
     */
    private var recordingStartTime: Long = System.currentTimeMillis()


    private var lastPauseTime: Long = System.currentTimeMillis()

    /**
     * 最后一次更新的时间
     */
    private var lastUpdateTime: Long = System.currentTimeMillis()
    private var isFromPause = AtomicBoolean(false)
    private var lastEncodeLength: Long = 0L
    private var waitInterval: Long = 0L
    /**
     * A positive frame size selects buffering by byte count; zero or a negative size selects the
     * fixed interval.
     */
    private val audioFrameNotifyStrategy: IAudioFrameNotifyStrategy =
        if (notifyCallbackFrameSize > 0) FixBufferSizeStrategy(notifyCallbackFrameSize) else FixIntervalStrategy(
            notifyCallbackInterval
        )


    private fun isFlyme(): Boolean = Build.DISPLAY.contains("Flyme") || Build.USER == "flyme"


    /**
     * Called once when the loop ends, so the strategy can emit any frames it still holds; it is
     * also told whether the end is a pause.
     */
    private fun notifySuffixFrameIfNeed(audioFrameDataContext: AudioFrameDataContext, encodedLength: Long) {
        val duration: Int = (System.currentTimeMillis() - recordingStartTime - waitInterval).toInt()
        audioFrameDataContext.duration = duration
        audioFrameDataContext.encodedLength = encodedLength
        audioFrameNotifyStrategy.notifyAudioFrameWhenStop(audioFrameDataContext, isFromPause.get())
        audioFrameNotifyStrategy.onStop()
    }


    private fun pauseOrStopTask(recordTask: RecordTask) {
        if (isFromPause.get()) {
            // 3: pause
            val pauseState = recordTask.buildState(IRecorderState.STATE_PAUSED)
            recordTask.changeState(pauseState)
            pauseState.onPause(recordTask)
        } else {
            // 4: stopping
            val stoppingState = recordTask.buildState(IRecorderState.STATE_STOPPED)
            recordTask.changeState(stoppingState)
            stoppingState.onStop(recordTask)
        }
    }

    private fun processAudioFrame(
        recordTask: RecordTask,
        buffer: ByteBuffer,
        readLength: Int,
        encoder: IAudioRecordEncoder,
        audioFrameDataContext: AudioFrameDataContext
    ): Long {
        recordTask.onBeforeEncode(buffer, readLength)

        //编码buffer数据
        var encodedLength: Long = 0L
        try {
            encodedLength = encoder.writeEncodedData(buffer, readLength)
            val duration: Int = (System.currentTimeMillis() - recordingStartTime - waitInterval).toInt()
            audioFrameDataContext.run {
                this.buffer = buffer
                this.duration = duration
                this.encodedLength = encodedLength
                this.readLength = readLength
            }
            //帧数据的回调
            audioFrameNotifyStrategy.notifyAudioFrameWhenRecording(audioFrameDataContext)

        } catch (e: Exception) {
            // A failed encode or notify ends the loop after reporting; when isFlyme() is true the
            // error is reported as missing permission. The returned length is then 0.
            Log.e(TAG, "read or write buffer occur exception:$e")
            if (isFlyme()) {
                recordTask.onTerminateRecord(ErrorInfo.ERR_NO_PERMISSION)
            } else {
                val error = ErrorInfo.ERR_OCCUR_EXCEPTION.exception(e)
                recordTask.onTerminateRecord(
                    error
                )
            }
            isRunning.set(false)
        }

        return encodedLength
    }


    private fun recordingProcess(recorder: AudioRecord, recordTask: RecordTask, encoder: IAudioRecordEncoder) {
        // Adds the gap since lastPauseTime to the paused total; on the first run that gap is the
        // time since construction.
        waitInterval += (System.currentTimeMillis() - lastPauseTime).toInt()

        val buffer = ByteBuffer.allocateDirect(bufferSize)
        buffer.order(ByteOrder.nativeOrder())
        var retryCount = 0

        var encodeLength = 0L

        val audioFrameDataContext = AudioFrameDataContext(
            buffer,
            recordTask,
            encoder,
            audioRecordCompatStrategy,
            0,
            0,
            0L
        )

        // Unblocks any thread waiting in RecordTask.waitStartRecord before the first read.
        recordTask.releaseStartRecord()
        try {

            // retryCount is never reset, so the loop also ends after three ERROR_INVALID_OPERATION
            // reads in total, even with successful reads in between; that exit reports no error
            // and leads to the stopped state.
            while (isRunning.get() && retryCount < 3) {
                buffer.rewind()
                val readLength: Int = recorder.read(buffer, bufferSize)
                if (readLength > 0) {
                    encodeLength = processAudioFrame(
                        recordTask,
                        buffer,
                        readLength,
                        encoder,
                        audioFrameDataContext
                    )
                } else {
                    if (readLength == AudioRecord.ERROR_INVALID_OPERATION) {
                        Log.e(TAG, "read buffer result code:$readLength")
                        retryCount++
                    } else if (readLength == 0) {
                        Log.e(TAG, "read buffer length is zero")
                    } else {
                        Log.e(TAG, "read buffer result code:$readLength")
                        isRunning.set(false)
                        recordTask.onTerminateRecord(
                            ErrorInfo.ERR_OCCUR_EXCEPTION.exception(
                                Exception("read buffer occurs fail :$readLength")
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "read or write buffer occur exception:$e")
            recordTask.onTerminateRecord(ErrorInfo.ERR_OCCUR_EXCEPTION.exception(e))
        } finally {
            // 如果任务完成了，通知缓存的数据
            notifySuffixFrameIfNeed(audioFrameDataContext, encodeLength)

            Log.i(
                TAG,
                "[onRecording]end read record buffer and update callback finish hashCode:${hashCode()} isRunning:${isRunning.get()} retryCount:$retryCount"
            )
            // isFromPause picks the target: after onPause it is the paused state, whose onPause
            // stops the AudioRecord; otherwise it is the stopped state.
            pauseOrStopTask(recordTask)
        }
    }

    /**
     * Pause timing starts here; the next recordingProcess adds the elapsed time to waitInterval.
     */
    override fun onPause(recordTask: RecordTask) {
        Log.i(TAG, "[onPause] hashCode:${hashCode()}")
        lastPauseTime = System.currentTimeMillis()
        isFromPause.set(true)
        isRunning.set(false)
    }

    /**
     * A missing recorder or encoder, or a recorder that is not initialized, reports
     * ERR_INIT_AUDIO_RECORD and stops the task instead of recording.
     */
    override fun onRecording(recordTask: RecordTask) {
        if (recorder == null || encoder == null || recorder.state != AudioRecord.STATE_INITIALIZED) {
            Log.e(TAG, "[onRecording] recorder or encoder is null. recorder state:${recorder?.state}")
            recordTask.onTerminateRecord(ErrorInfo.ERR_INIT_AUDIO_RECORD)
            changeStopSate(recordTask)
            return
        }
        // The flags are reset because the cached instance may have been paused before; the call
        // below blocks until the loop ends.
        isRunning.set(true)
        isFromPause.set(false)
        recordingProcess(recorder, recordTask, encoder)

    }


    /**
     * Clearing isFromPause makes the loop's finally move to stopped even if a pause was requested
     * first.
     */
    override fun onStop(recordTask: RecordTask) {
        Log.i(TAG, "[onStop] hashCode:${hashCode()}")
        isFromPause.set(false)
        isRunning.set(false)
    }

}
