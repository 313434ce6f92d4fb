/*
 * Wraps the note detail surface in a swipe-to-create-page container and sends both swipe outcomes
 * into the shared back-navigation handler. The constructor takes every value and callback once.
 * invoke() reads the progress and dialog flags to decide whether swiping is allowed, then hands
 * the same MutableState holders both to handleBackNavigation and to SurfaceContent. Because these
 * holders are shared rather than copied, a flag the surface sets is seen by the swipe gate on the
 * next recomposition. Likewise, any state written inside handleBackNavigation is seen by the
 * surface.
 */
package io.mirozo.app.home.notes.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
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

/**
 * Plain parameters are fixed values captured when the instance is built, so a changed edit mode,
 * note or draft reaches the UI only through a new instance. The MutableState and MutableIntState
 * parameters are live holders that this class and its children both read and write. Several
 * parameters look alike, such as note and activeNote, or draft and isDraftEmpty. Each is passed on
 * unchanged under its own name, so keep them distinct when wiring.
 */
internal class NotesDetailSwipeContent(
    private val isEditMode: Boolean,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val hasAiUrlInfo: Boolean,
    private val draftHasChanges: Boolean,
    private val onCancelEditing: () -> Unit,
    private val onBack: (NoteCardBounds?) -> Unit,
    private val showCreatePageButton: Boolean,
    private val onCreatePageClick: (Boolean) -> Unit,
    private val isProcessing: MutableState<Boolean>,
    private val showLinkOverlay: MutableState<Boolean>,
    private val showDeleteNoteDialog: MutableState<Boolean>,
    private val showUnsavedConfirm: MutableState<Boolean>,
    private val showTagsBottomSheet: MutableState<Boolean>,
    private val pendingUnsavedAction: MutableState<UnsavedExitAction?>,
    private val pendingImageRemoval: MutableState<NoteImageItem?>,
    private val pendingLinkUrl: MutableState<String?>,
    private val modifier: Modifier,
    private val backgroundColor: Int,
    private val clearSelectionTrigger: MutableIntState,
    private val activeContent: NoteContent,
    private val imeBottomPadding: Dp,
    private val showTitle: Boolean,
    private val title: String,
    private val note: Note,
    private val isDraftEmpty: Boolean,
    private val backIconRes: Int,
    private val editButtonLabelRes: Int?,
    private val editButtonActiveColor: Color?,
    private val context: Context,
    private val onStartEditing: () -> Unit,
    private val draft: NoteDraft?,
    private val onSubmitDraft: (NoteDraft, (Boolean, Note?, String?) -> Unit) -> Unit,
    private val isReadOnly: Boolean,
    private val relatedTasks: List<MemoTask>?,
    private val onRelatedTasksClick: (() -> Unit)?,
    private val activeNote: Note,
    private val density: Density,
    private val processingMessageRes: MutableState<Int>,
    private val bottomInfoHeight: MutableState<Dp>,
    private val autoFocusBody: Boolean,
    private val displayImageItems: List<NoteImageItem>,
    private val linkItems: List<NoteWebLink>,
    private val isLinkLoading: Boolean,
    private val onBodyTextChange: (String) -> Unit,
    private val onTitleTextChange: (String) -> Unit,
    private val onRemoveImage: (String, (Boolean, String?) -> Unit) -> Unit,
    private val onWebLinkClick: (String) -> Unit,
    private val onRemoveUrl: (NoteWebLink, (Boolean, String?) -> Unit) -> Unit,
    private val onMeetingSegmentTextChange: (Int, String) -> Unit,
    private val onFetchMetadata: (suspend (String) -> NoteWebLink?)?,
    private val meetingSegmentFocusRequestKey: MutableIntState,
    private val shouldAutoFocusBodyOnEdit: MutableState<Boolean>,
    private val shouldAutoFocusTitleOnEdit: MutableState<Boolean>,
    private val isInAiUrlNotesTabMode: MutableState<Boolean>,
    private val userName: String,
    private val customToolbar: (@Composable () -> Unit)?,
    private val recordingSummaryState: LongTranscribeFullScreenState,
    private val onTakePhoto: () -> Unit,
    private val onSelectImages: () -> Unit,
    private val canAddLink: Boolean,
    private val justOpenedLinkOverlay: MutableState<Boolean>,
) {

    // Must be called from composable code because it uses remember and reads state. It draws
    // nothing itself: it computes the swipe gate, wires the two dismissal callbacks and places
    // SurfaceContent as the container's content.
    @Composable
    operator fun invoke() {

        // 在重组之间保持同一个正文编辑控制器实例
        val bodyEditController = remember { BodyEditTextController() }

        // Swiping is allowed only in view mode, with no work in progress and none of the four
        // overlays open (link overlay, delete dialog, unsaved-changes confirm, tags sheet).
        // Reading each .value here subscribes invoke to those states, so opening any of them
        // recomposes this call and turns swiping off. Example: isEditMode false, isProcessing
        // false and showTagsBottomSheet true gives false, so the container receives enabled =
        // false.
        val swipeToCreatePageEnabled =
            !isEditMode &&
            !isProcessing.value &&
            !showLinkOverlay.value &&
            !showDeleteNoteDialog.value &&
            !showUnsavedConfirm.value &&
            !showTagsBottomSheet.value
        // Both callbacks pass identical arguments to handleBackNavigation and forward the bounds
        // the container reports. The argument names differ from the field names: hasEdits takes
        // isEditMode, hasDraft takes hasAiUrlInfo and hasUnsaved takes draftHasChanges, so check
        // this mapping when editing either list. onDroppedIntoZone differs only in first calling
        // onCreatePageClick(true) when showCreatePageButton is set. That way the create-page
        // request is issued before back navigation runs, and with the button hidden a drop acts
        // like a plain dismiss.
        SwipeToCreatePageContainer(
            enabled = swipeToCreatePageEnabled,
            onDismiss = { bounds ->
                handleBackNavigation(
                    hasEdits = isEditMode,
                    hasDraft = hasAiUrlInfo,
                    hasUnsaved = draftHasChanges,
                    onBack = onBack,
                    busy = isProcessing,
                    manager = focusManager,
                    controller = keyboardController,
                    dialogShown = showLinkOverlay,
                    exitAction = pendingUnsavedAction,
                    showExitDialog = showUnsavedConfirm,
                    onDiscard = onCancelEditing,
                    imageItem = pendingImageRemoval,
                    urlInput = pendingLinkUrl,
                    bounds = bounds
                )
            },
            onDroppedIntoZone = { bounds ->
                if (showCreatePageButton) onCreatePageClick(true)
                handleBackNavigation(
                    hasEdits = isEditMode,
                    hasDraft = hasAiUrlInfo,
                    hasUnsaved = draftHasChanges,
                    onBack = onBack,
                    busy = isProcessing,
                    manager = focusManager,
                    controller = keyboardController,
                    dialogShown = showLinkOverlay,
                    exitAction = pendingUnsavedAction,
                    showExitDialog = showUnsavedConfirm,
                    onDiscard = onCancelEditing,
                    imageItem = pendingImageRemoval,
                    urlInput = pendingLinkUrl,
                    bounds = bounds
                )
            }
        ) {
            // SurfaceContent receives the same state holders and callbacks as above, including
            // showCreatePageButton and onCreatePageClick, plus the remembered bodyEditController
            // as bodyController. Changes it makes to those holders therefore feed back into the
            // swipe gate. It is built and invoked at once with the container's receiver scope and
            // the content lambda's argument. Any parameter added to this class must also be
            // threaded through here to reach the surface.
            SurfaceContent(
                modifier = modifier,
                backgroundColor = backgroundColor,
                clearSelectionTrigger = clearSelectionTrigger,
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
                bodyController = bodyEditController,
                showCreatePageButton = showCreatePageButton,
                onCreatePageClick = onCreatePageClick,
                onFetchMetadata = onFetchMetadata,
                meetingSegmentFocusRequestKey = meetingSegmentFocusRequestKey,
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
            ).invoke(this, it)
        }
    }
}
