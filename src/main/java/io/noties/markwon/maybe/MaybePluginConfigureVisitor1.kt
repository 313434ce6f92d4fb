/*
 * Function reference to MaybePlugin.visitMaybe that renders the node wrapped in a MaybeNode.
 * Inline HTML is first re-tokenized and passed to the HTML renderer. Nodes of type dj.p add their
 * h text directly, and aj.a_2 nodes use their registered renderer. Anything else falls back to
 * ClipboardUrlUtils.
 */
package io.noties.markwon.maybe

import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.html.jsoup.parser.ParseErrorList
import io.noties.markwon.html.jsoup.parser.Token.TokenType
import io.noties.markwon.html.jsoup.parser.a_2
import io.noties.markwon.html.jsoup.parser.j
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class MaybePluginConfigureVisitor1(
    plugin: MaybePlugin
) : FunctionReference(2,
    plugin
), Function2<MarkwonVisitor, MaybeNode, Unit> {
    /**
     * Owner, name and signature supply Kotlin reflection with the metadata of the referenced
     * visitMaybe method.
     */
    override fun getOwner(): KDeclarationContainer? {
        return Reflection.getOrCreateKotlinClass(MaybePlugin::class.java)
    }

    override fun getName(): String? {
        return "visitMaybe"
    }

    override fun getSignature(): String? {
        return "visitMaybe(Lio/noties/markwon/MarkwonVisitor;Lio/noties/markwon/maybe/MaybeNode;)V"
    }

    override fun invoke(markwonVisitor: MarkwonVisitor, activeStreamBuilder: MaybeNode) {
        val waitNode = activeStreamBuilder.node

        if (waitNode is dj.m) {
            val visitHtmlInline =
                MaybePluginVisitHtmlInline1(markwonVisitor)

            val parse2 =
                j(a_2(waitNode.g), ParseErrorList.noTracking())
            // If the first token read is not EOF, the original HTML node is rendered as is.
            // Otherwise parse2.i, when non-null, is rendered as a new dj.m holding its string
            // form.
            if (parse2.o().a != TokenType.EOF) {
                visitHtmlInline.invoke(waitNode)
                return
            } else {
                val document = parse2.i
                if (document != null) {
                    val text = dj.m()
                    text.g = document.toString()
                    // Control does not return after this branch, so the node goes on through the
                    // checks below.
                    visitHtmlInline.invoke(text)
                }
            }
        }


        // A dj.p node contributes only its h text to the builder.
        if (waitNode is dj.p) {
            val title = waitNode.h

            markwonVisitor.builder().c(title)
            return
        } else if (waitNode is aj.a_2) {
            val nodeRenderer =
                markwonVisitor.o(waitNode)
            if (nodeRenderer != null) {
                nodeRenderer.a(markwonVisitor, waitNode)
                return
            }
        }
        // Reached for any node that none of the branches above rendered and returned from.
        ClipboardUrlUtils(markwonVisitor).visit(activeStreamBuilder)

    }
}
