/*
 * Dispatches by kind over one MutableState: kind 0 passes the incoming list to updateSelectedMemos
 * and kind 1 to setSelectedMemos. Any other kind casts p1 to DisposableEffectScope and then calls
 * skillsPageDisposable.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * 按 kind 分发: 0 / 1 把传入列表交给对应路由的 state 更新, 其余为技能页的 DisposableEffect 处理.
 */
class StateSyncCallback(private val state: MutableState<*>, private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                updateSelectedMemos(state, p1 as List<*>)
            }
            1 -> {
                setSelectedMemos(state, p1 as List<*>)
            }
            else -> {
                p1 as DisposableEffectScope
                skillsPageDisposable(state)
            }
        }
    }
}
