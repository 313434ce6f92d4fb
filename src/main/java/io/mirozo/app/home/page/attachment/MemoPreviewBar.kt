/*
 * Shows a horizontal strip of chips, one for each attached note, each with the note's title and a
 * small round button that passes the note's token to onRemove. MemoPreviewBar draws nothing for an
 * empty list and otherwise lays out the chips lazily, keyed by token. MemoPreviewChip draws one
 * chip and knows nothing about notes: it receives only the text and a cancel callback. The caller
 * does the removal and must pass an updated list for a chip to go away.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.home.notes.Note
import io.mirozo.app.universedesign.R

@Composable
fun MemoPreviewBar(
    modifier: Modifier = Modifier,
    memos: List<Note>,
    onRemove: (String) -> Unit
) {
    // Returning before LazyRow means an empty list draws no layout at all, so the bar's padding
    // takes up no space.
    if (memos.isEmpty()) return
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        // Keying by token keeps each chip's state tied to its own note when other notes are
        // removed; tokens must be unique within the list, since LazyRow throws on duplicate keys.
        items(
            items = memos,
            key = { it.token }
        ) { note ->
            val onCancel = remember(onRemove, note) { { onRemove(note.token) } }
            // The cancel lambda is remembered against onRemove and the note, so the chip keeps
            // getting the same lambda across recompositions until one of them changes.
            MemoPreviewChip(note.title, onCancel)
        }
    }
}

@Composable
private fun MemoPreviewChip(
    text: String,
    onCancel: () -> Unit
) {
    // The title's weight uses fill = false, so a long title shrinks and ends in an ellipsis on one
    // line while the close button keeps its full size.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.neutral_n100))
            .padding(start = 10.dp, top = 6.dp, end = 6.dp, bottom = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Memos without a title are shown with a placeholder label
        Text(
            text = if (text.isEmpty()) "Untitled" else text,
            modifier = Modifier.weight(1f, fill = false),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = colorResource(R.color.neutral_n900),
                fontSize = 13.sp,
                fontWeight = FontWeight(400)
            )
        )
        // A 20dp circular tap target wraps the 12dp icon, and the clip comes before clickable so
        // the press ripple stays inside the circle.
        Box(
            modifier = Modifier
                .size(20.dp)
                .clip(CircleShape)
                .background(colorResource(R.color.neutral_n200))
                .clickable { onCancel() },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(io.mirozo.app.commonui.R.drawable.mino_icon_close_outlined),
                contentDescription = "Remove",
                modifier = Modifier.size(12.dp),
                tint = colorResource(R.color.neutral_n600)
            )
        }
    }
}
