/*
 * Holds a page of tasks with its paging flags and converts it to proto; nextCursor may be null.
 */
package com.bytedance.axon.axon_android

data class FlashNoteTaskListState(
    var tasks: List<FlashNoteTask>,
    var hasMore: Boolean,
    var nextCursor: String?,
) {

    fun into(): axon.proto.FlashNoteTaskListState = axon.proto.FlashNoteTaskListState(
        tasks.map { it.into() },
        hasMore,
        nextCursor,
        )
}
