/*
 * Turns text that marks matched terms with <em>…</em> tags into an AnnotatedString in which each
 * marked span appears without its tags and takes the given color and font weight. Unmarked text is
 * copied unchanged. The regex matches are walked left to right while a cursor into the source
 * marks how much has already been copied.
 */
package io.mirozo.app.home.search

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

object SearchHighlighter {
    /**
     * The lazy group stops at the first closing tag, so "<em>a</em> b <em>c</em>" gives two
     * matches rather than one. Because "." does not match line breaks here, a marked span that
     * contains a line break is not matched and keeps its tags.
     */
    private val highlightPattern = Regex("<em>(.*?)</em>")

    fun highlight(
        text: String?,
        color: Color,
        highlightFontWeight: FontWeight
    ): AnnotatedString {
        if (text.isNullOrEmpty()) {
            return AnnotatedString("")
        }

        return buildAnnotatedString {
            var lastIndex = 0
            val matches = highlightPattern.findAll(text)

            matches.forEach { match ->
                // Add text before the match
                if (match.range.first > lastIndex) {
                    append(text.substring(lastIndex, match.range.first))
                }

                // Add highlighted text (without <em> tags)
                val highlightedText = match.groupValues[1]
                // Offsets come from the builder's own length and not from the source indices,
                // because the output is shorter by the removed tags. For "a<em>b</em>", "a" is
                // appended first, so "b" is styled over the range 1 to 2.
                val start = length
                append(highlightedText)
                val end = length

                // Apply highlight style
                addStyle(
                    style = SpanStyle(
                        color = color,
                        fontWeight = highlightFontWeight
                    ),
                    start = start,
                    end = end
                )

                // The match range is inclusive, so adding 1 moves the cursor to the first
                // character after the closing tag.
                lastIndex = match.range.last + 1
            }

            // Add remaining text after last match
            if (lastIndex < text.length) {
                append(text.substring(lastIndex))
            }
        }
    }
}
