/*
 * Holds text, width and colors; equal inputs give equal, same-hash keys.
 */
package io.mirozo.app.home.ui

internal data class MarkdownRenderKey(
    val text: String,
    val maxWidthPx: Int,
    val textColor: Int?,
    val linkColor: Int?
)
