/*
 * Pairs one parsed markdown node with whether it renders selectable.
 */
package io.mirozo.app.home.ui

internal data class MarkdownRenderBlock(
    val node: markdown.Node,
    val selectable: Boolean
)
