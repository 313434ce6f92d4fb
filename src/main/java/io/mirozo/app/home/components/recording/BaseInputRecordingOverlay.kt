package io.mirozo.app.home.components.recording

import android.Manifest
import android.content.pm.PackageManager
import android.os.SystemClock
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.core.content.ContextCompat
import io.mirozo.app.business.shared.conversation.AsrStateEnum
import io.mirozo.app.business.shared.conversation.ConversationCompositionLocals
import io.mirozo.app.business.shared.recording.InputModeBar
import io.mirozo.app.business.shared.recording.InputTextController
import io.mirozo.app.business.shared.recording.RecordingState
import io.mirozo.app.business.shared.recording.RecordingUIConfig
import io.mirozo.app.home.R
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.page.attachment.AttachmentPreviewBar
import io.mirozo.app.home.page.data.PageCategory
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.task.templates.data.Template
import io.mirozo.app.home.task.templates.data.TemplateAttachment
import io.mirozo.app.permission.compose.PermissionDialogEffect
import io.mirozo.app.permission.compose.rememberPermissionLauncher
import logging.Logger2
import permissions.recordAudioPermissionConfig

/**
 * The input bar shared by the new-task input, the chat input of a task and the notes input, built on
 * [InputModeBar]: "+" (the attachment menu or [onAttachClick]), a field bound to [inputController], the voice
 * button and send. Above it [AttachmentPreviewBar] shows the uploads, the selected notes, the template's pictures
 * and the category. Dictation goes through the provided ConversationViewModel, once the microphone is allowed:
 * holding the empty field records (sliding up 80dp enters the cancel zone, releasing there cancels) under the
 * drag-recording overlay; the voice button records until the send button, now Stop, is tapped. A finished
 * recording shows its transcript for confirming.
 *
 * [onExpandClick], when given, opens a full editor instead of typing inline.
 * A send passes the trimmed text when it is non-empty or files are uploaded, then clears the input unless
 * [clearAfterSend] is false (the new-task input clears it itself once the task is made).
 * A confirmed recording passes the transcript and the recorded seconds to [onConfirm] (default [onVoiceConfirm]).
 * [onBottomBarTopChanged] gets the input bar's top in the root; [bottomContent] shows under the bar.
 */
