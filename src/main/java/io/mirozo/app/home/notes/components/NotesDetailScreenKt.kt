/*
 * Renders the detail screen for one note in Jetpack Compose and holds the handlers behind its
 * edit, save, delete, web-clip, tag and voice-transcript flows. NotesDetailScreen keeps its UI
 * state in remembered MutableState holders and passes most of them, with the caller's callbacks,
 * into NotesDetailSwipeContent, then invokes the composable that call returns. Each asynchronous
 * action works the same way: set a loading flag and message, call a callback, then clear the flag
 * and show a toast inside that callback's completion lambda. The top-level handlers
 * (handleBackNavigation, handleCancelEditing, requestEditMode, submitDraft) receive those same
 * state holders as parameters and change them through small accessor functions. discardDraft
 * clears the shared holders before it calls the discard callback, and NotesTopBar draws the header
 * row with its share and more menu.
 */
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
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.appdebugger.logInfo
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
import android.content.Context
import android.support.v4.media.showToast
import android.support.v4.media.showToastRes
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import io.mirozo.app.appdebugger.logDebug
import io.mirozo.app.home.conversation.components.longtranscribe.LongTranscribeResult
import io.mirozo.app.home.notes.TagNotesActivity
import logging.Logger2
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.monitor.HomeBusinessMonitor.MemoDetailClickType
import io.mirozo.app.home.notes.ShareNoteActivity
import io.mirozo.app.home.notes.NoteCardBounds
import androidx.compose.ui.unit.sp
import io.mirozo.app.common_ui.AnchoredMenu
import io.mirozo.app.common_ui.GradientDoubleIconButton
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.common_ui.MenuItemData
import io.mirozo.app.commonui.R as CommonUiR
import io.mirozo.app.universedesign.R as DesignR

// Above this IME padding the software keyboard is treated as visible.
internal val KEYBOARD_HEIGHT_THRESHOLD = 74.dp

/**
 * The screen is in edit mode exactly when draft is non-null, and while editing the draft's current
 * note replaces note as the source of content. Callbacks that take a completion lambda must call
 * it with a success flag and an optional error. The loading flags are cleared only inside that
 * lambda, so a callback that never completes leaves its loading dialog on screen. For delete and
 * clip it also leaves the back handler ignoring presses.
 */
