package io.mirozo.app.home.notes.components

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bytedance.axon.axon_android.AsrSessionType
import io.mirozo.app.appdebugger.AppDebugLog
import io.mirozo.app.business.shared.conversation.ConversationViewModel
import io.mirozo.app.business.shared.conversation.LocalConversationViewModel
import io.mirozo.app.common_ui.dialog.MiroZoAlertDialog
import io.mirozo.app.common_ui.dialog.MiroZoLoadingDialog
import io.mirozo.app.common_ui.dialog.ButtonStyle
import io.mirozo.app.common_ui.dialog.DialogButton
import io.mirozo.app.home.R
import io.mirozo.app.home.conversation.components.longtranscribe.FullScreenRecordingButtonConfig
import io.mirozo.app.home.conversation.components.longtranscribe.LongTranscribeFullScreenOverlay
import io.mirozo.app.home.conversation.components.longtranscribe.rememberLongTranscribeFullScreenState
import io.mirozo.app.home.notes.MemoTask
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.notes.NoteDraft
import io.mirozo.app.home.notes.NoteTag
import io.mirozo.app.home.notes.NoteWebLink

// Above this IME padding the software keyboard is treated as visible.
internal val KEYBOARD_HEIGHT_THRESHOLD = 74.dp

@Composable
fun NotesDetailScreen(
    modifier: Modifier = Modifier,
    note: Note,
    draft: NoteDraft?,
    title: String,
    userName: String,
    conversationViewModel: ConversationViewModel,
    imeBottomPadding: Dp = 0.dp,
    onBack: (Boolean) -> Unit,
    onWebLinkClick: (NoteWebLink) -> Unit,
    backIconRes: Int = io.mirozo.app.commonui.R.drawable.mino_icon_back_outlined,
    onEditClick: () -> Unit = {},
    onCancelEdit: () -> Unit = {},
    onSaveEdit: (NoteDraft, (Boolean) -> Unit) -> Unit = { _, _ -> },
    onInsertTranscript: (String) -> Unit = {},
    onTitleChange: (String) -> Unit = {},
    onImageRemove: (Note, NoteImageItem) -> Unit = { _, _ -> },
    onDeleteNote: (Note, (Boolean) -> Unit) -> Unit = { _, _ -> },
    onRetrySync: () -> Unit = {},
    onShareClick: () -> Unit = {},
    onWebLinkRemove: (Note, NoteWebLink) -> Unit = { _, _ -> },
    onClipWebsite: (String, (Boolean, String?) -> Unit) -> Unit = { _, _ -> },
    onImageClick: (List<NoteImageItem>, Int) -> Unit = { _, _ -> },
    onAddTag: (Note, String, (Boolean, String?) -> Unit) -> Unit = { _, _, _ -> },
    onDeleteTag: (Note, String, (Boolean, String?) -> Unit) -> Unit = { _, _, _ -> },
    onLoadUserTags: ((List<NoteTag>) -> Unit) -> Unit = {},
    iconRes: Int? = null,
    iconTint: Color? = null,
    autoFocusBody: Boolean = false,
    pendingClipUrl: String? = null,
    isSyncing: Boolean = false,
    onOpenSourceUrl: (String) -> Unit = {},
    onMeetingSegmentClick: ((Note, Int) -> Unit)? = null,
    showTopSection: Boolean = true,
    isTagsLoading: Boolean = false,
    memoTasks: List<MemoTask> = emptyList(),
    onMemoTasksClick: () -> Unit = {},
    onMemoTaskClick: ((MemoTask, Boolean) -> Unit)? = null,
) {
    // UI State
    val webLinkRequestKey = remember { mutableIntStateOf(0) }
    val pendingImageRemoval = remember { mutableStateOf<NoteImageItem?>(null) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }
    // Default text; the delete button sets it again before showing the loading dialog.
    val loadingTextRes = remember { mutableStateOf(R.string.Axon_Mobile_Memos_Deleting_Toast) }
    val showLinkOverlay = remember { mutableStateOf(false) }
    val clippedSourceUrl = remember { mutableStateOf<String?>(null) }
    val wasKeyboardVisible = remember { mutableStateOf(false) }
    val justOpenedLinkOverlay = remember { mutableStateOf(false) }
    val allUserTags = remember { mutableStateOf<List<NoteTag>>(emptyList()) }

    val longTranscribeState = rememberLongTranscribeFullScreenState()

    // Derived
    val isEditMode = draft != null
    // Outside edit mode there is no draft, so both flags are false.
    val hasChanges = draft?.hasChanges() ?: false
    val isEmpty = draft?.isEmpty() ?: false
    // While editing, the draft's current copy is shown in place of the saved note.
    val activeNote = draft?.current ?: note
    val content = activeNote.content
    val hasSourceUrl = !content.aiUrlInfo?.sourceUrl.isNullOrBlank()
    val addedImages = draft?.addedImages
    // Server image tokens come first, then images added in the draft; local items use the draft
    // image id as their key.
    val imageItems = remember(content, addedImages) {
        buildList {
            for (token in content.imageTokens) {
                add(NoteImageItem(key = token, isLocal = false, objectId = token))
            }
            draft?.addedImages?.forEach { image ->
                add(NoteImageItem(key = image.id, isLocal = true, uri = image.uri, file = image.file))
            }
        }
    }
    // A clip counts as pending whether it was made here or passed in by the caller; only one is
    // allowed, so clipping is offered only in edit mode with none pending.
    val hasPendingClip = clippedSourceUrl.value != null || pendingClipUrl != null
    val canClipLink = isEditMode && !hasPendingClip
    val webLinks = content.webLinks

    val context = LocalContext.current
    val uiMode = LocalConfiguration.current.uiMode
    // Re-read on theme changes so the background follows light/dark mode.
    val backgroundColorInt = remember(uiMode) {
        context.getColor(io.mirozo.app.universedesign.R.color.token_bg_mobile_bg_base)
    }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val density = LocalDensity.current

    val shouldAutoFocusBodyOnEdit = remember { mutableStateOf(false) }
    val shouldAutoFocusTitleOnEdit = remember { mutableStateOf(false) }
    val meetingSegmentFocusRequestKey = remember { mutableIntStateOf(0) }
    val bottomBarHeight = remember { mutableStateOf(0.dp) }
    val showDiscardDialog = remember { mutableStateOf(false) }
    val exitAfterDiscard = remember { mutableStateOf<Boolean?>(null) }
    val showTagsSheet = remember { mutableStateOf(false) }
    val isAddingTag = remember { mutableStateOf(false) }
    val showMoreMenu = remember { mutableStateOf(false) }
    val isDeletingTag = remember { mutableStateOf(false) }
    val tagToDelete = remember { mutableStateOf<String?>(null) }

    // Focus is cleared as well as hiding the keyboard, so a focused field does not bring it back;
    // the controller may be null.
    fun dismissKeyboard() {
        focusManager.clearFocus()
        keyboardController?.hide()
    }

    fun refreshUserTags() {
        onLoadUserTags { tags -> allUserTags.value = tags }
    }

    // Effects
    LaunchedEffect(Unit) {
        // Runs once when the screen enters composition; tags are loaded again after each
        // successful add or delete.
        refreshUserTags()
    }

    LaunchedEffect(draft) {
        // A null draft means edit mode has ended, so the keyboard is closed; this also runs on
        // first composition when not editing.
        if (draft == null) dismissKeyboard()
    }

    // Leaving edit mode drops the overlay, any pending image removal and all focus requests, so
    // the next edit session starts without them.
    LaunchedEffect(isEditMode) {
        if (!isEditMode) {
            showLinkOverlay.value = false
            pendingImageRemoval.value = null
            shouldAutoFocusBodyOnEdit.value = false
            shouldAutoFocusTitleOnEdit.value = false
            meetingSegmentFocusRequestKey.intValue = 0
        }
    }

    // Keyed on every focus request so the check runs again whenever one of them is set or cleared.
    LaunchedEffect(
        isEditMode,
        autoFocusBody,
        shouldAutoFocusBodyOnEdit.value,
        shouldAutoFocusTitleOnEdit.value,
        meetingSegmentFocusRequestKey.intValue,
    ) {
        // Entering edit mode hides the keyboard unless a body, title or meeting segment focus is
        // pending; a segment key of 0 or less means none is pending.
        if (isEditMode && !autoFocusBody && !shouldAutoFocusBodyOnEdit.value &&
            !shouldAutoFocusTitleOnEdit.value && meetingSegmentFocusRequestKey.intValue <= 0
        ) {
            dismissKeyboard()
        }
    }

    // Closing the keyboard also closes the link overlay, except right after it was opened.
    LaunchedEffect(imeBottomPadding) {
        // The keyboard counts as visible only while the IME padding exceeds 74.dp, so a small
        // leftover inset still reads as closed.
        val isKeyboardVisible = imeBottomPadding > KEYBOARD_HEIGHT_THRESHOLD
        // Only a visible-to-hidden change of the keyboard with the link overlay showing is acted
        // on; the state is recorded below on every padding change.
        if (wasKeyboardVisible.value && !isKeyboardVisible && showLinkOverlay.value) {
            // The first close after the overlay was opened is consumed and only clears the flag; a
            // later close dismisses the overlay.
            if (justOpenedLinkOverlay.value) {
                justOpenedLinkOverlay.value = false
            } else {
                showLinkOverlay.value = false
            }
        }
        wasKeyboardVisible.value = isKeyboardVisible
    }

    // The effect is keyed on the pending tag id; clearing it to null in the callback reruns the
    // effect with nothing to do, and deleting the same id later still counts as a change.
    LaunchedEffect(tagToDelete.value) {
        val tagId = tagToDelete.value
        if (tagId != null) {
            isDeletingTag.value = true
            onDeleteTag(activeNote, tagId) { success, error ->
                isDeletingTag.value = false
                tagToDelete.value = null
                if (success) {
                    AppDebugLog.info("Tag deleted successfully: tagId=", tagId, "NotsDetailScreen", null)
                    refreshUserTags()
                } else {
                    AppDebugLog.error("Failed to delete tag: ", error, "NotsDetailScreen", null)
                    // A null or blank error falls back to the generic retry message.
                    val message = error?.takeIf { !it.isBlank() }
                        ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
                    android.support.v4.media.showToast(context, message)
                }
            }
        }
    }

    // Disabled while the link overlay or a dialog is showing, so those handle back themselves; the
    // dialogs below dismiss on back press.
    BackHandler(enabled = !showLinkOverlay.value && !showDeleteDialog.value && !showDiscardDialog.value) {
        // Back is swallowed while an operation is in progress.
        if (isLoading.value) return@BackHandler
        dismissKeyboard()
        when {
            // exitAfterDiscard = false means that discarding leaves edit mode but stays on this
            // screen.
            isEditMode && hasChanges -> {
                exitAfterDiscard.value = false
                showDiscardDialog.value = true
            }
            // Edit mode with no changes is left at once, without asking.
            isEditMode -> {
                showLinkOverlay.value = false
                pendingImageRemoval.value = null
                clippedSourceUrl.value = null
                onCancelEdit()
            }
            else -> onBack(hasSourceUrl)
        }
    }

    // The body and its children read the conversation view model from this local.
    CompositionLocalProvider(LocalConversationViewModel provides conversationViewModel) {
        NotesDetailScreenBody(
            isEditMode = isEditMode,
            focusManager = focusManager,
            keyboardController = keyboardController,
            hasSourceUrl = hasSourceUrl,
            hasChanges = hasChanges,
            onCancelEdit = onCancelEdit,
            onBack = onBack,
            isSyncing = isSyncing,
            onOpenSourceUrl = onOpenSourceUrl,
            isLoading = isLoading,
            showLinkOverlay = showLinkOverlay,
            showDeleteDialog = showDeleteDialog,
            showDiscardDialog = showDiscardDialog,
            showTagsSheet = showTagsSheet,
            exitAfterDiscard = exitAfterDiscard,
            pendingImageRemoval = pendingImageRemoval,
            clippedSourceUrl = clippedSourceUrl,
            modifier = modifier,
            backgroundColorInt = backgroundColorInt,
            webLinkRequestKey = webLinkRequestKey,
            content = content,
            imeBottomPadding = imeBottomPadding,
            showTopSection = showTopSection,
            title = title,
            note = note,
            isEmpty = isEmpty,
            backIconRes = backIconRes,
            iconRes = iconRes,
            iconTint = iconTint,
            context = context,
            onEditClick = onEditClick,
            draft = draft,
            onSaveEdit = onSaveEdit,
            isTagsLoading = isTagsLoading,
            memoTasks = memoTasks,
            onMemoTasksClick = onMemoTasksClick,
            activeNote = activeNote,
            density = density,
            loadingTextRes = loadingTextRes,
            bottomBarHeight = bottomBarHeight,
            autoFocusBody = autoFocusBody,
            imageItems = imageItems,
            webLinks = webLinks,
            hasPendingClip = hasPendingClip,
            onInsertTranscript = onInsertTranscript,
            onTitleChange = onTitleChange,
            onWebLinkRemove = onWebLinkRemove,
            onWebLinkClick = onWebLinkClick,
            onImageClick = onImageClick,
            onImageRemove = onImageRemove,
            onMemoTaskClick = onMemoTaskClick,
            meetingSegmentFocusRequestKey = meetingSegmentFocusRequestKey,
            shouldAutoFocusBodyOnEdit = shouldAutoFocusBodyOnEdit,
            shouldAutoFocusTitleOnEdit = shouldAutoFocusTitleOnEdit,
            showMoreMenu = showMoreMenu,
            userName = userName,
            onMeetingSegmentClick = onMeetingSegmentClick,
            longTranscribeState = longTranscribeState,
            onShareClick = onShareClick,
            onRetrySync = onRetrySync,
            canClipLink = canClipLink,
            justOpenedLinkOverlay = justOpenedLinkOverlay,
        )
    }

    // The dialog cannot be dismissed while deletion runs and closes only on success, so a failure
    // leaves it open for another try.
    if (showDeleteDialog.value) {
        MiroZoAlertDialog(
            onDismissRequest = { if (!isLoading.value) showDeleteDialog.value = false },
            title = pluralStringResource(R.plurals.Axon_Mobile_Memos_DeleteConfirm_Title, 1, 1),
            message = stringResource(R.string.Axon_Mobile_Memos_DeleteConfirm_Desc),
            confirmButton = DialogButton(
                text = stringResource(R.string.Axon_Mobile_Memos_Delete_Button),
                style = ButtonStyle.Danger,
                enabled = !isLoading.value,
                onClick = {
                    loadingTextRes.value = R.string.Axon_Mobile_Memos_Deleting_Toast
                    isLoading.value = true
                    onDeleteNote(note) { success ->
                        isLoading.value = false
                        if (success) {
                            showDeleteDialog.value = false
                        } else {
                            android.support.v4.media.showToast(
                                context,
                                context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast),
                            )
                        }
                    }
                },
            ),
            dismissButton = DialogButton(
                text = stringResource(R.string.Axon_Common_Cancel_Button),
                style = ButtonStyle.Secondary,
                enabled = !isLoading.value,
                onClick = { if (!isLoading.value) showDeleteDialog.value = false },
            ),
            canDismiss = { !isLoading.value },
            dismissOnBackPress = true,
        )
    }

    if (showLinkOverlay.value) {
        ClipWebSiteOverlay(
            onDismiss = { if (!isLoading.value) showLinkOverlay.value = false },
            onConfirm = { url: String ->
                showLinkOverlay.value = false
                isLoading.value = true
                onClipWebsite(url) { success, error ->
                    isLoading.value = false
                    if (success) {
                        // The URL is kept only if no clip was pending; the request key grows on
                        // every success, so it changes even when the same URL is clipped again.
                        if (!hasPendingClip) clippedSourceUrl.value = url
                        webLinkRequestKey.intValue++
                    } else {
                        android.support.v4.media.showToast(
                            context,
                            error ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast),
                        )
                    }
                }
            },
        )
    }

    if (showDiscardDialog.value) {
        MiroZoAlertDialog(
            onDismissRequest = {
                if (!isLoading.value) {
                    // Dismissing keeps the edits and forgets the exit choice.
                    showDiscardDialog.value = false
                    exitAfterDiscard.value = null
                }
            },
            title = stringResource(R.string.Axon_Mobile_Memos_EditUnsaveConfirm_Title),
            message = stringResource(R.string.Axon_Mobile_Memos_EditUnsaveConfirm_Desc),
            confirmButton = DialogButton(
                text = stringResource(R.string.Axon_Mobile_Memos_EditUnsaveConfirm_Leave_Button),
                style = ButtonStyle.Danger,
                onClick = {
                    val exitScreen = exitAfterDiscard.value == true
                    showDiscardDialog.value = false
                    exitAfterDiscard.value = null
                    showLinkOverlay.value = false
                    pendingImageRemoval.value = null
                    clippedSourceUrl.value = null
                    onCancelEdit()
                    if (exitScreen) onBack(false)
                },
            ),
            dismissButton = DialogButton(
                text = stringResource(R.string.Axon_Mobile_Memos_EditUnsaveConfirm_Keep_Button),
                style = ButtonStyle.Secondary,
                onClick = {
                    showDiscardDialog.value = false
                    exitAfterDiscard.value = null
                },
            ),
            canDismiss = { !isLoading.value },
            dismissOnBackPress = true,
        )
    }

    // One loading dialog serves delete and clip; its text comes from loadingTextRes.
    if (isLoading.value) {
        MiroZoLoadingDialog(text = stringResource(loadingTextRes.value))
    }

    // Always composed and shown through `visible`; selected tags come from the active note, so
    // draft tags show while editing.
    TagsBottomSheet(
        visible = showTagsSheet.value,
        selectedTags = activeNote.extra.tags,
        allTags = allUserTags.value,
        isLoading = isTagsLoading,
        onAddTag = { tagName: String ->
            isAddingTag.value = true
            onAddTag(activeNote, tagName) { success, error ->
                isAddingTag.value = false
                if (success) {
                    refreshUserTags()
                } else {
                    val message = error?.takeIf { !it.isBlank() }
                        ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
                    android.support.v4.media.showToast(context, message)
                }
            }
        },
        onDeleteTag = { tagId: String -> tagToDelete.value = tagId },
        onError = { message: String ->
            showTagsSheet.value = false
            android.support.v4.media.showToast(context, message)
        },
        onDismiss = { showTagsSheet.value = false },
    )

    // The recording overlay is only composed in edit mode; a confirmed transcript is ignored if
    // there is no draft.
    if (isEditMode) {
        LongTranscribeFullScreenOverlay(
            state = longTranscribeState,
            title = "Recording",
            buttonConfig = FullScreenRecordingButtonConfig("Insert Text", R.drawable.mino_icon_done_outlined),
            onClose = {},
            onCancel = {},
            onConfirm = { text: String ->
                if (draft != null) onInsertTranscript(text)
            },
            sessionType = AsrSessionType.Recording,
        )
    }

    if (isAddingTag.value) {
        MiroZoLoadingDialog(text = stringResource(R.string.Axon_MemoTag_Adding_Toast))
    }
    if (isDeletingTag.value) {
        MiroZoLoadingDialog(text = stringResource(R.string.Axon_MemoTag_Deleting_Toast))
    }
}
