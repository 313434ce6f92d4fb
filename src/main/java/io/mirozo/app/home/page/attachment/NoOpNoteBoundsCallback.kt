/*
 * Accepts a note and its optional card bounds and does nothing with either.
 */
package io.mirozo.app.home.page.attachment

import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.notes.NoteCardBounds

/**
 * 忽略笔记卡片位置变化的空回调.
 */
class NoOpNoteBoundsCallback : (Note, NoteCardBounds?) -> Unit {
    override fun invoke(p1: Note, p2: NoteCardBounds?) {
    }
}
