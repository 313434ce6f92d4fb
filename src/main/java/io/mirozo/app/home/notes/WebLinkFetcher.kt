/*
 * Fetches a URL's metadata through the activity's view model and copies it into a NoteWebLink,
 * returning null when no metadata comes back.
 */
package io.mirozo.app.home.notes

class WebLinkFetcher(
    private val activity: NoteDetailActivity,
) {

    suspend fun fetchWebMetadata(url: String): NoteWebLink? {
        return activity.notesViewModel.fetchWebMetadata(url)?.let {
            NoteWebLink(
                it.url,
                it.iconUrl,
                it.previewImageUrl,
                it.title,
                it.description
            )
        }
    }

}
