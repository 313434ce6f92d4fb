/*
 * Dispatches by kind. Kind 0 treats target as a list callback and passes it, with the incoming
 * list, to confirmMemoSelection. Any other kind treats target as a NotesViewModel and p1 as a
 * DisposableEffectScope for memoSelectPageDisposable.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.runtime.DisposableEffectScope
import io.mirozo.app.home.notes.viewmodel.NotesViewModel

/**
 * 按 kind 分发: 0 把 memo 选择结果交给回调, 其余为 NotesViewModel 的 DisposableEffect 处理.
 */
class NotesEffectFactory(
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val confirm = target as (List<*>) -> Any?
            confirmMemoSelection(confirm, p1 as List<*>)
        }
        else -> {
            val viewModel = target as NotesViewModel
            memoSelectPageDisposable(viewModel, p1 as DisposableEffectScope)
        }
    }
}
