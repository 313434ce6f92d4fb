package io.mirozo.app.home.notes.components

import android.content.Context
import android.support.v4.media.showToast
import android.support.v4.media.showToastRes
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import io.mirozo.app.appdebugger.logDebug
import io.mirozo.app.home.R
import io.mirozo.app.home.conversation.components.longtranscribe.LongTranscribeResult
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.notes.NoteCardBounds
import io.mirozo.app.home.notes.NoteDraft
import io.mirozo.app.home.notes.NoteTag
import io.mirozo.app.home.notes.TagNotesActivity
import logging.Logger2

private fun discardDraft(
    onDiscard: () -> Unit,
    dialogShown: MutableState<Boolean>,
    imageItem: MutableState<NoteImageItem?>,
    showExitDialog: MutableState<Boolean>,
    exitAction: MutableState<UnsavedExitAction?>,
    urlInput: MutableState<String?>,
) {
    // All dialog, image and URL state is reset before onDiscard runs, so the callback never sees a
    // pending exit action or a half-entered URL.
    setDialogShown(dialogShown, false)
    setImageItem(imageItem, null)
    setShowExitDialog(showExitDialog, false)
    setExitAction(exitAction, null)
    setUrlInput(urlInput, null)
    onDiscard()
}

private fun dismissKeyboard(
    manager: FocusManager,
    controller: SoftwareKeyboardController?,
) {
    manager.clearFocus(force = true)
    controller?.hide()
}

private fun handleBackNavigation(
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
    // Back is ignored while an operation such as a delete is in flight, so nothing is discarded
    // and no navigation happens until it completes.
    if (isBusy(busy)) {
        return
    }
    // The keyboard and focus are cleared before any exit dialog is shown, so the dialog does not
    // open over an active text field.
    dismissKeyboard(manager, controller)
    setDialogShown(dialogShown, false)
    // Branch order matters because each later case assumes the earlier ones failed. With edits, a
    // draft and unsaved changes, the dialog offers to cancel the edit and stay. With edits and a
    // draft only, the draft is dropped without leaving. With edits and unsaved changes but no
    // draft, the dialog leads to leaving the screen.
    when {
        hasEdits && hasDraft && hasUnsaved -> {
            setExitAction(exitAction, UnsavedExitAction.CancelEdit)
            setShowExitDialog(showExitDialog, true)
        }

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

        // With edits but neither a draft nor unsaved changes, state is reset before leaving, so
        // onDiscard runs before onBack.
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

private fun handleCancelEditing(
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
    // Cancelling with edits only arms the dialog. The draft is discarded later in onExitAction,
    // and the screen is never left from this path.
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

private val ActionCallbackDummy: () -> Unit = {}
private val SecondActionCallbackDummy: () -> Unit = {}

private fun getSelectedTagId(state: MutableState<String?>): String? {
    return state.value
}

private fun setSelectedTagId(state: MutableState<String?>, tagId: String?) {
    state.value = tagId
}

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
    // Bounds are not passed here, so a confirmed back exit always reports null bounds.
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
    // Busy is set before the request so repeated taps are blocked by the guard above until the
    // result arrives.
    setBusy(busy, true)
    onDelete(note) { success, message ->
        onDeleteResult(context, busy, success, message)
    }
}

private fun onDeleteResult(
    context: Context,
    busy: MutableState<Boolean>,
    success: Boolean,
    message: String?,
) {
    // Busy is cleared on both success and failure. Otherwise a failed delete would lock back,
    // menus and dialogs for good.
    setBusy(busy, false)
    if (success) {
        Logger2.info("NotsDetailScreen", "delete memo success", null)
        showToastRes(context, R.string.Axon_Mobile_Memos_Deleted_Toast)
    } else {
        logDebug("fail to delete memo: ", message, "NotsDetailScreen", null)
        showToastRes(context, R.string.Axon_Mobile_Memos_DeleteFail_Toast)
    }
}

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

private fun canDismissMenu(busy: MutableState<Boolean>): Boolean {
    return !isBusy(busy)
}

private fun clearDialogIfIdle(busy: MutableState<Boolean>, dialogShown: MutableState<Boolean>) {
    if (!isBusy(busy)) {
        setDialogShown(dialogShown, false)
    }
}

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
    // A URL submitted while another operation or a load is running is dropped, not queued.
    if (isBusy(busy) || isLoading) {
        return
    }
    setDialogShown(dialogShown, false)
    // The submitted URL is kept as pending input until the result callback clears it.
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
    // Pending input is cleared whatever the outcome. The count grows only on success, so failed
    // adds never count, for example 2 stays 2.
    setUrlInput(urlInput, null)
    if (success) {
        setUrlCount(urlCount, getUrlCount(urlCount) + 1)
    } else {
        logDebug("fail to add url: ", message, "NotsDetailScreen", null)
        showToastRes(context, R.string.Axon_Mobile_Memos_EditSaveFail_Toast)
    }
}

private fun onExitAction(
    onResult: (NoteCardBounds?) -> Unit,
    showExitDialog: MutableState<Boolean>,
    exitAction: MutableState<UnsavedExitAction?>,
    onDiscard: () -> Unit,
    dialogShown: MutableState<Boolean>,
    imageItem: MutableState<NoteImageItem?>,
    urlInput: MutableState<String?>,
) {
    // CancelEdit discards the draft but stays on screen. BackNavigation also leaves, always with
    // null bounds. A null action only closes the dialog.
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
    // The action is cleared again because the null branch skips discardDraft.
    setExitAction(exitAction, null)
}

private fun onUserTagsRequested(
    note: Note,
    onResult: (Boolean, String?) -> Unit,
) {
    onResult(false, null)
}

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

private fun onTagCreated(
    onCreateTag: (Note, String, (Boolean, String?, String?) -> Unit) -> Unit,
    note: Note,
    tagsLoading: MutableState<Boolean>,
    context: Context,
    onResult: ((List<NoteTag>) -> Unit) -> Unit,
    tags: MutableState<List<NoteTag>>,
    tagName: String,
) {
    // The loading flag stays set until the create callback fires. The tag list is refreshed only
    // on success.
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
        refreshUserTags(onResult, tags)
    } else {
        // Falls back to a generic error when the server message is missing or blank
        val text = errorMessage?.takeIf { it.isNotBlank() }
            ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
        showToast(context, text)
    }
}

