/*
 * Fills a LazyListScope with one item per note in items, keyed by AttachmentCallback(12), which
 * returns each Note's token, and drawn by memoListEntryItemContent with the selection list and
 * content callback.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import io.mirozo.app.home.notes.Note

/**
 * MemoListEntry 中 LazyRow 的内容: 以 note.token 为 key 逐条渲染笔记.
 */
class AttachmentRowBuilder(
    private val items: List<Note>,
    private val selection: List<Note>,
    private val content: (Note) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        p1.items(
            items = items,
            key = AttachmentCallback(12),
            itemContent = memoListEntryItemContent(selection, content),
        )
    }
}
