package io.mirozo.app.home.setting.personalization

import android.util.Log
import com.bytedance.axon.axon_android.MemoryItem

private class MemoryRenderLogAction(
    private val index: Int,
    private val memory: MemoryItem,
) : () -> Unit {
    override fun invoke() {
        // Writes only the memory's id to the debug log, not its content.
        Log.d("MemoryManageFragment", "Rendering item[$index]: id=${memory.id}")
    }
}
