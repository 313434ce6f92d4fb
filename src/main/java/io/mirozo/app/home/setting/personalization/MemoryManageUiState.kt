/*
 * Snapshot of the memory list screen; every field defaults to empty, false or null, giving a blank
 * starting state.
 */
package io.mirozo.app.home.setting.personalization

import com.bytedance.axon.axon_android.MemoryItem

data class MemoryManageUiState(
    val memories: List<MemoryItem> = emptyList(),
    val isLoading: Boolean = false,
    val hasMore: Boolean = false,
    val error: String? = null,
)
