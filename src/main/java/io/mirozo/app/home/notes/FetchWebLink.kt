/*
 * Turns the view model's web metadata for a URL into a NoteWebLink, or returns null when no
 * metadata comes back.
 */
package io.mirozo.app.home.notes

internal suspend fun NoteCreateActivity.fetchWebLink(url: String): NoteWebLink? =
    notesViewModel.fetchWebMetadata(url)?.let { metadata ->
        NoteWebLink(
            metadata.url,
            metadata.iconUrl,
            metadata.previewImageUrl,
            metadata.title,
            metadata.description
        )
    }
