/*
 * Renders a parsed Node straight into a MarkdownTextView and returns the Spanned with its struct
 * in a ConverterFactory. The context comes from the view, else from the application; with neither,
 * it returns fallbackContent for empty text. A new full or streaming struct is always built here,
 * sized to the view's inner width. Then render state and image size are set, streaming trees are
 * processed, and the node is rendered with timings sent to the callback.
 */
package com.valreria.business.markdown.impl.markwon

import app.markdown.MarkdownServiceHolder
import app.markdown.model.CustomMarkDownInfo
import app.markdown.model.RenderTiming
import kotlin.jvm.functions.Function0
import callbacks.ValueCallback
import collector.ResultCollector
import com.valreria.business.markdown.impl.common.MarkdownConfigManager
import io.noties.markwon.core.spans.f
import io.noties.markwon.ext.tables.m
import kotlin.jvm.internal.Ref
import markdown.Node
import markdownview.MarkdownViewTarget
import render.RenderState

class CreateNodeWithViewLambda(
    private val markdownTextView: MarkdownViewTarget?,
    private val markdownConfigManager: MarkdownConfigManager,
    private val finished: Boolean,
    private val customMarkDownInfo: CustomMarkDownInfo?,
    private val payload: Map<String, Any>?,
    private val node: Node,
    private val callBack: ValueCallback<RenderTiming>?
) : Function0<ConverterFactory> {
    override fun invoke(): ConverterFactory {
        // 1. 初始化基础上下文
        val view = markdownTextView as MarkdownTextView?
        val context = view?.context
            ?: MarkdownServiceHolder.application
            ?: return fallbackContent(markdownConfigManager, "")

        val structStartTime = System.currentTimeMillis()

        // Inner width is markdownWidth minus start and end padding, for example 1080 - 32 - 32 =
        // 1016; with no view it is null.
        val maxContentWidth = markdownTextView?.let {
            it.markdownWidth - (it as MarkdownTextView).paddingStart - it.paddingEnd
        }

        // 2. 创建或获取 Markwon 配置结构
        val markwonStructCache = if (finished) {
            AppDebugLog.createStruct(context, markdownConfigManager, maxContentWidth, customMarkDownInfo, payload)
        } else {
            // 流式构建模式
            AppDebugLog.createStreamingStruct(context, markdownConfigManager, maxContentWidth, customMarkDownInfo, payload)
        }
        val markwon = markwonStructCache.markwon
        val structEndTime = System.currentTimeMillis()

        // 3. 状态重置与属性应用
        RenderState.isRendering = false
        applyImageSize(view, markdownConfigManager.imageSize.value)

        // 4. 未完成（流式）时对 Node 进行额外处理
        if (!finished) markdownConfigManager.settings().processNode(node)

        val processEndTime = System.currentTimeMillis()

        // 5. 执行节点渲染
        val resultStorage = Ref.ObjectRef<Any?>()
        // view may be null here when the context came from the application.
        val spanned = markwon.render(node, view, ResultCollector(resultStorage))
        val renderEndTime = System.currentTimeMillis()

        // 6. 组装渲染结果并返回
        callBack?.invoke(
            RenderTiming(
                structCost = structEndTime - structStartTime,
                renderCost = renderEndTime - processEndTime
            )
        )
        return ConverterFactory(
            spanned,
            spanned.hasSpanOfType(m::class.java),
            spanned.hasSpanOfType(f::class.java),
            markwonStructCache
        )
    }
}
