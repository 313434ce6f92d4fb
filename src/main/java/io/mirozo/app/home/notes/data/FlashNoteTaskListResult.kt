package io.mirozo.app.home.notes.data

import com.bytedance.axon.axon_android.FlashNoteTask

/**
 * Result for querying flash note tasks.
 */
data class FlashNoteTaskListResult(
    val tasks: List<FlashNoteTask>,
    val hasMore: Boolean
)
