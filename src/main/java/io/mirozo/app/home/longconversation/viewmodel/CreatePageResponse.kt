/*
 * Immutable holder of three strings: a page's id, token and URL.
 */
package io.mirozo.app.home.longconversation.viewmodel

data class CreatePageResponse(
    val pageId: String,
    val pageToken: String,
    val pageUrl: String
)
