/*
 * Drives a live voice conversation screen by keeping one LongConversationUiState flow for the UI.
 * That flow is fed from three sources: user actions (permission result, mute, lifecycle start and
 * stop, page creation, web view), callbacks from a realtime manager created lazily from the
 * current user's view model, and playback changes reported by RealTimeAudioEngine. Microphone
 * audio goes from the engine through sendPcmBytes to the manager, and audio deltas from the
 * manager are Base64-decoded and queued on the engine. Every write to the flow goes through
 * updateState, which applies it on the main dispatcher. Recording time is summed across sessions
 * by two fields that startRecording and stopRecording keep in step.
 */
package io.mirozo.app.home.longconversation.viewmodel

import android.Manifest
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.SoundPool
import android.support.v4.media.showToast
import android.util.Base64
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lifecycle.AppContext
import com.bytedance.axon.axon_android.ConversationMessage
import com.bytedance.axon.axon_android.Note
import com.bytedance.axon.axon_android.PageConversationCreationCallback
import com.bytedance.axon.axon_android.RealtimeDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.R
import io.mirozo.app.home.longconversation.CardType
import io.mirozo.app.home.longconversation.MultiCardUiState
import io.mirozo.app.home.longconversation.NoteContent
import io.mirozo.app.home.longconversation.logic.RealTimeAudioEngine
import io.mirozo.app.home.monitor.HomeBusinessMonitor.VoiceCallClickType
import io.mirozo.app.home.util.ErrorCodeHandler
import io.mirozo.app.rust.jvm.RustViewModel
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Both dependencies come from Hilt injection, and the engine handles recording, playback and the
 * manager's audio config. This view model shuts the engine down in onCleared through disconnect.
 */
