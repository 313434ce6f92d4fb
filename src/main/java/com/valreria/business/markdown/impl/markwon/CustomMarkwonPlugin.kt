/*
 * Sets up markdown rendering from one MarkdownRenderContext, and the constructor's kind decides
 * which overrides do anything. With kind 1, only a and c act: they write text, the configured
 * default level and extras into the visitor's render props. With kind 0, the other overrides act:
 * l fills theme params with colors and sizes, falling back to app resource colors; j trims a class
 * set and appends extra entries; i supplies a dependency; k registers span factories keyed by node
 * class; m registers node renderers; b may add a scaling span at position 0. Each kind-0 override
 * returns immediately for any other kind, so both behaviors need separate instances.
 */
package com.valreria.business.markdown.impl.markwon

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valreria.business.markdown.impl.common.utils.DimenUtils
import com.valreria.business.markdown.impl.common.utils.MarkdownDimens
import com.valreria.business.markdown.impl.markwon.custom.title.CodeBlockTitleSpanFactory
import com.poligon.axon.R
import markdown.t

/**
 * kind 0 and kind 1 share no work; a and c defer to super for every kind except 1, and the
 * remaining overrides are no-ops unless kind is 0.
 */
class CustomMarkwonPlugin(
    val config: MarkdownRenderContext,
    val kind: Int // 0: theme, parser and renderer setup; 1: render props
) : te.a_2() {

    /**
     * The view's text is written only when both the view and its text are non-null; level and
     * extras are written only when configured, independently of the text.
     */
    override fun a(view: TextView?, node: t, visitor: te.f) {
        when (kind) {
            1 -> {
                val renderProps = visitor.b
                if (view != null) {
                    val text = view.text
                    if (text != null) {
                        renderProps.h(RenderPropKeys.TEXT, text)
                    }
                }
                config.defaultLevel?.let { renderProps.h(RenderPropKeys.LEVEL, it) }
                config.extras?.let { renderProps.h(RenderPropKeys.EXTRAS, it) }
            }
            else -> super.a(view, node, visitor)
        }
    }

    /**
     * Same as a, except the TEXT value comes directly from the sequence argument instead of a
     * TextView.
     */
    override fun c(sequence: CharSequence?, node: t, visitor: te.f) {
        when (kind) {
            1 -> {
                val renderProps = visitor.b
                if (sequence != null) {
                    renderProps.h(RenderPropKeys.TEXT, sequence)
                }
                config.defaultLevel?.let { renderProps.h(RenderPropKeys.LEVEL, it) }
                config.extras?.let { renderProps.h(RenderPropKeys.EXTRAS, it) }
            }
            else -> super.c(sequence, node, visitor)
        }
    }

    override fun l(params: ue.e) {
        if (kind != 0) return
        val context = config.context
        val info = config.info

        // An explicit override always wins; otherwise premium picks additional_purple_premium_1
        // and non-premium picks primary_50.
        params.a = info.accentColorOverride
            ?: ContextCompat.getColor(context, if (info.premium) R.color.additional_purple_premium_1 else R.color.primary_50)
        params.b = false
        params.i = 18

        info.spacingTop?.let { params.g = it.toFloat() }
        info.spacingBottom?.let { params.f = it.toFloat() }

        info.thematicBreak?.let {
            params.p = it.bgColor ?: ContextCompat.getColor(context, R.color.neutral_transparent_2)
            // A configured height is truncated by toInt, so 2.7 becomes 2; with no height the
            // MarkdownDimens default is used.
            params.q = (it.height ?: MarkdownDimens.thematicBreakHeight.value).toInt()
        } ?: run {
            params.p = ContextCompat.getColor(context, R.color.neutral_transparent_2)
            params.q = MarkdownDimens.thematicBreakHeight.value.toInt()
        }

        // Each code block field falls back on its own when null, and the run branch sets the same
        // defaults when there is no codeBlock section at all.
        info.codeBlock?.let { cb ->
            params.l = cb.backgroundColor ?: ContextCompat.getColor(context, R.color.neutral_transparent_1)
            params.m = cb.blockBackgroundColor ?: ContextCompat.getColor(context, R.color.neutral_transparent_1)
            // params.k is written only when codeBlockTextColor is set; neither fallback branch
            // touches it, so it keeps its prior value.
            cb.codeBlockTextColor?.let { params.k = it.toInt() }
            params.j = cb.codeTextColor ?: ContextCompat.getColor(context, R.color.neutral_100)
            params.n = cb.blockMargin ?: DimenUtils.dp2px(16)
        } ?: run {
            params.l = ContextCompat.getColor(context, R.color.neutral_transparent_1)
            params.m = ContextCompat.getColor(context, R.color.neutral_transparent_1)
            params.j = ContextCompat.getColor(context, R.color.neutral_100)
            params.n = DimenUtils.dp2px(16)
        }

        // 处理列表基础参数
        params.d = 0
        val listIndentStep = info.listIndentStep
        // A step of 0 leaves params.e at whatever value it already had instead of forcing zero
        // indentation.
        if (listIndentStep != 0) {
            params.e = listIndentStep
        }
        // Ends up true when listStyle is null or its flag is false, and false only when the flag
        // is explicitly true.
        params.s = !(info.listStyle?.enableListInLooseListMargin ?: false)
    }

    override fun j(markwonApm: z8.a_2) {
        if (kind != 0) return

        // 移除/添加解析器
        val arrayList = markwonApm.a as ArrayList<Any>
        // toMutableSet makes a new set, so the removals below do not alter the shared source set;
        // the trimmed copy is then stored in markwonApm.d.
        val set = org.commonmark.internal.g_2.p.toMutableSet()

        if (config.optimized) {
            // Only the optimized path drops dj.i here; k still registers a span factory for dj.i
            // in every case.
            set.remove(dj.i::class.java)
        }
        set.remove(dj.o::class.java)
        set.remove(dj.k_2::class.java)

        // When list block optimization is on, dj.r_2 is removed and an extra entry built with 10
        // is appended before the wa.a_2 entry below, so list order follows this branch.
        if (config.settings().isMarkdownListBlockOptimized) {
            set.remove(dj.r_2::class.java)
            arrayList.add(io.noties.markwon.ext.onetex.l_2(10))
        }
        markwonApm.d = set

        arrayList.add(wa.a_2(5))
    }

    override fun b(node: t, visitor: te.f) {
        if (kind != 0) return

        val optimized = config.optimized
        val theme = visitor.a.a

        val scaleFactor = theme.f
        val lineSpacingFactor = theme.g

        // Exact float comparison: a span is added only when either factor differs from 1.0f, e.g.
        // scale 1.2 with spacing 1.0 adds one span at offset 0.
        if (scaleFactor != 1.0f || lineSpacingFactor != 1.0f) {
            visitor.e(0, io.noties.markwon.core.spans.i(scaleFactor, lineSpacingFactor, optimized))
        }
    }

    override fun i(builder: te.c) {
        if (kind != 0) return
        // The cached dependency value is used when present; otherwise a new one is built from
        // config with the argument 15.
        builder.d = config.dependency.value
            ?: androidx.credentials.playservices.controllers.identityauth.beginsignin.c(config, 15)
    }

    override fun k(registry: e3.a_2) {
        if (kind != 0) return
        val context = config.context

        config.settings().citationHandler
        registry.e(dj.p::class.java, ve.b(config.settings().printLog))

        val info = config.info
        registry.e(dj.z::class.java, af.h_2(info.thematicBreak, 1))

        registry.e(dj.b::class.java, ef.m(1))

        val bgListItemConfig = info.bgListItemConfig
        // A background list item config takes precedence; listMarker and listStyle are used only
        // when it is null.
        registry.e(dj.s::class.java, if (bgListItemConfig != null) {
            ve.a_2(
                bgListItemConfig.bgColor,
                bgListItemConfig.bgMargin,
                bgListItemConfig.bgRadius,
                bgListItemConfig.leading
            )
        } else {
            ve.e(info.listMarker, info.listStyle)
        })

        registry.e(dj.k_2::class.java, ve.c(info.padding, info.cornerRadius, info.attributes))

        // 注册代码块处理器
        val codeBlock = info.codeBlock
        // Every code block setting falls back independently: the corner radius defaults to 12dp,
        // the border width to 0.5dp and the border color to 0, scroll and line numbers default to
        // off, and the block background defaults to on.
        registry.e(
            dj.i::class.java, xe.b(
                codeBlock?.titleBgColor ?: ContextCompat.getColor(context, R.color.neutral_transparent_2),
                codeBlock?.cornerRadius?.toFloat() ?: DimenUtils.dp2pxF(12f),
                codeBlock?.enableScroll ?: false,
                codeBlock?.enableLineNumber ?: false,
                mf.e(
                    MarkdownDimens.lineNumberTextSize.value.toInt(),
                    MarkdownDimens.lineNumberPadding(),
                    0f,
                    ContextCompat.getColor(context, R.color.neutral_30)
                ),
                context.resources.displayMetrics.widthPixels,
                codeBlock?.lineNumberColor ?: ContextCompat.getColor(context, R.color.neutral_30),
                ContextCompat.getColor(context, R.color.neutral_100),
                codeBlock?.blockBorderWidth?.toFloat() ?: DimenUtils.dp2pxF(0.5f),
                codeBlock?.blockBorderColor ?: 0,
                codeBlock?.enableBlockBackground ?: true
            )
        )

        // 注册表格处理器
        val tableTitleBg = info.tableConfig?.tableTitleBgColor
            ?: ContextCompat.getColor(context, R.color.neutral_transparent_2)
        // Tables get a title span factory with an 8dp value, the configured or default header
        // background, and neutral_transparent_3_web.
        registry.e(
            io.noties.markwon.ext.tables.p::class.java,
            CodeBlockTitleSpanFactory(
                DimenUtils.dp2pxF(8f),
                tableTitleBg,
                ContextCompat.getColor(context, R.color.neutral_transparent_3_web)
            )
        )
    }

    override fun m(alive: com.ss.alive.monitor.e) {
        if (kind != 0) return

        val info = config.info

        alive.j(
            dj.s::class.java,
            xa.a_2(config.settings().isMarkdownListBlockOptimized, info.listBlockStyle)
        )

        alive.j(dj.w::class.java, af.b(1))
        alive.j(dj.h_2::class.java, DismissConfirmLambda.INSTANCE)

        // ListIndentRenderer is assigned directly to alive.c rather than registered against a node
        // class.
        alive.c = ListIndentRenderer(config)

        // The same CustomNodeRenderer class serves code blocks (kind 0) and tables (kind 1); that
        // kind is what CustomNodeRenderer dispatches on.
        alive.j(dj.i::class.java, CustomNodeRenderer(config, 0))
        alive.j(io.noties.markwon.ext.tables.p::class.java, CustomNodeRenderer(config, 1))
    }
}
