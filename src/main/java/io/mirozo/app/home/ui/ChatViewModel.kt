/*
 * Holds the state of one chat page for the UI and sends the user's chat actions to a ChatVm.
 * During construction it asks the current user VM for a ChatVm, an AnyClaw one or a normal one. If
 * it gets one, it turns the file and task streams into eagerly shared StateFlows and registers
 * message and page-meta listeners that write into the private MutableStateFlows. Each action
 * method checks for the ChatVm, calls it, switches the loading flags, passes error codes to
 * ErrorCodeHandler and rethrows, while new message content reaches the UI only through the
 * observer callbacks. Selection state is kept only here, and the ChatVm is destroyed by onCleared
 * or close.
 */
package io.mirozo.app.home.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bytedance.axon.axon_android.AxonCommonError
import com.bytedance.axon.axon_android.AxonMessage
import com.bytedance.axon.axon_android.ChatMessageCallback
import com.bytedance.axon.axon_android.ChatMetaListener
import com.bytedance.axon.axon_android.ChatVm
import com.bytedance.axon.axon_android.FormFieldValue
import com.bytedance.axon.axon_android.FormFieldValueKind
import com.bytedance.axon.axon_android.FormSubmissionRequest
import com.bytedance.axon.axon_android.MessageReactionType
import com.bytedance.axon.axon_android.MessageSendStatus
import com.bytedance.axon.axon_android.PageMeta
import com.bytedance.axon.axon_android.PageStatus
import com.bytedance.axon.axon_android.SendMessageContent
import com.bytedance.axon.axon_android.SendToolConfirmationResponse
import com.bytedance.axon.axon_android.SendUserFollowUp
import com.bytedance.axon.axon_android.ShareInfoResponse
import com.bytedance.axon.axon_android.UploadedFileInfo
import com.bytedance.axon.axon_android.AxonTaskInfo
import io.mirozo.app.home.ui.data.UiFileAttachment
import io.mirozo.app.home.ui.data.toUiFileAttachment
import com.bytedance.axon.axon_android.asFlow
import com.bytedance.axon.axon_android.getGlobalKv
import io.mirozo.app.home.ui.data.ShareInfo
import io.mirozo.app.home.ui.data.ShareInfoUpdateRequest
import io.mirozo.app.home.ui.data.ShareMode
import io.mirozo.app.home.ui.data.SharePageMeta
import io.mirozo.app.home.ui.data.ShareStatus
import io.mirozo.app.home.ui.data.UiMessage
import io.mirozo.app.home.ui.data.toUi
import io.mirozo.app.home.util.ErrorCodeHandler
import io.mirozo.app.rust.jvm.RustViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * rustViewModel supplies currentUserVM, which creates the ChatVm; pageToken is the token it is
 * created for, and isAnyclawChat chooses createAnyclawChatVm or createChatVm and also enables
 * loadMoreMessages.
 */
