/*
 * Mutable note fields, convertible into the generated axon.proto.Note message.
 */
package com.bytedance.axon.axon_android

data class Note (
    var cardType: CardType,
    var noteId: String,
    var content: String,
    var title: String?,
    var url: String?,
    var iconUrl: String?,
    var imageUrl: String?
) {
    /**
     * Arguments are positional, so their order must match the proto constructor.
     */
    fun into(): axon.proto.Note {
        return axon.proto.Note(
            cardType.into(),
            noteId,
            content,
            title,
            url,
            iconUrl,
            imageUrl,
        )
    }
}
