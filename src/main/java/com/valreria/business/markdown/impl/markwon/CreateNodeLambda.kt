/*
 * Builds a parsed Markdown tree from a string. It reuses the given struct cache or creates one,
 * prepares the text, parses it with that cache's Markwon, processes the tree while streaming, and
 * reports how long struct setup and parsing took. The finished flag picks the full or streaming
 * struct factory, and it also turns off the inline-LaTeX pass and node processing when the text is
 * complete. Nothing is rendered here, so callers get only the Node.
 */
package com.valreria.business.markdown.impl.markwon

import android.content.Context
import app.markdown.model.CustomMarkDownInfo
import app.markdown.model.MarkwonStructCache
import app.markdown.model.RenderTiming
import kotlin.jvm.functions.Function0
import callbacks.ValueCallback
import com.valreria.business.markdown.impl.common.MarkdownConfigManager
import markdown.Node

class CreateNodeLambda(
    private val markwonStructCache: MarkwonStructCache?,
    private val finished: Boolean,
    private val context: Context,
    private val markdownConfigManager: MarkdownConfigManager,
    private val customMarkDownInfo: CustomMarkDownInfo?,
    private val content: String,
    private val callBack: ValueCallback<RenderTiming>?
) : Function0<Node> {
    override fun invoke(): Node {
        // 1. 开始初始化渲染环境
        val structStartTime = System.currentTimeMillis()
        // With no cache, width and payload are passed as null, and a missing CustomMarkDownInfo
        // defaults to CustomMarkDownInfo(0, -1); when a cache is given, structCost covers only
        // this null check.
        val markwonStructCache = markwonStructCache ?: if (finished) {
            AppDebugLog.createStruct(context, markdownConfigManager, null, customMarkDownInfo ?: CustomMarkDownInfo(0, -1), null)
        } else {
            AppDebugLog.createStreamingStruct(context, markdownConfigManager, null, customMarkDownInfo ?: CustomMarkDownInfo(0, -1), null)
        }

        val structEndTime = System.currentTimeMillis()

        // 2. 预处理 Markdown 内容
        val content = prepareContent(content, finished, markdownConfigManager)
        val optimizedLatexInlineMarkdown = if (markdownConfigManager.settings().optLatexInLine && !finished) {
            optLatexInline(content)
        } else {
            content
        }

        // 3. 执行 Markwon 解析逻辑
        val parseStartTime = System.currentTimeMillis()
        // The struct must be a CallbackBinder, or the cast throws ClassCastException.
        val root = (markwonStructCache as CallbackBinder).markwon.parse(optimizedLatexInlineMarkdown)
        val parseEndTime = System.currentTimeMillis()

        // 4. 后处理（未完成的流式内容需对 AST 进行额外处理）
        if (!finished) {
            markdownConfigManager.settings().processNode(root)
        }
        callBack?.invoke(
            RenderTiming(
                structCost = structEndTime - structStartTime,
                parseCost = parseEndTime - parseStartTime
            )
        )
        return root
    }
}
