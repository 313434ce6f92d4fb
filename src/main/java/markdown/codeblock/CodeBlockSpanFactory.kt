/*
 * Builds the span for one code block from the map of properties carried by props.target, using
 * constructor settings that every span it creates shares. When hasCopyButton is set it produces a
 * CodeBlockWithLineNumberScrollableSpan whose config carries the border flag, code, action
 * handler, header height and line-number data. Otherwise it produces a CodeBlockBackgroundSpan
 * with both extra infos null.
 */
package markdown.codeblock

import com.valreria.business.markdown.impl.markwon.core.spans.codeblock.CodeBlockLineNumberInfo
import com.valreria.business.markdown.impl.markwon.core.spans.codeblock.CodeBlockScrollableInfo
import com.valreria.business.markdown.impl.markwon.core.spans.codeblock.CodeBlockSpan2Info
import com.valreria.business.markdown.impl.markwon.core.spans.codeblock.CodeBlockWithLineNumberScrollableSpan
import com.valreria.business.markdown.impl.markwon.core.spans.codeblock.DebugTitleBarUpdater
import app.apm.event.ReporterHolder
import codetools.ActionHandler
import codetools.PhotoAlbum
import spanconfig.ServiceBinding
import spanconfig.StyleBuilder

class CodeBlockSpanFactory(
    private val backgroundColor: Int,
    private val cornerRadius: Float,
    private val showBorder: Boolean,
    private val hasCopyButton: Boolean,
    private val actionHandler: ActionHandler,
    private val padding: Int,
    private val lineHeight: Int,
    private val headerHeight: Int,
    private val strokeWidth: Float,
    private val leftMargin: Int,
    private val wrapText: Boolean,
) : ServiceBinding {
    /**
     * props.target is cast to a HashMap without a check, so any other type throws
     * ClassCastException. Values are looked up under DebugTitleBarUpdater keys.
     */
    override fun createSpan(configuration: StyleBuilder, props: ReporterHolder): Any =
        (props.target as HashMap<Any, Any?>).let { map ->
            val theme = configuration.theme
            // Missing keys yield null indices, which are passed through as they are; a present
            // value that is not an Int throws on the cast.
            val startIndex = map[DebugTitleBarUpdater.startIndex] as Int?
            val endIndex = map[DebugTitleBarUpdater.endIndex] as Int?
            if (hasCopyButton) {
                // Only this branch reads the code and line-number entries; an absent line-number
                // map becomes empty and an absent start becomes 0.
                val code = map[DebugTitleBarUpdater.code] as PhotoAlbum?
                CodeBlockWithLineNumberScrollableSpan(
                    theme, CodeBlockSpan2Info(
                        startIndex, endIndex, backgroundColor, cornerRadius, strokeWidth,
                        leftMargin, wrapText, CodeBlockScrollableInfo(
                            showBorder, code, actionHandler, headerHeight
                        ), CodeBlockLineNumberInfo(
                            (map[DebugTitleBarUpdater.lineNumberMap] as Map<Any, Any>?)
                                ?: emptyMap(), (
                                    map[DebugTitleBarUpdater.lineNumberStart] as Int?
                                    ) ?: 0, lineHeight
                        )
                    ), padding
                )
            } else {
                // This branch passes null for the scrollable and line-number info and ignores
                // showBorder, actionHandler, headerHeight, lineHeight and padding.
                CodeBlockBackgroundSpan(theme, CodeBlockSpan2Info(
                    startIndex, endIndex, backgroundColor, cornerRadius, strokeWidth,
                    leftMargin, wrapText, null, null))
            }
        }
}