@Composable
fun NotesDetailScreen(
    modifier: Modifier = Modifier,
    note: Note,
    draft: NoteDraft?,
    title: String,
    userName: String,
    conversationViewModel: ConversationViewModel,
    imeBottomPadding: Dp = 0.dp,
    onBack: (NoteCardBounds?) -> Unit,
    onWebLinkClick: (String) -> Unit,
    backIconRes: Int = io.mirozo.app.commonui.R.drawable.mino_icon_back_outlined,
    onEditClick: () -> Unit = {},
    onCancelEdit: () -> Unit = {},
    onSaveEdit: (NoteDraft, (Boolean, Note?, String?) -> Unit) -> Unit = { _, _ -> },
    onInsertTranscript: (String) -> Unit = {},
    onTitleChange: (String) -> Unit = {},
    onImageRemove: (Int, String) -> Unit = { _, _ -> },
    onDeleteNote: (Note, (Boolean, String?) -> Unit) -> Unit = { _, _ -> },
    onRetrySync: () -> Unit = {},
    onShareClick: () -> Unit = {},
    onWebLinkRemove: (String, (Boolean, String?) -> Unit) -> Unit = { _, _ -> },
    onClipWebsite: (String, (Boolean, String?) -> Unit) -> Unit = { _, _ -> },
    onImageClick: (NoteWebLink, (Boolean, String?) -> Unit) -> Unit = { _, _ -> },
    onAddTag: (Note, String, (Boolean, String?, String?) -> Unit) -> Unit = { _, _, _ -> },
    onDeleteTag: (Note, String, (Boolean, String?) -> Unit) -> Unit = { _, _, _ -> },
    onLoadUserTags: ((List<NoteTag>) -> Unit) -> Unit = {},
    iconRes: Int? = null,
    iconTint: Color? = null,
    autoFocusBody: Boolean = false,
    pendingClipUrl: String? = null,
    isSyncing: Boolean = false,
    onOpenSourceUrl: (Boolean) -> Unit = {},
    onMeetingSegmentClick: (@Composable () -> Unit)? = null,
    showTopSection: Boolean = true,
    isTagsLoading: Boolean = false,
    memoTasks: List<MemoTask>? = emptyList(),
    onMemoTasksClick: (() -> Unit)? = {},
    onMemoTaskClick: (suspend (String) -> NoteWebLink?)? = null,
) {
    // UI State
    val webLinkRequestKey = remember { mutableIntStateOf(0) }
    // Holds the image the user has asked to remove. It is cleared on leaving edit mode, on cancel,
    // and on discard, so a stale removal prompt cannot carry over into the next edit session.
    val pendingImageRemoval = remember { mutableStateOf<NoteImageItem?>(null) }
    // While this is true the BackHandler is disabled, so a back press goes to the delete dialog,
    // which has dismissOnBackPress set.
    val showDeleteDialog = remember { mutableStateOf(false) }
    // Shared busy flag for delete and clip, also handed to the swipe content as isProcessing.
    // While it is set, back presses and dialog dismissals are ignored.
    val isLoading = remember { mutableStateOf(false) }
    // Default text; delete, save and clip each set their own before showing the loading dialog.
    val loadingTextRes = remember { mutableStateOf(R.string.Axon_Mobile_Memos_Deleting_Toast) }
    // When true, ClipWebSiteOverlay is composed and the screen-level BackHandler is disabled.
    val showLinkOverlay = remember { mutableStateOf(false) }
    // Set only after a clip succeeds and only if no clip was already pending. Together with
    // pendingClipUrl it forms hasPendingClip, which turns off further clipping.
    val clippedSourceUrl = remember { mutableStateOf<String?>(null) }
    // The keyboard state seen on the previous imeBottomPadding change. The IME effect uses it to
    // react only to a visible-to-hidden edge.
    val wasKeyboardVisible = remember { mutableStateOf(false) }
    // One-shot allowance that lets an open link overlay survive a single keyboard close. The IME
    // effect resets it after using it.
    val justOpenedLinkOverlay = remember { mutableStateOf(false) }
    // Replaced on every refreshUserTags call. It starts empty, so the tags sheet lists no user
    // tags until the first load completes.
    val allUserTags = remember { mutableStateOf<List<NoteTag>>(emptyList()) }

    // The same state object goes to the swipe content and to LongTranscribeFullScreenOverlay, so
    // both read and drive one recording session.
    val longTranscribeState = rememberLongTranscribeFullScreenState()

    // Derived
    val isEditMode = draft != null
    // Always false in read mode, because draft is null there and the elvis operator supplies
    // false.
    val hasChanges = draft?.hasChanges() ?: false
    val isEmpty = draft?.isEmpty ?: false
    // While editing, everything below (content, links, images, tags) comes from the draft's copy
    // rather than the saved note.
    val activeNote = draft?.current ?: note
    val content = activeNote.content
    // True only when a source URL exists and contains a non-whitespace character. A null
    // aiUrlInfo, a null URL and a URL of only spaces all give false.
    val hasSourceUrl = !content.aiUrlInfo?.sourceUrl.isNullOrBlank()
    val addedImages = draft?.addedImages
    // Remote image tokens come first and locally added images after, so the display order is
    // stable. The list is rebuilt whenever content or the added-image list changes. Example: two
    // tokens and one added image give three items, and only the last has isLocal true and carries
    // a uri and file.
    val imageItems = remember(content, addedImages) {
        buildList {
            for (token in content.imageTokens) {
                add(NoteImageItem(id = token, isLocal = false, token = token))
            }
            draft?.addedImages?.forEach { image ->
                add(NoteImageItem(id = image.id, isLocal = true, uri = image.uri, file = image.file))
            }
        }
    }
    // A clip counts as pending if this screen recorded one or if the caller supplies one. Either
    // source blocks a second clip.
    val hasPendingClip = clippedSourceUrl.value != null || pendingClipUrl != null
    // Clipping is offered only while editing and only when no clip is pending.
    val canClipLink = isEditMode && !hasPendingClip
    val webLinks = content.webLinks

    val context = LocalContext.current
    // Read so the remembered colour below is keyed on the configuration's uiMode and is read again
    // when that value changes.
    val uiMode = LocalConfiguration.current.uiMode
    // Re-read on theme changes so the background follows light/dark mode.
    val backgroundColorInt = remember(uiMode) {
        // Resolved through the Android Context, giving a colour int rather than a Compose Color.
        context.getColor(io.mirozo.app.universedesign.R.color.token_bg_mobile_bg_base)
    }
    // Used by the local dismissKeyboard below. The focus manager and keyboard controller are also
    // passed down so the swipe content can hide the keyboard itself.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val density = LocalDensity.current

    // This and the title flag below are read by the focus effect: while either is set, entering
    // edit mode does not hide the keyboard.
    val shouldAutoFocusBodyOnEdit = remember { mutableStateOf(false) }
    val shouldAutoFocusTitleOnEdit = remember { mutableStateOf(false) }
    // A value above zero counts as a pending focus request for a meeting segment. The edit-mode
    // reset sets it back to 0.
    val meetingSegmentFocusRequestKey = remember { mutableIntStateOf(0) }
    // Passed down as bottomInfoHeight so the swipe content can record the measured height of its
    // bottom bar.
    val bottomBarHeight = remember { mutableStateOf(0.dp) }
    val showDiscardDialog = remember { mutableStateOf(false) }
    // Records which exit the discard dialog is confirming. BackNavigation also calls onBack after
    // discarding; CancelEdit keeps the screen open.
    val exitAfterDiscard = remember { mutableStateOf<UnsavedExitAction?>(null) }
    val showTagsSheet = remember { mutableStateOf(false) }
    val isAddingTag = remember { mutableStateOf(false) }
    // Handed to the swipe content as isInAiUrlNotesTabMode.
    val showMoreMenu = remember { mutableStateOf(false) }
    val isDeletingTag = remember { mutableStateOf(false) }
    // Setting a tag id here starts the delete-tag effect. The effect's completion sets it back to
    // null.
    val tagToDelete = remember { mutableStateOf<String?>(null) }

    // Unlike the top-level dismissKeyboard, this calls clearFocus without force.
    fun dismissKeyboard() {
        focusManager.clearFocus()
        keyboardController?.hide()
    }

    // Stores whatever list the loader delivers, without the 20-item cap that applyLoadedTags
    // applies.
    fun refreshUserTags() {
        onLoadUserTags { tags -> allUserTags.value = tags }
    }

    // Effects
    LaunchedEffect(Unit) {
        // Because the key is Unit, tags load once each time the screen enters composition.
        refreshUserTags()
    }

    LaunchedEffect(draft) {
        // Keyed on the draft instance, so it runs on every draft change. It acts only when the
        // draft becomes null, which hides the keyboard on leaving edit mode.
        if (draft == null) dismissKeyboard()
    }

    LaunchedEffect(isEditMode) {
        // Leaving edit mode clears overlay, pending removal and focus requests, so none of them
        // leak into the next edit session.
        if (!isEditMode) {
            showLinkOverlay.value = false
            pendingImageRemoval.value = null
            shouldAutoFocusBodyOnEdit.value = false
            shouldAutoFocusTitleOnEdit.value = false
            meetingSegmentFocusRequestKey.intValue = 0
        }
    }

    // Runs again whenever any key changes. On entering edit mode it hides the keyboard unless some
    // focus request is active. Example: with autoFocusBody false, both flags false and the key at
    // 0, the keyboard is hidden. With the key at 1 it is left alone.
    LaunchedEffect(
        isEditMode,
        autoFocusBody,
        shouldAutoFocusBodyOnEdit.value,
        shouldAutoFocusTitleOnEdit.value,
        meetingSegmentFocusRequestKey.intValue,
    ) {
        if (isEditMode && !autoFocusBody && !shouldAutoFocusBodyOnEdit.value &&
            !shouldAutoFocusTitleOnEdit.value && meetingSegmentFocusRequestKey.intValue <= 0
        ) {
            dismissKeyboard()
        }
    }

    // Closing the keyboard also closes the link overlay, except right after it was opened.
    LaunchedEffect(imeBottomPadding) {
        // The comparison is strict, so padding of exactly 74dp counts as no keyboard. Only a
        // change from above the threshold to at or below it, while the overlay is open, is treated
        // as a close.
        val isKeyboardVisible = imeBottomPadding > KEYBOARD_HEIGHT_THRESHOLD
        if (wasKeyboardVisible.value && !isKeyboardVisible && showLinkOverlay.value) {
            // The first close after the overlay opens only clears the flag. A later close hides
            // the overlay.
            if (justOpenedLinkOverlay.value) {
                justOpenedLinkOverlay.value = false
            } else {
                showLinkOverlay.value = false
            }
        }
        // Updated on every run, including runs that changed nothing else, so the next run compares
        // against the latest state.
        wasKeyboardVisible.value = isKeyboardVisible
    }

    // onDeleteTag is called once for each new non-null id. Removing the same tag again before the
    // value is cleared does not restart the effect, because the key is unchanged.
    LaunchedEffect(tagToDelete.value) {
        val tagId = tagToDelete.value
        if (tagId != null) {
            isDeletingTag.value = true
            // Uses activeNote as captured when the effect started, so while editing the tag is
            // removed from the draft's note.
            onDeleteTag(activeNote, tagId) { success, error ->
                isDeletingTag.value = false
                tagToDelete.value = null
                if (success) {
                    logInfo("Tag deleted successfully: tagId=", tagId, "NotsDetailScreen", null)
                    // After a successful delete the user tag list is reloaded so the sheet no
                    // longer offers the removed tag.
                    refreshUserTags()
                } else {
                    logError("Failed to delete tag: ", error, "NotsDetailScreen", null)
                    // A null or blank server error falls back to the generic retry message.
                    val message = error?.takeIf { !it.isBlank() }
                        ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
                    android.support.v4.media.showToast(context, message)
                }
            }
        }
    }

    // Enabled only when no overlay or dialog is open, because those handle back themselves. Edits
    // with changes open the discard dialog with CancelEdit, so confirming keeps the screen. Edits
    // without changes reset and cancel at once. Read mode leaves with null bounds.
    BackHandler(enabled = !showLinkOverlay.value && !showDeleteDialog.value && !showDiscardDialog.value) {
        // While a delete or clip is running, back presses are swallowed so the completion cannot
        // arrive after the screen has closed.
        if (isLoading.value) return@BackHandler
        dismissKeyboard()
        when {
            isEditMode && hasChanges -> {
                exitAfterDiscard.value = UnsavedExitAction.CancelEdit
                showDiscardDialog.value = true
            }
            isEditMode -> {
                // Clears the same holders that the discard dialog's confirm button clears, so
                // cancelling without changes leaves the same state as discarding.
                showLinkOverlay.value = false
                pendingImageRemoval.value = null
                clippedSourceUrl.value = null
                onCancelEdit()
            }
            else -> onBack(null)
        }
    }

    // Descendants of the swipe content can read the conversation view model through
    // LocalConversationViewModel.
    CompositionLocalProvider(LocalConversationViewModel provides conversationViewModel) {
        // NotesDetailSwipeContent returns a composable, which the trailing () invokes here. Most
        // screen state is passed as MutableState, so the swipe content reads and writes these
        // holders directly, and the dialogs below react to its changes.
        NotesDetailSwipeContent(
            isEditMode = isEditMode,
            focusManager = focusManager,
            keyboardController = keyboardController,
            hasAiUrlInfo = hasSourceUrl,
            draftHasChanges = hasChanges,
            onCancelEditing = onCancelEdit,
            onBack = onBack,
            showCreatePageButton = isSyncing,
            onCreatePageClick = onOpenSourceUrl,
            isProcessing = isLoading,
            showLinkOverlay = showLinkOverlay,
            showDeleteNoteDialog = showDeleteDialog,
            showUnsavedConfirm = showDiscardDialog,
            showTagsBottomSheet = showTagsSheet,
            pendingUnsavedAction = exitAfterDiscard,
            pendingImageRemoval = pendingImageRemoval,
            pendingLinkUrl = clippedSourceUrl,
            modifier = modifier,
            backgroundColor = backgroundColorInt,
            clearSelectionTrigger = webLinkRequestKey,
            activeContent = content,
            imeBottomPadding = imeBottomPadding,
            showTitle = showTopSection,
            title = title,
            note = note,
            isDraftEmpty = isEmpty,
            backIconRes = backIconRes,
            editButtonLabelRes = iconRes,
            editButtonActiveColor = iconTint,
            context = context,
            onStartEditing = onEditClick,
            draft = draft,
            onSubmitDraft = onSaveEdit,
            isReadOnly = isTagsLoading,
            relatedTasks = memoTasks,
            onRelatedTasksClick = onMemoTasksClick,
            activeNote = activeNote,
            density = density,
            processingMessageRes = loadingTextRes,
            bottomInfoHeight = bottomBarHeight,
            autoFocusBody = autoFocusBody,
            displayImageItems = imageItems,
            linkItems = webLinks,
            isLinkLoading = hasPendingClip,
            onBodyTextChange = onInsertTranscript,
            onTitleTextChange = onTitleChange,
            onRemoveImage = onWebLinkRemove,
            onWebLinkClick = onWebLinkClick,
            onRemoveUrl = onImageClick,
            onMeetingSegmentTextChange = onImageRemove,
            onFetchMetadata = onMemoTaskClick,
            meetingSegmentFocusRequestKey = meetingSegmentFocusRequestKey,
            shouldAutoFocusBodyOnEdit = shouldAutoFocusBodyOnEdit,
            shouldAutoFocusTitleOnEdit = shouldAutoFocusTitleOnEdit,
            isInAiUrlNotesTabMode = showMoreMenu,
            userName = userName,
            customToolbar = onMeetingSegmentClick,
            recordingSummaryState = longTranscribeState,
            onTakePhoto = onShareClick,
            onSelectImages = onRetrySync,
            canAddLink = canClipLink,
            justOpenedLinkOverlay = justOpenedLinkOverlay,
        )()
    }

    // Deletes the note passed in, not the draft copy. Both buttons, and any outside dismissal, are
    // blocked while isLoading is set.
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
                    onDeleteNote(note) { success, _ ->
                        isLoading.value = false
                        // Success only closes the dialog. On failure the dialog stays open behind
                        // a toast, so the user can retry or cancel.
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
            handleDismissRequest = { !isLoading.value },
            dismissOnBackPress = true,
        )
    }

    // Confirming closes the overlay before the request starts, so the loading dialog is the only
    // thing left on screen.
    if (showLinkOverlay.value) {
        ClipWebSiteOverlay(
            onCancel = { if (!isLoading.value) showLinkOverlay.value = false },
            onConfirm = { url: String ->
                showLinkOverlay.value = false
                loadingTextRes.value = R.string.Axon_UrlParsing_FetchingLinkInfo_Toast
                isLoading.value = true
                onClipWebsite(url) { success, error ->
                    isLoading.value = false
                    if (success) {
                        // hasPendingClip is the value captured when this lambda was composed. The
                        // URL is kept only if no clip was pending then.
                        if (!hasPendingClip) clippedSourceUrl.value = url
                        // Incremented on each successful clip and passed down as
                        // clearSelectionTrigger, which gives the swipe content a changing value to
                        // react to.
                        webLinkRequestKey.intValue++
                    } else {
                        // Only a null error falls back to the generic text. A non-null error is
                        // shown as given.
                        android.support.v4.media.showToast(
                            context,
                            error ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast),
                        )
                    }
                }
            },
        )
    }

    // The confirm button reads exitAfterDiscard before clearing it. It then clears the overlay,
    // pending removal and clipped URL, and cancels the edit. It calls onBack only for
    // BackNavigation. Keep just hides the dialog and forgets the pending action.
    if (showDiscardDialog.value) {
        MiroZoAlertDialog(
            onDismissRequest = {
                if (!isLoading.value) {
                    // Outside dismissal is ignored while isLoading is set. Otherwise it behaves
                    // like the Keep button.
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
                    val exitScreen = exitAfterDiscard.value == UnsavedExitAction.BackNavigation
                    showDiscardDialog.value = false
                    exitAfterDiscard.value = null
                    showLinkOverlay.value = false
                    pendingImageRemoval.value = null
                    clippedSourceUrl.value = null
                    onCancelEdit()
                    if (exitScreen) onBack(null)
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
            handleDismissRequest = { !isLoading.value },
            dismissOnBackPress = true,
        )
    }

    // The message is the last resource stored in loadingTextRes, which delete, save and clip each
    // set just before setting their busy flag.
    if (isLoading.value) {
        MiroZoLoadingDialog(message = stringResource(loadingTextRes.value))
    }

    // Always composed; the visible flag decides whether it shows. The tags come from activeNote,
    // so while editing they reflect the draft.
    TagsBottomSheet(
        visible = showTagsSheet.value,
        currentNoteTags = activeNote.extra.tags,
        allUserTags = allUserTags.value,
        canAddTag = !isTagsLoading,
        onInputChange = { tagName: String ->
            isAddingTag.value = true
            onAddTag(activeNote, tagName) { success, _, error ->
                isAddingTag.value = false
                // On success the user tag list is reloaded. The returned message is not used.
                if (success) {
                    refreshUserTags()
                } else {
                    // Same fallback as tag deletion: a null or blank error becomes the generic
                    // retry text.
                    val message = error?.takeIf { !it.isBlank() }
                        ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
                    android.support.v4.media.showToast(context, message)
                }
            }
        },
        onTagRemove = { tag -> tagToDelete.value = tag.tagId },
        onDismiss = { showTagsSheet.value = false },
    )

    // Only in edit mode. The transcript is appended to the current text and handed to
    // onInsertTranscript.
    if (isEditMode) {
        LongTranscribeFullScreenOverlay(
            state = longTranscribeState,
            sheetTitle = "Recording",
            config = FullScreenRecordingButtonConfig("Insert Text", R.drawable.mino_icon_done_outlined),
            onConfirm = ::onRecordingStarted,
            onDismiss = ::onRecordingCancel,
            onResult = { result -> onTranscriptConfirmed(draft, note, onInsertTranscript, result) },
            sessionType = AsrSessionType.Recording,
        )
    }

    // Adding and deleting tags each have their own loading dialog, separate from isLoading, so
    // they do not block the back handler.
    if (isAddingTag.value) {
        MiroZoLoadingDialog(message = stringResource(R.string.Axon_MemoTag_Adding_Toast))
    }
    if (isDeletingTag.value) {
        MiroZoLoadingDialog(message = stringResource(R.string.Axon_MemoTag_Deleting_Toast))
    }
}

/**
 * Clears the five holders first and then calls onDiscard, so the discard callback already sees
 * cleared state. Callers may pass other holders in these slots: saveDraftResult passes its menu
 * flag as dialogShown and its title holder as urlInput.
 */
private fun discardDraft(
    onDiscard: () -> Unit,
    dialogShown: MutableState<Boolean>,
    imageItem: MutableState<NoteImageItem?>,
    showExitDialog: MutableState<Boolean>,
    exitAction: MutableState<UnsavedExitAction?>,
    urlInput: MutableState<String?>,
) {
    setDialogShown(dialogShown, false)
    setImageItem(imageItem, null)
    setShowExitDialog(showExitDialog, false)
    setExitAction(exitAction, null)
    setUrlInput(urlInput, null)
    onDiscard()
}

internal fun dismissKeyboard(
    manager: FocusManager,
    controller: SoftwareKeyboardController?,
) {
    // With force set to true, focus is cleared even if the focused element would otherwise keep
    // it.
    manager.clearFocus(force = true)
    controller?.hide()
}

/**
 * hasEdits is the main gate: when it is false, onBack(bounds) is called whatever the other flags
 * are. With edits, unsaved changes open the exit dialog: CancelEdit when a draft exists, otherwise
 * BackNavigation. Without unsaved changes the draft is discarded, and the screen leaves only when
 * hasDraft is false. Example: true, false, true records BackNavigation, and confirming in
 * onExitAction discards the draft and calls onResult(null).
 */
internal fun handleBackNavigation(
    hasEdits: Boolean,
    hasDraft: Boolean,
    hasUnsaved: Boolean,
    onBack: (NoteCardBounds?) -> Unit,
    busy: MutableState<Boolean>,
    manager: FocusManager,
    controller: SoftwareKeyboardController?,
    dialogShown: MutableState<Boolean>,
    exitAction: MutableState<UnsavedExitAction?>,
    showExitDialog: MutableState<Boolean>,
    onDiscard: () -> Unit,
    imageItem: MutableState<NoteImageItem?>,
    urlInput: MutableState<String?>,
    bounds: NoteCardBounds? = null,
) {
    // A busy screen ignores the request completely: no keyboard change, no dialog, no navigation.
    if (isBusy(busy)) {
        return
    }
    dismissKeyboard(manager, controller)
    // The first dialog holder is closed before any branch runs, so it never stays open behind the
    // exit dialog.
    setDialogShown(dialogShown, false)
    when {
        hasEdits && hasDraft && hasUnsaved -> {
            setExitAction(exitAction, UnsavedExitAction.CancelEdit)
            setShowExitDialog(showExitDialog, true)
        }

        // Discards the draft but does not call onBack, so the screen stays open in read mode.
        hasEdits && hasDraft -> {
            discardDraft(
                onDiscard,
                dialogShown,
                imageItem,
                showExitDialog,
                exitAction,
                urlInput,
            )
        }

        hasEdits && hasUnsaved -> {
            setExitAction(exitAction, UnsavedExitAction.BackNavigation)
            setShowExitDialog(showExitDialog, true)
        }

        // Discards first and then leaves, so the caller's discard logic finishes before
        // navigation.
        hasEdits -> {
            discardDraft(
                onDiscard,
                dialogShown,
                imageItem,
                showExitDialog,
                exitAction,
                urlInput,
            )
            onBack(bounds)
        }

        else -> onBack(bounds)
    }
}

/**
 * hasEdits alone decides the branch here: with edits it asks for confirmation with CancelEdit,
 * without edits it discards at once. It never calls onBack.
 */
internal fun handleCancelEditing(
    hasEdits: Boolean,
    busy: MutableState<Boolean>,
    manager: FocusManager,
    controller: SoftwareKeyboardController?,
    dialogShown: MutableState<Boolean>,
    exitAction: MutableState<UnsavedExitAction?>,
    showExitDialog: MutableState<Boolean>,
    onDiscard: () -> Unit,
    imageItem: MutableState<NoteImageItem?>,
    urlInput: MutableState<String?>,
) {
    if (isBusy(busy)) {
        return
    }
    dismissKeyboard(manager, controller)
    setDialogShown(dialogShown, false)
    // The early return keeps the draft until the user confirms in the exit dialog.
    if (hasEdits) {
        setExitAction(exitAction, UnsavedExitAction.CancelEdit)
        setShowExitDialog(showExitDialog, true)
        return
    }
    discardDraft(
        onDiscard,
        dialogShown,
        imageItem,
        showExitDialog,
        exitAction,
        urlInput,
    )
}

/**
 * The state accessors the handlers above go through: each only reads or writes its state holder.
 */
private fun isBusy(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun getExitAction(state: MutableState<UnsavedExitAction?>): UnsavedExitAction? {
    return state.value
}

/**
 * Read only by onUrlAddResult, which increments it by one on each successful URL add.
 */
private fun getUrlCount(state: MutableIntState): Int {
    return state.intValue
}

private fun setUrlCount(state: MutableIntState, value: Int) {
    state.intValue = value
}

private fun setDialogShown(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun setImageItem(state: MutableState<NoteImageItem?>, value: NoteImageItem?) {
    state.value = value
}

private fun setShowExitDialog(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun setExitAction(state: MutableState<UnsavedExitAction?>, value: UnsavedExitAction?) {
    state.value = value
}

private fun setUrlInput(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun setBusy(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun setShowMenu(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun setToastRes(state: MutableState<Int>, value: Int) {
    state.value = value
}

private fun setTagsLoading(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun setShowTagMenu(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private val ActionCallbackDummy: () -> Unit = {}
private val SecondActionCallbackDummy: () -> Unit = {}

private fun getSelectedTagId(state: MutableState<String?>): String? {
    return state.value
}

private fun setSelectedTagId(state: MutableState<String?>, tagId: String?) {
    state.value = tagId
}

/**
 * Forwards everything to handleBackNavigation. bounds keeps its default, so onBack always receives
 * null from here.
 */
private fun confirmBackNavigation(
    hasEdits: Boolean,
    hasDraft: Boolean,
    hasUnsaved: Boolean,
    onBack: (NoteCardBounds?) -> Unit,
    busy: MutableState<Boolean>,
    manager: FocusManager,
    controller: SoftwareKeyboardController?,
    dialogShown: MutableState<Boolean>,
    exitAction: MutableState<UnsavedExitAction?>,
    showExitDialog: MutableState<Boolean>,
    onDiscard: () -> Unit,
    imageItem: MutableState<NoteImageItem?>,
    urlInput: MutableState<String?>,
) {
    handleBackNavigation(
        hasEdits = hasEdits,
        hasDraft = hasDraft,
        hasUnsaved = hasUnsaved,
        onBack = onBack,
        busy = busy,
        manager = manager,
        controller = controller,
        dialogShown = dialogShown,
        exitAction = exitAction,
        showExitDialog = showExitDialog,
        onDiscard = onDiscard,
        imageItem = imageItem,
        urlInput = urlInput,
    )
}

/**
 * Returns at once while busy. Otherwise it closes the menu and sets the deleting message before
 * setting busy, so the loading dialog shows the right text from its first frame.
 */
private fun delete(
    onDelete: (Note, (Boolean, String?) -> Unit) -> Unit,
    note: Note,
    busy: MutableState<Boolean>,
    showMenu: MutableState<Boolean>,
    toastRes: MutableState<Int>,
    context: Context,
) {
    if (isBusy(busy)) {
        return
    }
    setShowMenu(showMenu, false)
    setToastRes(toastRes, R.string.Axon_Mobile_Memos_Deleting_Toast)
    setBusy(busy, true)
    onDelete(note) { success, message ->
        onDeleteResult(context, busy, success, message)
    }
}

/**
 * busy is cleared first on both paths. Neither path closes any dialog; the outcome is reported
 * only by toast.
 */
private fun onDeleteResult(
    context: Context,
    busy: MutableState<Boolean>,
    success: Boolean,
    message: String?,
) {
    setBusy(busy, false)
    if (success) {
        Logger2.info("NotsDetailScreen", "delete memo success", null)
        showToastRes(context, R.string.Axon_Mobile_Memos_Deleted_Toast)
    } else {
        logDebug("fail to delete memo: ", message, "NotsDetailScreen", null)
        showToastRes(context, R.string.Axon_Mobile_Memos_DeleteFail_Toast)
    }
}

/**
 * Closes the menu only when no operation is running, so the menu cannot be dismissed in the middle
 * of an operation.
 */
private fun clearMenuIfIdle(busy: MutableState<Boolean>, showMenu: MutableState<Boolean>) {
    if (!isBusy(busy)) {
        setShowMenu(showMenu, false)
    }
}

private fun dismissMenuIfIdle(busy: MutableState<Boolean>, showMenu: MutableState<Boolean>) {
    if (!isBusy(busy)) {
        setShowMenu(showMenu, false)
    }
}

/**
 * True exactly when not busy. The same rule is used by the idle-only close helpers around it.
 */
private fun canDismissMenu(busy: MutableState<Boolean>): Boolean {
    return !isBusy(busy)
}

/**
 * Same idle rule as the menu helpers, applied to a dialog flag.
 */
private fun clearDialogIfIdle(busy: MutableState<Boolean>, dialogShown: MutableState<Boolean>) {
    if (!isBusy(busy)) {
        setDialogShown(dialogShown, false)
    }
}

/**
 * Returns if either the busy holder or the isLoading argument is set. It closes the input dialog
 * and records the URL as pending, but does not set busy. The completion clears the pending URL
 * and, on success, bumps urlCount: a count of 2 becomes 3.
 */
private fun onUrlSubmitted(
    isLoading: Boolean,
    onUrlAdd: (String, (Boolean, String?) -> Unit) -> Unit,
    busy: MutableState<Boolean>,
    dialogShown: MutableState<Boolean>,
    urlInput: MutableState<String?>,
    context: Context,
    urlCount: MutableIntState,
    url: String,
) {
    if (isBusy(busy) || isLoading) {
        return
    }
    setDialogShown(dialogShown, false)
    setUrlInput(urlInput, url)
    onUrlAdd(url) { success, message ->
        onUrlAddResult(context, urlInput, urlCount, success, message)
    }
}

private fun onUrlAddResult(
    context: Context,
    urlInput: MutableState<String?>,
    urlCount: MutableIntState,
    success: Boolean,
    message: String?,
) {
    // The pending URL is cleared before the outcome is checked, so a failed add also unblocks the
    // next one.
    setUrlInput(urlInput, null)
    if (success) {
        setUrlCount(urlCount, getUrlCount(urlCount) + 1)
    } else {
        logDebug("fail to add url: ", message, "NotsDetailScreen", null)
        showToastRes(context, R.string.Axon_Mobile_Memos_EditSaveFail_Toast)
    }
}

/**
 * Hides the exit dialog first. Both non-null actions discard the draft; BackNavigation then also
 * leaves with null bounds. For those two actions discardDraft has already cleared exitAction, so
 * the final reset matters only when the action was null.
 */
private fun onExitAction(
    onResult: (NoteCardBounds?) -> Unit,
    showExitDialog: MutableState<Boolean>,
    exitAction: MutableState<UnsavedExitAction?>,
    onDiscard: () -> Unit,
    dialogShown: MutableState<Boolean>,
    imageItem: MutableState<NoteImageItem?>,
    urlInput: MutableState<String?>,
) {
    setShowExitDialog(showExitDialog, false)
    when (getExitAction(exitAction)) {
        UnsavedExitAction.CancelEdit -> {
            discardDraft(
                onDiscard,
                dialogShown,
                imageItem,
                showExitDialog,
                exitAction,
                urlInput,
            )
        }

        UnsavedExitAction.BackNavigation -> {
            discardDraft(
                onDiscard,
                dialogShown,
                imageItem,
                showExitDialog,
                exitAction,
                urlInput,
            )
            onResult(null)
        }

        null -> {}
    }
    setExitAction(exitAction, null)
}

/**
 * Always completes with false and a null message. The note is not read.
 */
private fun onUserTagsRequested(
    note: Note,
    onResult: (Boolean, String?) -> Unit,
) {
    onResult(false, null)
}

/**
 * Closes the exit dialog and forgets its pending action whether or not something is busy.
 * clearExitIfIdle below does the same only when idle.
 */
private fun dismissExitDialog(
    showExitDialog: MutableState<Boolean>,
    exitAction: MutableState<UnsavedExitAction?>,
) {
    setShowExitDialog(showExitDialog, false)
    setExitAction(exitAction, null)
}

private fun clearExitIfIdle(
    busy: MutableState<Boolean>,
    showExitDialog: MutableState<Boolean>,
    exitAction: MutableState<UnsavedExitAction?>,
) {
    if (!isBusy(busy)) {
        setShowExitDialog(showExitDialog, false)
        setExitAction(exitAction, null)
    }
}

private fun canDismissExitDialog(busy: MutableState<Boolean>): Boolean {
    return !isBusy(busy)
}

/**
 * Sets the tag loading flag before calling onCreateTag. The completion clears the flag and either
 * reloads the tag list or shows an error.
 */
private fun onTagCreated(
    onCreateTag: (Note, String, (Boolean, String?, String?) -> Unit) -> Unit,
    note: Note,
    tagsLoading: MutableState<Boolean>,
    context: Context,
    onResult: ((List<NoteTag>) -> Unit) -> Unit,
    tags: MutableState<List<NoteTag>>,
    tagName: String,
) {
    setTagsLoading(tagsLoading, true)
    onCreateTag(note, tagName) { success, message, errorMessage ->
        onTagCreateResult(context, tagsLoading, onResult, tags, success, message, errorMessage)
    }
}

private fun onTagCreateResult(
    context: Context,
    tagsLoading: MutableState<Boolean>,
    onResult: ((List<NoteTag>) -> Unit) -> Unit,
    tags: MutableState<List<NoteTag>>,
    success: Boolean,
    message: String?,
    errorMessage: String?,
) {
    setTagsLoading(tagsLoading, false)
    if (success) {
        // Reloads through applyLoadedTags, so the refreshed list is capped at 20 tags.
        refreshUserTags(onResult, tags)
    } else {
        // Falls back to a generic error when the server message is missing or blank
        val text = errorMessage?.takeIf { it.isNotBlank() }
            ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
        showToast(context, text)
    }
}

private fun onTagOpen(selectedTagId: MutableState<String?>, tag: NoteTag) {
    // Stores only the tag id, not the tag itself.
    setSelectedTagId(selectedTagId, tag.tagId)
}

private fun onTagOpened(
    context: Context,
    showTagMenu: MutableState<Boolean>,
    tag: NoteTag,
) {
    // Closes the tag menu before starting TagNotesActivity, so the menu is already closed when the
    // user comes back.
    setShowTagMenu(showTagMenu, false)
    context.startActivity(TagNotesActivity.createIntent(context, tag))
}

private fun onTagMenuDismissed(showTagMenu: MutableState<Boolean>) {
    setShowTagMenu(showTagMenu, false)
}

/**
 * Passed as the overlay's onConfirm. Together with onRecordingCancel it only writes a debug log.
 */
private fun onRecordingStarted() {
    Logger2.debug("NotsDetailScreen", "Recording Summary started", null)
}

private fun onRecordingCancel() {
    Logger2.debug("NotsDetailScreen", "Recording Summary cancelled", null)
}

// Appends the transcript to the current note text, on a new line if needed
private fun onTranscriptConfirmed(
    draft: NoteDraft?,
    note: Note,
    onResult: (String) -> Unit,
    result: LongTranscribeResult,
) {
    // The when expression covers both result types: a meeting result is turned into plain text
    // with toPlainText, and a text result is used as is.
    val text = when (result) {
        is LongTranscribeResult.TextResult -> result.text
        is LongTranscribeResult.MeetingResult -> result.toPlainText()
    }
    // The full transcript text and duration go into the debug log.
    Logger2.debug(
        "NotsDetailScreen",
        "Recording Summary confirmed: text=" + text + ", duration=" + result.duration,
        null
    )
    // Whitespace-only transcripts end here without calling onResult, so the note text is left
    // unchanged.
    val textToInsert = text.trim()
    if (textToInsert.isEmpty()) {
        return
    }
    // Uses the draft's text when editing and the saved note's text otherwise.
    val baseContent = (draft?.current ?: note).content.text
    // Adds a newline only when the base has content and does not already end with one. Example:
    // "Buy milk" plus "call back" gives "Buy milk\ncall back". "Buy milk\n" gets no extra newline.
    // A blank base such as two spaces keeps those spaces and becomes "  call back".
    val separator = if (baseContent.isBlank()) {
        ""
    } else if (baseContent.endsWith("\n")) {
        ""
    } else {
        "\n"
    }
    // Passes the whole combined text, not just the transcript, so the callback must replace the
    // body rather than append to it.
    onResult(baseContent + separator + textToInsert)
}

private fun ignore(index: Int, value: String) = Unit

private fun noOpAction() = Unit

private fun noOpTextChange(value: String) = Unit

/**
 * Each unsupported* helper completes at once with success false and the fixed message "Not
 * supported", and ignores its inputs. The note variant also passes a null note.
 */
private fun unsupportedStringAction(value: String, onResult: (Boolean, String?) -> Unit) {
    onResult.invoke(false, "Not supported")
}

private fun unsupportedStringAction2(value: String, onResult: (Boolean, String?) -> Unit) {
    onResult.invoke(false, "Not supported")
}

private fun unsupportedLinkAction(link: NoteWebLink, onResult: (Boolean, String?) -> Unit) {
    onResult.invoke(false, "Not supported")
}

private fun unsupportedNoteAction(note: Note, value: String, onResult: (Boolean, Note?, String?) -> Unit) {
    onResult.invoke(false, null, "Not supported")
}

private fun unsupportedNoteStringAction(note: Note, value: String, onResult: (Boolean, String?) -> Unit) {
    onResult.invoke(false, "Not supported")
}

/**
 * Delivers an empty list synchronously, so a caller storing the result clears its tag list.
 */
private fun emptyListCallback(onResult: (List<NoteTag>) -> Unit) {
    onResult.invoke(emptyList())
}

private fun noOpAction2() = Unit

private fun noOpBooleanAction(value: Boolean) = Unit

private fun noOpAction3() = Unit

/**
 * Never calls onResult, so a caller waiting on the completion is not notified.
 */
private fun noOpDraftQuery(draft: NoteDraft, onResult: (Boolean, Note?, String?) -> Unit) = Unit

private fun noOpTextChange2(value: String) = Unit

private fun getSelectedIndex(state: MutableIntState): Int {
    return state.intValue
}

private fun setSelectedIndex(state: MutableIntState, value: Int) {
    state.intValue = value
}

private fun getPendingImage(state: MutableState<NoteImageItem?>): NoteImageItem? {
    return state.value
}

private fun setPendingImage(state: MutableState<NoteImageItem?>, value: NoteImageItem?) {
    state.value = value
}

private fun isEditing(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setEditing(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isSaving(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setSaving(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getSavingMessageRes(state: MutableState<Int>): Int {
    return state.value
}

private fun setSavingMessageRes(state: MutableState<Int>, value: Int) {
    state.value = value
}

private fun isMenuOpen(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setMenuOpen(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isTagSheetVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setTagSheetVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isRecording(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setRecording(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getUserTags(state: MutableState<List<NoteTag>>): List<NoteTag> {
    return state.value
}

private fun setUserTags(state: MutableState<List<NoteTag>>, value: List<NoteTag>) {
    state.value = value
}

private fun isKeyboardVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setKeyboardVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isDeleteDialogVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setDeleteDialogVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getActiveTabIndex(state: MutableIntState): Int {
    return state.intValue
}

private fun setActiveTabIndex(state: MutableIntState, value: Int) {
    state.intValue = value
}

private fun getToolbarHeight(state: MutableState<Dp>): Dp {
    return state.value
}

private fun setToolbarHeight(state: MutableState<Dp>, value: Dp) {
    state.value = value
}

private fun getPendingExitAction(state: MutableState<UnsavedExitAction?>): UnsavedExitAction? {
    return state.value
}

private fun setPendingExitAction(state: MutableState<UnsavedExitAction?>, value: UnsavedExitAction?) {
    state.value = value
}

private fun isShareSheetVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setShareSheetVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isLinkDialogVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setLinkDialogVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isImagePickerVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setImagePickerVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isFullScreen(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setFullScreen(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun refreshUserTags(loadTags: ((List<NoteTag>) -> Unit) -> Unit, userTags: MutableState<List<NoteTag>>) {
    // The loader's result goes through applyLoadedTags, unlike the screen's local refreshUserTags,
    // which stores the list uncapped.
    loadTags.invoke { tags -> applyLoadedTags(userTags, tags) }
}

// Keeps at most the first 20 loaded tags.
private fun applyLoadedTags(userTags: MutableState<List<NoteTag>>, tags: List<NoteTag>) {
    // Example: 25 loaded tags keep the first 20 in their original order; 7 tags are kept
    // unchanged.
    setUserTags(userTags, tags.take(20))
}

// Editing is blocked while saving, or while MiroZo is still transcribing or processing the note.
internal fun requestEditMode(editMode: Boolean, note: Note, context: Context, onEnterEditMode: () -> Unit, saving: MutableState<Boolean>, menuOpen: MutableState<Boolean>, pendingImage: MutableState<NoteImageItem?>) {
    // A save in progress or an active edit session makes the request a no-op, with no toast.
    if (isSaving(saving)) return
    if (editMode) return
    // Both flags are compared with true, so a null flag does not block editing.
    if (note.extra.isAsrRecover == true) {
        // The {appName} placeholder in the tooltip is replaced with a fixed app name before the
        // toast is shown.
        showToast(context, context.getString(R.string.Axon_MemoDetail_MiroZoTranscribing_Tooltip).replace("{appName}", "MiroZo"))
        return
    }
    if (note.extra.isAiProcessing == true) {
        showToast(context, context.getString(R.string.Axon_MemoDetail_MiroZoProcessing_Tooltip).replace("{appName}", "MiroZo"))
        return
    }
    // The menu and pending image are cleared before onEnterEditMode runs, so the edit session
    // starts without leftover menu or removal state.
    setMenuOpen(menuOpen, false)
    setPendingImage(pendingImage, null)
    onEnterEditMode.invoke()
}

/**
 * Does nothing if there is no draft or a save is already running. The keyboard, menu and pending
 * image are cleared and the saving message is set before the saving flag, so the loading text is
 * correct when it appears. The completion goes to saveDraftResult.
 */
internal fun submitDraft(draft: NoteDraft?, onSave: (NoteDraft, (Boolean, Note?, String?) -> Unit) -> Unit, saving: MutableState<Boolean>, focusManager: FocusManager, keyboardController: SoftwareKeyboardController?, menuOpen: MutableState<Boolean>, pendingImage: MutableState<NoteImageItem?>, savingMessageRes: MutableState<Int>, context: Context, onDiscard: () -> Unit, discardDialogVisible: MutableState<Boolean>, pendingExitAction: MutableState<UnsavedExitAction?>, draftTitle: MutableState<String?>, onSaved: () -> Unit = ::submitDraftNoOp) {
    if (draft == null || isSaving(saving)) return
    dismissKeyboard(focusManager, keyboardController)
    setMenuOpen(menuOpen, false)
    setPendingImage(pendingImage, null)
    setSavingMessageRes(savingMessageRes, R.string.Axon_Mobile_Memos_EditSaving_Toast)
    setSaving(saving, true)
    onSave.invoke(draft) { saved, note, message ->
        saveDraftResult(context, onSaved, saving, onDiscard, menuOpen, pendingImage, discardDialogVisible, pendingExitAction, draftTitle, saved, note, message)
    }
}

private fun submitDraftNoOp() = Unit

/**
 * saving is cleared on both paths. On success the draft is discarded, a saved toast is shown and
 * onSaved runs, in that order. On failure the draft and all holders are kept so the user can
 * retry, and a null or blank message falls back to the save-failed text.
 */
private fun saveDraftResult(context: Context, onSaved: () -> Unit, saving: MutableState<Boolean>, onDiscard: () -> Unit, menuOpen: MutableState<Boolean>, pendingImage: MutableState<NoteImageItem?>, discardDialogVisible: MutableState<Boolean>, pendingExitAction: MutableState<UnsavedExitAction?>, draftTitle: MutableState<String?>, success: Boolean, resultNote: Note?, message: String?) {
    setSaving(saving, false)
    if (success) {
        // The parameters are passed positionally into discardDraft's slots: menuOpen goes to
        // dialogShown, pendingImage to imageItem, discardDialogVisible to showExitDialog,
        // pendingExitAction to exitAction, and draftTitle to urlInput.
        discardDraft(onDiscard, menuOpen, pendingImage, discardDialogVisible, pendingExitAction, draftTitle)
        showToast(context, context.getString(R.string.Axon_Mobile_Memos_EditSaved_Toast))
        onSaved.invoke()
    } else {
        showToast(
            context,
            message?.takeUnless { it.isBlank() }
                ?: context.getString(R.string.Axon_Mobile_Memos_EditSaveFail_Toast)
        )
    }
}

private fun getDraftDiscardDialog(value: MutableState<Boolean>): Boolean {
    return value.value
}

private fun setDraftDiscardDialog(value: MutableState<Boolean>, shown: Boolean) {
    value.value = shown
}

private fun getDraftTitle(value: MutableState<String>): String {
    return value.value
}

private fun setDraftTitle(value: MutableState<String>, show: String) {
    value.value = show
}

// Top bar of the notes detail screen: back button, title, edit button and the share / more menu.
@Composable
internal fun NotesTopBar(
    title: String,
    note: Note,
    onBack: () -> Unit,
    enabled: Boolean,
    isEditMode: Boolean,
    isSaving: Boolean,
    isAiOptimizing: Boolean = false,
    backIconRes: Int,
    editButtonIconRes: Int? = null,
    editButtonColor: Color? = null,
    onEditClick: () -> Unit,
    onShare: () -> Unit,
    onDeleteMemoClick: () -> Unit,
    showActions: Boolean = true,
    relatedTasks: List<MemoTask> = emptyList(),
    onRelatedTasksClick: () -> Unit = {},
) {
    // The context is needed to resolve the menu item labels and to start the share activity.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 20.dp, end = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        GradientIconButton(
            icon = painterResource(id = backIconRes),
            iconSize = 20.dp,
            height = 40.dp,
            onClick = onBack,
            contentDescription = "Back",
        )
        // A blank title is replaced by a spacer with the same weight, so the action buttons stay
        // on the right either way.
        if (title.isNotBlank()) {
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                color = colorResource(id = DesignR.color.neutral_n950),
                fontSize = 18.sp,
                fontWeight = FontWeight.W500,
            )
        } else {
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp)
            )
        }
        // With showActions false only the back button and the title area are drawn.
        if (showActions) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // In edit mode the button also needs isAiOptimizing to be false. Example: edit
                // mode, enabled true and optimizing true gives a disabled button. Read mode
                // ignores isAiOptimizing.
                EditModeButton(
                    isEditMode,
                    isSaving,
                    if (isEditMode) enabled && !isAiOptimizing else enabled,
                    onEditClick,
                    editButtonIconRes,
                    editButtonColor,
                )
                // Share and more appear only in read mode. The state remembered inside this block
                // leaves the composition on entering edit mode, so the menu starts closed again
                // when read mode returns.
                if (!isEditMode) {
                    var showMenu by remember { mutableStateOf(false) }
                    var menuOffset by remember { mutableStateOf(IntOffset.Zero) }
                    var buttonCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
                    // Rebuilt when relatedTasks changes. The related-tasks item is added only for
                    // a non-empty list and always comes before delete. Example: an empty list
                    // gives a menu with just the delete item.
                    val moreMenuItems = remember(relatedTasks) {
                        buildList {
                            if (relatedTasks.isNotEmpty()) {
                                add(
                                    MenuItemData(
                                        iconRes = R.drawable.mino_icon_taskchat_outlined,
                                        text = context.getString(R.string.Axon_MemoRelatedTask_RelatedTasks_Button),
                                        onClick = {
                                            showMenu = false
                                            onRelatedTasksClick()
                                        },
                                    )
                                )
                            }
                            add(
                                MenuItemData(
                                    iconRes = R.drawable.mino_icon_delete_outlined,
                                    text = context.getString(R.string.Axon_Mobile_Memos_Delete_Button),
                                    onClick = {
                                        showMenu = false
                                        onDeleteMemoClick()
                                    },
                                )
                            )
                        }
                    }
                    // Remembered once, so the same lambda instance is passed to
                    // onGloballyPositioned on every recomposition. It stores the latest
                    // coordinates for anchoring the menu.
                    val onButtonPositioned = remember {
                        { coordinates: LayoutCoordinates ->
                            buttonCoordinates = coordinates
                        }
                    }
                    // Rebuilt whenever the note or context changes, so sharing always uses the
                    // current note.
                    val onShareClick = remember(note, context) {
                        { shareNoteBody(note, context) }
                    }
                    // Rebuilt when enabled changes. While disabled a click does nothing, and the
                    // menu neither opens nor closes.
                    val onMoreClick = remember(enabled) {
                        {
                            if (enabled) {
                                // Anchor the menu at the bottom-right corner of the button
                                buttonCoordinates?.let { coordinates ->
                                    val bounds = coordinates.boundsInWindow()
                                    // Window coordinates are truncated to whole pixels. Example: a
                                    // right edge at 1032.7 and a bottom at 180.4 give
                                    // IntOffset(1032, 180).
                                    menuOffset = IntOffset(bounds.right.toInt(), bounds.bottom.toInt())
                                }
                                // Toggling means a second tap on the button closes an open menu.
                                showMenu = !showMenu
                            }
                        }
                    }
                    // Slot 0 shares and slot 1 opens the more menu. Both follow the same enabled
                    // flag.
                    GradientDoubleIconButton(
                        modifier = Modifier.onGloballyPositioned(onButtonPositioned),
                        painter0 = painterResource(id = CommonUiR.drawable.mino_icon_share_outlined),
                        painter1 = painterResource(id = CommonUiR.drawable.mino_icon_more_outlined),
                        iconSize = 20.dp,
                        onClick0 = onShareClick,
                        onClick1 = onMoreClick,
                        contentDescription0 = "Share",
                        contentDescription1 = "More",
                        enable0 = enabled,
                        enable1 = enabled,
                    )
                    // The menu item clicks and the dismiss request both set showMenu to false, so
                    // the menu closes whichever way it is left.
                    AnchoredMenu(
                        expanded = showMenu,
                        onDismissRequest = remember {
                            {
                                showMenu = false
                            }
                        },
                        anchorSize = IntSize(menuOffset.x, menuOffset.y),
                        menuAlignment = Alignment.TopEnd,
                        items = moreMenuItems,
                        transformOrigin = TransformOrigin(1f, 0f),
                        offsetY = 12,
                    )
                }
            }
        }
    }
}

/**
 * The click event is recorded before ShareNoteActivity starts. It carries the note token as
 * memo_id and the SHARE_ICON click value.
 */
private fun shareNoteBody(note: Note, context: Context): Unit {
    val token = note.token
    val type = MemoDetailClickType.SHARE_ICON
    val pair = Pair("memo_id", token)
    val value = type.value
    val map = mapOf(pair, Pair("click", value))
    AppLogEventSink.onEvent("axon_mobile_memo_detail_click", map)
    ShareNoteActivity.start(context, note)
    return Unit
}
