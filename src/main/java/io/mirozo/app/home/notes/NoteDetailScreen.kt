package io.mirozo.app.home.notes

import android.support.v4.media.showToast
import android.support.v4.media.showToastRes
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import io.mirozo.app.common_ui.dialog.ButtonStyle
import io.mirozo.app.common_ui.dialog.DialogButton
import io.mirozo.app.common_ui.dialog.MiroZoAlertDialog
import io.mirozo.app.home.R
import io.mirozo.app.home.conversation.viewmodel.LongTranscribeViewModel
import io.mirozo.app.home.conversation.viewmodel.VoiceprintViewModel
import io.mirozo.app.home.notes.components.NoteCreateToolbar
import io.mirozo.app.home.notes.components.RichTextNoteContent
import io.mirozo.app.home.notes.components.TagsBottomSheet
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.user.api.IUser
import io.mirozo.app.universedesign.R as UiR
import kotlinx.coroutines.launch

/**
 * The frame of [NoteDetailActivity]: a bar with back, share and delete (delete asks first and is
 * absent for read-only notes) over [content], which gets the modifier that fills the rest.
 */
@Composable
internal fun NoteDetailSharedLayoutHost(
    isReadOnly: Boolean,
    onBack: () -> Unit,
    onDelete: () -> Unit,
    onShare: () -> Unit,
    onOpenRecording: (String, Any?, String?) -> Unit = { _, _, _ -> },
    onImagePreviewRequested: (String, List<String>) -> Unit = { _, _ -> },
    content: @Composable (Modifier) -> Unit,
) {
    var confirmDelete by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(UiR.color.token_bg_mobile_bg_base))
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            GradientIconButton(
                icon = painterResource(io.mirozo.app.commonui.R.drawable.mino_icon_back_outlined),
                height = 40.dp,
                contentDescription = "Back",
                onClick = onBack,
            )
            Spacer(Modifier.weight(1f))
            GradientIconButton(
                icon = painterResource(io.mirozo.app.commonui.R.drawable.mino_icon_share_outlined),
                height = 40.dp,
                contentDescription = "Share",
                onClick = onShare,
            )
            if (!isReadOnly) {
                Spacer(Modifier.width(8.dp))
                GradientIconButton(
                    icon = painterResource(R.drawable.mino_icon_delete_outlined),
                    height = 40.dp,
                    contentDescription = "Delete",
                    onClick = { confirmDelete = true },
                )
            }
        }
        content(Modifier.weight(1f).fillMaxWidth())
    }
    if (confirmDelete) {
        MiroZoAlertDialog(
            onDismissRequest = { confirmDelete = false },
            title = stringResource(R.string.Axon_Common_Delete_Button),
            confirmButton = DialogButton(
                text = stringResource(R.string.Axon_Common_Delete_Button),
                style = ButtonStyle.Danger,
                onClick = {
                    confirmDelete = false
                    onDelete()
                },
            ),
            dismissButton = DialogButton(
                text = stringResource(R.string.Axon_Common_Cancel_Button),
                style = ButtonStyle.Secondary,
                onClick = { confirmDelete = false },
            ),
        )
    }
}

/**
 * The note of [token]: loaded from the list or the core and kept current by the core's updates.
 * Read-only notes are only shown. Otherwise Edit (or typing into the body) starts a draft through
 * [onStartDraft]; while the draft is open every edit goes out through [onDraftChange], Save stores
 * it and ends it through [onDraftCommitted], Cancel or back drops it through [onDraftDiscarded].
 */
