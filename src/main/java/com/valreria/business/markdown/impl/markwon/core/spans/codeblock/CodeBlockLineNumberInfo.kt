package com.valreria.business.markdown.impl.markwon.core.spans.codeblock

import androidx.annotation.ColorInt

/**
 * drawLeadingMargin prints a number only on lines whose start offset is a key here.
 */
data class CodeBlockLineNumberInfo(
    /**
     * Ключ — позиция начала строки, значение — порядковый номер строки
     */
    val startToLineNumber: Map<Int, Int>,
    /**
     * Максимальный номер строки
     */
    val maxLine: Int,
    /**
     * Цвет номера строки
     */
    @ColorInt val lineNumberColor: Int,
)
