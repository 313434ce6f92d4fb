/*
 * Renders either code blocks (kind 0) or table title headers (any other kind) into the visitor's
 * output. Code blocks take their language from the first word of the info string and are passed to
 * CodeBlockTitleHelper. A table header starts as the title followed by "\r". One space is appended
 * per enabled button (copy, download, full screen), each carrying an icon span and a
 * CodeContentSpan. Then "\r\n" is added, color and size spans are applied over everything, and a
 * title span is placed on the "\r". The result is appended to the visitor, its start and end
 * offsets are stored in render props, and any exception during building is logged and swallowed.
 */
package com.valreria.business.markdown.impl.markwon

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.core.content.ContextCompat
import com.valreria.business.markdown.api.FullScreenDetailType
import com.valreria.business.markdown.api.model.TitleStyle
import com.valreria.business.markdown.impl.markwon.custom.title.CodeBlockTitleHelper
import com.valreria.business.markdown.impl.markwon.custom.title.CodeBlockTitleKeys
import com.valreria.business.markdown.impl.markwon.custom.title.CodeContentSpan
import com.poligon.axon.R
import markdown.t
import markdown.y_2
import io.noties.markwon.ext.tables.p

class CustomNodeRenderer(
    val config: MarkdownRenderContext,
    val kind: Int // 0: code block, else: table title
) : te.d_2 {
    override fun a(visitor: te.e, node: t) {
        when (kind) {
            // The cast must match kind; a mismatched node throws here, outside the try block in
            // renderTableTitle.
            0 -> renderCodeBlock(visitor, node as dj.i)
            else -> renderTableTitle(visitor, node as p)
        }
    }

    private fun renderTableTitle(visitor: te.e, node: p) {
        val context = config.context
        val level = config.defaultLevel ?: 0
        val info = config.info
        val optimized = config.optimized
        // Without a tableConfig nothing is appended for the table title.
        val tableConfig = info.tableConfig ?: return

        val iconEnabled: Boolean
        // When not optimized, icons are always enabled. Otherwise the loop walks .a links from
        // node.a.e.c and sets reachedEnd to false if any link has a non-null e. Icons are disabled
        // when node.a.e is null. They are also disabled when its c is a y_2 whose g is "|" and no
        // link had an e. A c that is not a y_2 gives null, which is not "|", so icons stay
        // enabled.
        if (optimized) {
            var current = node.a?.e?.c
            var reachedEnd = true
            while (current != null) {
                if (current.e != null) {
                    reachedEnd = false
                    break
                }
                current = current.a
            }
            val next = node.a.e
            iconEnabled = if (next != null) {
                val text = next.c as? y_2
                text?.g != "|" || !reachedEnd
            } else {
                false
            }
        } else {
            iconEnabled = true
        }

        try {
            if (tableConfig.enableTableHeader) {
                val length = visitor.length()
                val titleStyle = CodeBlockTitleHelper.getTitleStyleConfig(TitleStyle.LARGE)
                val title = tableConfig.tableTitle
                // Layout for title "Data": "\r" at index 4, one space per enabled icon at 5, 6 and
                // 7, then "\r\n" after them.
                val builder = SpannableStringBuilder(title + "\r")
                val iconSize = titleStyle.iconSize
                val titleSize = tableConfig.tableTitleSize ?: 0
                val enableCopyButton = tableConfig.enableCopyButton
                // copyExcelStyle chooses node.i over node.h as the content attached to the copy
                // and download spans.
                val copyContent = if (tableConfig.copyExcelStyle) node.i else node.h
                var iconsWidth = 0

                if (enableCopyButton) {
                    builder.insert(builder.length, " ")
                    val copyIconRes = titleStyle.copyIconRes
                    val paddingStart = titleStyle.copyIconPaddingStart
                    val paddingEnd = titleStyle.copyIconPaddingEnd
                    val end = builder.length
                    val start = end - 1
                    val drawable = ContextCompat.getDrawable(context, copyIconRes)
                    // iconsWidth accumulates each drawable's intrinsic width plus both paddings; a
                    // missing drawable counts as 0 but its paddings still count.
                    iconsWidth = (drawable?.intrinsicWidth ?: 0) + paddingStart + paddingEnd
                    builder.setSpan(
                        xe.c(context, copyIconRes, iconSize, paddingStart, paddingEnd, iconEnabled),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Each icon's one-character range carries two spans: the icon drawing span and
                    // a CodeContentSpan holding node.g and the chosen content.
                    builder.setSpan(CodeContentSpan(node.g, copyContent), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                if (tableConfig.enableDownloadButton) {
                    builder.insert(builder.length, " ")
                    val end = builder.length
                    val start = end - 1
                    val paddingStart = titleStyle.downloadIconPaddingStart
                    val paddingEnd = titleStyle.downloadIconPaddingEnd
                    val drawable = ContextCompat.getDrawable(context, R.drawable.markdown_impl_markdown_download_button)
                    iconsWidth += (drawable?.intrinsicWidth ?: 0) + paddingStart + paddingEnd
                    builder.setSpan(
                        xe.c(
                            context, R.drawable.markdown_impl_markdown_download_button, iconSize,
                            paddingStart, paddingEnd, iconEnabled
                        ),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(CodeContentSpan(node.g, copyContent), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                val enableFullScreenButton = tableConfig.enableFullScreenButton
                val fullScreenIconRes = titleStyle.fullScreenIconRes
                // The full-screen button needs both the config flag and a non-null icon resource
                // in the LARGE title style.
                if (enableFullScreenButton && fullScreenIconRes != null) {
                    builder.insert(builder.length, " ")
                    val end = builder.length
                    val start = end - 1
                    val paddingStart = titleStyle.fullScreenIconPaddingStart
                    val paddingEnd = titleStyle.fullScreenIconPaddingEnd
                    val drawable = ContextCompat.getDrawable(context, fullScreenIconRes)
                    iconsWidth += (drawable?.intrinsicWidth ?: 0) + paddingStart + paddingEnd
                    builder.setSpan(
                        xe.c(context, fullScreenIconRes, iconSize, paddingStart, paddingEnd, iconEnabled),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Unlike copy and download, this span also carries node.h and tags the content
                    // as TABLE_BLOCK.
                    builder.setSpan(
                        CodeContentSpan(node.g, node.h, copyContent, FullScreenDetailType.TABLE_BLOCK),
                        start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                builder.insert(builder.length, "\r\n")
                builder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.neutral_70)),
                    0, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // An unset tableTitleSize becomes 0; the true flag makes the size dip-based.
                builder.setSpan(AbsoluteSizeSpan(titleSize, true), 0, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                val horizontalPadding = titleStyle.horizontalPadding
                val titleLength = title.length
                // The horizontal offset adds padding, visitor.z().a.n and the icon widths, e.g. 12
                // + 16 + 40 = 68; the map marks characters 0 until title.length as the title.
                val titleSpan = xe.e(
                    builder, level, mapOf(Pair(0, title.length)),
                    horizontalPadding + visitor.z().a.n + iconsWidth, iconSize
                )
                // The title span sits only on the "\r" right after the title text, at
                // [titleLength, titleLength + 1).
                builder.setSpan(titleSpan, titleLength, titleLength + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                visitor.builder().b(builder)
                // length was captured before appending, so TITLE_START and TITLE_END bracket
                // exactly the header just added.
                visitor.r().h(CodeBlockTitleKeys.TITLE_START, length)
                visitor.r().h(CodeBlockTitleKeys.TITLE_END, visitor.length())
                visitor.I(node, length)
            }
        } catch (e: Exception) {
            // The exception is logged by message only and not rethrown, so rendering continues
            // without a header when it happens before the append.
            Log.e("MarkwonExt", "visitTableTitle error:" + e.localizedMessage)
        }
    }

    private fun renderCodeBlock(visitor: te.e, node: dj.i) {
        // A missing default level becomes 0, matching the table title path.
        val level = config.defaultLevel ?: 0
        // language is the first word of the info string
        val language = if (!node.j.isNullOrEmpty()) node.j.substringBefore(" ") else "plaintext"
        // The last argument is true only when the context is not optimized.
        CodeBlockTitleHelper.renderCodeBlock(
            level, visitor, language, node.k, node,
            config.context, config.info, !config.optimized
        )
    }
}
