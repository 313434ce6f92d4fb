package io.mirozo.app.home.longconversation

/**
 * Multi-card UI state: the cards and the index of the current card.
 */
data class MultiCardUiState(
    val cards: List<NoteContent> = emptyList(),
    val currentCardIndex: Int = 0
)
