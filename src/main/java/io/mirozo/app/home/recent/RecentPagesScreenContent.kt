/*
 * Builds the recent-pages screen as one composable: a full-screen list page whose callbacks hide
 * the keyboard, open activities, switch tabs or flip shared Compose state, with overlays and
 * dialogs drawn on top according to that state. The caller owns every MutableState and State
 * passed in, so click handlers only write flags such as the clip overlay, delete confirmation and
 * voiceprint mode, and later blocks read them on recomposition to decide what to show. Deletion
 * runs as confirm dialog, then the view model delete, then a loading dialog while Deleting, then a
 * toast and a state reset. Recording starts when a handler sets the voiceprint flag and shows the
 * overlay; its result either creates a note or, when recovery is pending, only switches to the
 * Notes tab.
 */
package io.mirozo.app.home.recent

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import io.mirozo.app.common_ui.dialog.MiroZoAlertDialog
import io.mirozo.app.common_ui.dialog.MiroZoCircularProgressDialog
import io.mirozo.app.common_ui.dialog.MiroZoLoadingDialog
import io.mirozo.app.common_ui.dialog.ButtonStyle
import io.mirozo.app.common_ui.dialog.DialogButton
import io.mirozo.app.home.R
import io.mirozo.app.home.conversation.components.longtranscribe.FullScreenRecordingButtonConfig
import io.mirozo.app.home.conversation.components.longtranscribe.LongTranscribeFullScreenOverlay
import io.mirozo.app.home.conversation.components.longtranscribe.LongTranscribeFullScreenState
import io.mirozo.app.home.conversation.components.longtranscribe.LongTranscribeResult
import io.mirozo.app.home.credits.viewmodel.CreditsViewModel
import io.mirozo.app.home.longconversation.LongConversationActivity
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.notes.NoteDetailActivity
import io.mirozo.app.home.notes.NotePreviewActivity
import io.mirozo.app.home.notes.components.ClipWebSiteOverlay
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.recent.viewmodel.RecentListViewModel
import io.mirozo.app.home.setting.SettingActivity
import io.mirozo.app.home.setting.audio.AudioRecoveryActivity
import io.mirozo.app.universedesign.R as UniverseDesignR
import logging.Logger2
import android.support.v4.media.showToast

/**
 * Gathers the screen's dependencies so invoke can be called like a composable function; it keeps
 * no state of its own, and every flag it shows or changes lives in the caller's state holders, so
 * they persist only as long as the caller keeps the same holders.
 */
