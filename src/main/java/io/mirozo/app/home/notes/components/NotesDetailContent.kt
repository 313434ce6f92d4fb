/*
 * Draws the note detail screen inside a caller's BoxWithConstraints: a top bar, the rich note body
 * with a status pill, an optional memo-count footer and, in edit mode without meeting segments, a
 * toolbar that floats above the keyboard. Every piece of UI state lives in MutableState holders
 * passed in by the caller. The event handlers below read and write those holders, so the same
 * values drive both this class and the caller. Most handlers first check isProcessing and do
 * nothing while it is true. Handlers for editing, saving, back navigation and deletion pass the
 * shared holders on to helper functions or raise flags such as showDeleteNoteDialog for the caller
 * to act on.
 */
package io.mirozo.app.home.notes.components

import android.content.Context
import android.support.v4.media.showToast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.home.R
import io.mirozo.app.home.notes.MemoTask
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.notes.NoteCardBounds
import io.mirozo.app.home.notes.NoteContent
import io.mirozo.app.home.notes.NoteDraft
import io.mirozo.app.home.notes.NoteWebLink
import io.mirozo.app.home.notes.TagNotesActivity
import io.mirozo.app.home.conversation.components.longtranscribe.LongTranscribeFullScreenState
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.universedesign.R as UR
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.common_ui.uniformShadow
import logging.Logger2

/**
 * 笔记详情页 BoxWithConstraints 中的主内容，通过 [invoke] 绘制。
 */
