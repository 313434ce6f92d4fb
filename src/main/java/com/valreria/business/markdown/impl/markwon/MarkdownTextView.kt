package com.valreria.business.markdown.impl.markwon

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.markdown.model.MarkdownContent

/**
 * The text view markdown is shown in. [setMarkdown] binds rendered content (links clickable,
 * images and tables drawn by the renderer); [markdownWidth] is the width content is laid out for.
 */
class MarkdownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    /** Width the markdown is laid out for, in pixels; 0 until set or measured. */
    var markdownWidth: Int = 0
        get() = if (field > 0) field else width

    fun setMarkdown(content: MarkdownContent?) {
        if (content == null) {
            text = ""
            return
        }
        val markwon = content.markwon
        if (markwon != null) {
            markwon.setParsedMarkdown(this, content.text)
        } else {
            text = content.text
        }
    }
}
