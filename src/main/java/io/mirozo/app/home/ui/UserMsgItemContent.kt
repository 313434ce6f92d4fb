/*
 * Renders one lazy-list row as a fixed 100 by 133 dp note card, whose border radius scales with
 * memoCardScale, and opens the note's detail screen on the card's primary action. The row is found
 * by index in items and must be a Note.
 */
package io.mirozo.app.home.ui

import android.content.Context

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.notes.NoteCard
import io.mirozo.app.home.notes.NoteDetailActivity

class UserMsgItemContent(
    private val items: List<*>,
    private val memoCardBorderColor: Color,
    private val memoCardScale: Float,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast fails with ClassCastException for a non-Note entry, and the index comes
        // straight from the lazy list, so it must lie within items.
        val note = items[index] as Note
        // The corner radius is 20 dp times memoCardScale, so a scale of 0.8 gives 16 dp; the same
        // scale is also passed to NoteCard.
        NoteCard(
            note = note,
            modifier = Modifier
                .width(100.dp)
                .height(133.dp)
                .border(
                    width = 1.dp,
                    color = memoCardBorderColor,
                    shape = RoundedCornerShape((20 * memoCardScale).dp)
                ),
            false,
            false,
            onPrimaryAction = {
                context.startActivity(
                    NoteDetailActivity.createIntent(context, note.token, true)
                )
            },
            scale = memoCardScale
        )
    }
}
