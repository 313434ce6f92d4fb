package com.valreria.business.markdown.api

/** What a markdown block opened full screen shows (CodeContentSpan carries it). */
enum class FullScreenDetailType {
    TABLE_BLOCK
}
