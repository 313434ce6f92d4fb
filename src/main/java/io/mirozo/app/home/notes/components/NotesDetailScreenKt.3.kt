package io.mirozo.app.home.notes.components

import android.content.Context
import android.support.v4.media.showToast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import io.mirozo.app.home.R
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.notes.NoteDraft
import io.mirozo.app.home.notes.NoteTag
import io.mirozo.app.home.notes.NoteWebLink

private fun noOpAction() = Unit

private fun noOpTextChange(value: String) = Unit

/**
 * Always reports failure with "Not supported", so a caller waiting on onResult still gets an
 * answer.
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

/**
 * Same failure reply, with no note.
 */
private fun unsupportedNoteAction(note: Note, value: String, onResult: (Boolean, Note?, String?) -> Unit) {
    onResult.invoke(false, null, "Not supported")
}

private fun unsupportedNoteStringAction(note: Note, value: String, onResult: (Boolean, String?) -> Unit) {
    onResult.invoke(false, "Not supported")
}

/**
 * Answers immediately with an empty list, which clears the user's tags when passed through
 * refreshUserTags.
 */
private fun emptyListCallback(onResult: (List<NoteTag>) -> Unit) {
    onResult.invoke(emptyList())
}

private fun noOpAction2() = Unit

private fun noOpBooleanAction(value: Boolean) = Unit

private fun noOpAction3() = Unit

private fun noOpDraftQuery(draft: NoteDraft, onResult: (Boolean, Note?, String?) -> Unit) = Unit

private fun noOpTextChange2(value: String) = Unit

/**
 * These accessors only read or write the given state holder. A write causes composables that read
 * that state to recompose.
 */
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
    // The loaded list replaces the current tags rather than merging with them. If loadTags never
    // calls back, the tags stay as they were.
    loadTags.invoke { tags -> applyLoadedTags(userTags, tags) }
}

// Keeps at most the first 20 loaded tags.
private fun applyLoadedTags(userTags: MutableState<List<NoteTag>>, tags: List<NoteTag>) {
    // A list shorter than 20 is kept whole.
    setUserTags(userTags, tags.take(20))
}

// Editing is blocked while saving, or while MiroZo is still transcribing or processing the note.
private fun requestEditMode(editMode: Boolean, note: Note, context: Context, onEnterEditMode: () -> Unit, saving: MutableState<Boolean>, menuOpen: MutableState<Boolean>, pendingImage: MutableState<NoteImageItem?>) {
    // Checks run in order: saving, already editing, transcribing, processing. Only the last two
    // tell the user why nothing happened.
    if (isSaving(saving)) return
    if (editMode) return
    // The flags are nullable, so a null value counts as false and does not block editing.
    if (note.extra.isAsrRecover == true) {
        // The string resource carries an {appName} placeholder that is filled in here.
        context.showToast(context.getString(R.string.Axon_MemoDetail_MiroZoTranscribing_Tooltip).replace("{appName}", "MiroZo"))
        return
    }
    if (note.extra.isAiProcessing == true) {
        context.showToast(context.getString(R.string.Axon_MemoDetail_MiroZoProcessing_Tooltip).replace("{appName}", "MiroZo"))
        return
    }
    // Close the menu and drop any pending image before switching, so neither carries over into
    // edit mode.
    setMenuOpen(menuOpen, false)
    setPendingImage(pendingImage, null)
    onEnterEditMode.invoke()
}

private fun submitDraft(draft: NoteDraft?, onSave: (NoteDraft, (Boolean, Note?, String?) -> Unit) -> Unit, saving: MutableState<Boolean>, focusManager: FocusManager, keyboardController: SoftwareKeyboardController, menuOpen: MutableState<Boolean>, pendingImage: MutableState<NoteImageItem?>, savingMessageRes: MutableState<Int>, context: Context, onDiscard: () -> Unit, discardDialogVisible: MutableState<Boolean>, pendingExitAction: MutableState<UnsavedExitAction?>, draftTitle: MutableState<String>, onSaved: () -> Unit = ::submitDraftNoOp) {
    // Returns without touching any state when there is no draft or a save is already running. A
    // second tap during a save is ignored this way.
    if (draft == null || isSaving(saving)) return
    dismissKeyboard(focusManager, keyboardController)
    setMenuOpen(menuOpen, false)
    setPendingImage(pendingImage, null)
    // Set the message before the saving flag so the saving indicator never shows a stale message.
    setSavingMessageRes(savingMessageRes, R.string.Axon_Mobile_Memos_EditSaving_Toast)
    // The flag is raised before onSave is invoked, so a callback that answers synchronously still
    // finds saving true and then clears it.
    setSaving(saving, true)
    onSave.invoke(draft) { saved, note, message ->
        saveDraftResult(context, onSaved, saving, onDiscard, menuOpen, pendingImage, discardDialogVisible, pendingExitAction, draftTitle, saved, note, message)
    }
}

/**
 * Default for onSaved, so callers that need no follow-up after a save can leave it out.
 */
private fun submitDraftNoOp() = Unit

private fun saveDraftResult(context: Context, onSaved: () -> Unit, saving: MutableState<Boolean>, onDiscard: () -> Unit, menuOpen: MutableState<Boolean>, pendingImage: MutableState<NoteImageItem?>, discardDialogVisible: MutableState<Boolean>, pendingExitAction: MutableState<UnsavedExitAction?>, draftTitle: MutableState<String>, success: Boolean, resultNote: Note?, message: String?) {
    // Cleared first on both outcomes, so after a failure the user can retry with the same draft.
    setSaving(saving, false)
    // On success the draft state is reset before the toast and onSaved. On failure the draft is
    // left as it was.
    if (success) {
        discardDraft(onDiscard, menuOpen, pendingImage, discardDialogVisible, pendingExitAction, draftTitle)
        context.showToast(context.getString(R.string.Axon_Mobile_Memos_EditSaved_Toast))
        onSaved.invoke()
    } else {
        // A null or blank message from the saver falls back to the generic save-failed text.
        context.showToast(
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
