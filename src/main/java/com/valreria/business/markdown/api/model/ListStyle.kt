package com.valreria.business.markdown.api.model

import markdown.SymbolStrategy
import symbols.DefaultSymbolStrategy

/**
 * @property enableListInLooseListMargin
 * list in loose item has a different margin
 */
data class ListStyle(
    val symbolStrategy: SymbolStrategy =
        DefaultSymbolStrategy(10),
    val enableListInLooseListMargin: Boolean = false
)