@Composable
internal fun NoteDetailContent(
    interactionSourceSource: MutableInteractionSource,
    contentModifier: Modifier,
    token: String,
    notesViewModel: NotesViewModel,
    conversationViewModel: ConversationViewModel,
    longTranscribeViewModel: LongTranscribeViewModel,
    voiceprintViewModel: VoiceprintViewModel,
    iUser: IUser,
    isFromMessage: Boolean,
    isReadOnly: Boolean,
    updatedNote: Note?,
    draft: NoteDraft?,
    onStartDraft: (Note?) -> Unit,
    onDraftChange: (NoteDraft) -> Unit,
    onDraftCommitted: () -> Unit,
    onDraftDiscarded: () -> Unit,
    onPickImagesLauncher: () -> Unit,
    onTakePhotoLauncher: () -> Unit,
    onOpenImagePreview: (String, List<String>) -> Unit,
    onTagClick: (NoteTag) -> Unit = {},
    onAddTag: (Note, String, (Boolean, String?) -> Unit) -> Unit = { _, _, _ -> },
    onDeleteTag: (Note, String, (Boolean, String?) -> Unit) -> Unit = { _, _, _ -> },
    onLoadUserTags: ((List<NoteTag>) -> Unit) -> Unit = {},
) {
    val context = LocalContext.current
    var note by remember { mutableStateOf<Note?>(null) }
    var isSaving by remember { mutableStateOf(false) }
    var showTagsSheet by remember { mutableStateOf(false) }
    var userTags by remember { mutableStateOf<List<NoteTag>>(emptyList()) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(showTagsSheet) {
        if (showTagsSheet) onLoadUserTags { userTags = it.take(20) }
    }
    // A tag change is read back from the core, so the note's chips and the user's tags show it.
    val onTagsChanged: (Boolean, String?) -> Unit = { success, error ->
        if (success) {
            onLoadUserTags { userTags = it.take(20) }
            scope.launch { notesViewModel.getFlashNote(token)?.let { note = it } }
        } else {
            showToast(context, error?.takeIf { it.isNotBlank() } ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast))
        }
    }

    LaunchedEffect(token) {
        note = notesViewModel.findOrFetchNote(token)
    }
    LaunchedEffect(updatedNote) {
        updatedNote?.let { note = it }
    }
    DisposableEffect(token) {
        val listenerId = notesViewModel.observeSingleNote(token) { fresh -> note = fresh }
        onDispose { listenerId?.let { notesViewModel.removeSingleNoteObserver(it) } }
    }
    BackHandler(enabled = draft != null) { onDraftDiscarded() }

    val shown = draft?.current ?: note
    if (shown == null) {
        Box(contentModifier, contentAlignment = Alignment.Center) {
            Text(text = stringResource(R.string.Axon_Mobile_Loading_Toast))
        }
        return
    }
    val canEdit = !isReadOnly && shown.extra.isAiProcessing != true && shown.extra.isAsrRecover != true
    val density = LocalDensity.current
    val imeBottom = with(density) { WindowInsets.ime.getBottom(this).toDp() }

    Box(contentModifier) {
    Column(modifier = Modifier.fillMaxSize()) {
        if (canEdit) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                Spacer(Modifier.weight(1f))
                if (draft == null) {
                    TextButton(onClick = { onStartDraft(note) }) { Text("Edit") }
                } else {
                    TextButton(onClick = onDraftDiscarded, enabled = !isSaving) {
                        Text(stringResource(R.string.Axon_Common_Cancel_Button))
                    }
                    TextButton(
                        enabled = !isSaving && draft.hasChanges(),
                        onClick = {
                            isSaving = true
                            notesViewModel.applyDraft(draft) { success, saved, _ ->
                                if (success) {
                                    // The saved draft lacks the new pictures' tokens: read the note back from the core.
                                    scope.launch {
                                        note = notesViewModel.getFlashNote(token) ?: saved ?: note
                                        isSaving = false
                                        onDraftCommitted()
                                    }
                                } else {
                                    isSaving = false
                                    showToastRes(context, R.string.Axon_Mobile_Memos_EditSaveFail_Toast)
                                }
                            }
                        },
                    ) { Text(stringResource(R.string.Axon_Mobile_Memos_EditSave_Button)) }
                }
            }
        }
        val images = draft?.imageItems()
            ?: shown.content.imageTokens.map { io.mirozo.app.home.notes.components.NoteImageItem(id = it, isLocal = false, token = it) }
        RichTextNoteContent(
            modifier = Modifier.weight(1f),
            title = shown.title,
            text = shown.content.text,
            images = images,
            webLinks = shown.content.webLinks,
            meetingSegments = shown.content.meetingSegments,
            tags = shown.extra.tags,
            aiUrlInfo = shown.content.aiUrlInfo,
            aiStatus = shown.extra.memoAiSummaryStatus,
            isReadOnly = !canEdit,
            isTitleEditable = true,
            isInEditMode = draft != null,
            onBodyClick = {},
            onBodyTextChange = { text ->
                when {
                    draft != null -> onDraftChange(draft.withUpdatedText(text))
                    canEdit && text != shown.content.text -> {
                        onStartDraft(note)
                        note?.let { onDraftChange(NoteDraft(it, it).withUpdatedText(text)) }
                    }
                }
            },
            onTitleChange = { title -> draft?.let { onDraftChange(it.withUpdatedTitle(title)) } },
            onDoubleTapToEdit = { if (canEdit && draft == null) onStartDraft(note) },
            // The gallery's delete button
            onImageClick = { image -> draft?.let { onDraftChange(it.removeImage(image.id)) } },
            onLinkDelete = { link -> draft?.let { onDraftChange(it.removeWebLink(link)) } },
            onMeetingSegmentTextChange = { index, text -> draft?.let { onDraftChange(it.withUpdatedMeetingSegment(index, text)) } },
            onTagClick = onTagClick,
            onAddTagClick = { showTagsSheet = true },
        )
        if (draft != null) {
            NoteCreateToolbar(
                isKeyboardVisible = imeBottom > 0.dp,
                keyboardHeight = imeBottom,
                onTakePhoto = onTakePhotoLauncher,
                onSelectImage = onPickImagesLauncher,
            )
        }
    }
    TagsBottomSheet(
        visible = showTagsSheet,
        currentNoteTags = shown.extra.tags,
        allUserTags = userTags,
        canAddTag = canEdit,
        onInputChange = { name -> if (name.isNotBlank()) onAddTag(shown, name.trim(), onTagsChanged) },
        onTagRemove = { tag -> onDeleteTag(shown, tag.tagId, onTagsChanged) },
        onTagClick = { tag -> if (canEdit && shown.extra.tags.none { it.tagId == tag.tagId }) onAddTag(shown, tag.tagName, onTagsChanged) },
        onDismiss = { showTagsSheet = false },
    )
    }
}
