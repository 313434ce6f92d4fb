package io.mirozo.app.home.notes

import androidx.compose.runtime.DisposableEffectResult
import com.bytedance.axon.axon_android.FlashNoteVm

class FlashNoteDisposer(
    private val flashNoteVm: FlashNoteVm?
) : DisposableEffectResult {
    override fun dispose() {
        // Runs when the effect leaves composition; a null view model is skipped, and a failing close
        // is ignored.
        flashNoteVm?.let { runCatching { it.close() } }
    }

}
