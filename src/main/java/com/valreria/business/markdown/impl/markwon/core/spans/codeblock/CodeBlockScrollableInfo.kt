/*
 * Scroll settings for a code block: whether scrolling is on, its shared scroll state, scrollbar
 * styling and code colour.
 */
package com.valreria.business.markdown.impl.markwon.core.spans.codeblock

import androidx.annotation.ColorInt
import scroll.ScrollBarTheme
import scroll.ScrollState

data class CodeBlockScrollableInfo(
    val enableScroll: Boolean,
    val scrollable: ScrollState?,
    val scrollBarTheme: ScrollBarTheme,
    @ColorInt val codeTextColor: Int
)
