/*
 * Data holder for one note image: an id, a local flag, and optional token, Uri and File.
 */
package io.mirozo.app.home.notes.components

import android.net.Uri
import java.io.File

data class NoteImageItem(
    val id: String,
    val isLocal: Boolean,
    val token: String? = null,
    val uri: Uri? = null,
    val file: File? = null,
)
