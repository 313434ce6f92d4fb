package io.mirozo.app.home.notes

import android.content.ActivityNotFoundException
import android.content.Intent
import android.support.v4.media.showToastRes
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.mirozo.app.business.shared.conversation.ConversationViewModel
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.home.R
import io.mirozo.app.home.conversation.viewmodel.LongTranscribeViewModel
import io.mirozo.app.home.conversation.viewmodel.VoiceprintViewModel
import io.mirozo.app.home.notes.components.NoteCreateToolbar
import io.mirozo.app.home.notes.components.NoteImageItem
import io.mirozo.app.home.notes.components.RichTextNoteContent
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import logging.Logger2

/** Raised by note creation with a message for the user; other failures carry none. */
open class LccException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

/** Launches the picker or camera; a device without one logs instead of crashing. */
internal fun ActivityResultLauncher<Intent>.safeLaunch(intent: Intent) {
    try {
        launch(intent)
    } catch (e: ActivityNotFoundException) {
        Logger2.error("NoteEditorPage", "No activity for $intent", e)
    }
}

/** The draft's images: the note's uploaded ones by token, then the ones added in this draft. */
internal fun NoteDraft.imageItems(): List<NoteImageItem> =
    current.content.imageTokens.map { NoteImageItem(id = it, isLocal = false, token = it) } +
        addedImages.map { NoteImageItem(id = it.id, isLocal = true, uri = it.uri, file = it.file) }

/**
 * The note editor of [NoteCreateActivity]: a title and body over the draft's images and links,
 * with the photo and gallery buttons below. Every edit goes out through [onDraftChange]. Save
 * creates the note from the draft through [onSubmit] and closes the editor; a draft with nothing in it can't be saved.
 */
@Composable
internal fun NoteEditorPage(
    viewModel: NotesViewModel,
    conversationViewModel: ConversationViewModel,
    draft: NoteDraft?,
    onDraftChange: (NoteDraft) -> Unit,
    onRequestPickImages: () -> Unit,
    pendingPreviewUrl: String?,
    pendingPreviewTitle: String?,
    pendingPreviewThumb: String?,
    userSettings: Any?,
    speechApiKey: String?,
    isFullscreen: Boolean,
    isNoteEmpty: Boolean,
    onTakePhoto: () -> Unit,
    onClose: () -> Unit,
    longTranscribeViewModel: LongTranscribeViewModel,
    voiceprintViewModel: VoiceprintViewModel,
    onSubmit: (NoteDraft, (Note?, LccException?) -> Unit) -> Unit,
) {
    val context = LocalContext.current
    var isSaving by remember { mutableStateOf(false) }
    val density = LocalDensity.current
    val imeBottom = with(density) { WindowInsets.ime.getBottom(this).toDp() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(io.mirozo.app.universedesign.R.color.token_bg_mobile_bg_base))
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                GradientIconButton(
                    icon = painterResource(io.mirozo.app.commonui.R.drawable.mino_icon_close_outlined),
                    height = 40.dp,
                    contentDescription = "Close",
                    onClick = onClose,
                )
                Box(Modifier.weight(1f))
                TextButton(
                    enabled = draft != null && !draft.isEmpty && !isSaving,
                    onClick = {
                        val current = draft ?: return@TextButton
                        isSaving = true
                        onSubmit(current) { note, e ->
                            if (note != null) {
                                showToastRes(context, R.string.Axon_Mobile_Memos_Saved_Toast)
                                onClose()
                            } else {
                                Logger2.error("NoteEditorPage", "Failed to create note", e)
                                isSaving = false
                                showToastRes(context, R.string.Axon_Mobile_Memos_EditSaveFail_Toast)
                            }
                        }
                    },
                ) {
                    Text(text = stringResource(R.string.Axon_Mobile_Memos_EditSave_Button))
                }
            }
            if (draft != null) {
                RichTextNoteContent(
                    modifier = Modifier.weight(1f),
                    title = draft.current.title,
                    text = draft.current.content.text,
                    images = draft.imageItems(),
                    webLinks = draft.current.content.webLinks,
                    meetingSegments = draft.current.content.meetingSegments,
                    isTitleEditable = true,
                    isInEditMode = true,
                    onBodyClick = {},
                    onBodyTextChange = { onDraftChange(draft.withUpdatedText(it)) },
                    onTitleChange = { onDraftChange(draft.withUpdatedTitle(it)) },
                    // The gallery's delete button
                    onImageClick = { onDraftChange(draft.removeImage(it.id)) },
                    onLinkDelete = { onDraftChange(draft.removeWebLink(it)) },
                    isLoading = pendingPreviewUrl != null,
                    showTags = false,
                )
                NoteCreateToolbar(
                    isKeyboardVisible = imeBottom > 0.dp,
                    keyboardHeight = imeBottom,
                    onTakePhoto = onTakePhoto,
                    onSelectImage = onRequestPickImages,
                )
            }
        }
    }
}