internal class NotesDetailContent(
    // ── 内容状态 ──────────────────────────────
    private val activeContent: NoteContent,
    private val isEditMode: Boolean,
    private val imeBottomPadding: Dp,
    private val showTitle: Boolean,
    private val title: String,
    private val note: Note,

    // ── 焦点控制 ──────────────────────────────
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,

    // ── AI URL 状态 ──────────────────────────
    private val hasAiUrlInfo: Boolean,

    // ── TopBar 回调 ──────────────────────────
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

    // ── 共享取值 ────────────────────────────
    private val activeNote: Note,
    private val density: Density,

    // ── 可变状态 ────────────────────────────
    private val isProcessing: MutableState<Boolean>,
    private val showLinkOverlay: MutableState<Boolean>,
    private val pendingUnsavedAction: MutableState<UnsavedExitAction?>,
    private val showUnsavedConfirm: MutableState<Boolean>,
    private val pendingImageRemoval: MutableState<NoteImageItem?>,
    private val pendingLinkUrl: MutableState<String?>,
    private val processingMessageRes: MutableState<Int>,
    private val showDeleteNoteDialog: MutableState<Boolean>,
    private val bottomInfoHeight: MutableState<Dp>,

    // ── 编辑模式相关 ─────────────────────────
    private val autoFocusBody: Boolean,
    private val displayImageItems: List<NoteImageItem>,
    private val linkItems: List<NoteWebLink>,
    private val isLinkLoading: Boolean,

    // ── 编辑回调 ────────────────────────────
    private val onBodyTextChange: (String) -> Unit,
    private val onTitleTextChange: (String) -> Unit,
    private val onRemoveImage: (String, (Boolean, String?) -> Unit) -> Unit,
    private val onWebLinkClick: (String) -> Unit,
    private val onRemoveUrl: (NoteWebLink, (Boolean, String?) -> Unit) -> Unit,
    private val onMeetingSegmentTextChange: (Int, String) -> Unit,
    private val bodyController: BodyEditTextController,

    // ── AI URL 相关 ──────────────────────────
    private val showCreatePageButton: Boolean,
    private val onCreatePageClick: (Boolean) -> Unit,
    private val onFetchMetadata: (suspend (String) -> NoteWebLink?)?,

    // ── 会议分段 ─────────────────────────────
    private val meetingSegmentFocusRequestKey: MutableIntState,
    private val clearSelectionTrigger: MutableIntState,

    // ── 自动聚焦标记 ─────────────────────────
    private val shouldAutoFocusBodyOnEdit: MutableState<Boolean>,
    private val shouldAutoFocusTitleOnEdit: MutableState<Boolean>,

    // ── showTagsBottomSheet & isInAiUrlNotesTabMode ──
    private val showTagsBottomSheet: MutableState<Boolean>,
    private val isInAiUrlNotesTabMode: MutableState<Boolean>,

    // ── 其他依赖 ─────────────────────────────
    private val userName: String,
    private val customToolbar: (@Composable () -> Unit)?,
    private val recordingSummaryState: LongTranscribeFullScreenState,
    private val onTakePhoto: () -> Unit,
    private val onSelectImages: () -> Unit,
    private val canAddLink: Boolean,
    private val justOpenedLinkOverlay: MutableState<Boolean>,
) {
    // Emits a Column and then, in edit mode, a full-size Box into the caller's box scope; the
    // later Box is drawn over the Column, which lets the toolbar overlay the content.
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Reading the state here ties this composition to isProcessing, so the top bar and editor
        // recompose when it flips. The click lambdas further down read isProcessing.value again at
        // click time rather than using this snapshot.
        val isProcessingPlaceholder = isProcessing.value
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The top bar is disabled while a save or other operation runs, or while the note is
            // flagged as AI processing or ASR recovering. The `!= true` checks treat a null flag
            // as false. A null relatedTasks becomes an empty list, and a null click handler
            // becomes a no-op.
            NotesTopBar(
                title = title,
                note = note,
                onBack = { handleBackPress() },
                enabled = !isProcessingPlaceholder &&
                    note.extra.isAiProcessing != true &&
                    note.extra.isAsrRecover != true,
                isEditMode = isEditMode,
                isSaving = draftHasChanges,
                isAiOptimizing = isDraftEmpty,
                backIconRes = backIconRes,
                editButtonIconRes = editButtonLabelRes,
                editButtonColor = editButtonActiveColor,
                onEditClick = { handleEditClick() },
                onShare = {
                    handleCancelEditing(
                        draftHasChanges, isProcessing, focusManager, keyboardController, showLinkOverlay,
                        pendingUnsavedAction, showUnsavedConfirm, onCancelEditing, pendingImageRemoval,
                        pendingLinkUrl,
                    )
                },
                onDeleteMemoClick = { handleDelete() },
                showActions = !isReadOnly,
                relatedTasks = relatedTasks ?: emptyList(),
                onRelatedTasksClick = onRelatedTasksClick ?: {},
            )
            Spacer(modifier = Modifier.height(20.dp))
            // toIntOrNull turns "12" into 12, but both "abc" and a missing memoOrder give null.
            // Any of those nulls hides the footer below.
            val memoOrder = activeNote.extra.memoOrder?.toIntOrNull()
            val hasMemoOrder = memoOrder != null
            // In edit mode the footer stays in the layout at alpha 0. It keeps its measured height
            // but cannot be seen.
            val bottomInfoAlpha = if (isEditMode.not()) 1f else 0f
            val contentBottomPadding = 12.dp + if (hasMemoOrder) bottomInfoHeight.value else 0.dp
            // Passed to RichTextNoteContent as overlayHeight, so the editor knows how much of its
            // bottom edge the floating UI covers.
            val bottomOverlayPadding = 85.dp
            // weight(1f) gives the content box all the height left between the top bar and the
            // footer.
            Box(modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart) {
                // Edit-mode callbacks come from the constructor. Viewing actions either start edit
                // mode through requestEditMode or set shared flags. autoFocusBody is true when the
                // caller asks for it or when a handler has set shouldAutoFocusBodyOnEdit.
                // isEditing is false while processing, even in edit mode. A title click sets the
                // title focus flag before requesting edit mode, so the flag is already in place
                // when editing starts.
                RichTextNoteContent(
                    modifier = Modifier.fillMaxSize(),
                    title = activeNote.title,
                    text = activeContent.text,
                    images = displayImageItems,
                    webLinks = linkItems,
                    meetingSegments = activeContent.meetingSegments,
                    tags = activeNote.extra.tags,
                    aiUrlInfo = activeContent.aiUrlInfo,
                    aiStatus = activeNote.extra.memoAiSummaryStatus,
                    activeSegmentIndex = meetingSegmentFocusRequestKey.intValue,
                    isLinkLoading = isLinkLoading,
                    clearSelectionKey = clearSelectionTrigger.intValue,
                    autoFocusBody = autoFocusBody || shouldAutoFocusBodyOnEdit.value,
                    autoFocusTitle = shouldAutoFocusTitleOnEdit.value,
                    isInEditMode = isEditMode,
                    showTitle = showTitle,
                    onBodyClick = {},
                    // Editing callbacks
                    onBodyTextChange = onBodyTextChange,
                    onTitleChange = onTitleTextChange,
                    onDoubleTapToEdit = { enterEditOnFocus() },
                    onTitleClick = {
                        shouldAutoFocusTitleOnEdit.value = true
                        requestEditMode(
                            isEditMode, note, context, onStartEditing, isProcessing, showLinkOverlay,
                            pendingImageRemoval,
                        )
                    },
                    onImageClick = { imageItem -> handleRemoveImage(imageItem) },
                    onUrlClick = onWebLinkClick,
                    onLinkDelete = { link -> handleRemoveUrl(link) },
                    onMeetingSegmentTextChange = onMeetingSegmentTextChange,
                    onTagClick = { tag -> context.startActivity(TagNotesActivity.createIntent(context, tag)) },
                    onAddTagClick = { showTagsBottomSheet.value = true },
                    onAiSummaryRetry = { showTagsBottomSheet.value = true },
                    isTagEditable = !isReadOnly,
                    isEditing = isEditMode && !isProcessingPlaceholder,
                    controller = bodyController,
                    overlayHeight = bottomOverlayPadding,
                    showCreatePageButton = showCreatePageButton,
                    onCreatePageClick = onCreatePageClick,
                    canEditAiUrlNotes = !isReadOnly,
                    onAiUrlInfoModeChange = { inTabMode -> isInAiUrlNotesTabMode.value = inTabMode },
                    onFetchMetadata = onFetchMetadata,
                )

                // Both flags treat null as false, just like the top bar's enabled check.
                val isAiProcessing = note.extra.isAiProcessing == true
                val isAsrRecover = note.extra.isAsrRecover == true
                if (isAiProcessing || isAsrRecover) {
                    // When both flags are true, the transcribing message takes priority over the
                    // polishing message.
                    val statusText = if (isAsrRecover) {
                        stringResource(R.string.Axon_Memo_Transcribing_Toast)
                    } else {
                        stringResource(R.string.Axon_Memo_Polishing_Toast)
                    }
                    // The pill is aligned to the bottom centre of the content box, so it floats
                    // over the note body instead of taking layout space.
                    Box(modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
                        .uniformShadow(
                            color = Color.Black.copy(alpha = 0.08f),
                            radius = 18.dp,
                            offsetY = 8.dp,
                            offsetX = 2.dp,
                        )) {
                        Row(modifier = Modifier
                            .background(
                                color = colorResource(UR.color.token_bg_mobile_bg_component).copy(alpha = 0.7f),
                                shape = RoundedCornerShape(18.dp),
                            )
                            .border(
                                width = 1.dp,
                                color = colorResource(UR.color.neutral_n150),
                                shape = RoundedCornerShape(18.dp),
                            )
                            .padding(horizontal = 16.dp, vertical = 5.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically) {
                            // A 16 dp spinner sits beside the status text, 8 dp apart, because of
                            // the Row's spacedBy arrangement.
                            CircularProgressIndicator(
                                modifier = Modifier.size(16.dp),
                                color = colorResource(UR.color.neutral_n700),
                                strokeWidth = 2.dp,
                            )
                            Text(
                                text = statusText,
                                color = colorResource(UR.color.token_text_body),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W400,
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The footer is shown only when memoOrder parsed to an Int. Its measured height is
            // written into the shared bottomInfoHeight.
            if (hasMemoOrder) {
                // The pixel height is converted to dp by dividing by the density. For example, 120
                // px at density 3.0 gives 40 dp.
                Box(
                    modifier = Modifier
                        .alpha(bottomInfoAlpha)
                        .onGloballyPositioned { coordinates ->
                            bottomInfoHeight.value =
                                (coordinates.size.height / density.density).dp
                        },
                ) {
                    // The `!!` holds because this branch runs only when hasMemoOrder is true,
                    // which means memoOrder is non-null.
                    BottomMemoInfo(
                        memoName = userName,
                        memoCount = memoOrder!!,
                    )
                }
            } else {
                // With no footer, the shared height is reset to 0 dp so a stale value from an
                // earlier note is not kept.
                bottomInfoHeight.value = 0.dp
            }
        }

        // 编辑态：键盘 + 工具栏，覆盖在整个底部区域
        if (isEditMode && !activeContent.meetingSegments.isNotEmpty()) {
            // KEYBOARD_HEIGHT_THRESHOLD decides whether the IME inset counts as an open keyboard.
            // The default toolbar receives both this flag and the raw inset height.
            val isKeyboardVisible = imeBottomPadding > KEYBOARD_HEIGHT_THRESHOLD
            LaunchedEffect(isKeyboardVisible, imeBottomPadding, showTitle) {
            }

            // This full-size Box lets the inner Box align to the bottom of the whole screen area,
            // not to the Column.
            Box(modifier = Modifier.fillMaxSize()) {
                // Bottom padding equal to the IME inset lifts the toolbar to sit just above the
                // keyboard.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = imeBottomPadding)
                        .align(Alignment.BottomCenter),
                ) {
                    // A caller-supplied toolbar fully replaces the default one, including all of
                    // its click handling.
                    if (customToolbar != null) {
                        // 使用自定义工具栏
                        customToolbar()
                    } else {
                        // Photo and image actions check isProcessing at click time. Record and
                        // add-link go through handlers that carry the same guard. The keyboard
                        // button asks the body controller to show the keyboard and then sets the
                        // body auto-focus flag.
                        NoteCreateToolbar(
                            isKeyboardVisible = isKeyboardVisible,
                            keyboardHeight = imeBottomPadding,
                            onRecord = { handleRecordClick() },
                            onTakePhoto = { if (!isProcessing.value) onTakePhoto() },
                            onSelectImage = { if (!isProcessing.value) onSelectImages() },
                            onAddLink = { handleAddLinkClick() },
                            onExtra = { dismissKeyboard(focusManager, keyboardController) },
                            onKeyboard = {
                                bodyController.showKeyboardIfFocused()
                                shouldAutoFocusBodyOnEdit.value = true
                            },
                        )
                    }
                }
            }
        }
    }

    // ─── 事件处理 ────────────────────────────────

    private fun handleBackPress() {
        // Back handling is delegated completely. The helper receives the edit, draft and AI URL
        // state plus every shared holder it may need to reset or use to show the unsaved-changes
        // confirmation.
        handleBackNavigation(
            isEditMode, hasAiUrlInfo, draftHasChanges, onBack, isProcessing, focusManager, keyboardController,
            showLinkOverlay, pendingUnsavedAction, showUnsavedConfirm, onCancelEditing, pendingImageRemoval,
            pendingLinkUrl,
        )
    }

    // Runs on a double tap in the body. It picks a focus target first and then requests edit mode.
    private fun enterEditOnFocus() {
        // 有会议分段时聚焦分段，否则聚焦正文
        if (activeContent.meetingSegments.isNotEmpty()) {
            // Incrementing changes the value passed as activeSegmentIndex, so RichTextNoteContent
            // sees a new value on every double tap, even when the count was already above zero.
            meetingSegmentFocusRequestKey.intValue += 1
        } else {
            shouldAutoFocusBodyOnEdit.value = true
        }
        requestEditMode(
            isEditMode, note, context, onStartEditing, isProcessing, showLinkOverlay, pendingImageRemoval,
        )
    }

    // Does nothing on success. On failure, a null or blank message such as "  " falls back to the
    // generic retry-later string.
    private fun showErrorToast(context: Context, message: String?, success: Boolean) {
        if (success) return
        showToast(context, message?.takeIf { it.isNotBlank() }
            ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast))
    }

    private fun handleRemoveImage(imageItem: NoteImageItem) {
        // Image taps remove images only in edit mode and when nothing is processing. Outside edit
        // mode the tap is ignored.
        if (isEditMode && !isProcessing.value) {
            // The item is recorded as pending before the async call starts. This lets the shared
            // state mark the removal as in flight.
            pendingImageRemoval.value = imageItem
            onRemoveImage(imageItem.id) { success, message ->
                showErrorToast(context, message, success)
                // The pending marker is cleared in the callback whether the removal succeeded or
                // failed, after any error toast has been shown.
                pendingImageRemoval.value = null
            }
        }
    }

    // Uses the same edit-mode and processing guard as image removal, but it does not record a
    // pending item.
    private fun handleRemoveUrl(link: NoteWebLink) {
        if (isEditMode && !isProcessing.value) {
            onRemoveUrl(link) { success, message ->
                showErrorToast(context, message, success)
            }
        }
    }

    // The edit button toggles between two paths. Outside edit mode it logs a click event and
    // requests edit mode; inside edit mode it submits the current draft.
    private fun handleEditClick() {
        if (isProcessing.value) return
        if (!isEditMode) {
            AppLogEventSink.onEvent("axon_mobile_memo_detail_click", mapOf("memo_id" to note.token, "click" to HomeBusinessMonitor.MemoDetailClickType.EDIT.value))
            requestEditMode(
                isEditMode, note, context, onStartEditing, isProcessing, showLinkOverlay, pendingImageRemoval,
            )
        } else {
            // The draft may be null here. submitDraft receives it along with the processing,
            // message and unsaved-change holders that it updates while the save runs.
            submitDraft(
                draft, onSubmitDraft, isProcessing, focusManager, keyboardController, showLinkOverlay,
                pendingImageRemoval, processingMessageRes, context, onCancelEditing, showUnsavedConfirm,
                pendingUnsavedAction, pendingLinkUrl,
            )
        }
    }

    // Only logs the click and raises the dialog flag. The actual deletion depends on whoever
    // watches showDeleteNoteDialog.
    private fun handleDelete() {
        if (isProcessing.value) return
        AppLogEventSink.onEvent("axon_mobile_memo_detail_click", mapOf("memo_id" to note.token, "click" to HomeBusinessMonitor.MemoDetailClickType.DELETE.value))
        showDeleteNoteDialog.value = true
    }

    // Opening the link overlay requires both that nothing is processing and that canAddLink is
    // true.
    private fun handleAddLinkClick() {
        if (!isProcessing.value && canAddLink) {
            // justOpenedLinkOverlay is set together with showLinkOverlay, so the overlay can tell
            // a fresh open apart from one that was already showing.
            justOpenedLinkOverlay.value = true
            showLinkOverlay.value = true
        }
    }

    // Ignored while processing. Otherwise it logs the click, hides the keyboard and then shows the
    // full-screen recording summary.
    private fun handleRecordClick() {
        if (isProcessing.value) return
        Logger2.info("NotsDetailScreen", "Record button clicked", null)
        // 收起键盘
        dismissKeyboard(focusManager, keyboardController)
        // 显示录音总结全屏浮层
        recordingSummaryState.show()
    }
}
