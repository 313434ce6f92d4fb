package com.valreria.business.markdown.impl.markwon.core.spans.codeblock

import androidx.annotation.ColorInt

/**
 * [scrollableInfo] - если имеет значение null, это означает, что функция прокрутки отключена
 *
 * [numberInfo] - если имеет значение null, это означает, что функция нумерации строк отключена
 */
data class CodeBlockSpan2Info(
    val codeBlockStartIndex: Int?,
    val codeBlockEndIndex: Int?,
    @ColorInt val titleBgColor: Int,
    /**
     * Радиус скругления
     */
    val cornerRadius: Float,
    val borderWidth: Float,
    @ColorInt val borderColor: Int,
    val enableBackground: Boolean,
    val scrollableInfo: CodeBlockScrollableInfo?,
    val numberInfo: CodeBlockLineNumberInfo?,
)
