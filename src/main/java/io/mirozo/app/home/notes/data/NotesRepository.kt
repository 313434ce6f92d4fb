/*
 * Wraps the native FlashNoteVm and NoteRecoveryManager behind coroutine and StateFlow APIs for the
 * notes screens. List operations (load, refresh, paginate, by tag, from cache) turn callback
 * results into Note lists, drop repeated tokens and publish them through one NotesDataState flow.
 * That state's isLoading, isRefreshing and isLoadingMore flags gate overlapping calls. Single-note
 * operations wrap one callback each in suspendCancellableCoroutine and hand back a Result, a
 * nullable value or callbacks. The VM is fetched lazily from the current user and cached until
 * cleanup, which removes the list and recovery observers before closing it;
 * registerFlashNoteObserver also re-registers the recovery listener that feeds hasRecoveryTasks.
 */
package io.mirozo.app.home.notes.data

import android.os.Handler
import android.os.Looper
import com.bytedance.axon.axon_android.AsrSessionType
import com.bytedance.axon.axon_android.CreateFlashNoteRequest
import com.bytedance.axon.axon_android.EditFlashNoteRequest
import com.bytedance.axon.axon_android.FlashNote
import com.bytedance.axon.axon_android.FlashNoteCallback
import com.bytedance.axon.axon_android.FlashNoteContentUpdate
import com.bytedance.axon.axon_android.FlashNoteDeleteCallback
import com.bytedance.axon.axon_android.FlashNoteOperationCallback
import com.bytedance.axon.axon_android.FlashNoteState
import com.bytedance.axon.axon_android.FlashNoteVm
import com.bytedance.axon.axon_android.LocalImageInfo
import com.bytedance.axon.axon_android.MeetingSegment
import com.bytedance.axon.axon_android.NoteRecoveryManager
import com.bytedance.axon.axon_android.UserTagListCallback
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.notes.NoteTag
import io.mirozo.app.home.notes.toNote
import io.mirozo.app.rust.jvm.RustViewModel
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger2

/**
 * Injected with the RustViewModel whose currentUserVM supplies both the FlashNoteVm and the
 * NoteRecoveryManager. Nothing is looked up in the constructor, so the repository can exist before
 * a user is present, and each later call retries the lookup.
 */
