/*
 * Each subtype carries the payload for one kind of shared input: plain text, a URL with its source
 * text, an audio file with its name, one image, or several images.
 */
package io.mirozo.app.home.share.receiver

import android.net.Uri

/**
 * Sealed class representing different types of shared content
 */
sealed class ShareContentType {

    data class Text(
        val initialText: String
    ) : ShareContentType() {
        /**
         * Produces the same text the generated data class toString would give.
         */
        override fun toString(): String {
            return "Text(initialText=$initialText)"
        }
    }

    data class Url(
        val url: String,
        val originalText: String
    ) : ShareContentType() {
        override fun toString(): String {
            return "Url(url=$url, originalText=$originalText)"
        }
    }

    data class AudioFile(
        val uri: Uri,
        val fileName: String
    ) : ShareContentType()

    data class SingleImage(
        val uri: Uri
    ) : ShareContentType()

    data class MultipleImages(
        val uris: List<Uri>
    ) : ShareContentType()
}
