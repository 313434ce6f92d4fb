package io.mirozo.app.home.recent

import androidx.compose.runtime.DisposableEffectResult
import com.bytedance.axon.axon_android.FlashNoteVm

/** 用于 flashNoteVm DisposableEffect 的 onDispose 结果，关闭已创建的 [FlashNoteVm]。 */
private class FlashNoteVmDisposable(private val flashNoteVm: FlashNoteVm?) : DisposableEffectResult {
    override fun dispose() {
        // Null when no vm was created. Dispose then does nothing.
        flashNoteVm?.close()
    }
}
