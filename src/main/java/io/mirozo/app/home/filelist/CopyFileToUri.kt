package io.mirozo.app.home.filelist

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import java.io.FileInputStream

// Copies the file into the target URI (if it can be opened), then deletes the source file.
internal fun copyFileToUri(
    contentResolver: ContentResolver,
    targetUri: Uri,
    filePath: String,
): Boolean {
    // When openOutputStream returns null nothing is copied and the source file is kept.
    contentResolver.openOutputStream(targetUri)?.use { output ->
        FileInputStream(File(filePath)).use { input ->
            input.copyTo(output)
        }
    } ?: return false
    // Once the copy has taken place, the result reflects the delete.
    return File(filePath).delete()
}
