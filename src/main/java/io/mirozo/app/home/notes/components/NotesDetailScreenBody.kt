/*
 * Lays out the note detail body by filling the available space with a constraints-aware box and
 * handing everything inside it to NotesDetailContent. Every parameter is forwarded unchanged under
 * the same name, so this function adds no logic, defaults or state of its own. The MutableState
 * and MutableIntState parameters are the caller's own state objects passed by reference, so
 * anything the content writes into them, for example showUnsavedConfirm or pendingImageRemoval, is
 * what the caller reads on its next recomposition. onRemoveImage and onRemoveUrl take a (Boolean,
 * String?) callback, and onSubmitDraft a (Boolean, Note?, String?) one, through which the
 * implementer reports back to the content.
 */
package io.mirozo.app.home.notes.components

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import io.mirozo.app.home.conversation.components.longtranscribe.LongTranscribeFullScreenState
import io.mirozo.app.home.notes.MemoTask
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.notes.NoteCardBounds
import io.mirozo.app.home.notes.NoteContent
import io.mirozo.app.home.notes.NoteDraft
import io.mirozo.app.home.notes.NoteWebLink

/** The no-argument callbacks the body hands on. */
typealias ActionCallback = () -> Unit

/**
 * Body content renderer for NotesDetailScreen
 */
