/*
 * Shows the user's notes as a horizontal strip of selectable cards below a tappable "Memos" title
 * row. MemoListEntry reads the notes view model from a composition local and collects its data
 * state. It draws nothing when no view model is provided or the note list is empty. At most twenty
 * notes are shown, and a "More" hint appears only when the list is longer than that. Tapping the
 * title row calls onAction. Tapping a card calls onNoteClick unless that note is still being
 * processed, and a card counts as selected when its token appears in the caller's selectedNotes.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.home.R as HomeR
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.notes.NoteCard
import io.mirozo.app.home.recent.LocalNotesViewModelOptional
import io.mirozo.app.universedesign.R

/**
 * Selection is owned by the caller, which passes it in through selectedNotes and updates it from
 * onNoteClick; this function keeps no selection state of its own.
 */
@Composable
fun MemoListEntry(
    modifier: Modifier = Modifier,
    onAction: () -> Unit = {},
    selectedNotes: List<Note> = emptyList(),
    onNoteClick: (Note) -> Unit = {},
) {
    // Returns before emitting anything when LocalNotesViewModelOptional holds null, so a tree
    // without that provider simply shows no section.
    val notesViewModel = LocalNotesViewModelOptional.current ?: return
    // collectAsState recomposes this function whenever dataState emits, so the strip and the More
    // hint follow the view model's current list.
    val notesDataState by notesViewModel.dataState.collectAsState()
    val notes = notesDataState.notes
    if (notes.isNotEmpty()) {
        // For example, 25 notes show the first 20 and set hasMore, while exactly 20 notes show all
        // of them and leave hasMore false.
        val displayNotes = if (notes.size > 20) notes.take(20) else notes
        val hasMore = notes.size > 20
        // These colours follow the system dark-mode setting through isSystemInDarkTheme rather
        // than any value passed in.
        val isDark = isSystemInDarkTheme()
        // Dark: icon and text #F0F0F0; light: icon neutral_n950, text #1A1A1A.
        val memoIconTint = if (isDark) Color(0xFFF0F0F0) else colorResource(id = R.color.neutral_n950)
        val memoTextColor = if (isDark) Color(0xFFF0F0F0) else Color(0xFF1A1A1A)
        // The More label and its arrow share this single colour in both light and dark mode.
        val moreColor = Color(0xFF9652DE)

        // Only this outer Column takes the caller's modifier; the title row and the strip build
        // their own modifiers.
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title row — 8dp rounded container 包住的标题「Memos」+ 右侧「More ›」.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onAction() },
                    )
                    .padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Icon(
                    painter = painterResource(id = HomeR.drawable.mino_icon_memo),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = memoIconTint,
                )
                Spacer(modifier = Modifier.width(12.dp))
                // weight(1f) lets the title fill the leftover width, which pushes the More label
                // and arrow to the row's right edge.
                Text(
                    text = stringResource(id = HomeR.string.Axon_Mobile_Memos_Tab),
                    modifier = Modifier.weight(1f),
                    style = TextStyle(
                        color = memoTextColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp,
                    ),
                )
                // More is only a visual hint. The whole title row has one click handler that calls
                // onAction whether or not hasMore is true.
                if (hasMore) {
                    Text(
                        text = "More",
                        style = TextStyle(
                            color = moreColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.sp,
                        ),
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(id = HomeR.drawable.mino_icon_rightsmall_outlined),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = moreColor,
                    )
                }
            }

            if (displayNotes.isNotEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    contentPadding = PaddingValues(horizontal = 0.dp),
                ) {
                    // Keying by token ties each card's composition state to its note when the list
                    // reorders. LazyRow rejects duplicate keys, so two notes sharing a token would
                    // fail here.
                    items(
                        items = displayNotes,
                        key = { it.token },
                    ) { note ->
                        val isSelected = selectedNotes.any { it.token == note.token }
                        // Each flag is compared with true, so a null flag counts the same as
                        // false.
                        val isSelectionDisabled = note.extra.isAiProcessing == true || note.extra.isAsrRecover == true

                        // Every card gets the same fixed 100 by 133 dp size, whatever its content.
                        val cardWidth = 100.dp
                        val cardHeight = 133.dp

                        NoteCard(
                            note = note,
                            modifier = Modifier.width(cardWidth).height(cardHeight),
                            isSelected = isSelected,
                            isSelectionMode = true,
                            isEnabled = isSelectionDisabled,
                            aspectRatio = 0.6329114f,
                            onPrimaryAction = {
                                if (!isSelectionDisabled) {
                                    // Taps on notes that are AI-processing or in ASR recovery stop
                                    // here, so onNoteClick only receives notes whose two flags are
                                    // not true.
                                    onNoteClick(note)
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
