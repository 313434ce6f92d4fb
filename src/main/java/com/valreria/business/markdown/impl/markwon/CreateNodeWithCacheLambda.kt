/*
 * Renders an already parsed Node into a Spanned, reusing a prior CharSequence, and wraps the
 * result with its struct in a ConverterFactory. The struct comes from the cache when one is given;
 * otherwise it comes from the full or streaming factory chosen by finished and is sized to
 * maxContentWidth. Render state and image size are set before rendering, and streaming trees are
 * processed first so the output includes those changes. Timings go to the optional callback.
 */
package com.valreria.business.markdown.impl.markwon

import android.content.Context
import app.apm.event.ReporterHolder
import app.markdown.model.CustomMarkDownInfo
import app.markdown.model.MarkwonStructCache
import app.markdown.model.RenderTiming
import kotlin.jvm.functions.Function0
import callbacks.ValueCallback
import com.valreria.business.markdown.impl.common.MarkdownConfigManager
import io.noties.markwon.core.spans.f
import io.noties.markwon.ext.tables.m
import kotlin.jvm.internal.Ref
import markdown.Node
import render.RenderState

class CreateNodeWithCacheLambda(
    private val markwonStructCache: MarkwonStructCache?,
    private val finished: Boolean,
    private val context: Context,
    private val markdownConfigManager: MarkdownConfigManager,
    private val maxContentWidth: Int,
    private val customMarkDownInfo: CustomMarkDownInfo?,
    private val payload: Map<String, Any>?,
    private val node: Node,
    private val reuseCharSequence: CharSequence,
    private val callBack: ValueCallback<RenderTiming>?
) : Function0<ConverterFactory> {
    override fun invoke(): ConverterFactory {
        // 1. 初始化运行状态与结构配置
        val structStartTime = System.currentTimeMillis()
        val markwonStructCache = markwonStructCache ?: if (finished) {
            AppDebugLog.createStruct(context, markdownConfigManager, maxContentWidth, customMarkDownInfo, payload)
        } else {
            AppDebugLog.createStreamingStruct(context, markdownConfigManager, maxContentWidth, customMarkDownInfo, payload)
        }

        val structEndTime = System.currentTimeMillis()

        // 2. 重置渲染状态并应用图片尺寸
        RenderState.isRendering = false
        // Runs before the render call, so whatever it sets is in place when rendering starts.
        applyImageSizeWithWidth(context, maxContentWidth, markdownConfigManager.imageSize.value)

        // 3. 未完成（流式）时对节点进行后处理
        if (!finished) markdownConfigManager.settings().processNode(node)

        val processEndTime = System.currentTimeMillis()

        // 4. 执行节点渲染
        val resultStorage = Ref.ObjectRef<Any?>()
        // renderCost counts from processEndTime, so it excludes processNode; both costs are
        // millisecond differences of System.currentTimeMillis.
        val spanned =
            (markwonStructCache as CallbackBinder).markwon.renderWithReuse(node, reuseCharSequence, ReporterHolder(resultStorage))
        val renderEndTime = System.currentTimeMillis()

        // 5. 组装结果并返回
        callBack?.invoke(
            RenderTiming(
                structCost = structEndTime - structStartTime,
                renderCost = renderEndTime - processEndTime
            )
        )
        // The two flags record whether the result holds any m or f span, so later readers can skip
        // scanning for a type that is absent.
        return ConverterFactory(
            spanned,
            spanned.hasSpanOfType(m::class.java),
            spanned.hasSpanOfType(f::class.java),
            markwonStructCache
        )

    }
}
