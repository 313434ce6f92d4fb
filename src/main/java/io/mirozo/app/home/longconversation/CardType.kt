/*
 * Maps the external library's three card kinds one-to-one onto this package's own enum, so the
 * rest of the package can switch on local constants.
 */
package io.mirozo.app.home.longconversation

enum class CardType {
    SUMMARY,
    NOTE,
    SearchResult;

    companion object {
        /**
         * The when has no else branch, so a new value in the source type makes this stop
         * compiling.
         */
        fun fromCardType(cardType: com.bytedance.axon.axon_android.CardType): CardType =
            when (cardType) {
                com.bytedance.axon.axon_android.CardType.Summary -> SUMMARY
                com.bytedance.axon.axon_android.CardType.Note -> NOTE
                com.bytedance.axon.axon_android.CardType.SearchResult -> SearchResult
            }
    }
}
