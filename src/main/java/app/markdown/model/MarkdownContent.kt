package app.markdown.model

import android.text.Spanned
import io.noties.markwon.Markwon

/** Markdown rendered to styled text, with the renderer that made it (it also binds it to a view). */
class MarkdownContent(val text: Spanned, val markwon: Markwon?)
