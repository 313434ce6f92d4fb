/*
 * Builds the Compose content for creating a new note. It reads the user, the user view model and
 * other view models from the activity, exposes them through composition locals, and renders
 * NotesDetailScreen with the empty note and an empty title. Edit callbacks read activity.noteDraft
 * when they are called, derive a new draft from it with a with or remove method, and write the
 * result back, so the activity holds the draft state. Cancel and back end by finishing the
 * activity, and save hands the draft to createNoteFromDraft.
 */
package io.mirozo.app.home.notes

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import io.mirozo.app.commonui.R
import io.mirozo.app.home.R as HomeR
import io.mirozo.app.home.notes.components.NotesDetailScreen
import io.mirozo.app.home.recent.LocalFlashNoteVm
import io.mirozo.app.home.recent.LocalLongTranscribeViewModel
import io.mirozo.app.home.recent.LocalVoiceprintViewModel
import io.mirozo.app.photopicker.picker.PhotoPickerActivity
import io.mirozo.app.home.webview.BottomSheetWebViewActivity
import io.mirozo.app.home.recent.LocalRustViewModel
import logging.Logger2

/**
 * Holds the activity, the empty note shown as the starting content, and whether the body field
 * should take focus when the screen opens. Content reads every other value from the activity each
 * time it composes.
 */
