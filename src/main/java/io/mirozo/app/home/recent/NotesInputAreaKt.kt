/*
 * Renders the bottom input area of the notes home list. When a list slide is showing, it shows
 * create and delete buttons if there are notes and nothing if the list is empty; otherwise it
 * shows a text-or-voice input bar whose add button toggles an anchored menu of six capture
 * actions. The private handlers below do the work for each user action: most log an analytics
 * event through AppLogEventSink, and the menu handlers then write false into the shared visibility
 * state and invoke the caller's callback. Two remembered values are shared: menu visibility,
 * flipped by the add button and cleared by any menu item or dismissal, and the add button's window
 * position, written whenever the button is positioned and read as the menu anchor. Typed and
 * dictated text both go to NotesViewModel.createNoteWithUI, with different source types.
 */
package io.mirozo.app.home.recent

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.business.shared.recording.RecordingButtonConfig
import io.mirozo.app.business.shared.recording.RecordingUIConfig
import io.mirozo.app.business.shared.recording.rememberInputTextController
import io.mirozo.app.common_ui.AnchoredMenu
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.common_ui.MenuItemData
import io.mirozo.app.home.R
import io.mirozo.app.home.components.recording.BaseInputRecordingOverlay
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.notes.NoteCreateActivity
import io.mirozo.app.home.notes.components.NoteBottomButtonArea
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import logging.Logger2

/**
 * Tag used for every Logger2 call in this file.
 */
private const val TAG = "NotesInputArea"

@Composable
fun NotesInputArea(
    modifier: Modifier = Modifier,
    isListSlideShowing: Boolean = false,
    notes: List<Note> = emptyList(),
    onRecordingSummary: () -> Unit = {},
    onMeetingNote: () -> Unit = {},
    onUploadImage: () -> Unit = {},
    onAddLink: () -> Unit = {},
    onTakePhoto: () -> Unit = {},
    onUploadAudio: () -> Unit = {},
    onLongVoiceRecord: () -> Unit = {},
    onDeleteRecords: (List<Note>) -> Unit = {}
) {
    // Kept so openNoteCreate can start NoteCreateActivity from the expand action.
    val context = LocalContext.current
    val viewModel: NotesViewModel = LocalNotesViewModel.current
    val baseOffset = rememberHomeKeyboardOffsetBase()
    val inputController = rememberInputTextController()
    // Shared with onBottomPlusClick, onMenuDismiss and every menu item handler, which are the only
    // writers.
    val isNoteMenuVisible = remember { mutableStateOf(false) }
    // Window position of the add button in whole pixels; it stays at zero until the first layout
    // reports a position, so the menu anchor starts at the window origin.
    val buttonOffset = remember { mutableStateOf(IntOffset.Zero) }
    // All remember calls run before this branch, so menu and anchor state keep their slots when
    // the area switches between slide mode and input mode. Example: sliding with three notes shows
    // the button row, sliding with zero notes draws nothing, and not sliding falls through to the
    // input bar.
    if (isListSlideShowing && notes.isNotEmpty()) {
        Box(
            modifier = modifier.fillMaxWidth().padding(horizontal = 28.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Create reuses the long-voice-record callback, and delete hands over the whole notes
            // list passed in, not a selection.
            NoteBottomButtonArea(
                onCreate = onLongVoiceRecord,
                onDelete = { onDeleteRecords(notes) }
            )
        }
        return
    } else if (isListSlideShowing) {
        return
    }
    // Overrides only the confirm button of the recording UI, giving it the save label and a done
    // icon.
    val config = RecordingUIConfig(
        confirmButton = RecordingButtonConfig(
            text = stringResource(R.string.Axon_Mobile_Memos_Save_Button),
            iconRes = R.drawable.mino_icon_done_outlined
        )
    )
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val placeholder = stringResource(R.string.Axon_Mobile_Memos_JotDown_Placeholder)
        val recordingPlaceholder = stringResource(R.string.Axon_Mobile_Pages_TextOrSpeak_Placeholder)
        // Wires the overlay's actions to the handlers below: expand opens the full create screen,
        // send saves typed text, voice confirm saves the transcription with its duration, and
        // start and cancel only log.
        BaseInputRecordingOverlay(
            modifier = Modifier.align(Alignment.BottomCenter),
            leadingContent = {
                // The menu is anchored to the add button's position in the window
                GradientIconButton(
                    modifier = Modifier.onGloballyPositioned { coordinates ->
                        onButtonPositioned(buttonOffset, coordinates)
                    },
                    icon = painterResource(R.drawable.mino_icon_add_outlined),
                    height = 48.dp,
                    tint = colorResource(io.mirozo.app.universedesign.R.color.neutral_n600),
                    onClick = { onBottomPlusClick(isNoteMenuVisible) },
                    contentDescription = "Add"
                )
            },
            onExpandClick = { openNoteCreate(context) },
            onSend = { text -> onTextConfirmed(viewModel, text) },
            placeholder = placeholder,
            voicePlaceholder = recordingPlaceholder,
            inputController = inputController,
            bottomPadding = 0.dp,
            recordingUIConfig = config,
            onRecordingCancel = { onRecordingCancelled() },
            onVoiceConfirm = { text, duration -> onRecordingConfirmed(viewModel, text, duration) },
            onRecordingStart = { onLongVoiceClick() },
        )
        val takePhotoTitle = stringResource(R.string.Axon_Mobile_Memos_TakePhoto_Button)
        // anchorSize is filled from the button's window x and y, so a button at (24, 1800) yields
        // IntSize(24, 1800). With the transform origin at the bottom-left corner (0f, 1f), the
        // menu scales out from that corner, and offsetY of -12 shifts it up by 12.
        AnchoredMenu(
            expanded = isNoteMenuVisible.value,
            onDismissRequest = { onMenuDismiss(isNoteMenuVisible) },
            anchorSize = IntSize(buttonOffset.value.x, buttonOffset.value.y),
            menuAlignment = Alignment.BottomStart,
            transformOrigin = TransformOrigin(0f, 1f),
            offsetY = -12,
            items = listOf(
                MenuItemData(
                    iconRes = R.drawable.mino_icon_camera_outlined_16,
                    text = takePhotoTitle,
                    onClick = { onTakePhotoClick(onTakePhoto, isNoteMenuVisible) }
                ),
                MenuItemData(
                    iconRes = R.drawable.mino_icon_image_outlined_16,
                    text = stringResource(R.string.Axon_Mobile_Memos_UploadImage_Button),
                    onClick = { onUploadImageClick(onUploadImage, isNoteMenuVisible) }
                ),
                MenuItemData(
                    iconRes = R.drawable.mino_icon_public_getpublicsources_outlined_16,
                    text = stringResource(R.string.Axon_Mobile_Memos_AddLink_Button),
                    onClick = { onAddLinkClick(onAddLink, isNoteMenuVisible) }
                ),
                MenuItemData(iconRes = R.drawable.mino_icon_microphone_outlined_16,
                    text = stringResource(R.string.Axon_Mobile_RecordTranscribe_Menu),
                    onClick = {onRecordingSummaryClick(onRecordingSummary, isNoteMenuVisible)}),
                MenuItemData(iconRes = R.drawable.mino_icon_meetingnote_outlined_16,
                    text = stringResource(R.string.Axon_Mobile_MeetingNotes_Menu),
                    onClick = {onMeetingNoteClick(onMeetingNote, isNoteMenuVisible)}),
                MenuItemData(iconRes = R.drawable.mino_icon_music_outlined_16,
                    text = stringResource(R.string.Axon_Mobile_Memos_UploadAudio_Button),
                    onClick = {onUploadAudioClick(onUploadAudio, isNoteMenuVisible)}),

            )
        )

    }

}

