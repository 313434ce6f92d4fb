/*
 * Click action that opens the edit dialog for one memory by writing that memory into the shared
 * nullable dialog state.
 */
package io.mirozo.app.home.setting.personalization

import androidx.compose.runtime.MutableState
import com.bytedance.axon.axon_android.MemoryItem

private class EditMemoryAction(
    private val memory: MemoryItem,
    private val showEditDialog: MutableState<MemoryItem?>,
) : () -> Unit {
    override fun invoke() {
        showEditDialog.value = memory
    }
}