internal class RecentPagesScreenContent(
    private val currentTab: RecentTab,
    private val keyboardController: SoftwareKeyboardController?,
    private val recentViewModel: RecentListViewModel,
    private val context: Context,
    private val useVoiceprintMode: MutableState<Boolean>,
    private val notesViewModel: NotesViewModel,
    private val recordingOverlayState: LongTranscribeFullScreenState,
    private val creditsViewModel: CreditsViewModel?,
    private val pageViewModel: PageViewModel?,
    private val deletionState: State<NotesViewModel.NoteDeletionState>,
    private val selectedNotes: State<List<Note>>,
    private val externalDrawerOpen: MutableState<Pair<Boolean, Long>?>,
    private val showClipWebSiteOverlay: MutableState<Boolean>,
    private val showDeleteConfirmDialog: MutableState<Boolean>,
    private val isDrawerOpen: MutableState<Boolean>,
    private val isSearchActive: MutableState<Boolean>,
    private val noteCreationState: State<NotesViewModel.NoteCreationState>,
    private val audioUploadState: State<NotesViewModel.AudioUploadState>,
) {
    /**
     * Recomposes whenever a State read inside changes. Children of the Box stack in declaration
     * order, so the list is drawn first and the clip overlay, dialogs and recording sheet that
     * follow are drawn above it.
     */
    @Composable
    operator fun invoke() {
        // Root Box with full screen background
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(UniverseDesignR.color.token_bg_mobile_bg_base))
        ) {
            // Most callbacks hide the soft keyboard first, because they leave the screen or cover
            // it. The three recording entry points differ only in the voiceprint flag and the
            // monitoring sub-source they set, and both are set before show() so the overlay below
            // reads the right title and session type. A page without a nodeToken skips selectTask
            // but still switches to the Tasks tab.
            RecentListPage(
                modifier = Modifier.fillMaxSize(),
                tab = currentTab,
                externalTabControl = currentTab,
                onPageClick = { pageItem ->
                    keyboardController?.hide()
                    pageItem.nodeToken?.let { nodeToken ->
                        recentViewModel.selectTask(nodeToken, pageItem.pageUrl, false, false)
                    }
                    recentViewModel.switchToTab(RecentTab.Tasks)
                },
                onNoteClick = { noteItem, bounds ->
                    keyboardController?.hide()
                    context.startActivity(
                        NoteDetailActivity.createIntent(context, noteItem.token, startBounds = bounds)
                    )
                },
                onRecordingSummaryClick = {
                    keyboardController?.hide()
                    useVoiceprintMode.value = false
                    // Set source for monitoring
                    notesViewModel.setRecordingSubSource(
                        io.mirozo.app.home.monitor.HomeBusinessMonitor.CreateMemoSubSourceType.NOTE_LIST_MENU
                    )
                    recordingOverlayState.show()
                },
                onMeetingNoteClick = {
                    keyboardController?.hide()
                    useVoiceprintMode.value = true
                    // Set source for monitoring
                    notesViewModel.setRecordingSubSource(
                        io.mirozo.app.home.monitor.HomeBusinessMonitor.CreateMemoSubSourceType.NOTE_LIST_MENU
                    )
                    recordingOverlayState.show()
                },
                onTabChange = { newTab ->
                    recentViewModel.switchToTab(newTab)
                    // Refresh credits when switching to Task Management tab
                    if (newTab == RecentTab.Tasks) {
                        // Credits are refreshed only when the Tasks tab is chosen; with no credits
                        // view model the safe call does nothing.
                        creditsViewModel?.refreshCredits()
                    }
                },
                onSettingsClick = {
                    keyboardController?.hide()
                    context.startActivity(Intent(context, SettingActivity::class.java))
                },
                onNavigateToTasks = { open ->
                    if (open) {
                        // Only an open request clears the selected task and template, so the Tasks
                        // view starts fresh; a close request changes nothing here.
                        recentViewModel.clearTask()
                        pageViewModel?.clearSelectedTemplate()
                    }
                },
                onPageCreated = { nodeToken, pageUrl ->
                    recentViewModel.onPageCreated(nodeToken, pageUrl)
                },
                onTasksRecordingSummaryClick = {
                    keyboardController?.hide()
                    useVoiceprintMode.value = false
                    // Set source for monitoring
                    notesViewModel.setRecordingSubSource(
                        io.mirozo.app.home.monitor.HomeBusinessMonitor.CreateMemoSubSourceType.QUICK_ACTION
                    )
                    recordingOverlayState.show()
                },
                onTasksVoiceModeClick = {
                    keyboardController?.hide()
                    context.startActivity(Intent(context, LongConversationActivity::class.java))
                },
                onNotesClipWebpageClick = {
                    Logger2.log("RecentPagesScreen", "onClipWebpageClick", null)
                    keyboardController?.hide()
                    showClipWebSiteOverlay.value = true
                },
                onDeleteNotes = {
                    if (selectedNotes.value.isNotEmpty() &&
                        deletionState.value !is NotesViewModel.NoteDeletionState.Deleting
                    ) {
                        // The confirm dialog opens only with at least one selected note and no
                        // deletion already running; an empty selection or a Deleting state makes
                        // the delete action do nothing.
                        showDeleteConfirmDialog.value = true
                    }
                },
                onCreatePageWithNotes = { notes ->
                    keyboardController?.hide()
                    notesViewModel.exitSelectionMode()
                    context.startActivity(
                        NotePreviewActivity.createIntent(
                            context,
                            notes,
                            io.mirozo.app.home.monitor.HomeBusinessMonitor.CreatePageSourceType.MEMO_MUTI_SELECT
                        )
                    )
                },
                onRecoveryBannerClick = {
                    Logger2.log("RecentPagesScreen", "onRecoveryBannerClick: navigating to AudioRecoveryActivity", null)
                    context.startActivity(Intent(context, AudioRecoveryActivity::class.java))
                },
                onOpenTask = { token, pageUrl ->
                    keyboardController?.hide()
                    recentViewModel.selectTask(token, pageUrl ?: "", false, false)
                    recentViewModel.switchToTab(RecentTab.Tasks)
                },
                externalDrawerOpen = externalDrawerOpen.value,
                onDrawerOpenChange = { isOpen ->
                    isDrawerOpen.value = isOpen
                    // Drop the external open request once the drawer is closed
                    if (externalDrawerOpen.value != null && !isOpen) {
                        // Once the drawer closes, the external open request is dropped so the same
                        // request is not passed down again; isDrawerOpen is written before this
                        // check on every change.
                        externalDrawerOpen.value = null
                    }
                },
                onSearchActiveChange = { active ->
                    isSearchActive.value = active
                },
            )

            // ClipWebSite Overlay
            if (showClipWebSiteOverlay.value) {
                // Confirming hides the overlay before starting the link save activity with the
                // entered URL; cancelling only hides it.
                ClipWebSiteOverlay(
                    modifier = Modifier.fillMaxSize(),
                    onCancel = {
                        Logger2.log("RecentPagesScreen", "ClipWebSiteOverlay: onCancel", null)
                        showClipWebSiteOverlay.value = false
                    },
                    onConfirm = { url ->
                        Logger2.log("RecentPagesScreen", "ClipWebSiteOverlay: onConfirm - $url", null)
                        showClipWebSiteOverlay.value = false
                        // Enter Link Save Loading Activity
                        context.startActivity(
                            io.mirozo.app.home.notes.LinkSaveLoadingActivity.createIntent(
                                context = context,
                                url = url,
                                sourceType = io.mirozo.app.home.monitor.HomeBusinessMonitor.CreateMemoSourceType.ADD_LINK
                            )
                        )
                    }
                )
            }

            // Delete Confirm Dialog
            if (showDeleteConfirmDialog.value) {
                // Read once per composition; while Deleting, both buttons are disabled, dismiss
                // requests are refused and every click handler is a no-op, so the dialog cannot be
                // closed mid-delete.
                val isDeleting = deletionState.value is NotesViewModel.NoteDeletionState.Deleting
                // The plural form is picked with a count of at least 1 while the shown number is
                // the real size: with 3 notes the count and argument are both 3, and with 0 notes
                // the form for 1 is chosen but 0 is shown.
                MiroZoAlertDialog(
                    onDismissRequest = {
                        if (!isDeleting) showDeleteConfirmDialog.value = false
                    },
                    title = pluralStringResource(
                        id = R.plurals.Axon_Mobile_Memos_DeleteConfirm_Title,
                        count = maxOf(selectedNotes.value.size, 1),
                        selectedNotes.value.size
                    ),
                    message = stringResource(R.string.Axon_Mobile_Memos_DeleteConfirm_Desc),
                    confirmButton = DialogButton(
                        text = stringResource(R.string.Axon_Mobile_Memos_Delete_Button),
                        style = ButtonStyle.Danger,
                        enabled = !isDeleting,
                        onClick = {
                            if (!isDeleting) {
                                // The dialog is hidden before deletion starts; the loading dialog
                                // below then takes over while the state is Deleting.
                                showDeleteConfirmDialog.value = false
                                notesViewModel.deleteSelectedNotes()
                            }
                        }
                    ),
                    dismissButton = DialogButton(
                        text = stringResource(R.string.Axon_Common_Cancel_Button),
                        style = ButtonStyle.Secondary,
                        enabled = !isDeleting,
                        onClick = {
                            if (!isDeleting) showDeleteConfirmDialog.value = false
                        }
                    ),
                    handleDismissRequest = { !isDeleting }
                )
            }

            // Deleting Loading Dialog
            if (deletionState.value is NotesViewModel.NoteDeletionState.Deleting) {
                // Shown for as long as the deletion state is Deleting, whatever the confirm dialog
                // flag says.
                MiroZoLoadingDialog(
                    message = stringResource(R.string.Axon_Mobile_Memos_Deleting_Toast)
                )
            }

            // Keyed on the deletion state value, so the block runs once per distinct state, not on
            // every recomposition. Success and Failed each show a toast and then ask the view
            // model to reset; any other state does nothing.
            LaunchedEffect(deletionState.value) {
                // The value is read again inside the effect, so the branch matches the state that
                // triggered this launch.
                when (val state = deletionState.value) {
                    is NotesViewModel.NoteDeletionState.Success -> {
                        // context.getString is used because composable string lookups cannot be
                        // called inside the effect's coroutine.
                        showToast(
                            context,
                            context.getString(R.string.Axon_Mobile_Memos_DeleteSuccess_Toast)
                        )
                        // Reset deletion state via ViewModel
                        notesViewModel.resetDeletionState()
                    }
                    is NotesViewModel.NoteDeletionState.Failed -> {
                        // The error is logged, then the toast and reset always follow.
                        Logger2.error("RecentPagesScreen", "删除笔记失败: ${state.error}", null)

                        // Every error value, including "delete_failed", maps to the same error
                        // toast text.
                        val errorMessage = when (state.error) {
                            "delete_failed" -> context.getString(R.string.Axon_Mobile_Memos_DeleteError_Toast)
                            else -> context.getString(R.string.Axon_Mobile_Memos_DeleteError_Toast)
                        }

                        // The toast and reset follow the log on every failure, whatever the error
                        // value.
                        showToast(context, errorMessage)
                        // Reset deletion state via ViewModel
                        notesViewModel.resetDeletionState()
                    }

                    else -> {}
                }
            }

            // Note Creation Loading Dialog
            if (noteCreationState.value is NotesViewModel.NoteCreationState.Creating) {
                // Shown for as long as note creation is in the Creating state; it has no buttons,
                // so it stays until that state changes.
                MiroZoLoadingDialog(
                    message = stringResource(R.string.Axon_Mobile_Memos_Saving_Toast)
                )
            }

            // Audio Upload Progress Dialog
            when (val uploadState = audioUploadState.value) {
                is NotesViewModel.AudioUploadState.Uploading -> {
                    // Not cancelable, so the upload cannot be dismissed while progress is
                    // reported; it disappears as soon as the state leaves Uploading.
                    MiroZoCircularProgressDialog(
                        progress = uploadState.progress,
                        message = stringResource(R.string.Axon_Memo_UploadingAudio_Toast),
                        cancelable = false
                    )
                }
                is NotesViewModel.AudioUploadState.Failed -> {
                    // Keyed on the error value, so the toast appears once per distinct error while
                    // the state stays Failed rather than on every recomposition.
                    LaunchedEffect(uploadState.error) {
                        showToast(context, context.getString(R.string.Axon_Memo_UploadAudioError_Toast))
                    }
                }
                is NotesViewModel.AudioUploadState.Success -> {
                    // No dialog needed on success
                }
                // Idle and Success draw nothing, so the when still covers every upload state.
                NotesViewModel.AudioUploadState.Idle -> {
                    // No dialog needed for idle state
                }
            }

            // Long Transcribe Full Screen Overlay (Quick Record / Voiceprint)
            val isMeetingMode = useVoiceprintMode.value
            // The overlay is always part of the composition; whether it is visible is governed by
            // recordingOverlayState, which the click handlers above show. The voiceprint flag
            // chooses both the sheet title and the session type, so the two always match.
            LongTranscribeFullScreenOverlay(
                state = recordingOverlayState,
                sheetTitle = if (isMeetingMode) {
                    // Meeting mode uses the meeting notes title; any other recording uses the new
                    // recording title.
                    stringResource(R.string.Axon_Mobile_MeetingNotes_Menu)
                } else {
                    stringResource(R.string.Axon_Mobile_Memos_NewRecording_Title)
                },
                config = FullScreenRecordingButtonConfig(
                    text = context.getString(R.string.Axon_Mobile_Memos_Save_Button),
                    iconRes = R.drawable.mino_icon_done_outlined
                ),
                onDismiss = {
                    Logger2.log(
                        "RecentPagesScreen",
                        "Recording cancelled (voiceprint=${useVoiceprintMode.value})",
                        null
                    )
                },
                onResult = { result ->
                    when (result) {
                        is LongTranscribeResult.TextResult -> {
                            // Only duration and the recovery flag are logged, not the transcribed
                            // text.
                            Logger2.log(
                                "RecentPagesScreen",
                                "Recording confirmed (text): duration=${result.duration}, willRecover=${result.willRecover}",
                                null
                            )
                            // When the result is marked for recovery, no note is created here and
                            // the user is sent to the Notes tab instead; otherwise the text
                            // becomes a note.
                            if (result.willRecover) {
                                Logger2.log(
                                    "RecentPagesScreen",
                                    "willRecover=true, skipping createNote (Rust will handle recovery)",
                                    null
                                )
                                // Switching to Notes is the only visible step taken for a
                                // recovered recording.
                                recentViewModel.switchToTab(RecentTab.Notes)
                            } else {
                                // Passes the transcribed text, the long voice source type,
                                // duration and source id, with the last argument set to false.
                                notesViewModel.createNoteWithUI(
                                    result.text,
                                    io.mirozo.app.home.monitor.HomeBusinessMonitor.CreateMemoSourceType.LONG_VOICE,
                                    result.duration,
                                    result.sourceId,
                                    false
                                )
                            }
                        }
                        is LongTranscribeResult.MeetingResult -> {
                            // Logs the segment count instead of the segments themselves, alongside
                            // duration and the recovery flag.
                            Logger2.log(
                                "RecentPagesScreen",
                                "Recording confirmed (meeting): segments=${result.segments.size}, duration=${result.duration}, willRecover=${result.willRecover}",
                                null
                            )
                            // Same rule as the text result: a recording marked for recovery skips
                            // note creation and only switches to the Notes tab.
                            if (result.willRecover) {
                                Logger2.log(
                                    "RecentPagesScreen",
                                    "willRecover=true, skipping createMeetingNote (Rust will handle recovery)",
                                    null
                                )
                                // Sends the user to Notes, matching the text branch, so both
                                // result kinds end on the same tab when recovery is pending.
                                recentViewModel.switchToTab(RecentTab.Notes)
                            } else {
                                // Meeting notes are built from the segment list rather than plain
                                // text and carry no source id, unlike the text result.
                                notesViewModel.createMeetingNoteWithUI(
                                    result.segments,
                                    io.mirozo.app.home.monitor.HomeBusinessMonitor.CreateMemoSourceType.MEETING_NOTE,
                                    result.duration,
                                    false
                                )
                            }
                        }
                    }
                },
                sessionType = if (isMeetingMode) {
                    // Meeting mode selects the meeting session type; it changes with the
                    // voiceprint flag on the next recomposition.
                    com.bytedance.axon.axon_android.AsrSessionType.FlashNoteMeeting
                } else {
                    // Any recording started without voiceprint mode uses the plain recording
                    // session type.
                    com.bytedance.axon.axon_android.AsrSessionType.FlashNoteRecording
                },
            )
        }
    }
}