@HiltViewModel
class LongConversationViewModel @Inject constructor(
    private val engine: RealTimeAudioEngine,
    private val rustViewModel: RustViewModel
) : ViewModel() {
   companion object {
        private const val TAG = "LongConversationVM"
    }

    /**
     * Only updateState assigns this. Reads of .value elsewhere see the last applied state, which
     * can lag an update still queued from a background thread.
     */
    private val _uiState = MutableStateFlow(LongConversationUiState())
    val uiState: StateFlow<LongConversationUiState> = _uiState.asStateFlow()

    // Notification sound player
    private val soundPool by lazy {
        // Created on first use, which is the load call in init, so it exists for the whole life of
        // the view model and is released in onCleared.
        createSoundPool()
    }
    /**
     * Set once in init to the sample id returned by SoundPool.load.
     */
    private var notificationSoundId = 0

    // Recording duration tracking
    private var recordingStartTime = 0L
    /**
     * recordingStartTime is 0 while no session is being timed. totalRecordingDurationMs holds only
     * finished sessions, and getTotalRecordingDurationMs adds the open one when read.
     */
    private var totalRecordingDurationMs = 0L

    // Sound debouncing (prevent playing too frequently)
    private var lastSoundPlayTime = 0L
    /**
     * Minimum gap between notification sounds. For example, a search start 1200 ms after the last
     * sound is skipped, while one 3000 ms after it plays.
     */
    private val soundPlayIntervalMs = 3000L // 3 seconds

    /**
     * On first access this creates the manager from the current user's view model, passing
     * realtimeDelegate so its callbacks land here, and copies the manager's audio config into the
     * engine. If there is no current user it evaluates to null, lazy caches that null, and every
     * manager?. call below does nothing.
     */
    private val manager by lazy {
        rustViewModel.currentUserVM?.createRealtimeManagerV2(realtimeDelegate)?.also {
            engine.setAudioConfigFromProvider(it.getAudioConfig())
        }
    }


    /**
     * Each handler turns a realtime event into engine calls and updateState calls. The manager is
     * read lazily only after construction, by which point this field is already set.
     */
    private val realtimeDelegate = object : RealtimeDelegate {
        override fun realtimeManagerDidUpdateCards(notes: List<Note>, updateIndex: Long) {
            Log.i(TAG, "realtimeManagerDidUpdateCards, updateIndex: $updateIndex, notes: $notes")

            // Maps each note one-to-one into the UI's NoteContent, converting the raw card type
            // through CardType.fromCardType.
            val cards = notes.map { com ->
                NoteContent(
                    cardType = CardType.fromCardType(com.cardType),
                    noteId = com.noteId,
                    content = com.content,
                    title = com.title,
                    url = com.url,
                    iconUrl = com.iconUrl,
                    imageUrl = com.imageUrl
                )
            }

            updateState("realtimeManagerDidUpdateCards") {
                // The cards and the narrowed index are passed positionally, so they bind to
                // MultiCardUiState's first two constructor parameters. Long.toInt keeps only the
                // low 32 bits for values outside the Int range.
                it.copy(multiCardState = it.multiCardState.copy(cards, updateIndex.toInt()))
            }
        }


        override fun realtimeManagerDidUpdateNote(index: Long, summary: String) {
            Log.i(TAG, "realtimeManagerDidUpdateNote, updateIndex: $index, summary: $summary")
            // The summary replaces noteContent as a whole; the index is only logged.
            updateState("realtimeManagerDidUpdateNote") { it.copy(noteContent = summary) }
        }

        override fun realtimeManagerDidReceiveType(eventType: String) {
            Log.i(TAG, "realtimeManagerDidReceiveType $eventType")

            // 只有 CONNECTED 状态时才进行状态更新和播放提示音
            if (_uiState.value.connectionState != ConnectionState.CONNECTED) {
                return
            }

            // Event types not listed here have no effect. Speech start and interruption both flush
            // queued AI audio. Tool end events also return aiState to LISTENING, while tool start
            // events leave aiState unchanged.
            when (eventType) {
                "input_audio_buffer.speech_started" -> {
                    engine.clearPlaybackQueue()
                    updateState("INPUT_AUDIO_BUFFER_SPEECH_STARTED") { it.copy(aiState = AIState.LISTENING) }
                }
                "mirozo.tool.start.get_web_page_contents" -> {
                    updateState("TOOL_START_GET_WEB_PAGE_CONTENTS") { it.copy(toolActivity = ToolActivity.BROWSING) }
                }
                "mirozo.tool.end.get_web_page_contents" -> {
                    updateState("TOOL_END_GET_WEB_PAGE_CONTENTS") {
                        it.copy(aiState = AIState.LISTENING, toolActivity = ToolActivity.NONE)
                    }
                }
                "mirozo.tool.start.search_web" -> {
                    // Only the start of a web search plays the sound, and playNotificationSound
                    // may drop it under its 3 s debounce.
                    playNotificationSound()
                    updateState("TOOL_START_SEARCH_WEB") { it.copy(toolActivity = ToolActivity.SEARCHING) }
                }
                "mirozo.tool.end.search_web" -> {
                    updateState("TOOL_END_SEARCH_WEB") {
                        it.copy(aiState = AIState.LISTENING, toolActivity = ToolActivity.NONE)
                    }
                }
                "input_audio_buffer.speech_stopped" -> {
                    updateState("INPUT_AUDIO_BUFFER_SPEECH_STOPPED") { it.copy(aiState = AIState.LISTENING) }
                }
                "mirozo.interrupted" -> {
                    engine.clearPlaybackQueue()
                }
            }
        }

        override fun realtimeManagerDidError(error: String) {
            Log.e(TAG, "Realtime error: $error")
            // The toast is launched in viewModelScope, which runs on the main dispatcher.
            viewModelScope.launch {
                showToast(AppContext.getApplication(), error)
            }
            // An error marks the connection DISCONNECTED but, unlike realtimeManagerDidDisconnect,
            // leaves recording running and aiState unchanged. onStart reconnects from
            // DISCONNECTED.
            updateState("realtimeManagerDidError") {
                it.copy(connectionState = ConnectionState.DISCONNECTED, errorMessage = error)
            }
        }

        override fun realtimeManagerDidDisconnect() {
            Log.i(TAG, "Realtime disconnected")
            // Closes the open recording session into the total before the state is reset.
            stopRecording()
            updateState("realtimeManagerDidDisconnect") {
                it.copy(aiState = AIState.IDLE, connectionState = ConnectionState.DISCONNECTED)
            }
        }

        override fun realtimeManagerDidConnect(noteId: Long) {
            Log.i(TAG, "Realtime connected, noteId: $noteId")
            // Hands the engine sendPcmBytes as its sender, which is the path captured microphone
            // audio takes to the manager.
            engine.setSender(::sendPcmBytes)
            updateState("realtimeManagerDidConnect") { it.copy(connectionState = ConnectionState.CONNECTED) }
        }

        override fun realtimeManagerDidReceiveMessage(message: ConversationMessage) {
            // An empty id is logged as a dash. Messages are only logged and never stored in state.
            val id = if (message.id.isNotEmpty()) {
                message.id
            } else {
                "-"
            }
            Log.i(TAG, "Msg[${message.role}] ${id}: ${message.content}")
        }

        override fun realtimeManagerDidReceiveAudioDelta(base64Audio: String) {
            // The catch covers Base64 rejecting malformed input as well as any engine failure, so
            // one bad chunk only produces a log line.
            try {
                val data = Base64.decode(base64Audio, Base64.DEFAULT)
                Log.d(TAG, "Audio delta bytes: ${data.size}")

                // Audio is queued and aiState set to SPEAKING only while CONNECTED; otherwise the
                // decoded chunk is dropped.
                if (_uiState.value.connectionState == ConnectionState.CONNECTED) {
                    engine.receiveAudioChunk(data)
                    updateState("realtimeManagerDidReceiveAudioDelta") { it.copy(aiState = AIState.SPEAKING) }
                } else {
                    Log.d(TAG, "Suppressing playback before user speaks")
                }
            } catch (e: Throwable) {
                Log.e(TAG, "Failed to decode audio delta", e)
            }
        }
    }

    init {
        // The result reaches hasRecordPermission through updateState, so onStart can check it.
        checkRecordPermission() // Check permission first

        // Watch for playback state changes
        engine.onPlaybackStateChanged = { isReady ->
            if (!isReady) {
                // When playback reports not ready, the AI is shown as LISTENING. Transitions to
                // ready are ignored.
                updateState("onPlaybackStateChanged") { it.copy(aiState = AIState.LISTENING) }
            }
        }

        // Load notification sound
        notificationSoundId = soundPool.load(AppContext.getApplication(), R.raw.ui_click_music, 1)
        // Status 0 means the sample loaded; any other value is logged as a failure.
        soundPool.setOnLoadCompleteListener { _, sampleId, status ->
            if (status == 0) {
                Log.d(TAG, "Notification sound loaded successfully, id: $sampleId")
            } else {
                Log.e(TAG, "Failed to load notification sound, status: $status")
            }
        }
    }

    /**
     * Create SoundPool for notification sounds.
     */
    private fun createSoundPool(): SoundPool {
        // With a single stream, starting a sound while another is playing stops the older one,
        // since every play uses the same priority.
        return SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .build()
    }

    /**
     * Update UI state on the main thread. Changed states are logged together with their source.
     */
    private fun updateState(
        source: String = "Unknown",
        update: (LongConversationUiState) -> LongConversationUiState
    ) {
        // Main.immediate runs the block in place when already on the main thread and dispatches it
        // otherwise. Either way the read-modify-write of _uiState happens on the main thread, so
        // concurrent callers do not overwrite each other's changes.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            val currentState = _uiState.value
            val newState = update(currentState)

            // Only log and publish if state actually changed
            if (currentState != newState) {
                Log.i(TAG, "updateState[from:$source]: aiState=${newState.aiState}, connectionState=${newState.connectionState}, isMuted=${newState.isMuted}")
                _uiState.value = newState
            }
        }
    }

    private fun checkRecordPermission() {
        // Reads the current grant without prompting. Asking is left to the caller, which reports
        // back through onPermissionResult.
        val granted = ContextCompat.checkSelfPermission(
            AppContext.getApplication(),
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

        Log.i(TAG, "checkRecordPermission: $granted")
        updateState("checkRecordPermission") { it.copy(hasRecordPermission = granted) }
    }

    fun onPermissionResult(granted: Boolean) {
        Log.i(TAG, "onPermissionResult: $granted")
        updateState("onPermissionResult") { it.copy(hasRecordPermission = granted) }
        // Only a grant starts recording and connecting; a denial just stores the flag.
        if (granted) {
            startRecording()
            connect()
        }
    }

    fun onMuteClick() {
        Log.i(TAG, "click mute")
        // Decides from the last published state. The mute flag is flipped through updateState
        // after recording changes.
        if (_uiState.value.isMuted) {
            AppLogEventSink.onEvent(
                "axon_mobile_voice_call_click",
                mapOf("click" to VoiceCallClickType.UNMUTE.value)
            )
            startRecording()
            updateState("onMuteClick-unmute") { it.copy(isMuted = false) }
        } else {
            AppLogEventSink.onEvent(
                "axon_mobile_voice_call_click",
                mapOf("click" to VoiceCallClickType.MUTE.value)
            )
            stopRecording()
            // Muting forces aiState to IDLE even while the AI is speaking. stopRecording queues
            // IDLE as well, so both updates agree.
            updateState("onMuteClick-mute") { it.copy(isMuted = true, aiState = AIState.IDLE) }
        }
    }

    private fun connect() {
        Log.i(TAG, "connect")
        val currentState = _uiState.value

        // Stops onStart and onPermissionResult from starting a second connection attempt.
        if (currentState.connectionState == ConnectionState.CONNECTED ||
            currentState.connectionState == ConnectionState.CONNECTING) {
            Log.i(TAG, "connect: already connected or connecting")
            return
        }

        // Clears any earlier errorMessage when the new attempt starts.
        updateState("connect") { it.copy(connectionState = ConnectionState.CONNECTING, errorMessage = "") }

        viewModelScope.launch {
            try {
                // Playback starts before connecting. A throw from either call returns the state to
                // DISCONNECTED, using the exception's message, or its toString when the message is
                // null.
                engine.startPlayback()
                manager?.connect()
            } catch (e: Throwable) {
                Log.e(TAG, "Connect failed", e)
                updateState("connect-failed") {
                    it.copy(
                        connectionState = ConnectionState.DISCONNECTED,
                        errorMessage = e.message ?: e.toString()
                    )
                }
            }
        }
    }

    // ===== Lifecycle =====

    fun onStart() {
        Log.i(TAG, "onStart")
        // Playback restarts every time, even without permission, because onStop stopped it.
        engine.startPlayback()

        if (!_uiState.value.hasRecordPermission) {
            Log.i(TAG, "onStart: no record permission")
            return // onPermissionResult starts recording and connects once granted
        }

        // A muted user is not recorded on return. Only a DISCONNECTED connection is reconnected;
        // CONNECTING and CONNECTED are left as they are.
        if (!_uiState.value.isMuted) {
            startRecording()
        }
        if (_uiState.value.connectionState == ConnectionState.DISCONNECTED) {
            connect()
        }
    }

    fun onStop() {
        Log.i(TAG, "onStop")
        // Playback is stopped on the engine directly; stopRecording adds the open session to the
        // total. The connection is left untouched.
        engine.stopPlayback()
        stopRecording()
    }

    override fun onCleared() {
        super.onCleared()
        Log.i(TAG, "onCleared")
        // Reading manager inside disconnect triggers its lazy creation if connect never ran.
        disconnect()
        soundPool.release()
    }

    /**
     * Used by onCreatePageFail; it only logs and starts the engine.
     */
    private fun startPlayback() {
        Log.i(TAG, "startPlayback")
        engine.startPlayback()
    }

    private fun startRecording() {
        // Returning early keeps recordingStartTime from being reset mid-session, which would drop
        // time from the total.
        if (engine.isRecording()) {
            Log.i(TAG, "startRecording: already recording")
            return
        }
        Log.i(TAG, "startRecording")
        recordingStartTime = System.currentTimeMillis()
        engine.startRecording()
    }

    private fun stopPlayback() {
        Log.i(TAG, "stopPlayback")
        engine.stopPlayback()
    }

    private fun stopRecording() {
        Log.i(TAG, "stopRecording")

        // Both checks matter: a zero start time means no session is being timed, and a stopped
        // engine means the session was already closed. For example, a start at 10000 ms and a stop
        // at 16500 ms add 6500 ms to the total.
        if (recordingStartTime > 0 && engine.isRecording()) {
            val sessionDuration = System.currentTimeMillis() - recordingStartTime
            totalRecordingDurationMs += sessionDuration
            Log.i(TAG, "Recording session duration: ${sessionDuration}ms, Total: ${totalRecordingDurationMs}ms")
            recordingStartTime = 0L
        }

        engine.stopRecording()
        // aiState is reset to IDLE even when nothing was recording.
        updateState("stopRecording") { it.copy(aiState = AIState.IDLE) }
    }

    private fun disconnect() {
        Log.i(TAG, "disconnect")
        try {
            // Disconnects and then closes. A throw from either is logged, and the engine is still
            // shut down afterwards.
            manager?.disconnect()
            manager?.close()
        } catch (e: Throwable) {
            Log.w(TAG, "Disconnect failed", e)
        }
        engine.shutdown()
    }
    private fun sendPcmBytes(bytes: ByteArray) {
        try {
            // Logs the size, the first ten bytes and whether the buffer is all zero, which shows
            // silent input. The whole buffer is scanned on every call.
            Log.d(TAG, "sendPcmBytes: size=${bytes.size}, isEmpty=${bytes.isEmpty()}, first10=${bytes.take(10).joinToString()}, allZeros=${bytes.all { it == 0.toByte() }}")
            // Failures are logged and swallowed, so the engine's sender callback does not see the
            // exception.
            manager?.sendAudioBufferBytes(bytes)
        } catch (e: Throwable) {
            Log.e(TAG, "sendAudioBufferBytes failed", e)
        }
    }

    /**
     * Play notification sound (with debouncing to prevent too frequent playback).
     */
    private fun playNotificationSound() {
        try {
            val currentTime = System.currentTimeMillis()
            val timeSinceLastPlay = currentTime - lastSoundPlayTime

            // Example: with a last play at 5000 ms, a call at 7000 ms gives 2000, which is under
            // 3000, so it is skipped. A call at 8000 ms plays and becomes the new reference. A
            // skipped call leaves lastSoundPlayTime unchanged.
            if (timeSinceLastPlay >= soundPlayIntervalMs) {
                soundPool.play(notificationSoundId, 1f, 1f, 1, 0, 1f)
                lastSoundPlayTime = currentTime
                Log.d(TAG, "Playing notification sound")
            } else {
                Log.e(TAG, "Skipping notification sound, played ${timeSinceLastPlay}ms ago")
            }
        } catch (e: Throwable) {
            Log.e(TAG, "Failed to play notification sound", e)
        }
    }

    /**
     * Get total recording duration in milliseconds.
     */
    fun getTotalRecordingDurationMs(): Long {
        // Adds the open session without closing it. For example, a total of 6500 ms plus a session
        // started 2000 ms ago returns 8500 ms.
        return if (recordingStartTime > 0 && engine.isRecording()) {
            val currentSessionDuration = System.currentTimeMillis() - recordingStartTime
            totalRecordingDurationMs + currentSessionDuration
        } else {
            totalRecordingDurationMs
        }
    }

    /**
     * Set multi-card state.
     */
    fun setMultiCardState(multiCardUiState: MultiCardUiState) {
        // Replaces the whole multi-card state, whereas realtimeManagerDidUpdateCards replaces only
        // the cards and the index.
        updateState("setMultiCardState") { it.copy(multiCardState = multiCardUiState) }
    }

    /**
     * Create page from current note in the conversation.
     *
     * @return the created page's ID, token and URL; fails with an exception if creation fails
     */
    suspend fun createPage(): CreatePageResponse = suspendCoroutine { continuation ->
        Log.i(TAG, "Creating page from current note...")
        // Recording and playback pause before the request. Nothing here restarts them on failure;
        // onCreatePageFail does that when it is called.
        onCreatePageStart()

        // Each callback outcome resumes the continuation once, and a null manager makes the elvis
        // branch fail at once. suspendCoroutine allows the callback to resume either during this
        // call or later.
        manager?.createPageFromCurrentNote(object : PageConversationCreationCallback {
            override fun onPageCreated(pageId: String, pageToken: String, pageUrl: String) {
                Log.i(TAG, "Page created successfully - ID: $pageId")
                continuation.resume(
                    CreatePageResponse(
                        pageId = pageId, pageToken = pageToken, pageUrl = pageUrl
                    )
                )
            }

            override fun onPageCreationFailed(code: Int, msg: String) {
                Log.e(TAG, "Page creation failed: code=$code, msg=$msg")
                // The code goes to ErrorCodeHandler before the awaiting caller gets the exception,
                // and only msg goes into the exception text.
                ErrorCodeHandler.handleErrorCode(code)
                continuation.resumeWithException(Exception("Page creation failed: $msg"))
            }
        }) ?: run {
            Log.e(TAG, "RealtimeManager is null, cannot create page")
            continuation.resumeWithException(Exception("RealtimeManager is null"))
        }
    }

    fun onCreatePageStart() {
        stopRecording()
        stopPlayback()
    }

    /**
     * Undoes onCreatePageStart, restarting recording only when not muted.
     */
    fun onCreatePageFail() {
        if (!_uiState.value.isMuted) {
            startRecording()
        }
        startPlayback()
    }

    // ===== WebView Dialog Control =====

    /**
     * Show WebView dialog with the given URL.
     */
    fun showWebView(url: String) {
        // No source is passed, so the log entry reads Unknown. Visibility and url change together,
        // and other webViewState fields are kept.
        updateState {
            it.copy(
                webViewState = it.webViewState.copy(
                    isVisible = true,
                    url = url
                )
            )
        }
    }

    /**
     * Hide WebView dialog.
     */
    fun hideWebView() {
        // Only visibility changes; the last url stays in state until the next showWebView.
        updateState {
            it.copy(webViewState = it.webViewState.copy(isVisible = false))
        }
    }
}