class NoteCreateScreen(
    private val activity: NoteCreateActivity,
    private val emptyNote: Note,
    private val shouldAutoFocusBody: Boolean
) {

    /**
     * Main composable content
     */
    @Composable
    fun Content() {
        val context = activity
        val user = activity.iUser.user
        val userName = user?.name?.value ?: ""
        // Collecting the flow as state makes Content recompose whenever the activity's user view
        // model emits.
        val userVm by activity.rustVm.userVM.collectAsState()
        // The FlashNoteVm is only recreated when userVm changes, and it is null while userVm is
        // null.
        val flashNoteVm = remember(userVm) { userVm?.getFlashNoteVm() }
        val longTranscribeViewModel = activity.longTranscribeViewModel
        val voiceprintViewModel = activity.voiceprintViewModel
        val density = LocalDensity.current
        // The keyboard inset is read in pixels and converted to dp with the current density, so
        // the detail screen can keep its content above the keyboard.
        val imeBottomDp = with(density) {
            WindowInsets.ime.getBottom(this).toDp()
        }
        // Hands the previous FlashNoteVm to cleanup when it changes or leaves composition
        DisposableEffect(flashNoteVm) {
            FlashNoteDisposer(flashNoteVm)
        }
        // Children read these view models from composition locals rather than parameters, and
        // LocalFlashNoteVm may carry null.
        CompositionLocalProvider(
            LocalRustViewModel provides activity.rustVm,
            LocalFlashNoteVm provides flashNoteVm,
            LocalLongTranscribeViewModel provides longTranscribeViewModel,
            LocalVoiceprintViewModel provides voiceprintViewModel,
        ) {
            // This draft is read once per composition. The callbacks below reread
            // activity.noteDraft, so they act on the latest draft rather than this captured value.
            val draft = activity.noteDraft
            val conversationModel = activity.conversationViewModel
            NotesDetailScreen(
                note = emptyNote,
                draft = draft,
                title = "",
                userName = userName,
                conversationViewModel = conversationModel,
                imeBottomPadding = imeBottomDp,
                onInsertTranscript = remember(activity) {
                    { newText ->
                        val currentDraft = activity.noteDraft
                        // If there is no draft, the ?. call leaves noteDraft null and the inserted
                        // text is dropped.
                        activity.noteDraft = currentDraft?.withUpdatedText(newText)
                    }
                },
                onClipWebsite = remember(activity) {
                    { url, callback ->
                        fun clip() {
                            // Each attempt keeps its own snapshot of the draft so that the result
                            // can be compared with the draft that is current when the request
                            // completes.
                            val currentDraft = activity.noteDraft
                            if (currentDraft == null) {
                                callback(false, "Draft not initialized")
                            } else {
                                // The request is built from the snapshot's current content. The
                                // completion compares activity.noteDraft with the snapshot using
                                // equals. For example, if a title edit lands mid-request, the
                                // draft no longer matches and a new attempt starts.
                                activity.notesViewModel.prepareWebLinkNote(currentDraft.current, url) { success, preparedNote, message ->
                                    if (success && preparedNote != null && activity.noteDraft != currentDraft) {
                                        // The draft changed while the request ran, so the note
                                        // is prepared again from the latest draft.
                                        clip()
                                    } else {
                                        if (success && preparedNote != null) {
                                            // On success, the prepared note replaces the content
                                            // of the draft it was prepared from. The callback runs
                                            // with the message whether or not it succeeded.
                                            activity.noteDraft = currentDraft.withUpdatedCurrent(preparedNote)
                                        }
                                        callback(success, message)
                                    }
                                }
                            }
                        }
                        // Starts the first attempt. Further attempts happen only after a
                        // successful prepare whose draft has since changed.
                        clip()
                    }
                },
                backIconRes = R.drawable.mino_icon_close_outlined,
                onCancelEdit = remember(activity) {
                    {
                        // Cancel calls clearDraft without checking for a draft, unlike onBack, and
                        // then closes the screen.
                        activity.clearDraft()
                        activity.finish()
                    }
                },
                onSaveEdit = remember(activity) {
                    { draftToSubmit, callback ->
                        activity.createNoteFromDraft(draftToSubmit) { note, e -> callback(note != null, note, e?.message) }
                    }
                },
                onEditClick = remember { {} },
                onBack = remember(activity) {
                    { _ ->
                        if (activity.noteDraft != null) {
                            // Back clears the draft only when one exists, and it finishes the
                            // activity in both cases.
                            activity.clearDraft()
                        }
                        activity.finish()
                    }
                },
                onWebLinkClick = remember(context) {
                    { url -> BottomSheetWebViewActivity.start(context, url) }
                },
                onShareClick = remember(activity, context) {
                    {
                        val currentDraft = activity.noteDraft
                        if (currentDraft == null) {
                            Logger2.error("NoteCreateActivity", "onTakePhoto noteDraft is null", null)
                        } else {
                            // Opens the camera picker through the activity's takePhotoLauncher.
                            // Without a draft it only logs an error and launches nothing.
                            val intent = ImagePickerActivity.createIntentForCamera(context, true)
                            activity.takePhotoLauncher.launch(intent)
                        }
                    }
                },
                onRetrySync = remember(activity, context) {
                    {
                        val currentDraft = activity.noteDraft
                        if (currentDraft == null) {
                            Logger2.error("NoteCreateActivity", "onSelectImages noteDraft is null", null)
                        } else {
                            // Opens the photo picker through pickImagesLauncher, with the same
                            // draft check and logging as the camera path.
                            val intent = PhotoPickerActivity.createIntent(context)
                            activity.pickImagesLauncher.launch(intent)
                        }
                    }
                },
                onTitleChange = remember(activity) {
                    { newTitle ->
                        val currentDraft = activity.noteDraft
                        // As with transcript insertion, a missing draft stays null and the new
                        // title is dropped.
                        activity.noteDraft = currentDraft?.withUpdatedTitle(newTitle)
                    }
                },
                iconRes = HomeR.string.Axon_Mobile_Memos_EditSave_Button,
                iconTint = Color(0xFF1A1A1A),
                autoFocusBody = shouldAutoFocusBody,
                pendingClipUrl = activity.pendingPreviewUrl,
                onWebLinkRemove = remember(activity) {
                    { imageId, callback ->
                        val currentDraft = activity.noteDraft
                        if (currentDraft == null) {
                            callback(false, "Please enter edit mode first")
                        } else {
                            // Failure is detected by equality. If removeImage returns a draft
                            // equal to the current one, no image with that id existed.
                            val updatedDraft = currentDraft.removeImage(imageId)
                            // For example, removing an id that is not in the draft yields an equal
                            // draft, so nothing is written and the callback gets false with "Image
                            // not found".
                            if (updatedDraft == currentDraft) {
                                callback(false, "Image not found")
                            } else {
                                activity.noteDraft = updatedDraft
                                callback(true, null)
                            }
                        }
                    }
                },
                onImageClick = remember(activity) {
                    { link, callback ->
                        val currentDraft = activity.noteDraft
                        if (currentDraft == null) {
                            callback(false, "Draft not initialized")
                        } else {
                            // removeWebLink is checked the same way: an equal draft means the link
                            // was absent and the draft is left unchanged.
                            val updatedDraft = currentDraft.removeWebLink(link)
                            if (updatedDraft == currentDraft) {
                                callback(false, "Link not found")
                            } else {
                                // Only a draft that actually changed is written back before
                                // success is reported.
                                activity.noteDraft = updatedDraft
                                callback(true, null)
                            }
                        }
                    }
                },
                onDeleteNote = remember {
                    { _, callback ->
                        callback(false, "Delete not supported in create mode")
                    }
                },
                isSyncing = false,
                onMemoTaskClick = remember(activity) {
                    { url -> activity.fetchWebLink(url) }
                }
            )
        }
    }

}
