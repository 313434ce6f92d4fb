/*
 * Holds a task's page token, title and URL, and copies them in order into the proto task.
 */
package com.bytedance.axon.axon_android

data class FlashNoteTask(
    var pageToken: String,
    var title: String,
    var pageUrl: String,
) {

    fun into(): axon.proto.FlashNoteTask = axon.proto.FlashNoteTask(
        pageToken,
        title,
        pageUrl,
        )
}
