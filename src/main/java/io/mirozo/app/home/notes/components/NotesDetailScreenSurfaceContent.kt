/*
 * Draws the notes detail screen's full-size background surface and hands all screen data,
 * callbacks and shared state holders to NotesDetailScreenBody. SurfaceContent takes every value
 * once through its constructor, and invoke then draws a Surface tinted with backgroundColor. A tap
 * on the bare background increments clearSelectionTrigger, and the body gets that same
 * MutableIntState object. The MutableState holders, such as isProcessing, showUnsavedConfirm and
 * pendingLinkUrl, are passed as the holders themselves, not their current values, so writes the
 * body makes to them reach whoever created them.
 */
package io.mirozo.app.home.notes.components

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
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
 * Holds the screen's inputs for a single invoke call, and forwards each one to
 * NotesDetailScreenBody unchanged except backgroundColor. That Int is read as a packed ARGB value
 * by Color(Int), so 0xFFFFFFFF.toInt() gives opaque white. Plain values such as isEditMode or
 * title are fixed for this instance, so a new value needs a new SurfaceContent. State holders such
 * as bottomInfoHeight or shouldAutoFocusBodyOnEdit stay shared and can change while the screen is
 * shown.
 */
internal class SurfaceContent(
    private val modifier: Modifier,
    private val backgroundColor: Int,
    private val clearSelectionTrigger: MutableIntState,
    private val activeContent: NoteContent,
    private val isEditMode: Boolean,
    private val imeBottomPadding: Dp,
    private val showTitle: Boolean,
    private val title: String,
    private val note: Note,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val hasAiUrlInfo: Boolean,
    private val draftHasChanges: Boolean,
    private val onCancelEditing: () -> Unit,
    private val onBack: (NoteCardBounds?) -> Unit,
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
    private val isProcessing: MutableState<Boolean>,
    private val showLinkOverlay: MutableState<Boolean>,
    private val pendingUnsavedAction: MutableState<UnsavedExitAction?>,
    private val showUnsavedConfirm: MutableState<Boolean>,
    private val pendingImageRemoval: MutableState<NoteImageItem?>,
    private val pendingLinkUrl: MutableState<String?>,
    private val processingMessageRes: MutableState<Int>,
    private val showDeleteNoteDialog: MutableState<Boolean>,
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
    private val bodyController: BodyEditTextController,
    private val showCreatePageButton: Boolean,
    private val onCreatePageClick: (Boolean) -> Unit,
    private val onFetchMetadata: (suspend (String) -> NoteWebLink?)?,
    private val meetingSegmentFocusRequestKey: MutableIntState,
    private val shouldAutoFocusBodyOnEdit: MutableState<Boolean>,
    private val shouldAutoFocusTitleOnEdit: MutableState<Boolean>,
    private val showTagsBottomSheet: MutableState<Boolean>,
    private val isInAiUrlNotesTabMode: MutableState<Boolean>,
    private val userName: String,
    private val customToolbar: (@Composable () -> Unit)?,
    private val recordingSummaryState: LongTranscribeFullScreenState,
    private val onTakePhoto: () -> Unit,
    private val onSelectImages: () -> Unit,
    private val canAddLink: Boolean,
    private val justOpenedLinkOverlay: MutableState<Boolean>,
) {
    // Marks an event by changing a counter rather than by setting a flag, so only the fact that
    // the value changed matters to code that observes it. Because the value always moves to a new
    // number, two taps in a row still give two distinct changes, which a Boolean set to true twice
    // would not.
    private fun incrementTriggerState(state: MutableIntState) {
        val current = state.intValue
        // Plain Int addition wraps at the top of the range: Int.MAX_VALUE + 1 becomes
        // Int.MIN_VALUE. That is still a different value, so the trigger keeps working after
        // overflow.
        state.intValue = current + 1
    }

    // Composes the surface and its body. The constructor modifier comes first in the chain, then
    // the caller's contentModifier, then fillMaxSize, and the background click handler comes last.
    // Because the click handler follows fillMaxSize, it covers the whole area the surface fills.
    @Composable
    fun invoke(scope: BoxScope, contentModifier: Modifier) {
        // Remembered so the same interaction source survives recomposition instead of a new one
        // being made on every pass. It is paired below with indication = null, so background taps
        // show no ripple or highlight.
        val interactionSource = remember { MutableInteractionSource() }
        // Everything the body draws sits inside this Surface, so a tap that no child inside the
        // body handles falls through to the background click handler. The argument list passed to
        // NotesDetailScreenBody is positional, which means its order must match that function's
        // parameter order exactly. This matters most for neighbouring parameters of the same type,
        // such as the several MutableState<Boolean> holders, where a swap would still compile but
        // wire the wrong state.
        Surface(
            modifier = modifier
                .then(contentModifier)
                .fillMaxSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    // Tapping the background bumps the trigger that clears the text selection
                    onClick = { incrementTriggerState(clearSelectionTrigger) }
                ),
            color = Color(backgroundColor),
            content = {
                NotesDetailScreenBody(
                    activeContent,
                    isEditMode,
                    imeBottomPadding,
                    showTitle,
                    title,
                    note,
                    focusManager,
                    keyboardController,
                    hasAiUrlInfo,
                    draftHasChanges,
                    onCancelEditing,
                    onBack,
                    isDraftEmpty,
                    backIconRes,
                    editButtonLabelRes,
                    editButtonActiveColor,
                    context,
                    onStartEditing,
                    draft,
                    onSubmitDraft,
                    isReadOnly,
                    relatedTasks,
                    onRelatedTasksClick,
                    activeNote,
                    density,
                    isProcessing,
                    showLinkOverlay,
                    pendingUnsavedAction,
                    showUnsavedConfirm,
                    pendingImageRemoval,
                    pendingLinkUrl,
                    processingMessageRes,
                    showDeleteNoteDialog,
                    bottomInfoHeight,
                    autoFocusBody,
                    displayImageItems,
                    linkItems,
                    isLinkLoading,
                    onBodyTextChange,
                    onTitleTextChange,
                    onRemoveImage,
                    onWebLinkClick,
                    onRemoveUrl,
                    onMeetingSegmentTextChange,
                    bodyController,
                    showCreatePageButton,
                    onCreatePageClick,
                    onFetchMetadata,
                    meetingSegmentFocusRequestKey,
                    clearSelectionTrigger,
                    shouldAutoFocusBodyOnEdit,
                    shouldAutoFocusTitleOnEdit,
                    showTagsBottomSheet,
                    isInAiUrlNotesTabMode,
                    userName,
                    customToolbar,
                    recordingSummaryState,
                    onTakePhoto,
                    onSelectImages,
                    canAddLink,
                    justOpenedLinkOverlay,
                )
            }
        )}
}
