/*
 * Implements ValueCallback over h_2 by returning a new CodeBlockClickableSpan, built with no
 * arguments, on each invoke.
 */
package com.valreria.business.markdown.impl.markwon

import app.markdown.model.CitationListener
import callbacks.ValueCallback
import com.valreria.business.markdown.impl.markwon.core.spans.codeblock.CodeBlockClickableSpan
import io.noties.markwon.core.spans.h_2

class CitationSpansListenerLambda(listener: CitationListener) :
    ValueCallback<h_2> {
    override fun invoke(it: h_2): CodeBlockClickableSpan {
        return CodeBlockClickableSpan()
    }
}
