/*
 * Serves two roles by mode: mode 0 toggles a Note in the notes list, and any other mode fills a
 * LazyListScope with those notes, keyed by token through AttachmentCallback(13) and drawn by
 * memoPreviewBarItemContent.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import io.mirozo.app.home.notes.Note

/**
 * mode 0: 选择/取消一条 memo 笔记 (按 note.token 判等) 后回写到 selection 状态;
 * 其余: MemoPreviewBar 中 LazyRow 的内容.
 */
class MemoSelectionHandler(
    private val mode: Int,
    private val onChanged: (List<Note>) -> Unit,
    private val notes: List<Note>,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val note = p1 as Note
                // Membership is by token: with notes [A, B], a note carrying B's token yields [A],
                // while a new token C yields [A, B, C]. Both paths build a new list for onChanged.
                if (notes.any { it.token == note.token }) {
                    onChanged.invoke(notes.filter { it.token != note.token })
                } else {
                    onChanged.invoke(notes + note)
                }
            }
            else -> {
                val scope = p1 as LazyListScope
                scope.items(
                    items = notes,
                    key = AttachmentCallback(13),
                    itemContent = memoPreviewBarItemContent(onChanged),
                )
            }
        }
    }
}
