/*
 * Bridges NotesRepository to the notes UI and keeps the short-lived UI state that the repository
 * does not hold. Repository flows (dataState, hasRecoveryTasks, recoveryEvent) are passed through
 * unchanged, while selection, creation, deletion and audio-upload status live in local
 * MutableStateFlows. Loading follows a LoadMode that must be fixed before loadInitialData runs;
 * refresh and loadMore then branch on that mode on every call. Creation, deletion and audio
 * recovery run in viewModelScope, move their state flow to a terminal value, and on success reload
 * the list through loadNotes(reload = true). A recording sub-source is stored by the caller
 * beforehand and taken exactly once by the next create call.
 */
package io.mirozo.app.home.notes.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.home.events.HomeMonitorEvents
import io.mirozo.app.home.R
import io.mirozo.app.home.conversation.data.AsrSegment
import io.mirozo.app.home.conversation.data.toMeetingSegments
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.notes.DraftImage
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.notes.data.NotesDataState
import io.mirozo.app.home.notes.data.NotesRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * Notes ViewModel - 桥接层，职责：
 * 1. 暴露 notesRepository 的状态给 UI 层（dataState, hasRecoveryTasks, recoveryEvent）
 * 2. 委托核心数据操作给 NotesRepository（加载、删除等）
 * 3. 管理 ViewModel 特有逻辑：录音入会、会议记录、草稿发布等
 */
