/*
 * Describes an edit to the note named by objToken; into passes a null title or content through as
 * null and converts nested content with its own into.
 */
package com.bytedance.axon.axon_android

data class EditFlashNoteRequest(
    var objToken: String,
    var title: String?,
    var content: FlashNoteContentUpdate?
) {
    fun into(): axon.proto.EditFlashNoteRequest {
        return axon.proto.EditFlashNoteRequest(
            this.objToken,
            this.title,
            this.content?.into()
        )
    }
}
