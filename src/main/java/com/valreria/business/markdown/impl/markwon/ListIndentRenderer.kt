/*
 * Adds vertical spacing around nodes through two hooks, f before a node and g after it. Leading
 * spacing comes from a per-node provider, then a default, then MarkdownDimens.blockSpacing;
 * trailing spacing comes only from a provider and defaults to 0. Spacing is made by appending one
 * space covered by a line-height span: the platform LineHeightSpan.Standard on API 29+ and nf.b
 * below it.
 */
package com.valreria.business.markdown.impl.markwon

import android.os.Build
import android.text.style.LineHeightSpan
import com.valreria.business.markdown.impl.common.utils.MarkdownDimens
import markdown.t

class ListIndentRenderer(val config: MarkdownRenderContext) : p8.k_2() {

    override fun f(node: t, visitor: te.f) {
        val info = config.info
        val leadingIndent = info.leadingIndentProvider?.invoke(node)
            ?: info.defaultIndent
            ?: MarkdownDimens.blockSpacing.value.toInt()
        val indentPx = leadingIndent.toInt()

        if (indentPx > 0) {
            val nextNode = node.e
            // No leading spacing is added when node.e is null or is a dj.l_2; when hideIndent is
            // set, only G() runs and no spacer is inserted.
            if (nextNode != null && nextNode !is dj.l_2) {
                visitor.G()
                if (!info.hideIndent) {
                    val len = visitor.length()
                    visitor.c.c(" ")
                    visitor.e(len, if (Build.VERSION.SDK_INT >= 29) LineHeightSpan.Standard(indentPx) else nf.b(indentPx))
                    visitor.G()
                }
            }
        }
    }

    override fun g(node: t, visitor: te.f) {
        val info = config.info
        val trailingIndent = info.trailingIndentProvider?.invoke(node) ?: 0
        val indentPx = trailingIndent

        // G() runs in both branches; a positive value only adds the spacer line in front of it.
        if (indentPx > 0) {
            val len = visitor.length()
            visitor.c.c(" ")
            visitor.e(len, if (Build.VERSION.SDK_INT >= 29) LineHeightSpan.Standard(indentPx) else nf.b(indentPx))
            visitor.G()
        } else {
            visitor.G()
        }
    }
}
