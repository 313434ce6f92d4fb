package io.mirozo.app.home.filelist

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import java.io.FileInputStream

/**
 * Copies the exported file to the target URI, then deletes the source file.
 */
// From FileShareViewModel.startSlidesExport onSuccess (IO part)
internal fun copySlidesToTarget(contentResolver: ContentResolver, targetUri: Uri, filePath: String): Boolean =
        // The source file is kept and false is returned when no output stream could be opened.
        contentResolver.openOutputStream(targetUri)?.use { output ->
            FileInputStream(File(filePath)).use { input ->
                input.copyTo(output)
            }
        }?.run {
            // The returned Boolean is the delete result, not the copy's. If the copy throws, the
            // delete is skipped and the exception propagates.
            File(filePath).delete()
        } ?: false
