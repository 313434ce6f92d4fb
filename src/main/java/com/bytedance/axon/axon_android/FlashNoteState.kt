/*
 * Holds one page of flash notes with its paging state and converts it, notes included, to the
 * proto form.
 */
package com.bytedance.axon.axon_android

data class FlashNoteState(
    var notes: List<FlashNote>,
    var hasMore: Boolean,
    var nextCursor: String,
    var lastUpdated: Long,
) {

    fun into(): axon.proto.FlashNoteState = axon.proto.FlashNoteState(
        notes.map { it.into() },
        hasMore,
        nextCursor,
        lastUpdated,
        )
}
