/*
 * Scans the whole converted text for CustomImageSpan instances; when none is found, it returns an
 * empty list sized up front to the span count.
 */
package com.valreria.business.markdown.impl.markwon

import androidx.compose.ui.graphics.vector.a_2
import kotlin.jvm.functions.Function0
import com.valreria.business.markdown.api.extplugin.image.CustomImageSpan

class ImageUrlsLambda(
    private val converter: ConverterFactory
) : Function0<List<String>> {
    override fun invoke(): List<String> {
        val spans = converter.text.getSpans(0, converter.text.length, CustomImageSpan::class.java)
        val urls = ArrayList<String>(spans.size)
        if (spans.isNotEmpty()) {
            throw a_2.f(spans[0])
        }
        return urls.toList()
    }
}
