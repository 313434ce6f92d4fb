/*
 * Fetches metadata for a URL and reports, through the callback, a copy of the note with that link
 * added. A failed fetch only leaves the preview fields empty; any other exception reports false
 * with a message.
 */
package io.mirozo.app.home.notes.viewmodel

import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.notes.NoteWebLink
import logging.Logger2

class PrepareWebLinkNoteAction(
    private val note: Note,
    private val url: String,
    private val onResult: (Boolean, Note?, String?) -> Unit,
    private val model: NotesViewModel,
) {
    suspend operator fun invoke() {
        try {
            Logger2.info("NotesViewModel", "prepareWebLinkNote: token=${note.token}, url=$url", null)

            // A failed metadata fetch is not fatal: the link is still added with the plain URL.
            val metadataResult = runCatching { model.fetchWebMetadata(url) }
            metadataResult.exceptionOrNull()?.let { e ->
                Logger2.warn("NotesViewModel", "prepareWebLinkNote: fetch metadata failed for $url: ${e.message}", null)
            }
            val metadata = metadataResult.getOrNull()
            // Uses the metadata's URL when it is non-blank, otherwise the given URL; a failed
            // fetch gives the plain URL with null icon, image, title and description.
            val webLink = NoteWebLink(
                url = metadata?.url?.takeIf { it.isNotBlank() } ?: url,
                iconUrl = metadata?.iconUrl,
                previewImageUrl = metadata?.previewImageUrl,
                webTitle = metadata?.title,
                webDescription = metadata?.description
            )
            // Drops any existing link with the same URL first, so re-adding a link replaces it and
            // moves it to the end.
            val updatedContent = note.content.copy(
                webLinks = note.content.webLinks.filter { it.url != webLink.url } + webLink
            )
            val updatedNote = note.copy(content = updatedContent)
            onResult(true, updatedNote, null)
        } catch (e: Exception) {
            Logger2.error("NotesViewModel", "prepareWebLinkNote: unexpected error", e)
            onResult(false, null, e.message ?: "Failed to add link")
        }
    }
}
