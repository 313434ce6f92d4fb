/*
 * Click action that opens the single-memory delete dialog by storing its memory in the shared
 * nullable state, where null means no dialog.
 */
package io.mirozo.app.home.setting.personalization

import androidx.compose.runtime.MutableState
import com.bytedance.axon.axon_android.MemoryItem

private class DeleteMemoryAction(
    private val memory: MemoryItem,
    private val showDeleteDialog: MutableState<MemoryItem?>,
) : () -> Unit {
    override fun invoke() {
        showDeleteDialog.value = memory
    }
}
