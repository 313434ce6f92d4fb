package io.mirozo.app.home.setting.personalization

import android.util.Log
import com.bytedance.axon.axon_android.MemoryItem

private class MemoryRenderLogAction(
    private val index: Int,
    private val memory: MemoryItem,
) : () -> Unit {
    override fun invoke() {
        // Writes the full memory content to the debug log, not just its id.
        Log.d("MemoryManageFragment", "Rendering item[$index]: id=${memory.id}, content=${memory.content}")
    }
}
