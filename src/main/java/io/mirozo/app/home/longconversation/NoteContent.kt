/*
 * Holds one note card's type, id, text and optional link title, URL and image URLs.
 */
package io.mirozo.app.home.longconversation

data class NoteContent(
    var cardType: CardType,
    var noteId: String,
    var content: String,
    var title: String?,
    var url: String?,
    var iconUrl: String?, // Website icon
    var imageUrl: String? // Preview image
)
