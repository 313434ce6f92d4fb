package io.mirozo.app.home.share.receiver

import android.net.Uri

/** Content shared into the app from another app. */
sealed class SharedContent {

    /** Shared audio file, routed to transcription */
    data class Audio(
        val uri: Uri,
        val fileName: String
    ) : SharedContent()

    /** Nothing shareable was found */
    object Empty : SharedContent()

    /** Shared files */
    data class Files(val uris: List<Uri>) : SharedContent()

    /** Shared images */
    data class Images(val uris: List<Uri>) : SharedContent()

    /** Shared plain text */
    data class Text(val text: String) : SharedContent()

    /** More files or images than can be handled */
    object TooManyFiles : SharedContent()
}
