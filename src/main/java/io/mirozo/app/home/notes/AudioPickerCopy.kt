/*
 * Copies the audio at a content URI into a local file and passes the file's path to the notes view
 * model. A null path counts as a failed copy, which is logged and shown to the user as a toast.
 */
package io.mirozo.app.home.notes

import android.content.Context
import android.net.Uri
import android.support.v4.media.showToast
import io.mirozo.app.home.R
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.home.utils.UriFileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

internal suspend fun copyAudioAndRecover(
    context: Context,
    uri: Uri,
    notesViewModel: NotesViewModel
) {
    val copiedPath = UriFileUtils.copyUriToFile(context, uri)
    if (copiedPath != null) {
        Logger2.info("NotesTabContent", "Audio file copied to: $copiedPath, calling recoverAudioToMemo", null)
        notesViewModel.recoverAudioToMemo(copiedPath)
    } else {
        Logger2.error("NotesTabContent", "Failed to copy audio file from uri: $uri", null)
        // Switches to the main dispatcher so the toast is shown on the UI thread, whatever
        // dispatcher this suspend function is called from.
        withContext(Dispatchers.Main) {
            showToast(context, context.getString(R.string.Axon_Mobile_LoadFailed_Toast))
        }
    }
}
