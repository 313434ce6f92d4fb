/*
 * Renders an inline HTML node through the renderer the visitor has registered for it. If no
 * renderer is registered, it throws IllegalStateException.
 */
package io.noties.markwon.maybe

import io.noties.markwon.MarkwonVisitor
import kotlin.jvm.internal.Lambda

internal class MaybePluginVisitHtmlInline1
    (private val visitor: MarkwonVisitor) : Lambda<Unit>(1), Function1<dj.m, Unit> {
    override fun invoke(html: dj.m) {
        val renderer = visitor.o(html)

        if (renderer == null) {
            throw IllegalStateException("HTML feature require HtmlPlugin!!")
        } else {
            renderer.a(visitor, html)
        }
    }
}
