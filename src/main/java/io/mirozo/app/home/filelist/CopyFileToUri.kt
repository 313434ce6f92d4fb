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
    // When openOutputStream returns null nothing is copied, yet the source file is still deleted.
    contentResolver.openOutputStream(targetUri)?.use { output ->
        FileInputStream(File(filePath)).use { input ->
            input.copyTo(output)
        }
    }
    // The result reflects only the delete, not whether a copy took place.
    return File(filePath).delete()
}