@HiltViewModel
class NotesViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val notesRepository: NotesRepository
) : ViewModel() {

    companion object {
        private const val TAG = "NotesViewModel"
    }

    // ==================== 数据加载模式 ====================

    /**
     * 数据加载模式
     */
    sealed class LoadMode {
        /** 加载全部笔记 */
        object AllNotes : LoadMode()

        /** 按标签加载 */
        data class ByTag(val tagId: String) : LoadMode()
    }

    /** 当前加载模式 */
    private var loadMode: LoadMode = LoadMode.AllNotes

    /** 初始化状态 */
    private var isInitialized = false

    /**
     * 设置为标签加载模式
     * 必须在 initialize() 之前调用
     */
    fun setTagMode(tagId: String) {
        // loadInitialData reads loadMode only once, and refresh and loadMore read it on every
        // call, so changing the mode later would split the data sources; calling this after
        // initialization throws IllegalStateException.
        check(!isInitialized) { "setTagMode must be called before initialize(). Current state: initialized=$isInitialized" }
        loadMode = LoadMode.ByTag(tagId)
        // Kept in step with loadMode because the ByTag branch of loadInitialData reads this field,
        // not the mode's tagId.
        this.currentTagId = tagId
        Logger2.info(TAG, "Tag mode set: tagId=$tagId")
    }

    // ==================== Note Detail 相关 ====================

    fun observeSingleNote(noteToken: String, onNoteUpdated: (Note) -> Unit): String? {
        // Returns the listener id from the repository, which may be null; a non-null id must be
        // passed to removeSingleNoteObserver later to stop the updates.
        return notesRepository.observeSingleNote(noteToken, onNoteUpdated)
    }

    fun removeSingleNoteObserver(listenerId: String) {
        notesRepository.removeSingleNoteObserver(listenerId)
    }

    /**
     * 更新本地笔记缓存（用于 NoteDetail 修改后刷新列表）
     */
    fun updateLocalNote(note: Note) {
        // Writes straight into the repository's cache, so dataState emits the changed note and the
        // list shows it without a network reload.
        notesRepository.updateLocalNote(note)
    }

    /**
     * The expression body makes the return type the same as the repository call's, whatever that
     * type is.
     */
    suspend fun fetchWebMetadata(url: String) = run {
        Logger2.info(TAG, "fetchWebMetadata: $url")
        notesRepository.fetchWebMetadata(url)
    }

    suspend fun addTag(note: Note, tagName: String): Result<String> {
        Logger2.info(TAG, "addTag: noteToken=${note.token}, tagName=$tagName")
        // The Result comes back unchanged, so the caller handles failure; the list is not reloaded
        // here.
        return notesRepository.addTagToNote(note, tagName)
    }

    suspend fun deleteTag(note: Note, tagId: String): Result<Unit> {
        Logger2.info(TAG, "deleteTag: noteToken=${note.token}, tagId=$tagId")
        return notesRepository.deleteTagFromNote(note, tagId)
    }


    // ==================== 多选模式 ====================

    /** 选择模式状态 */
    private val _isSelectionMode = MutableStateFlow(false)
    /**
     * Read-only view for the UI; only this class changes the selection flag through the mutable
     * flow.
     */
    val isSelectionMode: StateFlow<Boolean> = _isSelectionMode.asStateFlow()

    /** 已选中的笔记（基于 token 匹配） */
    private val _selectedNotes = MutableStateFlow<List<Note>>(emptyList())
    /**
     * Holds whole Note objects, but membership is decided by token, so a changed copy of a
     * selected note still counts as the same note.
     */
    val selectedNotes: StateFlow<List<Note>> = _selectedNotes.asStateFlow()

    /**
     * 进入多选模式
     */
    fun enterSelectionMode() {
        _isSelectionMode.value = true
        Logger2.info(TAG, "Entered selection mode")
    }

    /**
     * 退出多选模式并清空选中项
     */
    fun exitSelectionMode() {
        // Clearing the selection here means that entering selection mode again always starts with
        // nothing selected.
        _isSelectionMode.value = false
        _selectedNotes.value = emptyList()
        Logger2.info(TAG, "Exited selection mode")
    }

    /**
     * 切换多选模式
     */
    fun toggleSelectionMode() {
        // Branches on the current flag value, so the exit path also clears the selection.
        if (_isSelectionMode.value) {
            exitSelectionMode()
        } else {
            enterSelectionMode()
        }
    }

    /**
     * 切换笔记的选中状态
     * @param note 要切换选中状态的笔记
     */
    fun toggleNoteSelection(note: Note) {
        // A snapshot of the list; the new list is built from it and assigned once, so collectors
        // see a single emission per toggle.
        val currentSelected = _selectedNotes.value

        // 检查是否已选中（基于 token 匹配）
        val isCurrentlySelected = currentSelected.any {
            // Compares by token, not by equals, so a refreshed instance of an already selected
            // note is found.
            it.token == note.token
        }

        // Example: with selection [A(t1), B(t2)], toggling a note with token t1 gives [B(t2)], and
        // toggling C(t3) gives [A(t1), B(t2), C(t3)].
        _selectedNotes.value = if (isCurrentlySelected) {
            // 移除匹配的笔记（基于 token）
            currentSelected.filterNot {
                it.token == note.token
            }
        } else {
            // 添加笔记
            currentSelected + note
        }

        // The count is read after assignment, so it reflects the new selection.
        Logger2.info(TAG, "Toggle note selection: ${note.token}, selectedCount=${_selectedNotes.value.size}")
    }

    /**
     * 清空选中项
     */
    fun clearSelection() {
        // Unlike exitSelectionMode, this leaves selection mode switched on.
        _selectedNotes.value = emptyList()
        Logger2.info(TAG, "Cleared selection")
    }

    /**
     * 全选所有笔记
     *
     * @param notes 所有笔记的列表
     */
    fun setSelectedNotes(notes: List<Note>) {
        // Replaces the selection with the given list as is; duplicates are not removed and
        // selection mode is not entered.
        _selectedNotes.value = notes
        Logger2.info(TAG, "Set selected notes: count=${notes.size}")
    }

    /**
     * 删除选中的笔记
     */
    fun deleteSelectedNotes(onResult: (Boolean, String?) -> Unit = { _, _ -> }) {
        // The selection is matched by token, but deletion is addressed by nodeToken; an empty
        // selection reaches deleteNotes and is reported there as a failure.
        val tokensToDelete = _selectedNotes.value.map { it.nodeToken }

        // Selection mode is left only when the deletion succeeds, through deleteNotes.
        deleteNotes(tokensToDelete, onResult)
    }

    /**
     * 删除单条笔记（按 token 找到笔记后以其 nodeToken 删除）
     */
    fun deleteNote(token: String, onResult: (Boolean, String?) -> Unit = { _, _ -> }) {
        // Launched because findOrFetchNote may need a network call when the note is not in the
        // cached list.
        viewModelScope.launch {
            // A blank nodeToken is treated the same as a missing note, so a blank id never reaches
            // the repository.
            val nodeToken = findOrFetchNote(token)?.nodeToken?.takeIf { it.isNotBlank() }
            if (nodeToken == null) {
                // Reports the failure through onResult with a localized message; deletionState is
                // not changed on this path.
                onResult(false, context.getString(R.string.Axon_Mobile_Memos_EditSaveFail_Toast))
            } else {
                deleteNotes(listOf(nodeToken), onResult)
            }
        }
    }

    /**
     * 批量删除笔记（复用单个删除逻辑）
     * @param nodeTokens 要删除的笔记 nodeToken 列表
     * @param onResult 删除结果回调
     */
    fun deleteNotes(nodeTokens: List<String>, onResult: (Boolean, String?) -> Unit = { _, _ -> }) {
        // Checked before any state change, so an empty request leaves deletionState as it was and
        // only reports through onResult.
        if (nodeTokens.isEmpty()) {
            Logger2.warn(TAG, "deleteNotes: nodeTokens is empty")
            // Callers that pass an empty selection get this localized prompt as the failure
            // message.
            onResult.invoke(false, context.getString(R.string.Axon_MemoTab_SelectAtLeastOneMem_Toast))
            return
        }

        // Set synchronously, before the coroutine starts, so the UI can show progress at once.
        _deletionState.value = NoteDeletionState.Deleting
        viewModelScope.launch {
            // All tokens go to the repository in a single call, so success or failure applies to
            // the whole batch.
            notesRepository.deleteNotes(nodeTokens)
                .onSuccess {
                    Logger2.info(TAG, "deleteNotes success: count=${nodeTokens.size}")
                    // The count is the number of tokens requested, e.g. 3 for three selected
                    // notes.
                    _deletionState.value = NoteDeletionState.Success(nodeTokens.size)
                    // Leaving selection mode also empties the selection, so deleted notes do not
                    // stay selected.
                    exitSelectionMode()
                    // Reloads the list so deleted notes disappear from dataState.
                    loadNotes(reload = true)
                    onResult.invoke(true, null)
                }
                .onFailure { error ->
                    Logger2.error(TAG, "deleteNotes failed: ${error.message}", error)
                    // Used when the exception carries no message; the same text goes to both
                    // deletionState and onResult.
                    val errorMsg = error.message ?: "删除失败，请稍后再试"
                    _deletionState.value = NoteDeletionState.Failed(errorMsg)
                    onResult.invoke(false, errorMsg)
                }
        }
    }

    // ================== 笔记创建状态 ==================

    sealed class NoteCreationState {
        /**
         * Starting value, and the value restored by resetNoteCreationState.
         */
        object Idle : NoteCreationState()
        /**
         * Set synchronously by the WithUI create methods before their coroutine launches.
         */
        object Creating : NoteCreationState()
        /**
         * isRecoveryType is copied from the request, so the UI can tell recovery creations apart
         * from normal ones.
         */
        data class Success(val noteToken: String, val isRecoveryType: Boolean) : NoteCreationState()
        /**
         * Holds the exception message, or a fallback text when the exception has none.
         */
        data class Failed(val error: String, val isRecoveryType: Boolean) : NoteCreationState()
    }

    /**
     * 音频上传状态
     */
    sealed class AudioUploadState {
        object Idle : AudioUploadState()
        /**
         * progress is a fraction from 0 to 1, taken from the repository's percentage divided by
         * 100.
         */
        data class Uploading(val progress: Float) : AudioUploadState()
        object Success : AudioUploadState()
        data class Failed(val error: String) : AudioUploadState()
    }

    /**
     * 笔记删除状态
     */
    sealed class NoteDeletionState {
        object Idle : NoteDeletionState()
        object Deleting : NoteDeletionState()
        /**
         * count is the number of node tokens sent in the delete request.
         */
        data class Success(val count: Int) : NoteDeletionState()
        data class Failed(val error: String) : NoteDeletionState()
    }

    // ==================== 从 NotesRepository 桥接的状态 ====================

    /** 核心数据状态（来自 NotesRepository） */
    val dataState: StateFlow<NotesDataState> = notesRepository.dataState

    /** 恢复任务状态（来自 NotesRepository） */
    val hasRecoveryTasks: StateFlow<Boolean> = notesRepository.hasRecoveryTasks

    /** 恢复事件流（来自 NotesRepository） */
    val recoveryEvent: kotlinx.coroutines.flow.SharedFlow<io.mirozo.app.home.notes.data.RecoveryEvent> =
        notesRepository.recoveryEvent

    // UI 状态 (Transient State) - 不存储在 Repository

    internal val _audioUploadState = MutableStateFlow<AudioUploadState>(AudioUploadState.Idle)
    /**
     * Exposed read-only; the mutable flow above is internal, so code elsewhere in the module can
     * also write it.
     */
    val audioUploadState: StateFlow<io.mirozo.app.home.notes.viewmodel.NotesViewModel.AudioUploadState> =
        _audioUploadState.asStateFlow()

    /**
     * A one-shot slot: setRecordingSubSource fills it and consumeRecordingSubSource empties it.
     */
    private val _recordingSubSource =
        MutableStateFlow<HomeBusinessMonitor.CreateMemoSubSourceType?>(null)
    val recordingSubSource: StateFlow<HomeBusinessMonitor.CreateMemoSubSourceType?> =
        _recordingSubSource.asStateFlow()


    /**
     * Internal rather than private, so other code in the module can set creation state as well.
     */
    internal val _noteCreationState = MutableStateFlow<NoteCreationState>(NoteCreationState.Idle)
    val noteCreationState: StateFlow<NoteCreationState> = _noteCreationState.asStateFlow()

    // 删除操作状态
    private val _deletionState = MutableStateFlow<NoteDeletionState>(NoteDeletionState.Idle)
    /**
     * Stays at its last Success or Failed value until resetDeletionState runs.
     */
    val deletionState: StateFlow<NoteDeletionState> = _deletionState.asStateFlow()

    // ==================== 数据加载方法（委托给 NotesRepository） ====================

    /** 当前标签 ID */
    private var currentTagId: String? = null

    /**
     * 加载初始数据
     */
    fun loadInitialData() {
        // Makes the method idempotent: a second call, for example from a recreated screen, does
        // not load again.
        if (isInitialized) {
            Logger2.info(TAG, "loadInitialData: already initialized, skipping")
            return
        }

        // Set before the load is launched, so a call made while loading is still running is also
        // skipped.
        isInitialized = true
        val mode = loadMode

        Logger2.info(
            TAG,
            "Initialize: mode=$mode, instanceId=${System.identityHashCode(this)}"
        )

        when (mode) {
            is LoadMode.AllNotes -> {
                // The flash note observer is registered only when all notes are loaded, not in tag
                // mode.
                notesRepository.registerFlashNoteObserver()
                // 加载缓存并全量加载
                viewModelScope.launch {
                    // Both steps run in order in one coroutine: cached notes are shown first, then
                    // a full reload replaces them.
                    notesRepository.loadCacheNotes()
                    notesRepository.loadNotes(reload = true)
                }
            }

            is LoadMode.ByTag -> {
                // setTagMode sets currentTagId together with the ByTag mode, so the null guard
                // only stops the load if the field was never set.
                currentTagId?.let { loadNotesByTag(it) }
            }
        }
    }

    /**
     * 统一的刷新入口（下拉刷新）
     * 根据当前模式调用相应的刷新方法
     */
    fun refresh() {
        // Binding the mode to a val lets the ByTag branch read tagId through a smart cast.
        when (val mode = loadMode) {
            is LoadMode.AllNotes -> refreshNotes()
            is LoadMode.ByTag -> refreshNotesByTag(mode.tagId)
        }
    }

    /**
     * 统一的加载更多入口
     * 根据当前模式调用相应的加载更多方法
     */
    fun loadMore() {
        // Next-page loading follows the same mode dispatch as refresh.
        when (val mode = loadMode) {
            is LoadMode.AllNotes -> loadMoreNotes()
            is LoadMode.ByTag -> loadMoreNotesByTag(mode.tagId)
        }
    }

    /** 加载笔记 */
    fun loadNotes(reload: Boolean = false) {
        Logger2.info(TAG, "loadNotes: reload=$reload")
        // Each call starts its own coroutine; this class does not queue or merge overlapping
        // loads.
        viewModelScope.launch { notesRepository.loadNotes(reload) }
    }

    /** 刷新所有笔记（下拉刷新） */
    fun refreshNotes() {
        Logger2.info(TAG, "refreshNotes")
        // Used for pull-to-refresh when the mode is AllNotes.
        viewModelScope.launch { notesRepository.refreshNotes() }
    }

    /** 加载更多笔记 */
    fun loadMoreNotes() {
        Logger2.info(TAG, "loadMoreNotes")
        // Paging state is held in the repository; this call only starts the request.
        viewModelScope.launch { notesRepository.loadMoreNotes() }
    }

    /**
     * 刷新指定标签的笔记 - 内部方法
     */
    private fun refreshNotesByTag(tagId: String) {
        Logger2.info(TAG, "refreshNotesByTag: tagId=$tagId")
        viewModelScope.launch {
            // The tag id comes from the ByTag mode, not from currentTagId.
            notesRepository.refreshNotesByTag(tagId)
        }
    }

    /**
     * 加载指定标签的笔记 - 内部方法
     */
    private fun loadNotesByTag(tagId: String) {
        Logger2.info(TAG, "loadNotesByTag: tagId=$tagId")
        viewModelScope.launch {
            // Called only from loadInitialData in ByTag mode.
            notesRepository.loadNotesByTag(tagId)
        }
    }

    /**
     * 加载更多指定标签的笔记 - 内部方法
     */
    private fun loadMoreNotesByTag(tagId: String) {
        Logger2.info(TAG, "loadMoreNotesByTag: tagId=$tagId")
        viewModelScope.launch {
            // Called only from loadMore in ByTag mode.
            notesRepository.loadMoreNotesByTag(tagId)
        }
    }

    /** 清除错误（委托给 NotesRepository） */
    fun clearError() {
        // Clears the error inside the repository's state, so dataState emits again.
        notesRepository.clearError()
    }

    /**
     * 加载用户常用标签列表
     */
    suspend fun loadUserTagList(): Result<List<io.mirozo.app.home.notes.NoteTag>> {
        // The repository's Result comes back unchanged and nothing is cached here.
        Logger2.info(TAG, "loadUserTagList")
        // Delegate to repository
        return notesRepository.getUserTagList()
    }


    /**
     * 设置录音子场景来源
     * @param subSource 录音子场景类型
     */
    fun setRecordingSubSource(subSource: HomeBusinessMonitor.CreateMemoSubSourceType?) {
        // Must be set before createMeetingNoteWithUI or createNoteWithUI, which take the value as
        // they start.
        _recordingSubSource.value = subSource
        Logger2.info(TAG, "Recording sub source set: $subSource")
    }

    /**
     * 消费录音子场景来源（读取后自动清理）
     * @return 录音子场景类型，如果已被消费或未设置则返回 null
     */
    fun consumeRecordingSubSource(): HomeBusinessMonitor.CreateMemoSubSourceType? {
        // Read, then cleared, so a sub-source is attached to only one created note; a second call
        // returns null.
        val value = _recordingSubSource.value
        _recordingSubSource.value = null
        return value
    }

    /**
     * 从 ASR 识别结果创建会议笔记
     * @param segments 转写结果片段列表
     * @param sourceId 创建来源 ID（entity_id，用于埋点）
     * @return 创建的 Note 对象

     */
    suspend fun createMeetingNote(segments: List<AsrSegment>, sourceId: String? = null): Note {
        // The summary is sent as null, and the AsrSegments are converted to meeting segments
        // first.
        Logger2.info(TAG, "createMeetingNote: segmentCount=${segments.size}, sourceId=$sourceId")

        // 转换 AsrSegment 到 MeetingSegment
        val meetingSegments = segments.toMeetingSegments()

        // 调用 Repository 创建会议笔记（summary 传 null）
        return notesRepository.createMeetingNote(null, meetingSegments, sourceId)
            .onSuccess { note ->
                Logger2.info(TAG, "Meeting Note created: ${note.token}")
                // 触发 Note 列表刷新
                loadNotes(reload = true)
            }
            .onFailure { error ->
                Logger2.error(TAG, "Failed to create meeting note: ${error.message}", error)
            }
            .getOrThrow()
    }

    /**
     * 创建笔记（文本和图片都可选）
     * @param text 文本内容（可选）
     * @param imagePaths 图片路径列表（可选）
     * @param urls URL 链接列表（可选）
     * @param sourceId 创建来源 ID（entity_id，用于埋点）
     * @param sourceUrl 来源 URL（content_url，用于埋点）
     * @return 创建的 Note 对象
     *

     */
    suspend fun createNote(
        text: String? = null,
        imagePaths: List<File> = emptyList(),
        urls: List<String> = emptyList(),
        sourceId: String? = null,
        sourceUrl: String? = null
    ): Note {
        Logger2.info(
            TAG,
            "createNote: text=$text, imageCount=${imagePaths.size}, urlCount=${urls.size}, sourceId=$sourceId, sourceUrl=$sourceUrl"
        )

        // Uses the repository's createMeetingNote overload that takes text, image files and URLs;
        // getOrThrow below rethrows any failure to the caller after it is logged.
        return notesRepository.createMeetingNote(text, imagePaths, urls, sourceId, sourceUrl)
            .onSuccess { note ->
                Logger2.info(TAG, "Note created successfully")
                // 触发 Note 列表刷新
                loadNotes(reload = true)
            }
            .onFailure { error ->
                Logger2.error(TAG, "Failed to create note: ${error.message}", error)
            }
            .getOrThrow()
    }

    /**
     * 创建笔记（带原图信息）
     *
     * @param text 文本内容（可选）
     * @param draftImages 带原图信息的草稿图片列表
     * @param urls URL 链接列表（可选）
     * @param sourceId 创建来源 ID（entity_id，用于埋点）
     * @param sourceUrl 来源 URL（content_url，用于埋点）
     * @return 创建的 Note 对象
     */
    suspend fun createNoteWithDraftImages(
        text: String? = null,
        draftImages: List<DraftImage> = emptyList(),
        urls: List<String> = emptyList(),
        sourceId: String? = null,
        sourceUrl: String? = null
    ): Note {
        // Same flow as createNote, except that each image also carries its original-image flag.
        Logger2.info(
            TAG,
            "createNoteWithDraftImages: text=$text, imageCount=${draftImages.size}, " +
                    "urlCount=${urls.size}, sourceId=$sourceId, sourceUrl=$sourceUrl"
        )

        // 将 DraftImage 转换为 LocalImageInfo
        val localImageInfos = draftImages.map { draftImage ->
            com.bytedance.axon.axon_android.LocalImageInfo(
                draftImage.file.absolutePath,
                draftImage.isOriginal
            )
        }

        // Each DraftImage is passed as its absolute file path plus its isOriginal flag; a failure
        // is rethrown by getOrThrow.
        return notesRepository.createMeetingNoteWithImageInfos(
            text,
            localImageInfos,
            urls,
            sourceId,
            sourceUrl
        )
            .onSuccess { note ->
                Logger2.info(TAG, "Note created successfully")
                // 触发 Note 列表刷新
                loadNotes(reload = true)
            }
            .onFailure { error ->
                Logger2.error(TAG, "Failed to create note: ${error.message}", error)
            }
            .getOrThrow()
    }

    // ===== 以下是 Note Detail 相关方法 =====

    /**
     * 从 API 获取闪念笔记详情（用于详情页）
     */
    suspend fun getFlashNote(noteToken: String): Note? {
        // Always calls the repository, without the cache lookup that findOrFetchNote does.
        return notesRepository.getFlashNote(noteToken)
    }

    /**
     * 先从缓存查找笔记，找不到再调用 API
     * @param noteToken 笔记的 note node token
     * @return Note 对象，如果未找到返回 null
     */
    suspend fun findOrFetchNote(noteToken: String): Note? {
        // 1. 先遍历缓存数据，找 note.token == noteToken
        val cachedNote = dataState.value.notes.find { it.token == noteToken }
        // A cache hit returns the instance held in dataState with no network call.
        if (cachedNote != null) {
            Logger2.info(TAG, "findOrFetchNote: found in cache: $noteToken")
            return cachedNote
        }

        // 2. 缓存中找不到，调用 API 获取
        Logger2.info(TAG, "findOrFetchNote: fetching from API: $noteToken")
        // Any exception from the fetch becomes null, so callers such as deleteNote see a missing
        // note rather than an error.
        return try {
            notesRepository.getFlashNote(noteToken)
        } catch (e: Exception) {
            Logger2.warn(TAG, "findOrFetchNote: failed to fetch: $noteToken", e)
            null
        }
    }

    /**
     * 加载笔记的解决任务列表（用于详情页）
     */
    suspend fun loadFlashNoteTasks(fileToken: String) = run {
        // The return type is inferred from the repository call.
        Logger2.info(TAG, "loadFlashNoteTasks: fileToken=$fileToken")
        notesRepository.loadFlashNoteTasks(fileToken)
    }

    /**
     * 录音转会议记录入口（高层业务逻辑，包含 UI 状态管理）
     * @param isRecoveryType 是否为恢复类型
     */
    fun createMeetingNoteWithUI(
        segments: List<AsrSegment>,
        sourceType: HomeBusinessMonitor.CreateMemoSourceType,
        duration: Int?,
        isRecoveryType: Boolean
    ) {
        // The sourceType and duration are used only for tracking after the note is created; the
        // note itself is built from the segments.
        Logger2.info(
            TAG,
            "createMeetingNoteWithUI: segmentCount=${segments.size}, sourceType=$sourceType, isRecoveryType=$isRecoveryType",
        )

        // 消费录音子场景来源（读取后自动清理）
        val subSource = consumeRecordingSubSource()

        // Set before the coroutine starts; the sub-source was already taken above, so it is
        // captured even if a new one is set during creation.
        _noteCreationState.value = NoteCreationState.Creating
        viewModelScope.launch {
            // runCatching turns the exception thrown by getOrThrow into the failure branch, which
            // tracks the failure and sets a Failed state instead of crashing.
            runCatching { createMeetingNote(segments) }.fold(
                onSuccess = { note ->
                    HomeMonitorEvents.trackCreateMemoClick(
                        type = sourceType,
                        memoId = note.token,
                        subSource = subSource,
                        recordingDuration = duration,
                    )
                    _noteCreationState.value = NoteCreationState.Success(note.token, isRecoveryType)
                },
                onFailure = { error ->
                    HomeMonitorEvents.trackCreateMemoFailed(
                        sourceType = sourceType,
                        errorMsg = error.message
                    )
                    _noteCreationState.value =
                        NoteCreationState.Failed(error.message ?: "创建失败", isRecoveryType)
                }
            )
        }
    }

    /**
     * 文本创建笔记入口（包含 UI 状态管理）
     */
    fun createNoteWithUI(
        text: String,
        sourceType: HomeBusinessMonitor.CreateMemoSourceType,
        duration: Int?,
        sourceId: String?,
        isRecoveryType: Boolean
    ) {
        // Only the first 50 characters of the text are logged.
        Logger2.info(
            TAG,
            "createNoteWithUI: text=${text.take(50)}..., sourceType=$sourceType, isRecoveryType=$isRecoveryType"
        )

        // 消费录音子场景来源（读取后自动清理）
        val subSource = consumeRecordingSubSource()

        _noteCreationState.value = NoteCreationState.Creating
        // Same flow as createMeetingNoteWithUI, except that the note comes from text and carries
        // sourceId.
        viewModelScope.launch {
            // 创建文本笔记
            runCatching { createNote(text = text, sourceId = sourceId) }.fold(
                onSuccess = { note ->
                    HomeMonitorEvents.trackCreateMemoClick(
                        type = sourceType,
                        memoId = note.token,
                        subSource = subSource,
                        recordingDuration = duration,
                    )
                    _noteCreationState.value = NoteCreationState.Success(note.token, isRecoveryType)
                },
                onFailure = { error ->
                    HomeMonitorEvents.trackCreateMemoFailed(
                        sourceType = sourceType,
                        errorMsg = error.message
                    )
                    _noteCreationState.value =
                        NoteCreationState.Failed(error.message ?: "创建失败", isRecoveryType)
                }
            )
        }
    }

    /**
     * 重置笔记创建状态
     */
    fun resetNoteCreationState() {
        // StateFlow keeps its last value and hands it to new collectors, so a Success or Failed
        // state stays until this runs.
        _noteCreationState.value = NoteCreationState.Idle
    }

    /**
     * 重置音频上传状态
     */
    fun resetAudioUploadState() {
        // Returns the upload state to Idle; the last Success or Failed value is held until then.
        _audioUploadState.value = AudioUploadState.Idle
    }

    /**
     * 重置删除状态
     */
    fun resetDeletionState() {
        // Returns the deletion state to Idle; the last Success or Failed value is held until then.
        _deletionState.value = NoteDeletionState.Idle
    }

    /**
     * 从音频文件恢复笔记（通过上传音频到服务器创建笔记）
     *
     * @param filePath 音频/视频文件路径
     */
    fun recoverAudioToMemo(
        filePath: String
    ) {
        // Unlike the create paths, this is callback based: progress, success and failure come
        // through lambdas, not a Result.
        Logger2.info(TAG, "recoverAudioToMemo: filePath=$filePath")

        // 设置上传状态
        _audioUploadState.value = AudioUploadState.Uploading(0f)

        // progress arrives as a percentage, e.g. 45 becomes Uploading(0.45); on both success and
        // failure the source file is deleted and the list is reloaded.
        notesRepository.recoverAudioToMemo(
            filePath = filePath,
            onProgress = { progress: Long, uploaded: Long, total: Long ->
                Logger2.debug(TAG, "recoverAudioToMemo progress: $progress%, $uploaded/$total")
                _audioUploadState.value = AudioUploadState.Uploading(progress / 100f)
            },
            onSuccess = { fileToken: String, memoFileToken: String ->
                Logger2.info(
                    TAG,
                    "recoverAudioToMemo success: fileToken=$fileToken, memoFileToken=$memoFileToken"
                )
                _audioUploadState.value = AudioUploadState.Success
                HomeMonitorEvents.trackCreateMemoClick(
                    HomeBusinessMonitor.CreateMemoSourceType.UPLOAD_AUDIO,
                    memoFileToken
                )
                deleteTempFile(filePath)
                viewModelScope.launch { notesRepository.loadNotes(reload = true) }
            },
            onFailed = { error: String ->
                Logger2.error(TAG, "recoverAudioToMemo failed: $error")
                _audioUploadState.value = AudioUploadState.Failed(error)
                deleteTempFile(filePath)
                viewModelScope.launch { notesRepository.loadNotes(reload = true) }
            }
        )
    }

    /**
     * Deletes the file passed to recoverAudioToMemo once the upload ends, on the IO dispatcher off
     * the main thread.
     */
    private fun deleteTempFile(filePath: String) {
        // runCatching drops any exception, and File.delete returns false without throwing when the
        // file is missing, so cleanup never reaches the caller.
        viewModelScope.launch(Dispatchers.IO) { runCatching { File(filePath).delete() } }
    }

    /**
     * 保存草稿：更新笔记、清理草稿图片并刷新列表（见 [applyDraft]）
     * @param draft 草稿数据
     * @param onResult 回调，参数为 (success, note?, errorMessage?)
     */
    fun applyDraft(
        draft: io.mirozo.app.home.notes.NoteDraft,
        onResult: (Boolean, Note?, String?) -> Unit = { _, _, _ -> }
    ) {
        // The callback runs from a viewModelScope coroutine, on the main dispatcher.
        viewModelScope.launch { applyDraft(this@NotesViewModel, draft, onResult) }
    }

    /**
     * 解析链接并准备笔记：链接的元数据加入笔记的链接列表（见 [PrepareWebLinkNoteAction]）
     */
    fun prepareWebLinkNote(
        note: Note,
        url: String,
        onResult: (Boolean, Note?, String?) -> Unit = { _, _, _ -> }
    ) {
        // A blank URL fails right away through onResult, without starting a coroutine.
        if (url.isBlank()) {
            onResult.invoke(false, null, "Invalid link")
            return
        }
        // The action is built with this ViewModel and the callback, then invoked inside the
        // coroutine.
        viewModelScope.launch { PrepareWebLinkNoteAction(note, url, onResult, this@NotesViewModel)() }
    }

    /**
     * 清理资源（委托给 NotesRepository）
     */
    public override fun onCleared() {
        // Called by the framework once the owner is finally destroyed, after which viewModelScope
        // is cancelled.
        super.onCleared()
        // Releases the repository's resources when the ViewModel is cleared.
        notesRepository.cleanup()
        Logger2.info(TAG, "onCleared: NotesViewModel cleaned up")
    }
}
