package io.mirozo.app.home.share.receiver

import android.content.Context
import androidx.compose.runtime.MutableState
import io.mirozo.app.home.R
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Create shared handler of text saver
 */
class SharedTextSaveHandler(
    val context: Context,
    val savingMessage: MutableState<String>,
    val savingFlag: MutableState<Boolean>,
    val onSaveStart: () -> Unit,
    val pendingSaveJob: MutableState<Job?>,
    val initialSaveJob: MutableState<Job?>,
    val notesViewModel: NotesViewModel,
    val onSaveFinished: () -> Unit
) : (String) -> Unit {
    /**
     * The saving message and flag are set before either job is launched, so the saving state is
     * already visible when the jobs run.
     */
    override fun invoke(text: String) {
        val savingTip = context.getString(R.string.Axon_Mobile_Memos_Saving_Toast)
        savingMessage.value = savingTip
        savingFlag.value = true

        // Initial save job.
        initialSaveJob.value = CoroutineScope(Dispatchers.Main).launch {
            onSaveStart()
        }

        // Final save job.
        pendingSaveJob.value = CoroutineScope(Dispatchers.Main).launch {
            // onSaveFinished runs only after createNote returns; if it throws, it is never called.
            notesViewModel.createNote(text)
            onSaveFinished()
        }
    }
}