class ChatViewModel(
    private val rustViewModel: RustViewModel,
    val pageToken: String,
    val isAnyclawChat: Boolean = false
) : ViewModel() {

    /**
     * Set to true only inside the delayed job when onlyOnce is true, so a job cancelled during its
     * delay leaves it false and showTaskNotifySheetForCreate may schedule again.
     */
    private var hasShownTaskNotifyOnCreate = false
    /**
     * Holds at most one pending delayed show of the task notify sheet; each new schedule cancels
     * the one before it.
     */
    private var taskNotifyJob: Job? = null

    /**
     * onData replaces this list wholesale and onMessageUpdate patches single entries by id; every
     * other method only reads it.
     */
    private val _messages = MutableStateFlow<List<UiMessage>>(emptyList())
    val messages: StateFlow<List<UiMessage>> = _messages.asStateFlow()
    /**
     * Set to true by each send, follow-up, tool-confirmation, form and resend call, and set back
     * to false when that call succeeds or fails, and by the onData and onError callbacks.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    /**
     * Starts true and becomes false on the first onData or onError callback, or at once when no
     * ChatVm could be created.
     */
    private val _isInitialLoading = MutableStateFlow(true)
    val isInitialLoading: StateFlow<Boolean> = _isInitialLoading.asStateFlow()
    /**
     * Holds the text of a callback error or caught exception, and null when there is none;
     * successful sends and successful onData or onMessageUpdate handling reset it to null.
     */
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()
    private val _pageTitle = MutableStateFlow("")
    val pageTitle: StateFlow<String> = _pageTitle.asStateFlow()
    private val _pageError = MutableStateFlow<PageError?>(null)
    val pageError: StateFlow<PageError?> = _pageError.asStateFlow()
    /**
     * Filled by onPermissionDenied with the share URL it received; nothing in this class sets it
     * back to null.
     */
    private val _permissionDenied = MutableStateFlow<PermissionDenied?>(null)
    val permissionDenied: StateFlow<PermissionDenied?> = _permissionDenied.asStateFlow()
    /**
     * Becomes true on onRecordNotFound and nothing in this class sets it back to false.
     */
    private val _recordNotFound = MutableStateFlow(false)
    val recordNotFound: StateFlow<Boolean> = _recordNotFound.asStateFlow()
    /**
     * Stays null until the first page-meta update arrives.
     */
    private val _pageSubType = MutableStateFlow<Int?>(null)
    val pageSubType: StateFlow<Int?> = _pageSubType.asStateFlow()
    /**
     * True only while regenerateMessage is waiting on the ChatVm; its finally block clears it
     * whether the call succeeds or fails.
     */
    private val _isRegenerating = MutableStateFlow(false)
    val isRegenerating: StateFlow<Boolean> = _isRegenerating.asStateFlow()
    /**
     * Refreshed from vm.hasMoreMessages() on each onData batch; loadMoreMessages does nothing
     * while it is false.
     */
    private val _hasMoreMessages = MutableStateFlow(false)
    val hasMoreMessages: StateFlow<Boolean> = _hasMoreMessages.asStateFlow()
    /**
     * Blocks overlapping history requests; it goes back to false on the next onData or onError, or
     * when loadMoreMessages catches an exception.
     */
    private val _isLoadingMore = MutableStateFlow(false)
    val isLoadingMore: StateFlow<Boolean> = _isLoadingMore.asStateFlow()
    private val _taskNotifySheetVisible = MutableStateFlow(false)
    val taskNotifySheetVisible: StateFlow<Boolean> = _taskNotifySheetVisible.asStateFlow()

    private val _isSelectionMode = MutableStateFlow(false)
    val isSelectionMode: StateFlow<Boolean> = _isSelectionMode.asStateFlow()
    private val _selectedMessageIds = MutableStateFlow<Set<String>>(emptySet())
    val selectedMessageIds: StateFlow<Set<String>> = _selectedMessageIds.asStateFlow()

    /**
     * Result follows the order of the message list, not the order of selection, and any selected
     * id that is no longer in the list is dropped.
     */
    fun getSelectedMessages(): List<UiMessage> {
        val selected = _selectedMessageIds.value
        return _messages.value.filter { it.id in selected }
    }

    /**
     * Null when currentUserVM was null at construction; every action method checks it first, and
     * most of them throw IllegalStateException when it is missing.
     */
    private var chatVm: ChatVm? = null

    // Current editing message ID (null if not editing)
    private val _editingMessageId = MutableStateFlow<String?>(null)
    val editingMessageId: StateFlow<String?> = _editingMessageId.asStateFlow()

    private val _editingMessageText = MutableStateFlow("")
    val editingMessageText: StateFlow<String> = _editingMessageText.asStateFlow()

    /**
     * Assigned in both branches of init, so it is set before any outside reader can reach it.
     */
    lateinit var allFiles: StateFlow<List<UiFileAttachment>>
        private set

    /**
     * Like allFiles, assigned in both branches of init, and it stays empty when there is no
     * ChatVm.
     */
    var taskList: StateFlow<List<AxonTaskInfo>>

    init {
        // The type of ChatVm is chosen once here; the Factory never passes isAnyclawChat, so
        // ViewModels built through it always take the normal branch.
        chatVm = if (isAnyclawChat) {
            Logger2.info("ChatViewModel", "Creating AnyClaw ChatVm for chatToken: $pageToken")
            rustViewModel.currentUserVM?.createAnyclawChatVm(pageToken)
        } else {
            Logger2.info("ChatViewModel", "Creating normal ChatVm for pageToken: $pageToken")
            rustViewModel.currentUserVM?.createChatVm(pageToken)
        }

        // Copied into a local val so the null check smart-casts; chatVm itself is a var.
        val vm = chatVm
        if (vm == null) {
            Logger2.error("ChatViewModel", "Failed to create ChatVm: user VM is null")
            _isInitialLoading.value = false
            _isLoading.value = false
            // Clearing both loading flags and setting a non-null error lets the UI leave its
            // spinner even though no callback will ever fire.
            _error.value = ""
            allFiles = MutableStateFlow(emptyList())
            taskList = MutableStateFlow(emptyList())
        } else {
            // mapNotNull drops files whose conversion returns null; SharingStarted.Eagerly starts
            // collecting at once, so value is current even with no subscribers, and collection
            // ends when viewModelScope is cancelled.
            allFiles = vm.createFileListStream().asFlow()
                .map { files -> files.mapNotNull { it.toUiFileAttachment() } }
                .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
            taskList = vm.createTaskListStream().asFlow()
                .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

            // Listeners are registered after both flows are set up, so callbacks can only arrive
            // once every field is initialised.
            setupObservers(vm)
        }
    }

    /**
     * Maps an untyped form value onto the positional FormFieldValue fields (kind, string, long,
     * double, string list, and a final list that is always empty here). Examples: "x" gives
     * String, 3 gives Number with 3L, 2.5 gives Float with 2.5, and listOf("a","b") gives
     * StringArray.
     */
    private fun convertToFormFieldValue(value: Any): FormFieldValue {
        return when (value) {
            is String -> FormFieldValue(
                FormFieldValueKind.String,
                value,
                null,
                null,
                emptyList(),
                emptyList()
            )
            is Number -> {
                // Double and Float are checked first; every other Number goes through toLong, so a
                // BigDecimal of 1.9 is sent as Number 1.
                val ffi = if (value is Double || value is Float) {
                    FormFieldValue(FormFieldValueKind.Float, null, null, value.toDouble(), emptyList(), emptyList())
                } else {
                    FormFieldValue(FormFieldValueKind.Number, null, value.toLong(), null, emptyList(), emptyList())
                }
                ffi
            }

            is List<*> -> {
                // Any list is treated as a list of strings; because of type erasure the cast does
                // not check the elements at runtime.
                @Suppress("UNCHECKED_CAST")
                FormFieldValue(
                    FormFieldValueKind.StringArray,
                    null,
                    null,
                    null,
                    value as List<String>,
                    emptyList()
                )
            }
            else -> {
                // Values of any other type are sent as strings, for example a Boolean true becomes
                // the string "true".
                Logger2.warn("ChatViewModel", "Unknown value type: ${value.javaClass}, converting to string")
                FormFieldValue(FormFieldValueKind.String, value.toString(), null, null, emptyList(), emptyList())
            }
        }
    }

    /**
     * Registers both ChatVm listeners; after this all message, loading and page-meta state changes
     * come from these callbacks rather than from the action methods.
     */
    private fun setupObservers(vm: ChatVm) {
        vm.observeMessages(object : ChatMessageCallback {
            // Each call carries the full message list, so the UI list is replaced rather than
            // merged, and all three loading flags are cleared together.
            override fun onData(messages: List<AxonMessage>) {
                Logger2.debug("ChatViewModel", "onData received: ${messages.size} messages")
                try {
                    Logger2.debug("ChatViewModel", "Processing ${messages.size} messages")
                    val uiMessages = messages.map { it.toUi() }
                    _messages.value = uiMessages
                    _isLoading.value = false
                    _isInitialLoading.value = false
                    _isLoadingMore.value = false
                    // Read after each batch, because loading older history changes whether more
                    // remain.
                    _hasMoreMessages.value = vm.hasMoreMessages()
                    Logger2.debug("ChatViewModel", "Updated UI messages: ${uiMessages.size} items, hasMore=${_hasMoreMessages.value}")
                    _error.value = null
                } catch (e: Exception) {
                    Logger2.error("ChatViewModel", "Error processing message data: ${e.message}", e)
                    _error.value = e.message
                    _isLoading.value = false
                    _isInitialLoading.value = false
                    _isLoadingMore.value = false
                }
            }
            // Clears every loading flag so a failed load does not leave a spinner, and shows the
            // error text.
            override fun onError(error: String) {
                Logger2.info("ChatViewModel", "onError $error")
                _isLoading.value = false
                _isInitialLoading.value = false
                _isLoadingMore.value = false
                _error.value = error
            }
            // Only replaces a message already in the list; an update for an unknown id is logged
            // and dropped, not appended. Building a new list makes the StateFlow emit, because a
            // list with a changed element no longer equals the old one.
            override fun onMessageUpdate(message: AxonMessage) {
                Logger2.debug("ChatViewModel", "onMessageUpdate received: messageId=${message.id}, status=${message.status}, sendStatus=${message.sendStatus}")
                try {
                    val currentList = _messages.value.toMutableList()
                    val index = currentList.indexOfFirst { it.id == message.id }
                    if (index != -1) {
                        val updatedMessage = message.toUi()
                        currentList[index] = updatedMessage
                        _messages.value = currentList
                        Logger2.debug("ChatViewModel", "Updated existing message at index $index, contents count: ${updatedMessage.contents.size}")
                    } else {
                        Logger2.warn(
                            "ChatViewModel",
                            "Message ${message.id} not found for update, this might indicate a data sync issue"
                        )
                    }
                    
                    // Handle send error code from AxonMessage
                    if (message.sendStatus == MessageSendStatus.Failed) {
                        // ErrorCodeHandler runs only for Failed messages with a non-null code; the
                        // Long code is narrowed with toInt.
                        val errorCode = message.sendErrorCode
                        if (errorCode != null) {
                            val errorMsg = message.sendErrorMsg
                            Logger2.warn("ChatViewModel", "Message send failed with error: code=$errorCode, msg=$errorMsg")
                            ErrorCodeHandler.handleErrorCode(errorCode.toInt())
                        }
                    }
                    
                    // The error is cleared even when the updated message was not found in the
                    // list.
                    _error.value = null
                } catch (e: Exception) {
                    Logger2.error("ChatViewModel", "Error processing message update: ${e.message}", e)
                }
            }
            // Page status changes are only logged and do not change any state here.
            override fun onPageStatusUpdate(pageStatus: PageStatus) {
                Logger2.debug("ChatViewModel", "onPageStatusUpdate received: $pageStatus")
            }
        })
        vm.observePageMeta(object : ChatMetaListener {
            // Title and subType are replaced on every meta update.
            override fun onMetaUpdate(pageMeta: PageMeta) {
                Logger2.debug("ChatViewModel", "onMetaUpdate received: title=\"${pageMeta.title}\", subType=${pageMeta.subType}")
                _pageTitle.value = pageMeta.title
                _pageSubType.value = pageMeta.subType
            }
            // Meta errors go only to ErrorCodeHandler and do not set _error or pageError.
            override fun onError(code: Long, msg: String) {
                Logger2.error("ChatViewModel", "onError received: code=$code, msg=$msg")
                ErrorCodeHandler.handleErrorCode(code.toInt())
            }
            override fun onPermissionDenied(shareUrl: String) {
                Logger2.warn("ChatViewModel", "onPermissionDenied received: shareUrl=$shareUrl")
                _permissionDenied.value = PermissionDenied(shareUrl)
            }

            override fun onRecordNotFound() {
                Logger2.warn("ChatViewModel", "onRecordNotFound received: page may have been deleted")
                _recordNotFound.value = true
            }
        })
    }

    /**
     * Works only for AnyClaw chats, and only when no request is running and more history exists.
     * On success _isLoadingMore stays true until the resulting onData callback clears it.
     */
    fun loadMoreMessages() {
        if (!isAnyclawChat) return
        if (_isLoadingMore.value || !_hasMoreMessages.value) return

        val vm = chatVm ?: return
        _isLoadingMore.value = true
        Logger2.info("ChatViewModel", "loadMoreMessages: loading more history")
        viewModelScope.launch {
            try {
                vm.loadMoreMessages()
            } catch (e: Exception) {
                _isLoadingMore.value = false
                _error.value = e.message
            }
        }
    }

    /**
     * Shows the sheet at most once per ViewModel through this path, and never once the global KV
     * flag is set.
     */
    fun showTaskNotifySheetForCreate() = showTaskNotifySheetDelayed(true)

    /**
     * Checks run in order: the per-instance once flag when onlyOnce is true, then the persisted KV
     * flag, then any earlier pending job is cancelled and a new one scheduled. After a send,
     * onlyOnce is false, so only the KV flag can suppress it.
     */
    private fun showTaskNotifySheetDelayed(onlyOnce: Boolean) {
        if (onlyOnce && hasShownTaskNotifyOnCreate) return
        // When the global KV store is missing, the sheet counts as not shown; use closes the KV
        // handle after the read.
        val shown = getGlobalKv()?.use { it.getBool("task_notify_sheet_shown") } ?: false
        if (shown) {
            Logger2.info("ChatViewModel", "Task notify sheet already shown (from KV), skipping")
            return
        }
        taskNotifyJob?.cancel()
        taskNotifyJob = viewModelScope.launch {
            // Waits three seconds first; if the job is cancelled or viewModelScope ends during the
            // wait, nothing is shown or stored.
            delay(3000)
            _taskNotifySheetVisible.value = true
            if (onlyOnce) hasShownTaskNotifyOnCreate = true
            // Writes the persisted flag, so later checks in any ChatViewModel skip the sheet.
            getGlobalKv()?.use { it.putBool("task_notify_sheet_shown", true) }
            Logger2.info("ChatViewModel", "Task notify sheet shown, marked in KV")
        }
    }

    fun dismissTaskNotifySheet() { _taskNotifySheetVisible.value = false }

    /**
     * Passed straight to ChatVm, and does nothing when there is no ChatVm.
     */
    fun setForeground(isForeground: Boolean) {
        Logger2.info("ChatViewModel", "setForeground: $isForeground")
        chatVm?.setForeground(isForeground)
    }

    /**
     * Sends text, uploaded files and memo tokens; a non-null editOriginId makes this an edit of
     * that message. The returned id is only logged, and the new message appears through onData or
     * onMessageUpdate.
     */
    suspend fun sendMessageWithContent(text: String?, files: List<UploadedFileInfo>, memoTokens: List<String>, editOriginId: String? = null) {
        Logger2.info("ChatViewModel", "sendMessageWithContent: text=${text?.take(50)}, files=${files.size}, memos=${memoTokens.size}")
        // The loading flag is raised before the null check, so the null branch has to lower it
        // again before throwing.
        _isLoading.value = true
        _error.value = null
        val vm = chatVm
        if (vm == null) {
            Logger2.error("ChatViewModel", "ChatVm is null, cannot send message with content")
            _isLoading.value = false
            throw IllegalStateException("ChatVm is null")
        }
        try {
            // SendMessageContent fields are positional: text, files, memo tokens, follow-up,
            // resend message id, edit origin id and tool confirmation, as the other senders here
            // also fill them.
            val request = SendMessageContent(
                text,
                files,
                memoTokens,
                null,
                null,
                editOriginId,
                null
            )
            val userMessageId = vm.sendMessageWithContent(request)
            Logger2.info("ChatViewModel", "Message with content sent successfully, userMessageId: $userMessageId")
            _isLoading.value = false
            _error.value = null
            // Edit state is cleared only after a successful edit send, so a failed edit keeps the
            // user's text.
            if (editOriginId != null) {
                clearEditingMessage()
            }
            // Called with onlyOnce false, so every successful send may schedule the sheet until
            // the KV flag is set.
            showTaskNotifySheetDelayed(false)
        } catch (e: AxonCommonError) {
            Logger2.error("ChatViewModel", "Failed to send message with content: code=${e.errorCode}, msg=${e.errorMessage}")
            _isLoading.value = false
            ErrorCodeHandler.handleErrorCode(e.errorCode.toInt())
            throw e
        } catch (e: Exception) {
            Logger2.error("ChatViewModel", "Failed to send message with content: ${e.message}", e)
            _isLoading.value = false
            throw e
        }
    }

    /**
     * Sends a chosen follow-up suggestion in the fourth field of SendMessageContent with no text,
     * files or memos; error handling matches sendMessageWithContent, but it never schedules the
     * notify sheet.
     */
    suspend fun sendFollowUp(text: String, suggestionId: String, suggestionType: String) {
        Logger2.info("ChatViewModel", "sendFollowUp: text=${text.take(50)}, suggestionId=$suggestionId, suggestionType=$suggestionType")
        _isLoading.value = true
        _error.value = null
        val vm = chatVm
        if (vm == null) {
            Logger2.error("ChatViewModel", "ChatVm is null, cannot send follow-up")
            _isLoading.value = false
            throw IllegalStateException("ChatVm is null")
        }
        try {
            val request = SendMessageContent(
                null,
                emptyList(),
                emptyList(),
                SendUserFollowUp(
                    text,
                    suggestionId,
                    suggestionType
                ),
                null,
                null,
                null
            )
            val userMessageId = vm.sendMessageWithContent(request)
            Logger2.info("ChatViewModel", "Follow-up sent successfully, userMessageId: $userMessageId")
            _isLoading.value = false
            _error.value = null
        } catch (e: AxonCommonError) {
            Logger2.error("ChatViewModel", "Failed to send follow-up: code=${e.errorCode}, msg=${e.errorMessage}")
            _isLoading.value = false
            ErrorCodeHandler.handleErrorCode(e.errorCode.toInt())
            throw e
        } catch (e: Exception) {
            Logger2.error("ChatViewModel", "Failed to send follow-up: ${e.message}", e)
            _isLoading.value = false
            throw e
        }
    }

    /**
     * Answers a tool confirmation prompt through the seventh field of SendMessageContent; it
     * follows the same loading and error flow as the other senders.
     */
    suspend fun sendToolConfirmationResponse(toolName: String, confirmed: Boolean) {
        Logger2.info("ChatViewModel", "sendToolConfirmationResponse: toolName=$toolName, confirmed=$confirmed")
        _isLoading.value = true
        _error.value = null
        val vm = chatVm
        if (vm == null) {
            Logger2.error("ChatViewModel", "ChatVm is null, cannot send tool confirmation response")
            _isLoading.value = false
            throw IllegalStateException("ChatVm is null")
        }
        try {
            val request = SendMessageContent(
                null,
                emptyList(),
                emptyList(),
                null,
                null,
                null,
                SendToolConfirmationResponse(
                    toolName,
                    confirmed
                )
            )
            val userMessageId = vm.sendMessageWithContent(request)
            Logger2.info("ChatViewModel", "Tool confirmation response sent successfully, userMessageId: $userMessageId")
            _isLoading.value = false
            _error.value = null
        } catch (e: AxonCommonError) {
            Logger2.error("ChatViewModel", "Failed to send tool confirmation response: code=${e.errorCode}, msg=${e.errorMessage}")
            _isLoading.value = false
            ErrorCodeHandler.handleErrorCode(e.errorCode.toInt())
            throw e
        } catch (e: Exception) {
            Logger2.error("ChatViewModel", "Failed to send tool confirmation response: ${e.message}", e)
            _isLoading.value = false
            throw e
        }
    }

    /**
     * Converts every value with convertToFormFieldValue and sends the form through vm.submitForm;
     * a conversion or send failure lowers the loading flag and is rethrown.
     */
    suspend fun submitForm(formId: String, values: Map<String, Any>) {
        Logger2.info("ChatViewModel", "submitForm: formId=$formId, values=${values.size} fields")
        _isLoading.value = true
        _error.value = null
        val vm = chatVm
        if (vm == null) {
            Logger2.error("ChatViewModel", "ChatVm is null, cannot submit form")
            _isLoading.value = false
            throw IllegalStateException("ChatVm is null")
        }
        try {
            // Convert Map<String, Any> to Map<String, FormFieldValue>
            val formValues = values.mapValues { (_, value) ->
                convertToFormFieldValue(value)
            }

            // Create FormSubmissionRequest
            val request = FormSubmissionRequest(
                formId,
                formValues
            )

            val userMessageId = vm.submitForm(request)

            Logger2.info("ChatViewModel", "Form submitted successfully, userMessageId: $userMessageId")
            _isLoading.value = false
            _error.value = null
        } catch (e: AxonCommonError) {
            Logger2.error("ChatViewModel", "Failed to submit form: code=${e.errorCode}, msg=${e.errorMessage}")
            _isLoading.value = false
            ErrorCodeHandler.handleErrorCode(e.errorCode.toInt())
            throw e
        } catch (e: Exception) {
            Logger2.error("ChatViewModel", "Failed to submit form: ${e.message}", e)
            _isLoading.value = false
            throw e
        }
    }

    /**
     * Builds the same FormSubmissionRequest as submitForm but sends it through vm.skipForm, so
     * skipped forms still carry whatever values the caller passes.
     */
    suspend fun skipForm(formId: String, values: Map<String, Any>) {
        Logger2.info("ChatViewModel", "skipForm: formId=$formId, values=${values.size} fields")
        _isLoading.value = true
        _error.value = null
        val vm = chatVm
        if (vm == null) {
            Logger2.error("ChatViewModel", "ChatVm is null, cannot skip form")
            _isLoading.value = false
            throw IllegalStateException("ChatVm is null")
        }
        try {
            // Convert Map<String, Any> to Map<String, FormFieldValue>
            val formValues = values.mapValues { (_, value) ->
                convertToFormFieldValue(value)
            }

            // Create FormSubmissionRequest
            val request = FormSubmissionRequest(
                formId,
                formValues
            )

            val userMessageId = vm.skipForm(request)

            // Success - form was skipped
            Logger2.info("ChatViewModel", "Form skipped successfully, userMessageId: $userMessageId")
            _isLoading.value = false
            _error.value = null
        } catch (e: AxonCommonError) {
            Logger2.error("ChatViewModel", "Failed to skip form: code=${e.errorCode}, msg=${e.errorMessage}")
            _isLoading.value = false
            ErrorCodeHandler.handleErrorCode(e.errorCode.toInt())
            throw e
        } catch (e: Exception) {
            Logger2.error("ChatViewModel", "Failed to skip form: ${e.message}", e)
            _isLoading.value = false
            throw e
        }
    }

    /**
     * Resends by putting the original message id in the fifth field of SendMessageContent and
     * leaving the content empty.
     */
    suspend fun resendMessage(messageId: String) {
        Logger2.info("ChatViewModel", "resendMessage: messageId=$messageId")
        _isLoading.value = true
        _error.value = null
        val vm = chatVm
        if (vm == null) {
            Logger2.error("ChatViewModel", "ChatVm is null, cannot resend message")
            _isLoading.value = false
            throw IllegalStateException("ChatVm is null")
        }
        try {
            val resendBody = SendMessageContent(
                null,
                emptyList(),
                emptyList(),
                null,
                messageId,
                null,
                null
            )
            val userMessageId = vm.sendMessageWithContent(resendBody)
            Logger2.info("ChatViewModel", "Message resent successfully, userMessageId: $userMessageId")
            _isLoading.value = false
            _error.value = null
        } catch (e: AxonCommonError) {
            Logger2.error("ChatViewModel", "Failed to resend message: code=${e.errorCode}, msg=${e.errorMessage}")
            _isLoading.value = false
            ErrorCodeHandler.handleErrorCode(e.errorCode.toInt())
            throw e
        } catch (e: Exception) {
            Logger2.error("ChatViewModel", "Failed to resend message: ${e.message}", e)
            _isLoading.value = false
            throw e
        }
    }

    /**
     * Trims first, so "  hi " is sent as "hi"; blank text only closes edit mode and sends nothing.
     * Otherwise it sends with messageId as editOriginId, and sendMessageWithContent clears edit
     * state on success.
     */
    suspend fun editMessage(messageId: String, text: String) {
        val trimmedText = text.trim()
        if (trimmedText.isBlank()) {
            // Text is empty after trim, clear edit state
            clearEditingMessage()
            return
        }
        sendMessageWithContent(trimmedText, emptyList(), emptyList(), messageId)
    }

    /**
     * Only records what is being edited; nothing is sent until editMessage is called.
     */
    fun startEditMessage(messageId: String, text: String) {
        _editingMessageId.value = messageId
        _editingMessageText.value = text
        Logger2.info("ChatViewModel", "startEditMessage: messageId=$messageId")
    }

    fun clearEditingMessage() {
        _editingMessageId.value = null
        _editingMessageText.value = ""
        Logger2.info("ChatViewModel", "clearEditingMessage")
    }

    fun updateEditingMessageText(text: String) {
        _editingMessageText.value = text
    }

    /**
     * Turns on selection and preselects the trigger plus one paired message. Example with
     * displayed messages [user A, bot B, user C]: a trigger on C scans back and also picks B; a
     * trigger on B scans forward and also picks C.
     */
    fun enterSelectionMode(triggerMessageId: String) {
        Logger2.info("ChatViewModel", "enterSelectionMode: triggerMessageId=$triggerMessageId")
        _isSelectionMode.value = true
        // Select the trigger message and its question/answer pair
        val displayMessages = _messages.value.filter { it.hasDisplayableContent() }
        val triggerIndex = displayMessages.indexOfFirst { it.id == triggerMessageId }
        // A trigger that is not among the displayable messages is selected alone.
        if (triggerIndex == -1) {
            _selectedMessageIds.value = setOf(triggerMessageId)
            return
        }
        val triggerMsg = displayMessages[triggerIndex]
        val ids = mutableSetOf(triggerMessageId)
        val pairedMsg = if (triggerMsg.role.equals("user", ignoreCase = true)) {
            // User trigger: pair with the nearest non-user message at a lower index
            ((triggerIndex - 1) downTo 0).asSequence()
                .map { displayMessages[it] }
                .firstOrNull { !it.role.equals("user", ignoreCase = true) }
        } else {
            // Other trigger: pair with the nearest user message at a higher index
            ((triggerIndex + 1) until displayMessages.size).asSequence()
                .map { displayMessages[it] }
                .firstOrNull { it.role.equals("user", ignoreCase = true) }
        }
        // When no matching message exists in the scan direction, only the trigger stays selected.
        pairedMsg?.let { ids.add(it.id) }
        _selectedMessageIds.value = ids
    }

    /**
     * Turns on selection without touching the current selection set.
     */
    fun enterSelectionMode() {
        Logger2.info("ChatViewModel", "enterSelectionMode")
        _isSelectionMode.value = true
    }

    fun exitSelectionMode() {
        Logger2.info("ChatViewModel", "exitSelectionMode")
        _isSelectionMode.value = false
        _selectedMessageIds.value = emptySet()
    }

    /**
     * Flips one id in or out of the set and publishes a new set, so collectors see each change.
     */
    fun toggleMessageSelection(messageId: String) {
        val current = _selectedMessageIds.value
        val updated = if (messageId in current) {
            current - messageId
        } else {
            current + messageId
        }
        _selectedMessageIds.value = updated
        Logger2.debug("ChatViewModel", "toggleMessageSelection: messageId=$messageId, selected=${updated.size}")
    }

    /**
     * Does not change any loading flag; only AxonCommonError reaches ErrorCodeHandler, and other
     * exceptions pass through to the caller unlogged.
     */
    suspend fun stopMessage() {
        Logger2.info("ChatViewModel", "stopMessage")
        val vm = chatVm
        if (vm == null) {
            Logger2.error("ChatViewModel", "ChatVm is null, cannot stop message")
            throw IllegalStateException("ChatVm is null")
        }
        try {
            vm.stop()
            Logger2.info("ChatViewModel", "stopMessage success")
        } catch (e: AxonCommonError) {
            Logger2.error("ChatViewModel", "stopMessage failed: code=${e.errorCode}, msg=${e.errorMessage}")
            ErrorCodeHandler.handleErrorCode(e.errorCode.toInt())
            throw e
        }
    }

    /**
     * The flag is raised before the null check, so the null branch lowers it itself because the
     * finally block below does not cover that path.
     */
    suspend fun regenerateMessage(messageId: String) {
        Logger2.info("ChatViewModel", "regenerateMessage: messageId=$messageId")
        _isRegenerating.value = true
        val vm = chatVm
        if (vm == null) {
            Logger2.error("ChatViewModel", "ChatVm is null, cannot regenerate message")
            _isRegenerating.value = false
            throw IllegalStateException("ChatVm is null")
        }
        try {
            vm.regenerateMessage(messageId)
            Logger2.info("ChatViewModel", "regenerateMessage success")
        } catch (e: AxonCommonError) {
            Logger2.error("ChatViewModel", "Failed to regenerate message: ${e.errorMessage}", e)
            ErrorCodeHandler.handleErrorCode(e.errorCode.toInt())
            throw e
        } finally {
            _isRegenerating.value = false
        }
    }

    /**
     * Toggles a like: if the message is already liked the reaction is cancelled, otherwise a like
     * is sent with null feedback turned into empty strings.
     */
    suspend fun likeMessage(messageId: String, currentReaction: MessageReactionType, feedbackType: String? = null, feedbackContent: String? = null) {
        Logger2.info("ChatViewModel", "likeMessage: messageId=$messageId, currentReaction=$currentReaction, feedbackType=$feedbackType")
        val vm = chatVm
        if (vm == null) {
            Logger2.error("ChatViewModel", "ChatVm is null, cannot like message")
            throw IllegalStateException("ChatVm is null")
        }
        try {
            if (currentReaction == MessageReactionType.Like) {
                // Cancel the existing reaction
                vm.cancelMessageReaction(messageId)
                Logger2.info("ChatViewModel", "cancelMessageReaction success")
            } else {
                vm.likeMessage(messageId, feedbackType.orEmpty(), feedbackContent.orEmpty())
                Logger2.info("ChatViewModel", "likeMessage success")
            }
        } catch (e: AxonCommonError) {
            Logger2.error("ChatViewModel", "Failed to like message: ${e.errorMessage}", e)
            ErrorCodeHandler.handleErrorCode(e.errorCode.toInt())
            throw e
        }
    }

    /**
     * Same toggle as likeMessage for dislikes: an existing Dislike is cancelled, any other state
     * sends a dislike.
     */
    suspend fun dislikeMessage(messageId: String, currentReaction: MessageReactionType, feedbackType: String? = null, feedbackContent: String? = null) {
        Logger2.info("ChatViewModel", "dislikeMessage: messageId=$messageId, currentReaction=$currentReaction, feedbackType=$feedbackType")
        val vm = chatVm
        if (vm == null) {
            Logger2.error("ChatViewModel", "ChatVm is null, cannot dislike message")
            throw IllegalStateException("ChatVm is null")
        }
        try {
            if (currentReaction == MessageReactionType.Dislike) {
                // Cancel the existing reaction
                vm.cancelMessageReaction(messageId)
                Logger2.info("ChatViewModel", "cancelMessageReaction success")
            } else {
                vm.dislikeMessage(messageId, feedbackType.orEmpty(), feedbackContent.orEmpty())
                Logger2.info("ChatViewModel", "dislikeMessage success")
            }
        } catch (e: AxonCommonError) {
            Logger2.error("ChatViewModel", "Failed to dislike message: ${e.errorMessage}", e)
            ErrorCodeHandler.handleErrorCode(e.errorCode.toInt())
            throw e
        }
    }

    /**
     * Unlike the other calls, a missing ChatVm gives null instead of an exception, and errors from
     * the ChatVm are neither caught nor logged here.
     */
    suspend fun getPageLinkUrl(): String? {
        Logger2.info("ChatViewModel", "getPageLinkUrl")
        val vm = chatVm ?: return null
        return vm.getPageLinkUrl()
    }

    /**
     * Errors from toShareInfo, such as an unknown status string, are IllegalArgumentException and
     * pass through without going to ErrorCodeHandler.
     */
    suspend fun getPageShareInfo(): ShareInfo {
        Logger2.info("ChatViewModel", "getPageShareInfo")
        val vm = chatVm
        if (vm == null) {
            Logger2.error("ChatViewModel", "ChatVm is null, cannot get page share info")
            throw IllegalStateException("ChatVm is null")
        }
        try {
            val ffiResult = vm.getPageShareInfo()
            Logger2.info("ChatViewModel", "getPageShareInfo success")
            return ffiResult.toShareInfo()
        } catch (e: AxonCommonError) {
            Logger2.error("ChatViewModel", "getPageShareInfo failed: code=${e.errorCode}, msg=${e.errorMessage}")
            ErrorCodeHandler.handleErrorCode(e.errorCode.toInt())
            throw e
        }
    }

    /**
     * Sends the new share status and mode and returns the share info the ChatVm reports back,
     * mapped to the UI model.
     */
    suspend fun updatePageShareInfo(
        request: ShareInfoUpdateRequest
    ): ShareInfo {
        Logger2.info("ChatViewModel", "updatePageShareInfo: shareStatus=${request.newShareStatus}, shareMode=${request.shareMode}")
        val vm = chatVm
        if (vm == null) {
            Logger2.error("ChatViewModel", "ChatVm is null, cannot update page share info")
            throw IllegalStateException("ChatVm is null")
        }
        try {
            // Written with its full name because the UI type of the same simple name is the one
            // imported.
            val ffiRequest = com.bytedance.axon.axon_android.ShareInfoUpdateRequest(
                request.newShareStatus,
                request.shareMode
            )
            val ffiResult = vm.updatePageShareInfo(ffiRequest)
            Logger2.info("ChatViewModel", "updatePageShareInfo success")
            return ffiResult.toShareInfo()
        } catch (e: AxonCommonError) {
            Logger2.error("ChatViewModel", "updatePageShareInfo failed: code=${e.errorCode}, msg=${e.errorMessage}")
            ErrorCodeHandler.handleErrorCode(e.errorCode.toInt())
            throw e
        }
    }

    // Maps the FFI share info response to the UI share model
    private fun ShareInfoResponse.toShareInfo(): ShareInfo {
        // Maps the wire strings to UI levels: "private" gives RESTRICTED, "public" gives WORKSPACE
        // and "anyone" gives PUBLIC; any other string throws IllegalArgumentException.
        val status = when (shareStatus) {
            "private" -> ShareStatus.RESTRICTED
            "public" -> ShareStatus.WORKSPACE
            "anyone" -> ShareStatus.PUBLIC
            else -> throw IllegalArgumentException("Unknown shareStatus: $shareStatus")
        }
        // "page" gives PAGE and "page-messages" gives PAGE_WITH_MESSAGES; any other value throws.
        val mode = when (shareMode) {
            "page" -> ShareMode.PAGE
            "page-messages" -> ShareMode.PAGE_WITH_MESSAGES
            else -> throw IllegalArgumentException("Unknown shareMode: $shareMode")
        }
        // Copies the page meta field by field into SharePageMeta and adds the mapped status, mode
        // and the allowWorkspace flag.
        return ShareInfo(
            SharePageMeta(
                pageMeta.pageId,
                pageMeta.pageToken,
                pageMeta.creatorId,
                pageMeta.ownerId,
                pageMeta.editorId,
                pageMeta.status,
                pageMeta.title,
                pageMeta.source,
                pageMeta.parentId,
                pageMeta.parentObjType,
                pageMeta.subType,
                pageMeta.tenantId
            ),
            status,
            mode,
            allowWorkspace
        )
    }

    /**
     * Releases the ChatVm once the ViewModel is cleared; viewModelScope jobs, including the
     * notify-sheet delay and the shared streams, are cancelled by the framework.
     */
    override fun onCleared() {
        super.onCleared()
        chatVm?.destroy()
    }

    data class PageError(val code: Long, val msg: String)
    data class PermissionDenied(val shareUrl: String)

    /**
     * Destroys the same ChatVm that onCleared destroys, without clearing the chatVm reference.
     */
    fun close() { chatVm?.destroy() }

    /**
     * Builds ChatViewModel with only rustViewModel and pageToken, so isAnyclawChat keeps its
     * default of false.
     */
    class Factory(
        private val rustViewModel: RustViewModel,
        private val pageToken: String
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts ChatViewModel or any supertype request, and throws for any other class.
            if (modelClass.isAssignableFrom(ChatViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ChatViewModel(rustViewModel, pageToken) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
