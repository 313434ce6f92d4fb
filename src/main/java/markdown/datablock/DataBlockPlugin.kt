/*
 * Handles the data-block and data-inline tags during markdown rendering. process first checks for
 * a "type" attribute on the node and for a font size in the render props. It then reads the node's
 * attributes and the content props, and throws the helper's exception if pendingNodes holds any
 * entry. getAltText gives the text shown for a node, and getTags names the four tags this plugin
 * claims.
 */
package markdown.datablock

import app.pull.PullServiceImpl
import com.bytedance.apm6.hub.HubUtils
import com.valreria.business.markdown.impl.markwon.AppDebugLog
import markdown.core.MarkdownVisitor
import markdown.html.DismissConfirmLambda
import markdown.html.RecordingInputBarScopeUpdate

public class DataBlockPlugin(
    public val pendingNodes: List<*>?
) : RecordingInputBarScopeUpdate() {

    override fun process(
        visitor: MarkdownVisitor,
        hub: HubUtils,
        node: DismissConfirmLambda
    ) {
        val markwon = visitor.renderProps
        // A node without a "type" attribute is left alone, and nothing else is read.
        if (node.attributes()["type"] == null) {
            return
        }

        val dataBlockTag = node.attributes()["value"] as String?
        val imageContent = node.attributes()["value_id"] as String?
        val extraMapStr = node.attributes()["extra"] as String?

        val values = markwon.values as HashMap<*, *>
        // Without a font size in the props map, process stops here.
        if (values[AppDebugLog.FONT_SIZE] as Int? == null) {
            return
        }
        values[AppDebugLog.FONT_COLOR]
        val contentText = values[AppDebugLog.CONTENT_TEXT] as CharSequence?
        val nodes = pendingNodes
        // A null list behaves like an empty one, so process finishes normally.
        if (nodes != null) {
            val iterator = nodes.iterator()
            // Any pending entry ends the handling with the helper's exception
            if (iterator.hasNext()) {
                throw androidx.compose.ui.graphics.vector.a_2.g(iterator)
            }
        }
    }

    override fun getAltText(
        node: DismissConfirmLambda,
        emptyReplacement: PullServiceImpl
    ): CharSequence {
        val customAlt = node.attributes()["alt"] as String?
        val altText = if (!customAlt.isNullOrEmpty()) {
            customAlt
        } else {
            PullServiceImpl.htmlTagToText(node)
        }
        // 文本至少要有一个字符
        return if (!altText.isNullOrEmpty()) {
            altText
        } else {
            "\u2007"
        }
    }

    /**
     * The four tag names this plugin is registered for.
     */
    override fun getTags(): Collection<String> =
        listOf("data-block", "data-inline", "data-inline-no-margin", "data-block-full")
}
