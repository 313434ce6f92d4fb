/*
 * Node renderer with three modes chosen by kind, each expecting a different payload. Mode 0
 * forwards to a wrapped visitor function. Mode 1 renders a fenced code block, either with a title
 * bar or as a placeholder character carrying code-block props and spans. Any other kind appends a
 * text node and then runs autolink and phone-number handlers over the characters just appended.
 */
package io.noties.markwon.maybe

import androidx.core.util.PatternsCompat
import com.valreria.business.markdown.impl.markwon.AutoLinkTextListener
import com.valreria.business.markdown.impl.markwon.core.spans.codeblock.CodeBlockProps
import com.valreria.business.markdown.impl.markwon.custom.title.DebugTitleBarUpdater
import com.valreria.business.markdown.impl.markwon.phone.PhoneNumberHandler
import io.noties.markwon.MarkwonVisitor
import java.util.regex.Matcher
import kotlin.text.r_2
import kotlin.text.y_2

// kind 0: wrapped visitor function, 1: fenced code block, otherwise: text node
class NodeRenderHandler(
    private val payload: Any,
    private val kind: Int
) : te.d_2 {

    override fun a(visitor: MarkwonVisitor, node: dj.t) {
        when (kind) {
            0 -> {
                // payload must implement Function2, or the cast throws. The function's result is
                // discarded.
                @Suppress("UNCHECKED_CAST")
                val render = payload as Function2<MarkwonVisitor, dj.t, Any?>
                render.invoke(visitor, node)
            }

            1 -> {
                // In this mode the node must be a dj.i and the payload a ua.d_2, or the casts
                // throw ClassCastException.
                val block = node as dj.i
                val renderData = payload as ua.d_2
                val info = renderData.a
                val fullInfo = block.j
                // A null or empty info string is treated as "plaintext".
                val lan: String = if (fullInfo == null || fullInfo.isEmpty()) {
                    "plaintext"
                } else {
                    block.j
                }
                // When the y_2.R check of the language against "STDOUT" passes, the block adds
                // nothing to the output.
                if (y_2.R(lan, "STDOUT", false)) {
                    return
                }
                val literal = block.k
                // Line numbering needs a non-null info.u with enableLineNumber set. The result of
                // e_2 must be a Boolean, or the cast throws.
                if (info.u != null && info.u!!.enableLineNumber) {
                    val title2 = r_2.C0(lan, " ", lan)
                    val titleHolder = DebugTitleBarUpdater.lazyHolder
                    DebugTitleBarUpdater.renderWithTitle(
                        renderData.d,
                        visitor,
                        title2,
                        literal,
                        block,
                        renderData.b_2,
                        renderData.a,
                        renderData.e_2.invoke() as Boolean
                    )
                } else {
                    // visitor.j(block) here and visitor.P(block) at the end bracket all the output
                    // for this block.
                    visitor.j(block)
                    // length marks where the block starts. Exactly one character is appended
                    // before CODE_END is read, so the code-block range covers only that character.
                    val length = visitor.length()
                    visitor.builder().a(160.toChar())
                    val r = visitor.r()
                    r.h(ue.d_2.l, literal)
                    visitor.r().h(ue.d_2.k, lan)
                    visitor.r().h(CodeBlockProps.CODE_START, length)
                    visitor.r().h(CodeBlockProps.CODE_END, visitor.length())
                    // The scroll object is stored as a prop and also applied from the block's
                    // start.
                    if (info.u != null && info.u!!.enableScroll) {
                        val scroll = mf.a_2()
                        visitor.r().h(CodeBlockProps.SCROLL_SPAN, scroll)
                        visitor.e(length, scroll)
                    }
                    // A span is set directly only when the renderer registered for dj.i is a
                    // ua.a_2. It runs from the block's start to the end of the builder's text b.
                    val requireRenderer = visitor.z().g.g(dj.i::class.java)
                    val value: te.l_2?
                    if (requireRenderer is ua.a_2) {
                        value = visitor.builder()
                        val factory = requireRenderer.b(visitor.z(), visitor.r())

                        value.setSpan(
                            factory,
                            length,
                            value.b.length,
                            33
                        )

                    } else {
                        value = null
                    }
                    // Without such a renderer, visitor.I(block, length) handles the block instead.
                    if (value == null) {
                        visitor.I(block, length)
                    }
                    visitor.P(block)

                }
            }

            else -> {
                // In this mode the node must be a dj.y_2 and the payload a ue.c. The text is
                // appended first, so visitor.length() minus the text length is where this text
                // begins in the output.
                val literal = node as dj.y_2
                val text = literal.g
                visitor.builder().c(text)
                val handlers = payload as ue.c
                val textHandlers = handlers.a
                val phoneHandlers =
                    handlers.c
                if (!textHandlers.isEmpty()) {
                    // If the output is 50 characters long after appending a 12-character text, the
                    // offset is 38. A match at 3..10 then becomes a span at 41..48.
                    val length2 = visitor.length() - text.length
                    for (handler in textHandlers) {
                        val autoSpliteHandler = handler as AutoLinkTextListener
                        val begin = autoSpliteHandler.maxLength
                        // A handler applies only when its maxLength is null or at least the text
                        // length, and when literal.a is not a dj.p. Each applying handler rescans
                        // the whole text, so two applying handlers set two spans per match.
                        if ((begin == null || text.length <= begin) && literal.a !is dj.p) {
                            // Without a renderer registered for dj.p, no link spans are made.
                            val requireRenderer = visitor.z().g.g(dj.p::class.java)
                            if (requireRenderer != null) {
                                val matcher: Matcher = jf.a_2.a.matcher(text)
                                while (matcher.find()) {
                                    val start = matcher.start()
                                    val end = matcher.end()
                                    val url = matcher.group()
                                    val email = AutoLinkTextListener.EXCLUDE_PATTERN.matcher(url).matches()
                                    // Matches are skipped if they pass the y_2.R check with "@",
                                    // match EXCLUDE_PATTERN in full, or contain anything
                                    // PatternsCompat.EMAIL_ADDRESS finds.
                                    if (!y_2.R(url, "@", false) && !email && !PatternsCompat.EMAIL_ADDRESS.matcher(
                                            url
                                        ).find()
                                    ) {
                                        val r = visitor.r()
                                        val builder = visitor.builder()
                                        // r.b must be a HashMap, or the cast throws. The ue.c.d
                                        // entry is removed so that the props given to
                                        // requireRenderer.a lack it.
                                        r.h(ue.d_2.g, url)
                                        @Suppress("UNCHECKED_CAST")
                                        (r.b as HashMap<Any?, Any?>).remove(ue.c.d)
                                        te.l_2.f(
                                            builder,
                                            requireRenderer.a(visitor.z(), r),
                                            start + length2,
                                            end + length2
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Each phone handler gets the visitor, the node and the start offset of its text
                // in the output.
                if (!phoneHandlers.isEmpty()) {
                    val length3 = visitor.length() - text.length
                    for (handler2 in phoneHandlers) {
                        (handler2 as PhoneNumberHandler).handle(visitor, literal, length3)
                    }
                }
            }
        }
    }

}