/**
 * Only logs; no view-model or state change happens on cancel.
 */
private fun onRecordingCancelled() {
    Logger2.info(TAG, "Recording cancelled", null)
}

private fun onInputTextChanged(inputText: String) {
    Logger2.debug(TAG, "Input text changed: $inputText", null)
}

/**
 * Saves typed text as a new note tagged KEYBOARD, with no duration; the trailing null and false
 * are passed as they stand.
 */
private fun onTextConfirmed(viewModel: NotesViewModel, inputText: String) {
    Logger2.info(TAG, "Text confirm: $inputText", null)
    viewModel.createNoteWithUI(
        inputText,
        HomeBusinessMonitor.CreateMemoSourceType.KEYBOARD,
        null,
        null,
        false
    )
}

/**
 * Logs the INPUT_KEYBOARD click, then opens NoteCreateActivity with an empty intent. It returns
 * true in every case.
 */
private fun openNoteCreate(context: Context) : Boolean {
    AppLogEventSink.onEvent(
        "axon_mobile_memo_list_page_click",
        mapOf("click" to HomeBusinessMonitor.MemoListClickType.INPUT_KEYBOARD.value)
    )
    val intent = NoteCreateActivity.createIntentEmpty(context)
    context.startActivity(intent)
    return true
}

/**
 * Same save path as typed text, but tagged SHORT_VOICE and carrying the audio duration in seconds
 * as the third argument.
 */