@Composable
fun BaseInputRecordingOverlay(
    modifier: Modifier = Modifier,
    inputController: InputTextController,
    placeholder: String,
    voicePlaceholder: String = placeholder,
    onSend: (String) -> Unit,
    onVoiceConfirm: (String, Int) -> Unit = { text, _ -> onSend(text) },
    onRecordingStart: () -> Unit = {},
    onRecordingCancel: () -> Unit = {},
    enableInput: Boolean = true,
    enableRecording: Boolean = true,
    recordingUIConfig: RecordingUIConfig = RecordingUIConfig(),
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    topContent: (@Composable () -> Unit)? = null,
    isRunning: Boolean = false,
    onStopMessage: (() -> Unit)? = null,
    uploadState: PageViewModel.PageUploadState? = null,
    onRemoveUpload: ((String) -> Unit)? = null,
    onRetryUpload: ((String) -> Unit)? = null,
    onCancelUpload: ((String) -> Unit)? = null,
    selectedMemos: List<Note> = emptyList(),
    onRemoveMemo: ((Note) -> Unit)? = null,
    selectedCategory: PageCategory? = null,
    onCategoryClear: () -> Unit = {},
    template: Template? = null,
    templateImageAttachments: List<TemplateAttachment> = emptyList(),
    onTemplateAttachmentRemove: ((String) -> Unit)? = null,
    onAttachClick: (() -> Unit)? = null,
    onExpandClick: (() -> Unit)? = null,
    onPickPhoto: (() -> Unit)? = null,
    onPickFile: (() -> Unit)? = null,
    onPickFolder: (() -> Unit)? = null,
    onTakePhoto: (() -> Unit)? = null,
    onSizeChanged: ((IntSize) -> Unit)? = null,
    startPadding: Dp = 12.dp,
    endPadding: Dp = startPadding,
    bottomPadding: Dp = 8.dp,
    isRecording: Boolean = true,
    isVisible: Boolean = true,
    onBottomBarTopChanged: ((Dp) -> Unit)? = null,
    enableTextInput: Boolean = enableInput,
    onAbort: () -> Unit = onRecordingCancel,
    onConfirm: (String, Int) -> Unit = onVoiceConfirm,
    bottomContent: (@Composable () -> Unit)? = null,
    clearAfterSend: Boolean = true,
) {
    if (!isVisible) return
    val density = LocalDensity.current
    val context = LocalContext.current
    val text by inputController.text.collectAsState()
    val conversationViewModel = ConversationCompositionLocals.LocalConversation.current
    val asrState = conversationViewModel?.conversationState?.collectAsState()
    val recordingState = remember { mutableStateOf(RecordingState.DISMISSED) }
    val recordingSeconds = remember { mutableIntStateOf(0) }
    // A held recording shows the drag overlay at once; one started by the voice button only once it is stopped.
    val heldRecording = remember { mutableStateOf(false) }
    val recordingStartedAt = remember { mutableLongStateOf(0L) }
    var menuOpen by remember { mutableStateOf(false) }

    val uploading = uploadState?.uploadingFiles.orEmpty()
    val uploaded = uploadState?.uploadedFiles.orEmpty()
    val hasUploadedFiles = uploaded.isNotEmpty()
    val canSend = enableTextInput && uploading.isEmpty() && (text.trim().isNotEmpty() || hasUploadedFiles)
    val send = {
        Logger2.info("BaseInputRecordingOverlay", "onSend: inputText = ${text.take(50)}, hasUploadedFiles = $hasUploadedFiles", null)
        if (canSend) {
            onSend(text.trim())
            if (clearAfterSend) inputController.clear()
        }
    }
    val attachMenu = listOfNotNull(
        onPickPhoto?.let { stringResource(R.string.Axon_Mobile_Memos_UploadImage_Button) to it },
        onTakePhoto?.let { stringResource(R.string.Axon_Mobile_Memos_TakePhoto_Button) to it },
        onPickFile?.let { stringResource(R.string.Axon_Mobile_Memos_UploadFile_Button) to it },
        onPickFolder?.let { stringResource(R.string.Axon_Space_UploadFile_Button) to it },
    )

    // The microphone is asked for through the app's permission launcher; a denial shows the no-permission toast.
    val permissionConfig = recordAudioPermissionConfig(context)
    val permissionLauncher = rememberPermissionLauncher(permissionConfig) { RecordingCallback(context, 2)(it) }
    PermissionDialogEffect(permissionLauncher, permissionConfig)

    val canRecord = enableRecording && isRecording && enableTextInput && conversationViewModel != null
    val isTapRecording = !heldRecording.value && recordingState.value == RecordingState.RECORDING
    val startRecording = { held: Boolean ->
        if (canRecord && recordingState.value == RecordingState.DISMISSED) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch()
            } else {
                onRecordingStart()
                heldRecording.value = held
                recordingStartedAt.longValue = SystemClock.uptimeMillis()
                recordingState.value = RecordingState.RECORDING
                conversationViewModel!!.startRecording()
            }
        }
    }
    val finishRecording = {
        RecordingFinishCallback(conversationViewModel, recordingSeconds, recordingState)
            .invoke(SystemClock.uptimeMillis() - recordingStartedAt.longValue)
    }
    val cancelRecording = {
        recordingState.value = RecordingState.DISMISSED
        conversationViewModel?.cancelRecording()
        onAbort()
    }
    val isHolding = { recordingState.value == RecordingState.RECORDING || recordingState.value == RecordingState.CANCEL_ZONE }

    // A finished recording waits for the final transcript; once the ASR is idle again it is shown for confirming.
    val asrIdle = asrState?.value?.asrState == AsrStateEnum.IDLE
    LaunchedEffect(recordingState.value, asrIdle) {
        if (recordingState.value == RecordingState.RECORDING_FINISH && asrIdle) {
            recordingState.value = RecordingState.TRANSCRIPTION_END
        }
    }

    // Counts the recorded seconds while the overlay is open.
    LaunchedEffect(recordingState.value) {
        if (recordingState.value == RecordingState.RECORDING) {
            recordingSeconds.intValue = 0
            while (true) {
                kotlinx.coroutines.delay(1000)
                recordingSeconds.intValue += 1
            }
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .onSizeChanged { onSizeChanged?.invoke(it) }
            .padding(start = startPadding, end = endPadding, bottom = bottomPadding),
        verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.Bottom),
    ) {
        topContent?.invoke()
        // A tile's remove cancels a running upload, else drops the file; a memo is removed by its token.
        AttachmentPreviewBar(
            uploadState = uploadState ?: PageViewModel.PageUploadState(),
            memos = selectedMemos,
            selectedCategory = selectedCategory,
            template = template,
            templateImageAttachments = templateImageAttachments,
            onTemplateAttachmentRemove = onTemplateAttachmentRemove,
            onRemove = { id, isUploading -> if (isUploading) onCancelUpload?.invoke(id) else onRemoveUpload?.invoke(id) },
            onMemoRemove = { token -> selectedMemos.firstOrNull { it.token == token }?.let { onRemoveMemo?.invoke(it) } },
            onCategoryClear = onCategoryClear,
            onRetry = { id -> onRetryUpload?.invoke(id) },
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { onBottomBarTopChanged?.invoke(with(density) { it.positionInRoot().y.toDp() }) },
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leadingContent?.invoke()
            Box(modifier = Modifier.weight(1f)) {
                InputModeBar<RecordingState>(
                    inputText = text,
                    onInputTextChange = { inputController.setText(it, emptyList()) },
                    enabled = enableTextInput,
                    onSend = send,
                    onSwitchToVoice = { startRecording(false) },
                    focusRequester = null,
                    placeholder = placeholder,
                    sendIconRes = recordingUIConfig.inputConfirmButton?.iconRes ?: io.mirozo.app.commonui.R.drawable.mino_icon_arrow_up_outlined,
                    sendEnabled = canSend,
                    // The send button turns Stop while the voice button's recording runs, or while a reply runs.
                    isRecording = isTapRecording || (isRunning && text.isEmpty() && onStopMessage != null),
                    onStopClick = { if (isTapRecording) finishRecording() else onStopMessage?.invoke() },
                    onStartClick = { startRecording(true) },
                    onCancelZoneChange = { inCancelZone -> if (isHolding()) RecordingCallback(recordingState, 1)(inCancelZone) },
                    // The hold ends: in the cancel zone it cancels, else the recording finishes with its length.
                    onOverlayCancel = {
                        when (recordingState.value) {
                            RecordingState.CANCEL_ZONE -> cancelRecording()
                            RecordingState.RECORDING -> finishRecording()
                            else -> Unit
                        }
                    },
                    onCancel = { if (isHolding()) cancelRecording() },
                    showPlusButton = onAttachClick != null || attachMenu.isNotEmpty(),
                    onPlusClick = { if (onAttachClick != null) onAttachClick() else menuOpen = true },
                )
                DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                    attachMenu.forEach { (title, action) ->
                        DropdownMenuItem(text = { Text(title) }, onClick = { menuOpen = false; action() })
                    }
                }
            }
            trailingContent?.invoke()
            if (onExpandClick != null) {
                IconButton(onClick = onExpandClick, enabled = enableTextInput) {
                    Icon(painterResource(R.drawable.mino_icon_keyboard_outlined), contentDescription = "Editor")
                }
            }
        }
        bottomContent?.invoke()
    }

    if (conversationViewModel != null && recordingState.value != RecordingState.DISMISSED && !isTapRecording) {
        Popup(alignment = Alignment.BottomCenter) {
            BaseInputRecordingOverlayLambda(
                asrText = asrState?.value?.asrText.orEmpty(),
                consumeIme = true,
                actualConfig = recordingUIConfig,
                hasUploadingFiles = uploading.isNotEmpty(),
                conversationViewModel = conversationViewModel,
                onClickAbort = {
                    conversationViewModel.cancelRecording()
                    onAbort()
                },
                onClickConfirm = { transcript, seconds ->
                    conversationViewModel.stopRecording()
                    onConfirm(transcript, seconds)
                },
                onClickMiddle = null,
                recordingState = recordingState,
                recordingDurationSeconds = recordingSeconds,
            )()
        }
    }
}
