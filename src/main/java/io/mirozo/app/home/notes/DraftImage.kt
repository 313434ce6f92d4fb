package io.mirozo.app.home.notes

import android.net.Uri
import java.io.File

/**
 * An image added to a note draft and not yet uploaded: [uri] is where it was picked from, [file]
 * its copy in the cache, and [isOriginal] whether it is uploaded at full size.
 */
data class DraftImage(
    val id: String,
    val uri: Uri,
    val file: File,
    val isOriginal: Boolean = false,
)
