package app.markdown.model

/**
 * The part of a text to render: characters [start] up to [end]; an end of -1 means to the end of
 * the text.
 */
data class CustomMarkdownInfo(val start: Int, val end: Int) {
    fun applyTo(text: String): String {
        val from = start.coerceIn(0, text.length)
        val to = if (end < 0) text.length else end.coerceIn(from, text.length)
        return text.substring(from, to)
    }
}