private fun onRecordingConfirmed(
    viewModel: NotesViewModel,
    transcribedText: String,
    audioDurationSeconds: Int
) {
    Logger2.info(TAG, "Recording confirmed: text=$transcribedText, duration=$audioDurationSeconds", null)
    viewModel.createNoteWithUI(
        transcribedText,
        HomeBusinessMonitor.CreateMemoSourceType.SHORT_VOICE,
        audioDurationSeconds,
        null,
        false
    )
}

/**
 * Records the long-voice analytics event only; this function does nothing else when recording
 * starts.
 */
private fun onLongVoiceClick() {
    AppLogEventSink.onEvent(
        "axon_mobile_memo_list_page_click",
        mapOf("click" to HomeBusinessMonitor.MemoListClickType.INPUT_LONGVOICE.value)
    )
}

/**
 * The order is log, close the menu, then call back, so the menu is already hidden when the
 * caller's action runs. The five handlers that follow keep the same order.
 */
private fun onTakePhotoClick(onTakePhoto: () -> Unit, isNoteMenuVisible: MutableState<Boolean>) {
    AppLogEventSink.onEvent(
        "axon_mobile_memo_list_page_click",
        mapOf("click" to HomeBusinessMonitor.MemoListClickType.TAKE_PHOTO.value)
    )
    isNoteMenuVisible.value = false
    onTakePhoto()
}

private fun onUploadImageClick(
    onUploadImage: () -> Unit,
    isNoteMenuVisible: MutableState<Boolean>
) {
    AppLogEventSink.onEvent(
        "axon_mobile_memo_list_page_click",
        mapOf("click" to HomeBusinessMonitor.MemoListClickType.UPLOAD_IMAGE.value)
    )
    isNoteMenuVisible.value = false
    onUploadImage()
}

private fun onAddLinkClick(onAddLink: () -> Unit, isNoteMenuVisible: MutableState<Boolean>) {
    AppLogEventSink.onEvent(
        "axon_mobile_memo_list_page_click",
        mapOf("click" to HomeBusinessMonitor.MemoListClickType.ADD_LINK.value)
    )
    isNoteMenuVisible.value = false
    onAddLink()
}

/**
 * Besides the analytics event, this handler also writes an info log line.
 */
private fun onRecordingSummaryClick(recordingSummary: () -> Unit, isNoteMenuVisible: MutableState<Boolean>) {
    Logger2.info(TAG, "Recording Summary clicked", null)
    AppLogEventSink.onEvent(
        "axon_mobile_memo_list_page_click",
        mapOf("click" to HomeBusinessMonitor.MemoListClickType.RECORDING.value)
    )
    isNoteMenuVisible.value = false
    recordingSummary()
}

private fun onMeetingNoteClick(onMeetingNote: () -> Unit, isNoteMenuVisible: MutableState<Boolean>) {
    Logger2.info(TAG, "Meeting Note clicked", null)
    AppLogEventSink.onEvent(
        "axon_mobile_memo_list_page_click",
        mapOf("click" to HomeBusinessMonitor.MemoListClickType.MEETING_NOTE.value)
    )
    isNoteMenuVisible.value = false
    onMeetingNote()
}

private fun onUploadAudioClick(onUploadAudio: () -> Unit, isNoteMenuVisible: MutableState<Boolean>) {
    Logger2.info(TAG, "Upload Audio clicked", null)
    AppLogEventSink.onEvent(
        "axon_mobile_memo_list_page_click",
        mapOf("click" to HomeBusinessMonitor.MemoListClickType.UPLOAD_AUDIO.value)
    )
    isNoteMenuVisible.value = false
    onUploadAudio()
}

/**
 * Closes the menu on an outside tap or back press without logging anything.
 */
private fun onMenuDismiss(isNoteMenuVisible: MutableState<Boolean>) {
    isNoteMenuVisible.value = false
}

/**
 * Toggles the menu, so a second tap on the add button closes it. The BOTTOM_PLUS event is logged
 * on both the opening and the closing tap.
 */
private fun onBottomPlusClick(isNoteMenuVisible: MutableState<Boolean>) {
    AppLogEventSink.onEvent(
        "axon_mobile_memo_list_page_click",
        mapOf("click" to HomeBusinessMonitor.MemoListClickType.BOTTOM_PLUS.value)
    )
    val expanded = isNoteMenuVisible.value
    isNoteMenuVisible.value = !expanded
}

/**
 * positionInWindow gives float pixels; toInt truncates toward zero, so x = 123.8 is stored as 123.
 */
private fun onButtonPositioned(buttonOffset: MutableState<IntOffset>, layoutCoordinates: LayoutCoordinates) {
    val position = layoutCoordinates.positionInWindow()
    buttonOffset.value = IntOffset(position.x.toInt(), position.y.toInt())
}
