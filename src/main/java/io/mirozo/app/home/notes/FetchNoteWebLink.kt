/*
 * Turns web metadata fetched for a URL into a NoteWebLink, or returns null when no metadata comes
 * back.
 */
package io.mirozo.app.home.notes

suspend fun NoteDetailActivity.fetchNoteWebLink(url: String): NoteWebLink? {
    val metadata = notesViewModel.fetchWebMetadata(url) ?: return null
    return NoteWebLink(
        metadata.url,
        metadata.iconUrl,
        metadata.previewImageUrl,
        metadata.title,
        metadata.description
    )
}
