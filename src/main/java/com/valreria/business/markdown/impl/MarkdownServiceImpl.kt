/*
 * Renders markdown through one Markwon instance that is built on first use and cached in a
 * volatile field. registerLinkResolver clears that cache, so the next render rebuilds the instance
 * around the new resolver. init stores the application and the host dependencies, and publishes
 * the dependencies to MarkdownDependProvider. Only createMarkdownContent renders; the two
 * node-based methods throw.
 */
package com.valreria.business.markdown.impl

import android.app.Application
import android.content.Context
import android.view.View
import app.markdown.MarkdownFactory
import app.markdown.model.CustomMarkdownInfo
import app.markdown.model.MarkdownContent
import app.markdown.model.MarkdownOptions
import com.valreria.business.markdown.api.depend.MarkdownDepend
import com.valreria.business.markdown.api.depend.MarkdownDependProvider
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tasklist.TaskListPlugin
import io.noties.markwon.html.HtmlPlugin
import markdown.Node

/**
 * The markdown service: renders CommonMark text (tables, task lists and inline HTML included) to
 * styled text with Markwon. Link taps go to the resolver the app registers (HomeInstance opens
 * them in the in-app browser); without one, Markwon's default opens them with the system.
 * The service loads by reflection (MarkdownServiceHolder), so it keeps a no-argument constructor.
 */
class MarkdownServiceImpl : MarkdownFactory {

    private var application: Application? = null
    private var depend: MarkdownDepend? = null

    @Volatile
    private var linkResolver: ((Any?, Any?, Any?) -> Any?)? = null

    @Volatile
    private var markwon: Markwon? = null

    override fun init(application: Application, depend: MarkdownDepend?) {
        this.application = application
        this.depend = depend
        // Each init replaces any earlier value, so MarkdownDependProvider.getLogger() follows the
        // latest host.
        MarkdownDependProvider.depend = depend
    }

    override fun registerLinkResolver(resolver: ((Any?, Any?, Any?) -> Any?)?) {
        linkResolver = resolver
        // The resolver is read only while the Markwon is built, in configureConfiguration. An
        // instance already cached would keep the old resolver unless it is dropped here.
        markwon = null
    }

    private fun markwon(context: Context): Markwon {
        markwon?.let { return it }
        // Falls back to the given context when applicationContext is null; otherwise the cached
        // renderer holds the application context rather than the caller's.
        val appContext = context.applicationContext ?: context
        return Markwon.builder(appContext)
            .usePlugin(TablePlugin.create(appContext))
            .usePlugin(TaskListPlugin.create(appContext))
            .usePlugin(HtmlPlugin.create())
            .usePlugin(object : AbstractMarkwonPlugin() {
                override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                    // Without a resolver the builder is left untouched, which keeps Markwon's
                    // default link handling.
                    val resolver = linkResolver ?: return
                    // The resolver gets the tapped view, the link string and null as its third
                    // argument.
                    builder.linkResolver { view: View, link: String -> resolver.invoke(view, link, null) }
                }
            })
            .build()
            .also { markwon = it }
    }

    override fun createMarkdownContent(
        context: Context,
        maxWidth: Int,
        text: String?,
        finished: Boolean,
        customMarkdownInfo: CustomMarkdownInfo?,
        options: MarkdownOptions?,
        oldContent: CharSequence?,
        payload: MutableMap<Any?, Any?>?,
    ): MarkdownContent {
        val source = text.orEmpty()
        // A null customMarkdownInfo, or a null result from applyTo, renders the whole source; null
        // text renders as an empty string.
        val part = customMarkdownInfo?.applyTo(source) ?: source
        val renderer = markwon(context)
        // The renderer is returned with its output so MarkdownTextView.setMarkdown can bind the
        // text through the same Markwon instance.
        return MarkdownContent(renderer.toMarkdown(part), renderer)
    }

    /**
     * Both node-based methods throw UnsupportedOperationException whatever they are given, so
     * callers must go through createMarkdownContent.
     */
    override fun createMarkdownNode(
        context: Context,
        text: String?,
        finished: Boolean,
        customMarkdownInfo: CustomMarkdownInfo?,
        options: MarkdownOptions?,
        callback: ((Any?) -> Any?)?,
    ): Node = throw UnsupportedOperationException("rendering from pre-parsed nodes is not available; use createMarkdownContent")

    override fun createMarkdownContentFromNode(
        context: Context,
        maxWidth: Int,
        node: Node?,
        finished: Boolean,
        customMarkdownInfo: CustomMarkdownInfo?,
        oldContent: CharSequence?,
        payload: MutableMap<Any?, Any?>?,
        options: MarkdownOptions?,
        callback: ((Any?) -> Any?)?,
    ): MarkdownContent = throw UnsupportedOperationException("rendering from pre-parsed nodes is not available; use createMarkdownContent")
}
