package io.mirozo.app.home.components.recording

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import io.mirozo.app.business.shared.conversation.AsrStateEnum
import io.mirozo.app.business.shared.conversation.ConversationCompositionLocals
import io.mirozo.app.business.shared.recording.InputTextController
import io.mirozo.app.business.shared.recording.RecordingState
import io.mirozo.app.business.shared.recording.RecordingUIConfig
import io.mirozo.app.home.R
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.universedesign.R as UdR
import logging.Logger2

/**
 * The input bar shared by the new-task input, the chat input of a task and the notes input: a text
 * field bound to [inputController], a send button, an attachment menu, the chips of uploads and
 * selected notes, and a microphone that opens the drag-recording overlay (dictation through the
 * provided ConversationViewModel).
 *
 * [onExpandClick], when given, opens a full editor instead of typing inline.
 * A send passes the trimmed text when it is non-empty or files are uploaded, then clears the input.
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
) {
    if (!isVisible) return
    val density = LocalDensity.current
    val text by inputController.text.collectAsState()
    val conversationViewModel = ConversationCompositionLocals.LocalConversation.current
    val asrState = conversationViewModel?.conversationState?.collectAsState()
    val recordingState = remember { mutableStateOf(RecordingState.DISMISSED) }
    val recordingSeconds = remember { mutableIntStateOf(0) }
    var menuOpen by remember { mutableStateOf(false) }

    val uploading = uploadState?.uploadingFiles.orEmpty()
    val uploaded = uploadState?.uploadedFiles.orEmpty()
    val failed = uploadState?.failedFiles.orEmpty()
    val hasUploadedFiles = uploaded.isNotEmpty()
    val canSend = enableTextInput && uploading.isEmpty() && (text.trim().isNotEmpty() || hasUploadedFiles)
    val send = {
        Logger2.info("BaseInputRecordingOverlay", "onSend: inputText = ${text.take(50)}, hasUploadedFiles = $hasUploadedFiles", null)
        if (canSend) {
            onSend(text.trim())
            inputController.clear()
        }
    }
    val attachMenu = listOfNotNull(
        onPickPhoto?.let { stringResource(R.string.Axon_Mobile_Memos_UploadImage_Button) to it },
        onTakePhoto?.let { stringResource(R.string.Axon_Mobile_Memos_TakePhoto_Button) to it },
        onPickFile?.let { stringResource(R.string.Axon_Mobile_Memos_UploadFile_Button) to it },
        onPickFolder?.let { stringResource(R.string.Axon_Space_UploadFile_Button) to it },
    )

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
        if (uploading.isNotEmpty() || uploaded.isNotEmpty() || failed.isNotEmpty() || selectedMemos.isNotEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                selectedMemos.forEach { memo ->
                    InputChip(
                        selected = false,
                        onClick = { onRemoveMemo?.invoke(memo) },
                        label = { Text(memo.displayTitle(), maxLines = 1) },
                    )
                }
                uploaded.forEach { file ->
                    InputChip(
                        selected = false,
                        onClick = { onRemoveUpload?.invoke(file.filePath ?: file.fileToken) },
                        label = { Text(file.fileName, maxLines = 1) },
                    )
                }
                uploading.forEach { (path, state) ->
                    InputChip(
                        selected = false,
                        onClick = { onCancelUpload?.invoke(path) },
                        label = { Text("${state.fileName} ${state.progress}%", maxLines = 1) },
                    )
                }
                failed.forEach { (path, state) ->
                    InputChip(
                        selected = true,
                        onClick = { onRetryUpload?.invoke(path) },
                        label = { Text("${state.fileName} ↻", maxLines = 1) },
                    )
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { onBottomBarTopChanged?.invoke(with(density) { it.positionInRoot().y.toDp() }) }
                .background(colorResource(UdR.color.token_bg_mobile_bg_surface_overlay), RoundedCornerShape(24.dp))
                .padding(horizontal = 6.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leadingContent?.invoke()
            if (onAttachClick != null || attachMenu.isNotEmpty()) {
                Box {
                    IconButton(
                        onClick = { if (onAttachClick != null) onAttachClick() else menuOpen = true },
                        enabled = enableTextInput,
                    ) {
                        Icon(painterResource(R.drawable.mino_icon_add_outlined), contentDescription = "Add")
                    }
                    DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                        attachMenu.forEach { (title, action) ->
                            DropdownMenuItem(text = { Text(title) }, onClick = { menuOpen = false; action() })
                        }
                    }
                }
            }
            Box(modifier = Modifier.weight(1f).heightIn(min = 40.dp).padding(horizontal = 6.dp), contentAlignment = Alignment.CenterStart) {
                if (text.isEmpty()) {
                    Text(placeholder, color = colorResource(UdR.color.token_text_caption), fontSize = 16.sp)
                }
                BasicTextField(
                    value = text,
                    onValueChange = { inputController.setText(it, emptyList()) },
                    enabled = enableTextInput,
                    textStyle = TextStyle(color = colorResource(UdR.color.token_text_title), fontSize = 16.sp),
                    maxLines = 6,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            trailingContent?.invoke()
            if (onExpandClick != null) {
                IconButton(onClick = onExpandClick, enabled = enableTextInput) {
                    Icon(painterResource(R.drawable.mino_icon_keyboard_outlined), contentDescription = "Editor")
                }
            }
            when {
                isRunning && text.isEmpty() && onStopMessage != null -> IconButton(onClick = onStopMessage) {
                    Icon(painterResource(R.drawable.icon_stop_message), contentDescription = "Stop")
                }
                // Hold to talk: the press starts recording, sliding up past 80dp enters the cancel
                // zone (RecordingCallback), and the release cancels there or else finishes the
                // recording with its length (RecordingFinishCallback), which shows Cancel / Create.
                text.isEmpty() && !hasUploadedFiles && enableRecording && isRecording && conversationViewModel != null -> Box(
                    modifier = Modifier
                        .size(48.dp)
                        .semantics { contentDescription = voicePlaceholder }
                        .pointerInput(conversationViewModel, enableTextInput) {
                            if (!enableTextInput) return@pointerInput
                            val cancelZonePx = 80.dp.toPx()
                            awaitEachGesture {
                                val down = awaitFirstDown()
                                onRecordingStart()
                                recordingState.value = RecordingState.RECORDING
                                conversationViewModel.startRecording()
                                val onCancelZoneChange = RecordingCallback(recordingState, 1)
                                var upTime = down.uptimeMillis
                                while (true) {
                                    val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: break
                                    upTime = change.uptimeMillis
                                    if (!change.pressed) break
                                    val inCancelZone = down.position.y - change.position.y > cancelZonePx
                                    if (inCancelZone != (recordingState.value == RecordingState.CANCEL_ZONE)) onCancelZoneChange(inCancelZone)
                                }
                                if (recordingState.value == RecordingState.CANCEL_ZONE) {
                                    recordingState.value = RecordingState.DISMISSED
                                    conversationViewModel.cancelRecording()
                                    onAbort()
                                } else {
                                    RecordingFinishCallback(conversationViewModel, recordingSeconds, recordingState).invoke(upTime - down.uptimeMillis)
                                }
                            }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(painterResource(R.drawable.mino_icon_microphone_outlined), contentDescription = null)
                }
                else -> IconButton(onClick = send, enabled = canSend) {
                    Icon(
                        painterResource(recordingUIConfig.inputConfirmButton?.iconRes ?: io.mirozo.app.commonui.R.drawable.mino_icon_arrow_up_outlined),
                        contentDescription = recordingUIConfig.inputConfirmButton?.text ?: stringResource(R.string.Axon_Chat_Send_Button),
                    )
                }
            }
        }
        bottomContent?.invoke()
    }

    if (conversationViewModel != null && recordingState.value != RecordingState.DISMISSED) {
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

/** A one-line label for a selected note chip. */
private fun Note.displayTitle(): String = title.ifBlank { content.text }.take(24)
