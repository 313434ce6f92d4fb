/*
 * Parses a Markdown string and renders it with a MarkdownTextView, returning the Spanned with its
 * struct in a ConverterFactory. The context comes from the view or the application; with neither,
 * it returns fallbackContent built from the raw content. A new full or streaming struct is always
 * made, sized to the view's inner width. Then render state and image size are set, the text is
 * prepared and parsed, the tree is processed while streaming, and rendering is given the view.
 */
package com.valreria.business.markdown.impl.markwon

import app.markdown.MarkdownServiceHolder
import app.markdown.model.CustomMarkDownInfo
import kotlin.jvm.functions.Function0
import com.bytedance.common.wschannel.k_2
import com.valreria.business.markdown.impl.common.MarkdownConfigManager
import io.noties.markwon.core.spans.f
import io.noties.markwon.ext.tables.m
import kotlin.jvm.internal.Ref
import markdownview.MarkdownViewTarget
import render.RenderState

class CreateWithViewLambda(
    private val markdownTextView: MarkdownViewTarget?,
    private val markdownConfigManager: MarkdownConfigManager,
    private val content: String,
    private val finished: Boolean,
    private val customMarkDownInfo: CustomMarkDownInfo?,
    private val payload: Map<String, Any>?
) : Function0<ConverterFactory> {
    override fun invoke(): ConverterFactory {
        // 1. 初始化基础上下文
        val view = markdownTextView as MarkdownTextView?
        val context = view?.context
            ?: MarkdownServiceHolder.application
            ?: return fallbackContent(markdownConfigManager, content)

        val structStartTime = System.currentTimeMillis()

        val maxContentWidth = markdownTextView?.let {
            it.markdownWidth - (it as MarkdownTextView).paddingStart - it.paddingEnd
        }

        // 2. 创建配置与缓存结构
        val markwonStructCache = if (finished) {
            AppDebugLog.createStruct(context, markdownConfigManager, maxContentWidth, customMarkDownInfo, payload)
        } else {
            // 流式模式下的初始化
            AppDebugLog.createStreamingStruct(context, markdownConfigManager, maxContentWidth, customMarkDownInfo, payload)
        }
        val markwon = markwonStructCache.markwon

        val structEndTime = System.currentTimeMillis()

        // 3. 配置渲染环境与 UI 副作用
        RenderState.isRendering = false
        applyImageSize(view, markdownConfigManager.imageSize.value)

        // 4. 预处理 Markdown 内容
        val content = prepareContent(content, finished, markdownConfigManager)
        // Streaming text with the setting on goes through optLatexInline; finished text skips it.
        val optimizedLatexInlineMarkdown = if (markdownConfigManager.settings().optLatexInLine && !finished) {
            optLatexInline(content)
        } else {
            content
        }

        // --- 耗时任务 1：Parse 解析 ---
        val parseStartTime = System.currentTimeMillis()
        val node = markwon.parse(optimizedLatexInlineMarkdown)
        val parseEndTime = System.currentTimeMillis()

        // 5. 对节点进行额外处理（仅流式模式，即未完成时）
        if (!finished) markdownConfigManager.settings().processNode(node)

        // --- 耗时任务 2：Render 渲染 ---
        val renderStartTime = System.currentTimeMillis()
        val resultStorage = Ref.ObjectRef<Any?>()
        val spanned = markwon.render(node, view, k_2(resultStorage))
        val renderEndTime = System.currentTimeMillis()

        // 6. 封装并返回结果
        return ConverterFactory(
            spanned,
            spanned.hasSpanOfType(m::class.java),
            spanned.hasSpanOfType(f::class.java),
            markwonStructCache
        )
    }
}
