/*
 * Clickable span type for code block text, built on Android's ClickableSpan.
 */
package com.valreria.business.markdown.impl.markwon.core.spans.codeblock

import android.text.style.ClickableSpan
import android.view.View

class CodeBlockClickableSpan : ClickableSpan() {

    override fun onClick(widget: View) {
        throw NullPointerException()
    }
}
