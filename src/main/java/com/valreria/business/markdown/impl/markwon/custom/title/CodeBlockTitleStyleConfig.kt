/*
 * Groups integer settings for a code-block title bar. These are the vertical padding, the copy and
 * full-screen button values, and the start and end paddings for each button and for the title.
 */
package com.valreria.business.markdown.impl.markwon.custom.title

data class CodeBlockTitleStyleConfig(
    val titleVerticalPadding: Int,
    val copyButton: Int,
    val fullScreenButton: Int?,
    val previewButtonPaddingEnd: Int,
    val previewButtonPaddingStart: Int,
    val copyButtonPaddingEnd: Int,
    val copyButtonPaddingStart: Int,
    val fullScreenButtonPaddingEnd: Int,
    val fullScreenButtonPaddingStart: Int,
    val downloadButtonPaddingEnd: Int,
    val downloadButtonPaddingStart: Int,
    val titlePaddingEnd: Int
)
