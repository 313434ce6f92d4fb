package io.mirozo.app.home.notes.data

/**
 * Result of creating a page from notes
 */
data class PageCreationResult(
    val pageId: String,
    val pageToken: String,
    val pageUrl: String
)
