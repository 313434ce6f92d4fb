/*
 * Turns the current note-deletion state into a toast, a string resource on success or the state's
 * error on failure, then resets the view model's state so the same result is not shown again.
 */
package io.mirozo.app.home.recent

import android.content.Context
import android.support.v4.media.showToast
import android.support.v4.media.showToastRes
import androidx.compose.runtime.State
import io.mirozo.app.home.R
import io.mirozo.app.home.notes.viewmodel.NotesViewModel

/**
 * 根据 note 删除状态展示成功/失败 Toast，并重置 VM 中的删除状态。
 */
internal fun showDeletionResult(
    context: Context,
    notesViewModel: NotesViewModel,
    deletionState: State<NotesViewModel.NoteDeletionState>,
) {
    // Any other state shows nothing and leaves the state untouched.
    when (val state = deletionState.value) {
        is NotesViewModel.NoteDeletionState.Success -> {
            showToastRes(context, R.string.Axon_Mobile_Memos_Deleted_Toast)
            notesViewModel.resetDeletionState()
        }
        is NotesViewModel.NoteDeletionState.Failed -> {
            showToast(context, state.error)
            notesViewModel.resetDeletionState()
        }
        else -> {}
    }
}
