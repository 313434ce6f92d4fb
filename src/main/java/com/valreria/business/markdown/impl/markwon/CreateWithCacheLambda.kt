/*
 * Turns a Markdown string into a ConverterFactory in one pass. It takes the struct from the cache
 * or builds a full or streaming one sized to maxContentWidth, resets render state and image size,
 * and prepares and parses the text. It then processes the tree while streaming and renders with
 * reuse of a prior CharSequence.
 */
package com.valreria.business.markdown.impl.markwon

import android.content.Context
import app.markdown.model.CustomMarkDownInfo
import app.markdown.model.MarkwonStructCache
import billing.BillingCallbacks
import kotlin.jvm.functions.Function0
import com.valreria.business.markdown.impl.common.MarkdownConfigManager
import io.noties.markwon.core.spans.f
import io.noties.markwon.ext.tables.m
import kotlin.jvm.internal.Ref
import render.RenderState

class CreateWithCacheLambda(
    private val markwonStructCache: MarkwonStructCache?,
    private val finished: Boolean,
    private val context: Context,
    private val markdownConfigManager: MarkdownConfigManager,
    private val maxContentWidth: Int,
    private val customMarkDownInfo: CustomMarkDownInfo?,
    private val payload: Map<String, Any>?,
    private val content: String,
    private val reuseCharSequence: CharSequence
) : Function0<ConverterFactory> {
    override fun invoke(): ConverterFactory {
        // 1. 初始化渲染环境与缓存结构
        val structStartTime = System.currentTimeMillis()
        val finalCache = markwonStructCache ?: if (finished) {
            AppDebugLog.createStruct(context, markdownConfigManager, maxContentWidth, customMarkDownInfo, payload)
        } else {
            AppDebugLog.createStreamingStruct(context, markdownConfigManager, maxContentWidth, customMarkDownInfo, payload)
        }

        val structEndTime = System.currentTimeMillis()

        // 2. 重置渲染状态并应用图片尺寸
        RenderState.isRendering = false
        applyImageSizeWithWidth(context, maxContentWidth, markdownConfigManager.imageSize.value)

        // 3. 预处理 Markdown 内容
        val content = prepareContent(content, finished, markdownConfigManager)
        // Inline-LaTeX optimisation runs only when the setting is on and the text is still
        // streaming; finished text is parsed as prepared.
        val optimizedLatexInlineMarkdown = if (markdownConfigManager.settings().optLatexInLine && !finished) {
            optLatexInline(content)
        } else {
            content
        }

        // --- 耗时任务 1：Parse 解析 ---
        val parseStartTime = System.currentTimeMillis()
        // The struct must be a CallbackBinder, or the cast throws ClassCastException; the same
        // Markwon both parses and renders.
        val markwon = (finalCache as CallbackBinder).markwon
        val node = markwon.parse(optimizedLatexInlineMarkdown)
        val parseEndTime = System.currentTimeMillis()

        // 4. 节点后处理（仅流式模式，即未完成时）
        if (!finished) markdownConfigManager.settings().processNode(node)

        // --- 耗时任务 2：Render 渲染（带复用） ---
        val renderStartTime = System.currentTimeMillis()
        val resultStorage = Ref.ObjectRef<Any?>()
        val spanned = markwon.renderWithReuse(node, reuseCharSequence, BillingCallbacks(resultStorage))
        val renderEndTime = System.currentTimeMillis()

        // The flags note whether any m or f span is present in the result, letting readers skip
        // types that are absent.
        return ConverterFactory(
            spanned,
            spanned.hasSpanOfType(m::class.java),
            spanned.hasSpanOfType(f::class.java),
            finalCache
        )
    }
}
