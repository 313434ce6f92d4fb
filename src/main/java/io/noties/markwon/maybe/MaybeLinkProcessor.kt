/*
 * Parser step that, when the y_2.J check on the shared origin text passes, looks for a bracketed
 * label followed by an open parenthesis with no closing one. It turns the label into the text of a
 * MaybeNode; otherwise it defers to the superclass.
 */
package io.noties.markwon.maybe

import hf.m
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.text.y_2

// Wraps a link that still lacks its closing parenthesis into a MaybeNode
class MaybeLinkProcessor(
    private val origin: AtomicReference<String>
) : m() {
    companion object {
        @JvmField
        val LINK_PATTERN = Pattern.compile("^\\[[^\\(\\)]+\\]\\([^\\[\\)]*$")

        @JvmField
        val TEXT_PATTERN = Pattern.compile("(?!\\[)([^\\]])*")
    }

    override fun b(): dj.t? {
        val matcher: String = origin.get()
        if (y_2.J(matcher, a.g, false)) {
            val find: String? = a(LINK_PATTERN)
            if (find != null) {
                val matcher2: Matcher = TEXT_PATTERN.matcher(find)
                // For "[docs](partial", the find at index 0 fails the lookahead, so the match
                // starts at index 1 and the group is "docs".
                val group: String = if (matcher2.find()) matcher2.group() else ""
                val maybeNode = MaybeNode(dj.p("", group))
                maybeNode.b(f(find))
                return maybeNode
            }
        }
        return super.b()
    }


}
