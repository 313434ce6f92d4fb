/*
 * Feeds the recovery screen from the signed-in user's note recovery manager. On creation it reads
 * the current tasks once, publishes them, then registers a callback under a random id that keeps
 * the task list current. Each state write happens on the main looper, and onCleared removes the
 * callback with the same id. When no manager is available, the state carries only an error and no
 * listener is registered.
 */
package io.mirozo.app.home.setting.audio

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import com.bytedance.axon.axon_android.AsrSessionType
import com.bytedance.axon.axon_android.NoteRecoveryCallback
import com.bytedance.axon.axon_android.NoteRecoveryManager
import com.bytedance.axon.axon_android.NoteRecoveryTaskInfo
import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreateMemoSourceType
import io.mirozo.app.rust.jvm.RustViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger2
import app.home.events.HomeMonitorEvents

class AudioRecoveryViewModel @Inject constructor(
    private val rustViewModel: RustViewModel
) : ViewModel() {
    
    companion object {
        private const val TAG = "AudioRecoveryViewModel"
    }
    
    /**
     * Starts in the loading state, but registerListener runs in init and replaces it before any
     * collector can read it.
     */
    private val _uiState = MutableStateFlow(AudioRecoveryUiState(isLoading = true))
    val uiState: StateFlow<AudioRecoveryUiState> = _uiState.asStateFlow()
    
    /**
     * Used to move callback updates onto the main thread, whichever thread the manager calls from.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    
    /**
     * Kept so onCleared can unregister exactly the callback this instance added; stays null when
     * registration was skipped.
     */
    private var listenerId: String? = null
    private var noteRecoveryManager: NoteRecoveryManager? = null
    
    init {
        registerListener()
    }
    
    private fun registerListener() {
        val manager = rustViewModel.currentUserVM?.getNoteRecoveryManager()
        
        if (manager == null) {
            Logger2.warn(TAG, "NoteRecoveryManager unavailable", null)
            // A fresh state with isLoading false and no tasks, so the screen shows the error
            // without the overlay.
            _uiState.value = AudioRecoveryUiState(errorMessage = "Not logged in")
            return
        }
        
        noteRecoveryManager = manager
        
        // Get initial tasks
        val initialTasks = manager.getTasks()
        Logger2.info(TAG, "Initial tasks: ${initialTasks.size}", null)
        
        // The initial snapshot is published before the listener is added, so the first list shown
        // comes from getTasks.
        _uiState.value = AudioRecoveryUiState(
            tasks = initialTasks.map { it.toUiModel() },
            isLoading = false,
            errorMessage = null
        )
        
        // Register SDK listener
        val id = UUID.randomUUID().toString()
        listenerId = id
        
        manager.addRecoveryListener(id, object : NoteRecoveryCallback {
            override fun onTasksChanged(tasks: List<NoteRecoveryTaskInfo>) {
                Logger2.debug(TAG, "onTasksChanged: ${tasks.size} tasks", null)
                // copy keeps any existing errorMessage and swaps in the whole new list, clearing
                // loading.
                mainHandler.post {
                    _uiState.value = _uiState.value.copy(
                        tasks = tasks.map { it.toUiModel() },
                        isLoading = false
                    )
                }
            }
            
            override fun onTaskCompleted(taskInfo: NoteRecoveryTaskInfo) {
                Logger2.info(TAG, "onTaskCompleted: taskId=${taskInfo.handleId}, fileToken=${taskInfo.fileToken}", null)
                
                // Only the two flash-note session types map to a source type; any other session
                // type passes null.
                val sourceType = when (taskInfo.sessionType) {
                    AsrSessionType.FlashNoteRecording -> CreateMemoSourceType.LONG_VOICE
                    AsrSessionType.FlashNoteMeeting -> CreateMemoSourceType.MEETING_NOTE
                    else -> null
                }
                
                // A null memoId is sent as an empty string, and the duration is truncated to whole
                // seconds, so 90500 ms becomes 90.
                HomeMonitorEvents.trackCreateMemoClick(
                    sourceType,
                    taskInfo.memoId ?: "",
                    (taskInfo.durationMs / 1000).toInt()
                )
            }
            
            // Failures are only logged here; the list is updated only through onTasksChanged.
            override fun onTaskFailed(taskId: String, error: String) {
                Logger2.error(TAG, "onTaskFailed: taskId=$taskId, error=$error", null)
            }
        })
        
        Logger2.info(TAG, "Listener registered: $id", null)
    }
    
    /**
     * The manager's handleId becomes the row's taskId, which the screen also uses as the list key.
     */
    private fun NoteRecoveryTaskInfo.toUiModel() = RecoveryTaskUiModel(
        handleId,
        audioFilePath,
        status,
        createdAt,
        retryCount
    )
    
    override fun onCleared() {
        super.onCleared()
        // Runs only when a listener was registered; both references are then dropped so a second
        // clear does nothing.
        listenerId?.let {
            noteRecoveryManager?.removeRecoveryListener(it)
            Logger2.info(TAG, "Listener removed: $it", null)
        }
        listenerId = null
        noteRecoveryManager = null
    }
}
