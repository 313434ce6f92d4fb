/*
 * Keeps the raw markdown text in an AtomicReference so that renderer entries registered in
 * configureRegistry can read it. processMarkdown stores the input and returns it unchanged, and
 * beforeRender resets it to an empty string. Parser setup adds a node remover and a block factory
 * and removes dj.i from the default block types, while style setup turns custom breaks off.
 */
package io.noties.markwon.maybe

import com.valreria.business.markdown.impl.markwon.MarkdownTextView
import inlineparser.DebugTitleBarUpdater
import inlineparser.ExecutorCallAdapter
import inlineparser.ListBase
import io.noties.markwon.ext.onetex.l_2
import java.util.concurrent.atomic.AtomicReference
import org.commonmark.internal.DocumentParser
import parser.ApmInstance
import registry.DrawBehindLambda
import render.StyleConfigurator
import markdown.tasklist.MaybeNodeRemover
import theme.StyleParams

class MaybePlugin : StyleConfigurator() {

    /**
     * The same reference goes to c, d_2 and i, so each of them reads whatever processMarkdown last
     * stored.
     */
    private val markdownRef = AtomicReference<String>()

    override fun configureStyle(range: StyleParams) {
        range.isCustomBreak = false
    }

    override fun beforeRender(textView: MarkdownTextView) {
        markdownRef.set("")
    }

    override fun configureVisitor(builder: com.ss.alive.monitor.e) {
        builder.j(e::class.java, g_2(ConfigureVisitor(this), 0))
    }

    override fun configureParser(apm: ApmInstance) {
        apm.nodeProcessors.add(MaybeNodeRemover(1))
        // All default block types except dj.i
        apm.enabledBlockTypes = DocumentParser.getDefaultBlockParserTypes().toMutableSet().apply { remove(dj.i::class.java) }
        apm.blockFactories.add(l_2(2))
    }

    override fun configureRegistry(desired: DrawBehindLambda) {
        desired.require(ListBase::class.java).builder.a(b())
        desired.require(ListBase::class.java).builder.c(DebugTitleBarUpdater::class.java)
        desired.require(ListBase::class.java).builder.a(c(markdownRef))
        desired.require(ListBase::class.java).builder.c(ExecutorCallAdapter::class.java)
        desired.require(ListBase::class.java).builder.a(d_2(markdownRef))
        desired.require(ListBase::class.java).builder.a(i(markdownRef))
    }

    override fun processMarkdown(markdown: String): String {
        markdownRef.set(markdown)
        return markdown
    }
}