private fun onTagOpen(selectedTagId: MutableState<String?>, tag: NoteTag) {
    setSelectedTagId(selectedTagId, tag.tagId)
}

private fun onTagOpened(
    context: Context,
    showTagMenu: MutableState<Boolean>,
    tag: NoteTag,
) {
    setShowTagMenu(showTagMenu, false)
    context.startActivity(TagNotesActivity.createIntent(context, tag))
}

private fun onTagMenuDismissed(showTagMenu: MutableState<Boolean>) {
    setShowTagMenu(showTagMenu, false)
}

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
    val text = when (result) {
        is LongTranscribeResult.TextResult -> result.text
        is LongTranscribeResult.MeetingResult -> result.toPlainText()
    }
    Logger2.debug(
        "NotsDetailScreen",
        "Recording Summary confirmed: text=" + text + ", duration=" + result.duration,
        null
    )
    // Surrounding whitespace is trimmed first. An empty or all-whitespace transcript leaves the
    // note unchanged and onResult is not called.
    val textToInsert = text.trim()
    if (textToInsert.isEmpty()) {
        return
    }
    // Unsaved draft text takes precedence over the stored note content.
    val baseContent = (draft?.current ?: note).content.text
    // For example, "Hello" plus " world " gives "Hello\nworld", and "Hello\n" gives the same. A
    // blank base such as "  " is kept as is and gives "  world".
    val separator = if (baseContent.isBlank()) {
        ""
    } else if (baseContent.endsWith("\n")) {
        ""
    } else {
        "\n"
    }
    onResult(baseContent + separator + textToInsert)
}

private fun ignore(index: Int, value: String) = Unit
