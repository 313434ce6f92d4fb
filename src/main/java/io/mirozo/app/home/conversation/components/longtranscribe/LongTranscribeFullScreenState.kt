/*
 * Holds overlay visibility in Compose state, so composition reading isVisible recomposes when show
 * or dismiss changes it.
 */
package io.mirozo.app.home.conversation.components.longtranscribe

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * 长文本转写全屏状态管理类
 */
class LongTranscribeFullScreenState {
    private val isVisibleState: MutableState<Boolean> = mutableStateOf(false)

    internal val isVisible: Boolean
        get() = isVisibleState.value

    private fun setVisible(visible: Boolean) {
        isVisibleState.value = visible
    }

    fun show() {
        setVisible(true)
    }

    /**
     * Because this is internal, callers outside this module can show the overlay but not hide it.
     */
    internal fun dismiss() {
        setVisible(false)
    }
}
