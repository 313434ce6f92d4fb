/*
 * Produces a plain-text reading of the converted text in which the ranges of collected m and f
 * spans become runs of spaces of the same length. It gathers those span ranges and sorts them with
 * LazyRowContentLambda. It then walks the ranges, copying the text between them and padding each
 * range with spaces, and finally copies the tail.
 */
package com.valreria.business.markdown.impl.markwon

import kotlin.jvm.functions.Function0
import io.noties.markwon.ext.tables.m
import io.noties.markwon.core.spans.f

class ReadTextLambda(
    private val converter: ConverterFactory
) : Function0<String> {
    override fun invoke(): String {
        // 初始化待处理的特殊 Span 列表
        val spansToProcess = mutableListOf<ClickActionLambda>()

        if (converter.hasTables) {
            converter.collectSpans(spansToProcess, m::class.java)
        }
        if (converter.hasSpans) {
            converter.collectSpans(spansToProcess, f::class.java)
        }

        // 对待处理的 Span 块排序
        if (spansToProcess.size > 1) {
            spansToProcess.sortWith(LazyRowContentLambda())
        }

        val resultBuilder = StringBuilder()
        var lastInsertionEnd = 0

        for (block in spansToProcess) {
            val open = block.start
            val count = block.end

            if (open > lastInsertionEnd) {
                val normalText = converter.text
                    .subSequence(lastInsertionEnd, open)
                resultBuilder.append(normalText)
            }

            // For text of length 10 with one block from 3 to 6, the output is text[0,3), then
            // three spaces, then text[6,10); a block whose end is not past its start adds nothing.
            repeat(count - block.start) {
                resultBuilder.append(" ")
            }

            lastInsertionEnd = count
        }

        // 补齐最后一段普通文本
        if (lastInsertionEnd < converter.text.length) {
            val remainingText = converter.text.subSequence(lastInsertionEnd, converter.text.length)
            resultBuilder.append(remainingText)
        }

        return resultBuilder.toString()
    }
}