@Composable
internal fun NotesDetailScreenBody(
    activeContent: NoteContent,
    isEditMode: Boolean,
    imeBottomPadding: Dp,
    showTitle: Boolean,
    title: String,
    note: Note,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    hasAiUrlInfo: Boolean,
    draftHasChanges: Boolean,
    onCancelEditing: ActionCallback,
    onBack: (NoteCardBounds?) -> Unit,
    isDraftEmpty: Boolean,
    backIconRes: Int,
    editButtonLabelRes: Int?,
    editButtonActiveColor: Color?,
    context: Context,
    onStartEditing: ActionCallback,
    draft: NoteDraft?,
    onSubmitDraft: (NoteDraft, (Boolean, Note?, String?) -> Unit) -> Unit,
    isReadOnly: Boolean,
    relatedTasks: List<MemoTask>?,
    onRelatedTasksClick: ActionCallback?,
    activeNote: Note,
    density: Density,
    isProcessing: MutableState<Boolean>,
    showLinkOverlay: MutableState<Boolean>,
    pendingUnsavedAction: MutableState<UnsavedExitAction?>,
    showUnsavedConfirm: MutableState<Boolean>,
    pendingImageRemoval: MutableState<NoteImageItem?>,
    pendingLinkUrl: MutableState<String?>,
    processingMessageRes: MutableState<Int>,
    showDeleteNoteDialog: MutableState<Boolean>,
    bottomInfoHeight: MutableState<Dp>,
    autoFocusBody: Boolean,
    displayImageItems: List<NoteImageItem>,
    linkItems: List<NoteWebLink>,
    isLinkLoading: Boolean,
    onBodyTextChange: (String) -> Unit,
    onTitleTextChange: (String) -> Unit,
    onRemoveImage: (String, (Boolean, String?) -> Unit) -> Unit,
    onWebLinkClick: (String) -> Unit,
    onRemoveUrl: (NoteWebLink, (Boolean, String?) -> Unit) -> Unit,
    onMeetingSegmentTextChange: (Int, String) -> Unit,
    bodyController: BodyEditTextController,
    showCreatePageButton: Boolean,
    onCreatePageClick: (Boolean) -> Unit,
    onFetchMetadata: (suspend (String) -> NoteWebLink?)?,
    meetingSegmentFocusRequestKey: MutableIntState,
    clearSelectionTrigger: MutableIntState,
    shouldAutoFocusBodyOnEdit: MutableState<Boolean>,
    shouldAutoFocusTitleOnEdit: MutableState<Boolean>,
    showTagsBottomSheet: MutableState<Boolean>,
    isInAiUrlNotesTabMode: MutableState<Boolean>,
    userName: String,
    customToolbar: (@Composable () -> Unit)?,
    recordingSummaryState: LongTranscribeFullScreenState,
    onTakePhoto: ActionCallback,
    onSelectImages: ActionCallback,
    canAddLink: Boolean,
    justOpenedLinkOverlay: MutableState<Boolean>
) {
    // fillMaxSize makes the box take all the space its parent allows, so the maxWidth and
    // maxHeight its scope exposes describe the whole body area rather than the size of whatever is
    // drawn inside. BoxWithConstraints composes its children during measurement, once those
    // constraints are known, which lets the content choose a layout from the available size.
    // Removing the box would leave nothing to pass as this in the call below, since the value
    // returned by NotesDetailContent needs a BoxWithConstraintsScope to run.
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize()
    ) {
        // NotesDetailContent is called with all the parameters and returns a value that is
        // immediately invoked with this, the BoxWithConstraintsScope, so whatever it renders runs
        // inside the box with the measured constraints at hand. Because every argument is named,
        // the order here need not match the declaration, but any new required parameter of
        // NotesDetailContent has to be added to this function's signature and passed here as well.
        // Nullable values such as draft, keyboardController, relatedTasks, onRelatedTasksClick,
        // customToolbar and onFetchMetadata pass through as null when absent; onFetchMetadata is a
        // suspend function, so it can only be called from a coroutine.
        NotesDetailContent(
            activeContent = activeContent,
            isEditMode = isEditMode,
            imeBottomPadding = imeBottomPadding,
            showTitle = showTitle,
            title = title,
            note = note,
            focusManager = focusManager,
            keyboardController = keyboardController,
            hasAiUrlInfo = hasAiUrlInfo,
            draftHasChanges = draftHasChanges,
            onCancelEditing = onCancelEditing,
            onBack = onBack,
            isDraftEmpty = isDraftEmpty,
            backIconRes = backIconRes,
            editButtonLabelRes = editButtonLabelRes,
            editButtonActiveColor = editButtonActiveColor,
            context = context,
            onStartEditing = onStartEditing,
            draft = draft,
            onSubmitDraft = onSubmitDraft,
            isReadOnly = isReadOnly,
            relatedTasks = relatedTasks,
            onRelatedTasksClick = onRelatedTasksClick,
            activeNote = activeNote,
            density = density,
            isProcessing = isProcessing,
            showLinkOverlay = showLinkOverlay,
            pendingUnsavedAction = pendingUnsavedAction,
            showUnsavedConfirm = showUnsavedConfirm,
            pendingImageRemoval = pendingImageRemoval,
            pendingLinkUrl = pendingLinkUrl,
            processingMessageRes = processingMessageRes,
            showDeleteNoteDialog = showDeleteNoteDialog,
            bottomInfoHeight = bottomInfoHeight,
            autoFocusBody = autoFocusBody,
            displayImageItems = displayImageItems,
            linkItems = linkItems,
            isLinkLoading = isLinkLoading,
            onBodyTextChange = onBodyTextChange,
            onTitleTextChange = onTitleTextChange,
            onRemoveImage = onRemoveImage,
            onWebLinkClick = onWebLinkClick,
            onRemoveUrl = onRemoveUrl,
            onMeetingSegmentTextChange = onMeetingSegmentTextChange,
            bodyController = bodyController,
            showCreatePageButton = showCreatePageButton,
            onCreatePageClick = onCreatePageClick,
            onFetchMetadata = onFetchMetadata,
            meetingSegmentFocusRequestKey = meetingSegmentFocusRequestKey,
            clearSelectionTrigger = clearSelectionTrigger,
            shouldAutoFocusBodyOnEdit = shouldAutoFocusBodyOnEdit,
            shouldAutoFocusTitleOnEdit = shouldAutoFocusTitleOnEdit,
            showTagsBottomSheet = showTagsBottomSheet,
            isInAiUrlNotesTabMode = isInAiUrlNotesTabMode,
            userName = userName,
            customToolbar = customToolbar,
            recordingSummaryState = recordingSummaryState,
            onTakePhoto = onTakePhoto,
            onSelectImages = onSelectImages,
            canAddLink = canAddLink,
            justOpenedLinkOverlay = justOpenedLinkOverlay
        )(this)
    }
}
