/*
 * Carries downloaded note text, which may be null, and its URL and image lists, which into copies
 * unchanged into the proto type.
 */
package com.bytedance.axon.axon_android

data class DownloadedFlashNoteContent(
    var text: String?,
    var urls: List<String>,
    var images: List<String>
) {
    fun into(): axon.proto.DownloadedFlashNoteContent {
        return axon.proto.DownloadedFlashNoteContent(
            this.text,
            this.urls,
            this.images
        )
    }
}