class NotesRepository @Inject constructor(
    val rustViewModel: RustViewModel
) {
    /**
     * Single source of list state. Full loads replace it with a new NotesDataState, so fields not
     * set there take the type's default values. Error-only and flag-only updates use copy and keep
     * the current notes.
     */
    private val _dataState = MutableStateFlow(NotesDataState())
    val dataState: StateFlow<NotesDataState> = _dataState.asStateFlow()

    /**
     * Bound to the main looper, so anything posted to it runs on the main thread; it is internal,
     * so other code in this module that holds the repository can post through it.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Cached on the first non-null lookup by getOrCreateFlashNoteVm, and closed and cleared only
     * by cleanup.
     */
    private var flashNoteVm: FlashNoteVm? = null
    /**
     * Id under which the list observer was added; unregisterFlashNoteObserver passes it back to
     * the VM and then resets it to null.
     */
    private var observerId: String? = null
    /**
     * Set by registerNoteRecoveryObserver and cleared by unregisterNoteRecoveryObserver; it is
     * internal like the two recovery flows below.
     */
    internal var noteRecoveryManager: NoteRecoveryManager? = null
    /**
     * Random id under which the recovery listener was added, kept so that exactly that listener
     * can be removed later.
     */
    private var recoveryListenerId: String? = null

    /**
     * Whether the recovery manager reports pending work. It keeps its last value when the manager
     * is unavailable or the listener is removed, because nothing in this class resets it.
     */
    internal val _hasRecoveryTasks = MutableStateFlow(false)
    val hasRecoveryTasks: StateFlow<Boolean> = _hasRecoveryTasks.asStateFlow()

    /**
     * One-time recovery events (audio saving started, audio uploaded), emitted on main thread.
     */
    internal val _recoveryEvent = MutableSharedFlow<RecoveryEvent>(extraBufferCapacity = 1)
    /**
     * With no replay, collectors that subscribe later miss earlier events; the one extra buffer
     * slot lets tryEmit succeed while one event waits for a slow collector.
     */
    val recoveryEvent: SharedFlow<RecoveryEvent> = _recoveryEvent.asSharedFlow()

    /**
     * Returns null when toNote cannot map the FlashNote; list callers drop such items and
     * single-note callers treat null as a failure.
     */
    internal fun convertToNote(flashNote: FlashNote): Note? {
        return flashNote.toNote()
    }

    /**
     * mapNotNull drops notes that fail conversion, so the result can already be shorter than the
     * input before any de-duplication.
     */
    private fun convertToNotes(flashNotes: List<FlashNote>): List<Note> {
        return flashNotes.mapNotNull { convertToNote(it) }
    }

    /**
     * Fetches the VM from the current user and caches it. If currentUserVM or its VM is null, null
     * is returned and nothing is cached, so the next call tries again. Once cached, the same
     * instance is returned whatever currentUserVM later holds, until cleanup clears it.
     */
    private fun getOrCreateFlashNoteVm(): FlashNoteVm? {
        if (flashNoteVm == null) {
            flashNoteVm = rustViewModel.currentUserVM?.getFlashNoteVm()
            if (flashNoteVm != null) {
                Logger2.logInfo(TAG, "FlashNoteVm created and cached")
            }
        }
        return flashNoteVm
    }

    companion object {
        private const val TAG = "NotesRepository"
    }

    /**
     * Looks up the recovery manager, publishes its pending state, then adds a NoteRecoveryObserver
     * that receives this repository. With no manager available it returns after a warning and
     * leaves every recovery field untouched.
     */
    private fun registerNoteRecoveryObserver() {
        val manager = rustViewModel.currentUserVM?.getNoteRecoveryManager() ?: run {
            Logger2.logWarn(TAG, "registerNoteRecoveryObserver: NoteRecoveryManager not available")
            return
        }
        noteRecoveryManager = manager

        val listenerId = UUID.randomUUID().toString()
        recoveryListenerId = listenerId

        // The flag is written directly from hasPending before the listener is added, so the first
        // value does not depend on any callback arriving.
        val hasPending = manager.hasPending()
        Logger2.logInfo(TAG, "registerNoteRecoveryObserver: initial hasTasks=$hasPending")
        _hasRecoveryTasks.value = hasPending

        manager.addRecoveryListener(listenerId, NoteRecoveryObserver(this))

        Logger2.logInfo(TAG, "registerNoteRecoveryObserver: listenerId=$listenerId registered")
    }

    /**
     * Makes no manager call when no listener id is stored. noteRecoveryManager is cleared in every
     * case, so the next registration looks the manager up again.
     */
    private fun unregisterNoteRecoveryObserver() {
        recoveryListenerId?.let { listenerId ->
            noteRecoveryManager?.removeRecoveryListener(listenerId)
            recoveryListenerId = null
            Logger2.logInfo(TAG, "unregisterNoteRecoveryObserver: observer removed")
        }
        noteRecoveryManager = null
    }

    /**
     * Register an observer for FlashNote data changes.
     */
    fun registerFlashNoteObserver() {
        // Without a VM the method returns before the recovery step too, so neither the list
        // observer nor the recovery listener is registered.
        val vm = getOrCreateFlashNoteVm()
        if (vm == null) {
            Logger2.logWarn(TAG, "registerFlashNoteObserver: FlashNoteVm not available")
            return
        }

        // The id is generated here, unlike observeSingleNote, where the VM returns one; the stored
        // id is what unregisterFlashNoteObserver hands back.
        val id = UUID.randomUUID().toString()
        observerId = id

        vm.addFlashNoteObserver(id, object : FlashNoteCallback {
            // Each push from the VM replaces notes, hasMore and error and clears isLoading.
            // isRefreshing and isLoadingMore keep their current values because copy is used.
            override fun onSuccess(flashNoteState: FlashNoteState) {
                Logger2.logInfo(TAG, "FlashNote observer onSuccess: notes count=${flashNoteState.notes.size}")
                val allNotes = convertToNotes(flashNoteState.notes)
                // distinctBy keeps the first note for each token: tokens [a, b, a, c] become [a,
                // b, c], and the log reports 1 removed.
                val notes = allNotes.distinctBy { it.token }
                if (notes.size != allNotes.size) {
                    Logger2.logError(TAG, "[registerFlashNoteObserver] Removed ${allNotes.size - notes.size} duplicate notes (Rust data issue)")
                }

                // Log each note for debugging
                flashNoteState.notes.forEach { note ->
                    Logger2.logInfo(TAG, "Note token=${note.objToken}, llmPolished=${note.llmPolished}")
                }

                Logger2.logInfo(TAG, "onSuccess: ${notes.size} notes")
                _dataState.value = _dataState.value.copy(
                    notes = notes,
                    isLoading = false,
                    hasMore = flashNoteState.hasMore,
                    error = null
                )
            }

            // A failure keeps the notes already shown; it only records the message and clears
            // isLoading.
            override fun onFailed(error: String) {
                Logger2.logError(TAG, "FlashNote observer onFailed: $error")
                _dataState.value = _dataState.value.copy(
                    isLoading = false,
                    error = error
                )
            }
        })

        // The recovery listener is registered together with the note observer and is removed by
        // cleanup or replaced here; unregisterFlashNoteObserver leaves it in place.
        unregisterNoteRecoveryObserver()
        registerNoteRecoveryObserver()
    }

    /**
     * Unregister the FlashNote observer.
     */
    fun unregisterFlashNoteObserver() {
        // Removes only the list observer. The cached VM, the recovery listener and the current
        // dataState stay as they are.
        observerId?.let { id ->
            flashNoteVm?.removeFlashNoteObserver(id)
            observerId = null
            Logger2.logInfo(TAG, "unregisterFlashNoteObserver: observer removed")
        }
    }

    /**
     * Observe a single note.
     *
     * @param noteToken the token of the note to observe
     * @param onNoteUpdated called with the converted note on each update
     * @return the listener id, or null if FlashNoteVm is not available
     */
    fun observeSingleNote(noteToken: String, onNoteUpdated: (Note) -> Unit): String? {
        // The returned id comes from the VM and must be passed to removeSingleNoteObserver.
        // ObserveSingleNoteListener receives this repository and onNoteUpdated, and a null return
        // means nothing was registered.
        val vm = getOrCreateFlashNoteVm()
        if (vm == null) {
            Logger2.logWarn(TAG, "observeSingleNote: FlashNoteVm not available")
            return null
        }

        val listenerId = vm.observeSingleNote(noteToken, ObserveSingleNoteListener(this, onNoteUpdated))
        Logger2.logInfo(TAG, "observeSingleNote: registered listenerId=$listenerId for token=$noteToken")
        return listenerId
    }

    /**
     * Remove a single note observer.
     */
    fun removeSingleNoteObserver(listenerId: String) {
        // Uses the cached VM without creating one, so after cleanup nothing is removed, though the
        // removal is still logged.
        flashNoteVm?.removeSingleNoteObserver(listenerId)
        Logger2.logInfo(TAG, "removeSingleNoteObserver: listenerId=$listenerId removed")
    }

    /**
     * Load notes list.
     * @param reload force reload from server
     */
    suspend fun loadNotes(reload: Boolean = false) {
        // A call made while isLoading is true returns at once without waiting for the running
        // load, so the caller sees the other request's outcome in dataState, not its own.
        if (_dataState.value.isLoading) {
            return
        }

        Logger2.logInfo(TAG, "loadNotes: reload=$reload")
        // isLoading is raised before the VM lookup, so the guard above also covers that lookup;
        // every exit path below sets it back to false.
        _dataState.value = _dataState.value.copy(isLoading = true, error = null)

        val vm = getOrCreateFlashNoteVm()
        if (vm == null) {
            Logger2.logWarn(TAG, "loadNotes: FlashNoteVm not available")
            _dataState.value = _dataState.value.copy(
                isLoading = false,
                error = "FlashNoteVm not available"
            )
            return
        }

        // Suspends until one of the callbacks resumes it. If the calling coroutine is cancelled
        // first, the callback's later resume has no effect on the caller, but its state writes
        // still happen.
        suspendCancellableCoroutine<Unit> { continuation ->
            vm.fetchFlashNotes(reload, object : FlashNoteCallback {
                override fun onSuccess(flashNoteState: FlashNoteState) {
                    Logger2.logInfo(TAG, "loadNotes success: notes count=${flashNoteState.notes.size}")
                    val allNotes = convertToNotes(flashNoteState.notes)
                    val notes = allNotes.distinctBy { it.token }
                    if (notes.size != allNotes.size) {
                        Logger2.logError(TAG, "[loadNotes] Removed ${allNotes.size - notes.size} duplicate notes (Rust data issue)")
                    }
                    // A new NotesDataState is built rather than copied, so isRefreshing and
                    // isLoadingMore take the type's defaults along with the fresh list.
                    _dataState.value = NotesDataState(
                        notes = notes,
                        isLoading = false,
                        hasMore = flashNoteState.hasMore,
                        error = null
                    )
                    continuation.resume(Unit)
                }

                // Failure keeps the previous notes and hasMore, so the list on screen survives a
                // failed reload.
                override fun onFailed(error: String) {
                    Logger2.logError(TAG, "loadNotes failed: $error")
                    _dataState.value = _dataState.value.copy(
                        isLoading = false,
                        error = error
                    )
                    continuation.resume(Unit)
                }
            })
        }
    }

    /**
     * Load more notes (pagination).
     */
    suspend fun loadMoreNotes() {
        // Snapshot taken before any change; onFailed below restores it. Pagination is skipped
        // while another page or a full load runs, or when hasMore is false.
        val currentState = _dataState.value
        // Example: once the last page sets hasMore to false, every further call returns here
        // without touching the VM.
        if (currentState.isLoadingMore || !currentState.hasMore || currentState.isLoading) {
            return
        }

        Logger2.logInfo(TAG, "loadMoreNotes")
        // Only isLoadingMore is raised, so refreshNotes, whose guard checks isRefreshing and
        // isLoading, can still start while a page loads.
        _dataState.value = currentState.copy(isLoadingMore = true, error = null)

        val vm = getOrCreateFlashNoteVm()
        if (vm == null) {
            Logger2.logWarn(TAG, "loadMoreNotes: FlashNoteVm not available")
            _dataState.value = _dataState.value.copy(
                isLoadingMore = false,
                error = "FlashNoteVm not available"
            )
            return
        }

        suspendCancellableCoroutine<Unit> { continuation ->
            vm.fetchFlashNotes(false, object : FlashNoteCallback {
                // fetchFlashNotes is called with reload false, and the notes in the returned state
                // replace the current list rather than being appended to it.
                override fun onSuccess(flashNoteState: FlashNoteState) {
                    Logger2.logInfo(TAG, "loadMoreNotes success: notes count=${flashNoteState.notes.size}")
                    val allNotes = convertToNotes(flashNoteState.notes)
                    val notes = allNotes.distinctBy { it.token }
                    if (notes.size != allNotes.size) {
                        Logger2.logError(TAG, "[loadMoreNotes] Removed ${allNotes.size - notes.size} duplicate notes (Rust data issue)")
                    }
                    _dataState.value = NotesDataState(
                        notes = notes,
                        isLoadingMore = false,
                        hasMore = flashNoteState.hasMore,
                        error = null
                    )
                    continuation.resume(Unit)
                }

                override fun onFailed(error: String) {
                    Logger2.logError(TAG, "loadMoreNotes failed: $error")
                    // Restores the snapshot from before the request with isLoadingMore cleared and
                    // the error set, so any list change pushed in between by the observer is
                    // replaced by that snapshot.
                    _dataState.value = currentState.copy(
                        isLoadingMore = false,
                        error = error
                    )
                    continuation.resume(Unit)
                }
            })
        }
    }

    /**
     * Refresh notes list (pull-to-refresh).
     */
    suspend fun refreshNotes() {
        // Refresh is refused while a refresh or a full load runs, but not during pagination, so a
        // refresh and a page load can overlap.
        if (_dataState.value.isRefreshing || _dataState.value.isLoading) {
            return
        }

        Logger2.logInfo(TAG, "refreshNotes")
        // isRefreshing rather than isLoading is raised, which leaves loadMoreNotes' guard open
        // while the refresh runs.
        _dataState.value = _dataState.value.copy(isRefreshing = true, error = null)

        val vm = getOrCreateFlashNoteVm()
        if (vm == null) {
            Logger2.logWarn(TAG, "refreshNotes: FlashNoteVm not available")
            _dataState.value = _dataState.value.copy(
                isRefreshing = false,
                error = "FlashNoteVm not available"
            )
            return
        }

        suspendCancellableCoroutine<Unit> { continuation ->
            vm.fetchFlashNotes(true, object : FlashNoteCallback {
                // Reached after fetchFlashNotes with reload true; the new NotesDataState clears
                // isRefreshing and leaves every other flag at its default.
                override fun onSuccess(flashNoteState: FlashNoteState) {
                    Logger2.logInfo(TAG, "refreshNotes success: notes count=${flashNoteState.notes.size}")
                    val allNotes = convertToNotes(flashNoteState.notes)
                    val notes = allNotes.distinctBy { it.token }
                    if (notes.size != allNotes.size) {
                        Logger2.logError(TAG, "[refreshNotes] Removed ${allNotes.size - notes.size} duplicate notes (Rust data issue)")
                    }
                    _dataState.value = NotesDataState(
                        notes = notes,
                        isRefreshing = false,
                        hasMore = flashNoteState.hasMore,
                        error = null
                    )
                    continuation.resume(Unit)
                }

                override fun onFailed(error: String) {
                    Logger2.logError(TAG, "refreshNotes failed: $error")
                    // Failure clears only the refresh flag and keeps the current list.
                    _dataState.value = _dataState.value.copy(
                        isRefreshing = false,
                        error = error
                    )
                    continuation.resume(Unit)
                }
            })
        }
    }

    /**
     * Load notes by tag.
     * @param tagId tag id to filter by
     */
    suspend fun loadNotesByTag(tagId: String) {
        // Shares the isLoading guard with loadNotes, so an untagged load in progress blocks a tag
        // load and the reverse.
        if (_dataState.value.isLoading) {
            return
        }

        Logger2.logInfo(TAG, "loadNotesByTag: tagId=$tagId")
        _dataState.value = _dataState.value.copy(isLoading = true, error = null)

        val vm = getOrCreateFlashNoteVm()
        if (vm == null) {
            Logger2.logWarn(TAG, "loadNotesByTag: FlashNoteVm not available")
            _dataState.value = _dataState.value.copy(
                isLoading = false,
                error = "FlashNoteVm not available"
            )
            return
        }

        suspendCancellableCoroutine<Unit> { continuation ->
            vm.loadTagMemoList(tagId, false, object : FlashNoteCallback {
                // Tag results replace the whole notes list in the shared state, so dataState holds
                // either the full list or a tag-filtered one, whichever loaded last.
                override fun onSuccess(flashNoteState: FlashNoteState) {
                    Logger2.logInfo(TAG, "loadNotesByTag success: notes count=${flashNoteState.notes.size}")
                    val allNotes = convertToNotes(flashNoteState.notes)
                    val notes = allNotes.distinctBy { it.token }
                    if (notes.size != allNotes.size) {
                        Logger2.logError(TAG, "[loadNotesByTag] Removed ${allNotes.size - notes.size} duplicate notes (Rust data issue)")
                    }
                    _dataState.value = NotesDataState(
                        notes = notes,
                        isLoading = false,
                        hasMore = flashNoteState.hasMore,
                        error = null
                    )
                    continuation.resume(Unit)
                }

                override fun onFailed(error: String) {
                    Logger2.logError(TAG, "loadNotesByTag failed: $error")
                    _dataState.value = _dataState.value.copy(
                        isLoading = false,
                        error = error
                    )
                    continuation.resume(Unit)
                }
            })
        }
    }

    /**
     * Refresh notes by tag (pull-to-refresh).
     * @param tagId tag id to filter by
     */
    suspend fun refreshNotesByTag(tagId: String) {
        // Same guards and flag as refreshNotes; only the VM call differs, passing true as the
        // second argument of loadTagMemoList where loadNotesByTag passes false.
        if (_dataState.value.isRefreshing || _dataState.value.isLoading) {
            return
        }

        Logger2.logInfo(TAG, "refreshNotesByTag: tagId=$tagId")
        _dataState.value = _dataState.value.copy(isRefreshing = true, error = null)

        val vm = getOrCreateFlashNoteVm()
        if (vm == null) {
            Logger2.logWarn(TAG, "refreshNotesByTag: FlashNoteVm not available")
            _dataState.value = _dataState.value.copy(
                isRefreshing = false,
                error = "FlashNoteVm not available"
            )
            return
        }

        suspendCancellableCoroutine<Unit> { continuation ->
            vm.loadTagMemoList(tagId, true, object : FlashNoteCallback {
                override fun onSuccess(flashNoteState: FlashNoteState) {
                    Logger2.logInfo(TAG, "refreshNotesByTag success: notes count=${flashNoteState.notes.size}")
                    val allNotes = convertToNotes(flashNoteState.notes)
                    val notes = allNotes.distinctBy { it.token }
                    if (notes.size != allNotes.size) {
                        Logger2.logError(TAG, "[refreshNotesByTag] Removed ${allNotes.size - notes.size} duplicate notes (Rust data issue)")
                    }
                    _dataState.value = NotesDataState(
                        notes = notes,
                        isRefreshing = false,
                        hasMore = flashNoteState.hasMore,
                        error = null
                    )
                    continuation.resume(Unit)
                }

                override fun onFailed(error: String) {
                    Logger2.logError(TAG, "refreshNotesByTag failed: $error")
                    _dataState.value = _dataState.value.copy(
                        isRefreshing = false,
                        error = error
                    )
                    continuation.resume(Unit)
                }
            })
        }
    }

    /**
     * Load more notes by tag (pagination).
     * @param tagId tag id to filter by
     */
    suspend fun loadMoreNotesByTag(tagId: String) {
        // Same snapshot-and-guard scheme as loadMoreNotes, reading the same hasMore, so after
        // switching between tag and untagged lists hasMore comes from whichever load ran last.
        val currentState = _dataState.value
        if (currentState.isLoadingMore || !currentState.hasMore || currentState.isLoading) {
            return
        }

        Logger2.logInfo(TAG, "loadMoreNotesByTag: tagId=$tagId")
        _dataState.value = currentState.copy(isLoadingMore = true, error = null)

        val vm = getOrCreateFlashNoteVm()
        if (vm == null) {
            Logger2.logWarn(TAG, "loadMoreNotesByTag: FlashNoteVm not available")
            _dataState.value = _dataState.value.copy(
                isLoadingMore = false,
                error = "FlashNoteVm not available"
            )
            return
        }

        suspendCancellableCoroutine<Unit> { continuation ->
            vm.loadTagMemoList(tagId, false, object : FlashNoteCallback {
                // loadTagMemoList was called with false, the same arguments loadNotesByTag uses,
                // and the returned notes replace the list.
                override fun onSuccess(flashNoteState: FlashNoteState) {
                    Logger2.logInfo(TAG, "loadMoreNotesByTag success: notes count=${flashNoteState.notes.size}")
                    val allNotes = convertToNotes(flashNoteState.notes)
                    val notes = allNotes.distinctBy { it.token }
                    if (notes.size != allNotes.size) {
                        Logger2.logError(TAG, "[loadMoreNotesByTag] Removed ${allNotes.size - notes.size} duplicate notes (Rust data issue)")
                    }
                    _dataState.value = NotesDataState(
                        notes = notes,
                        isLoadingMore = false,
                        hasMore = flashNoteState.hasMore,
                        error = null
                    )
                    continuation.resume(Unit)
                }

                override fun onFailed(error: String) {
                    Logger2.logError(TAG, "loadMoreNotesByTag failed: $error")
                    // Restores the pre-request snapshot with the error, as loadMoreNotes does.
                    _dataState.value = currentState.copy(
                        isLoadingMore = false,
                        error = error
                    )
                    continuation.resume(Unit)
                }
            })
        }
    }

    /**
     * Load cache notes list.
     */
    suspend fun loadCacheNotes() {
        // Honours the isLoading guard but never raises isLoading itself, so it can run alongside a
        // refresh or a page load, and several cache loads can be in flight together.
        if (_dataState.value.isLoading) {
            return
        }

        Logger2.logInfo(TAG, "loadCacheNotes")

        val vm = getOrCreateFlashNoteVm()
        if (vm == null) {
            Logger2.logWarn(TAG, "loadNotes: FlashNoteVm not available")
            // Only this no-VM path writes an error; a failed cache read below leaves the state
            // untouched.
            _dataState.value = _dataState.value.copy(
                isLoading = false,
                error = "FlashNoteVm not available"
            )
            return
        }

        suspendCancellableCoroutine<Unit> { continuation ->
            vm.loadFlashNotesFromCache(object : FlashNoteCallback {
                // A cached result replaces the state just like a network load, so a later
                // loadNotes result overwrites it and the reverse.
                override fun onSuccess(flashNoteState: FlashNoteState) {
                    Logger2.logInfo(TAG, "loadCacheNotes success: notes count=${flashNoteState.notes.size}")
                    val allNotes = convertToNotes(flashNoteState.notes)
                    val notes = allNotes.distinctBy { it.token }
                    if (notes.size != allNotes.size) {
                        Logger2.logError(TAG, "[loadNotes] Removed ${allNotes.size - notes.size} duplicate notes (Rust data issue)")
                    }
                    _dataState.value = NotesDataState(
                        notes = notes,
                        isLoading = false,
                        hasMore = flashNoteState.hasMore,
                        error = null
                    )
                    continuation.resume(Unit)
                }

                override fun onFailed(error: String) {
                    // Failure only resumes the caller; no error is published, so whatever the list
                    // showed stays.
                    Logger2.logError(TAG, "loadCacheNotes failed: $error")
                    continuation.resume(Unit)
                }
            })
        }
    }

    /**
     * Update a single note in the local list.
     *
     * @param updatedNote the note with updated content
     */
    fun updateLocalNote(updatedNote: Note) {
        val currentState = _dataState.value
        // An empty list is left alone, so this method never inserts a note, it only replaces one
        // in place.
        if (currentState.notes.isEmpty()) return

        // Every note with the updated token is replaced, then repeats are dropped. Example: tokens
        // [a, b, a] with an update to a map to [a', b, a'] and then [a', b]; sizes 3 and 2 differ,
        // so 1 removal is logged.
        val updatedNotes = currentState.notes.map { note ->
            if (note.token == updatedNote.token) updatedNote else note
        }.distinctBy { it.token }

        if (updatedNotes.size != currentState.notes.size) {
            Logger2.logError(TAG, "[updateLocalNote] Removed ${currentState.notes.size - updatedNotes.size} duplicate notes (Rust data issue)")
        }

        // Flags and error are kept; only notes changes, and the next observer push or load
        // overwrites this edit with the VM's data.
        _dataState.value = currentState.copy(notes = updatedNotes)
    }

    /**
     * Clear error state.
     */
    fun clearError() {
        // Only the error field changes; the list and all flags stay.
        _dataState.value = _dataState.value.copy(error = null)
    }

    /**
     * Create a note from meeting segments.
     *
     * @param text optional text content
     * @param meetingSegments meeting segments of the note
     * @param sourceId optional source id
     * @return Result with created Note or error
     */
    suspend fun createMeetingNote(
        text: String? = null,
        meetingSegments: List<MeetingSegment>,
        sourceId: String? = null
    ): Result<Note> {
        // This overload requires meetingSegments and sends no urls, images or sourceUrl. A call
        // that names meetingSegments resolves here, while a call with no arguments resolves to the
        // overload below, which has a default for every parameter.
        Logger2.logInfo(TAG, "createNote with meeting: textLen=${text?.length}, segmentCount=${meetingSegments.size}, sourceId=$sourceId")

        val vm = getOrCreateFlashNoteVm()
        if (vm == null) {
            Logger2.logWarn(TAG, "createNote with meeting: FlashNoteVm not available")
            return Result.failure(IllegalStateException("FlashNoteVm not available"))
        }

        // sourceId travels as llmCacheId, and text may be null.
        val request = CreateFlashNoteRequest(
            text = text,
            urls = emptyList(),
            localImages = emptyList(),
            llmCacheId = sourceId,
            meeting = meetingSegments,
            sourceUrl = null
        )

        // Result.success comes only when the VM succeeds and the returned FlashNote converts; a
        // conversion failure becomes a failure with its own message, and a VM error string is
        // wrapped in a plain Exception.
        return suspendCancellableCoroutine { continuation ->
            vm.createFlashNote(request, object : FlashNoteOperationCallback {
                override fun onSuccess(flashNote: FlashNote) {
                    Logger2.logInfo(TAG, "createNote with meeting success")
                    val note = convertToNote(flashNote)
                    if (note != null) {
                        continuation.resume(Result.success(note))
                    } else {
                        val error = Exception("convertToNote failed")
                        Logger2.logError(TAG, "createNote with meeting failed: ${error.message}")
                        continuation.resume(Result.failure(error))
                    }
                }

                override fun onFailed(error: String) {
                    Logger2.logError(TAG, "createNote with meeting failed: $error")
                    continuation.resume(Result.failure(Exception(error)))
                }
            })
        }
    }

    /**
     * Variant without meeting segments: each File becomes a LocalImageInfo of its absolute path,
     * all sharing one isOriginal flag, while urls and sourceUrl pass through. Example: two files
     * with isOriginal true yield two entries, both marked original.
     */
    suspend fun createMeetingNote(
        text: String? = null,
        imagePaths: List<File> = emptyList(),
        urls: List<String> = emptyList(),
        sourceId: String? = null,
        sourceUrl: String? = null,
        isOriginal: Boolean = false
    ): Result<Note> {
        Logger2.logInfo(TAG, "createNote: text=$text, imageCount=${imagePaths.size}, urlCount=${urls.size}, sourceId=$sourceId, sourceUrl=$sourceUrl, isOriginal=$isOriginal")

        val vm = getOrCreateFlashNoteVm()
        if (vm == null) {
            Logger2.logWarn(TAG, "createNote: FlashNoteVm not available")
            return Result.failure(IllegalStateException("FlashNoteVm not available"))
        }

        val request = CreateFlashNoteRequest(
            text = text,
            urls = urls,
            localImages = imagePaths.map { LocalImageInfo(it.absolutePath, isOriginal) },
            llmCacheId = sourceId,
            meeting = emptyList(),
            sourceUrl = sourceUrl
        )

        // Same mapping of success, conversion failure and VM error as the meeting overload.
        return suspendCancellableCoroutine { continuation ->
            vm.createFlashNote(request, object : FlashNoteOperationCallback {
                override fun onSuccess(flashNote: FlashNote) {
                    Logger2.logInfo(TAG, "createNote success")
                    val note = convertToNote(flashNote)
                    if (note != null) {
                        continuation.resume(Result.success(note))
                    } else {
                        val error = Exception("convertToNote failed")
                        Logger2.logError(TAG, "createNote failed: ${error.message}")
                        continuation.resume(Result.failure(error))
                    }
                }

                override fun onFailed(error: String) {
                    Logger2.logError(TAG, "createNote failed: $error")
                    continuation.resume(Result.failure(Exception(error)))
                }
            })
        }
    }

    /**
     * Like the overload above, but the caller supplies LocalImageInfo entries directly, so each
     * image can carry its own isOriginal value; the list is sent unchanged.
     */
    suspend fun createMeetingNoteWithImageInfos(
        text: String? = null,
        localImageInfos: List<LocalImageInfo> = emptyList(),
        urls: List<String> = emptyList(),
        sourceId: String? = null,
        sourceUrl: String? = null
    ): Result<Note> {
        Logger2.logInfo(TAG, "createMeetingNoteWithImageInfos: text=$text, imageCount=${localImageInfos.size}, urlCount=${urls.size}, sourceId=$sourceId, sourceUrl=$sourceUrl")

        // Each image is logged at debug level before the VM lookup, so the entries appear even
        // when the VM is missing.
        localImageInfos.forEachIndexed { index, info ->
            Logger2.logDebug(TAG, "  Image $index: path=${info.path}, isOriginal=${info.isOriginal}")
        }

        val vm = getOrCreateFlashNoteVm()
        if (vm == null) {
            Logger2.logWarn(TAG, "createMeetingNoteWithImageInfos: FlashNoteVm not available")
            return Result.failure(IllegalStateException("FlashNoteVm not available"))
        }

        val request = CreateFlashNoteRequest(
            text = text,
            urls = urls,
            localImages = localImageInfos,
            llmCacheId = sourceId,
            meeting = emptyList(),
            sourceUrl = sourceUrl
        )

        return suspendCancellableCoroutine { continuation ->
            vm.createFlashNote(request, object : FlashNoteOperationCallback {
                override fun onSuccess(flashNote: FlashNote) {
                    Logger2.logInfo(TAG, "createMeetingNoteWithImageInfos success")
                    val note = convertToNote(flashNote)
                    if (note != null) {
                        continuation.resume(Result.success(note))
                    } else {
                        val error = Exception("convertToNote failed")
                        Logger2.logError(TAG, "createMeetingNoteWithImageInfos failed: ${error.message}")
                        continuation.resume(Result.failure(error))
                    }
                }

                override fun onFailed(error: String) {
                    Logger2.logError(TAG, "createMeetingNoteWithImageInfos failed: $error")
                    continuation.resume(Result.failure(Exception(error)))
                }
            })
        }
    }

    /**
     * Update an existing note.
     *
     * @param originalNote the note before editing
     * @param updatedNote the note with updated content
     * @param localImages images (File list) to append; if non-empty, images are sent as localImages
     * @param isOriginal whether images should be uploaded as originals
     * @return Result indicating success or failure
     */
    suspend fun updateNote(
        originalNote: Note,
        updatedNote: Note,
        localImages: List<File> = emptyList(),
        isOriginal: Boolean = false
    ): Result<Unit> {
        Logger2.logInfo(TAG, "updateNote: token=${updatedNote.token}, newImagesCount=${localImages.size}")

        val vm = getOrCreateFlashNoteVm()
        if (vm == null) {
            Logger2.logError(TAG, "updateNote: FlashNoteVm not available")
            return Result.failure(IllegalStateException("FlashNoteVm not available"))
        }

        // titleChanged only feeds UpdateNoteCallback; the request always carries the updated
        // title, whether or not it changed.
        val titleChanged = originalNote.title != updatedNote.title
        val title = updatedNote.title
        // New images alone count as a content change. Example: equal content plus one new File
        // gives contentChanged true, so the full content is resent with that file in localImages.
        val contentChanged = originalNote.content != updatedNote.content || localImages.isNotEmpty()

        // With no content change, the request's content is null and only the title is sent. When
        // content is sent, empty text becomes null, blank link urls are dropped, existing image
        // tokens are kept, and meeting segments are copied field by field into the binding's
        // MeetingSegment type.
        val contentUpdate = if (contentChanged) {
            val content = updatedNote.content
            FlashNoteContentUpdate(
                text = content.text.takeIf { it.isNotEmpty() },
                urls = content.webLinks.mapNotNull { link -> link.url.takeIf { it.isNotBlank() } },
                existingImageTokens = content.imageTokens,
                localImages = localImages.map { LocalImageInfo(it.absolutePath, isOriginal) },
                meeting = content.meetingSegments.map { segment ->
                    MeetingSegment(
                        speaker = segment.speaker,
                        beginTime = segment.beginTime,
                        endTime = segment.endTime,
                        text = segment.text
                    )
                }
            )
        } else {
            null
        }
        // The token comes from updatedNote; originalNote only feeds the comparisons above.
        val request = EditFlashNoteRequest(
            objToken = updatedNote.token,
            title = title,
            content = contentUpdate
        )

        // The continuation and both change flags are handed to UpdateNoteCallback, so the caller
        // stays suspended until that callback resumes it.
        return suspendCancellableCoroutine { continuation ->
            vm.editFlashNote(request, UpdateNoteCallback(titleChanged, contentChanged, continuation))
        }
    }

    /**
     * Delete notes.
     *
     * @param nodeTokens list of node tokens to delete
     * @return Result indicating success or failure
     */
    suspend fun deleteNotes(nodeTokens: List<String>): Result<Unit> {
        // An empty list fails before the VM lookup, so no VM call is made for it.
        if (nodeTokens.isEmpty()) {
            Logger2.logWarn(TAG, "deleteNotes: nodeTokens is empty")
            return Result.failure(IllegalArgumentException("nodeTokens is empty"))
        }

        val vm = getOrCreateFlashNoteVm()
        if (vm == null) {
            Logger2.logError(TAG, "deleteNotes: FlashNoteVm not available")
            return Result.failure(IllegalStateException("FlashNoteVm not available"))
        }

        // DeleteNotesCallback holds the continuation. dataState is not changed here, so removal
        // from the list depends on the observer or a later load.
        return suspendCancellableCoroutine { continuation ->
            vm.deleteFlashNotes(nodeTokens, DeleteNotesCallback(continuation))
        }
    }

    /**
     * Sends the text, the note tokens, and subtype and isBanana as given, nulls included, to the
     * VM; the outcome arrives through CreatePageFromNotesCallback as a PageCreationResult.
     */
    suspend fun createPageFromNotes(
        text: String,
        noteTokens: List<String>,
        subtype: Int?,
        isBanana: Boolean?
    ): Result<PageCreationResult> {
        Logger2.logInfo(TAG, "createPageFromNotes: text=$text, noteCount=${noteTokens.size}")

        // Unlike deleteNotes, the request is logged before the empty check, so a rejected empty
        // call still leaves a log line.
        if (noteTokens.isEmpty()) {
            Logger2.logWarn(TAG, "createPageFromNotes: noteTokens is empty")
            return Result.failure(IllegalArgumentException("noteTokens is empty"))
        }

        val vm = getOrCreateFlashNoteVm()
        if (vm == null) {
            Logger2.logError(TAG, "createPageFromNotes: FlashNoteVm not available")
            return Result.failure(IllegalStateException("FlashNoteVm not available"))
        }

        return suspendCancellableCoroutine { continuation ->
            vm.createPageFromNotes(text, noteTokens, subtype, isBanana, CreatePageFromNotesCallback(continuation))
        }
    }

    /**
     * Get flash note by token.
     *
     * @param noteToken the object token of the note
     * @return Note or null if not found or error occurred
     */
    suspend fun getFlashNote(noteToken: String): Note? {
        Logger2.logInfo(TAG, "getFlashNote: token=$noteToken")

        val vm = getOrCreateFlashNoteVm()
        if (vm == null) {
            Logger2.logWarn(TAG, "getFlashNote: FlashNoteVm not available")
            return null
        }

        // VM failure and failed conversion both resume with null, so a caller cannot tell them
        // apart from a missing VM.
        return suspendCancellableCoroutine { continuation ->
            vm.getFlashNote(noteToken, object : FlashNoteOperationCallback {
                override fun onSuccess(flashNote: FlashNote) {
                    Logger2.logInfo(TAG, "getFlashNote success: token=${flashNote.objToken}")
                    val note = convertToNote(flashNote)
                    if (note != null) {
                        continuation.resume(note)
                    } else {
                        Logger2.logWarn(TAG, "getFlashNote: convertToNote failed for token=${flashNote.objToken}")
                        continuation.resume(null)
                    }
                }

                override fun onFailed(error: String) {
                    Logger2.logError(TAG, "getFlashNote failed: $error")
                    continuation.resume(null)
                }
            })
        }
    }

    /**
     * Fetch URL metadata.
     *
     * @param url the URL to fetch metadata from
     * @return the metadata or null if failed
     */
    suspend fun fetchWebMetadata(url: String): WebMetadata? {
        Logger2.logInfo(TAG, "fetchWebMetadata: $url")

        val vm = getOrCreateFlashNoteVm()
        if (vm == null) {
            Logger2.logWarn(TAG, "fetchWebMetadata: FlashNoteVm not available")
            return null
        }

        // FetchWebMetadataCallback holds the continuation; a null returned before this point means
        // no VM was available.
        return suspendCancellableCoroutine { continuation ->
            vm.getUrlMetadata(url, FetchWebMetadataCallback(continuation))
        }
    }

    /**
     * Get user tag list.
     *
     * @return Result with the user's tags on success, or the error on failure
     */
    suspend fun getUserTagList(): Result<List<NoteTag>> {
        Logger2.logInfo(TAG, "getUserTagList")

        val vm = getOrCreateFlashNoteVm()
        if (vm == null) {
            Logger2.logError(TAG, "getUserTagList: FlashNoteVm not available")
            return Result.failure(IllegalStateException("FlashNoteVm not available"))
        }

        // GetUserTagListCallback holds the continuation and supplies the Result, while a missing
        // VM fails before any VM call.
        return suspendCancellableCoroutine { continuation ->
            vm.getUserTagList(GetUserTagListCallback(continuation))
        }
    }

    /**
     * Add tag to memo.
     *
     * @param note the note to tag
     * @param tagName the tag name to add
     * @return Result with the new tag's id on success, or the error on failure
     */
    suspend fun addTagToNote(note: Note, tagName: String): Result<String> {
        Logger2.logInfo(TAG, "addTagToNote: noteToken=${note.token}, tagName=$tagName")

        val vm = getOrCreateFlashNoteVm()
        if (vm == null) {
            Logger2.logError(TAG, "addTagToNote: FlashNoteVm not available")
            return Result.failure(IllegalStateException("FlashNoteVm not available"))
        }

        // The tag is added by name, and AddTagToNoteCallback also receives that name; only
        // note.token is read from the note.
        return suspendCancellableCoroutine { continuation ->
            vm.addMemoTag(note.token, tagName, AddTagToNoteCallback(tagName, continuation))
        }
    }

    /**
     * Delete tag from memo.
     *
     * @param note the note to remove the tag from
     * @param tagId the tag id to delete
     * @return Result indicating success or failure
     */
    suspend fun deleteTagFromNote(note: Note, tagId: String): Result<Unit> {
        Logger2.logInfo(TAG, "deleteTagFromNote: noteToken=${note.token}, tagId=$tagId")

        val vm = getOrCreateFlashNoteVm()
        if (vm == null) {
            Logger2.logError(TAG, "deleteTagFromNote: FlashNoteVm not available")
            return Result.failure(IllegalStateException("FlashNoteVm not available"))
        }

        // The tag is removed by id, which DeleteTagFromNoteCallback also receives; only note.token
        // is read from the note.
        return suspendCancellableCoroutine { continuation ->
            vm.deleteMemoTag(note.token, tagId, DeleteTagFromNoteCallback(tagId, continuation))
        }
    }

    /**
     * Clean up resources.
     */
    fun cleanup() {
        Logger2.logInfo(TAG, "cleanup: starting cleanup")
        // Observers are removed before close because removal goes through the cached VM. dataState
        // and hasRecoveryTasks are not reset here.
        unregisterFlashNoteObserver()
        unregisterNoteRecoveryObserver()
        flashNoteVm?.close()
        // Clearing the field makes the next call fetch a new VM from the current user.
        flashNoteVm = null
        Logger2.logInfo(TAG, "cleanup: completed")
    }

    /**
     * Load flash note tasks
     * @param fileToken the file token to load tasks for
     * @param reload force reload from server
     * @return Result with the tasks on success, or the error on failure
     */
    suspend fun loadFlashNoteTasks(fileToken: String, reload: Boolean = true): Result<FlashNoteTaskListResult> {
        // reload defaults to true here, the opposite of loadNotes' default.
        Logger2.logInfo(TAG, "loadFlashNoteTasks: fileToken=$fileToken, reload=$reload")

        val vm = getOrCreateFlashNoteVm()
        if (vm == null) {
            Logger2.logError(TAG, "loadFlashNoteTasks: FlashNoteVm not available")
            return Result.failure(IllegalStateException("FlashNoteVm not available"))
        }

        // LoadFlashNoteTasksCallback holds the continuation and supplies the
        // FlashNoteTaskListResult or the error.
        return suspendCancellableCoroutine { continuation ->
            vm.loadFlashNoteTasks(fileToken, reload, LoadFlashNoteTasksCallback(continuation))
        }
    }

    /**
     * Recover audio to memo
     * @param filePath the path of the audio file to recover
     * @param onProgress callback for recovery progress updates
     * @param onSuccess callback on success
     * @param onFailed callback with error message on failure
     */
    fun recoverAudioToMemo(
        filePath: String,
        onProgress: ((Long, Long, Long) -> Unit)? = null,
        onSuccess: ((String, String) -> Unit)? = null,
        onFailed: ((String) -> Unit)? = null
    ) {
        // Not suspending: results arrive only through the callbacks, any of which may be null.
        // With no VM, onFailed runs at once on the calling thread.
        Logger2.logInfo(TAG, "recoverAudioToMemo: filePath=$filePath")

        val vm = getOrCreateFlashNoteVm()
        if (vm == null) {
            Logger2.logError(TAG, "recoverAudioToMemo: FlashNoteVm not available")
            onFailed?.invoke("FlashNoteVm not available")
            return
        }

        // The session type is always FlashNoteRecording, and RecoverAudioToMemoListener receives
        // all three callbacks.
        vm.recoverAudioToMemo(filePath, AsrSessionType.FlashNoteRecording, RecoverAudioToMemoListener(onProgress, onSuccess, onFailed))
    }
}
