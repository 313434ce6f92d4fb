/*
 * Builds a title span for a code block, taking the theme from the configuration and the title
 * offset from the props map.
 */
package com.valreria.business.markdown.impl.markwon.custom.title

import java.util.HashMap

class CodeBlockTitleSpanFactory(
    val cornerRadius: Float,
    val backgroundColor: Int,
    val borderColor: Int
) : te.i {

    override fun a(configuration: te.c, props: j5.c): Any {
        val theme: ue.f = configuration.a
        // If the key is missing, this gives null, and the span then draws nothing.
        val titleStart = (props.b as HashMap<*, *>)[CodeBlockTitleProps.markerPositionKey] as Int?
        return CodeBlockLeadingMarginSpan(theme, cornerRadius, backgroundColor, titleStart, borderColor)
    }
}
