/*
 * Renders one pager page per card as a full-size CardItem with horizontal padding that depends on
 * where the page sits. A click on a card passes that card's noteId to onCardClick, while
 * onWebCardOpen is handed to CardItem unchanged.
 */
package io.mirozo.app.home.longconversation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class CardPagerSectionPageContent(
    private val cards: List<NoteContent>,
    private val onCardClick: (String) -> Unit,
    private val onWebCardOpen: (String) -> Unit,
) {

    @Composable
    fun PagerScope.Page(index: Int) {
        // index must lie within cards, or this lookup throws.
        val card = cards[index]
        val pageSpacing = 8.dp
        // Outer edges of the first and last page get no horizontal padding
        val startPadding = when {
            // A lone card spans the whole width with no padding on either side.
            cards.size <= 1 -> 0.dp
            index == 0 -> 0.dp
            index == cards.lastIndex -> pageSpacing
            else -> pageSpacing
        }
        // With three cards, page 0 gets 0/8dp, page 1 gets 8/8dp and page 2 gets 8/0dp, so
        // neighbouring pages are 8 + 8 = 16dp apart.
        val endPadding = when {
            cards.size <= 1 -> 0.dp
            index == 0 -> pageSpacing
            index == cards.lastIndex -> 0.dp
            else -> pageSpacing
        }
        CardItem(
            Modifier
                .fillMaxSize()
                .padding(
                    start = startPadding,
                    end = endPadding,
                ),
            card,
            { onCardClick(card.noteId) },
            onWebCardOpen
        )
    }
}
