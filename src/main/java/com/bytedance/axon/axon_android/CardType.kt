/*
 * Maps the three card kinds to the proto enum and to the integer codes 0 to 2, with fromInt as the
 * inverse of intoInt.
 */
package com.bytedance.axon.axon_android

/**
 * Describes the type of a card.
 */
enum class CardType {
    /**
     * A note card.
     */
    Note,
    /**
     * A summary card.
     */
    Summary,
    /**
     * A search result card.
     */
    SearchResult;

    fun into(): axon.proto.CardType {
        return when (this) {
            CardType.Note -> axon.proto.CardType.VAR_CARD_TYPE_NOTE
            CardType.Summary -> axon.proto.CardType.VAR_CARD_TYPE_SUMMARY
            CardType.SearchResult -> axon.proto.CardType.VAR_CARD_TYPE_SEARCH_RESULT
        }
    }

    /**
     * These codes must stay in step with fromInt; for example, Summary gives 1, and fromInt(1)
     * gives Summary again.
     */
    fun intoInt(): Int {
        return when (this) {
            CardType.Note -> 0
            CardType.Summary -> 1
            CardType.SearchResult -> 2
        }
    }

    companion object {
        @JvmStatic
        fun fromInt(value: Int): CardType {
            // Any value outside 0 to 2, such as 3, throws a RuntimeException.
            return when (value) {
                0 -> CardType.Note
                1 -> CardType.Summary
                2 -> CardType.SearchResult
                else -> throw RuntimeException("Unmatched primitive enum value: CardType with ")
            }
        }
    }
}
