/*
 * Builds a new MarkdownLogger by reflection on each invoke and returns it as IMarkdownLogger, or
 * null.
 */
package com.valreria.business.markdown.api.depend

import com.valreria.business.markdown.impl.common.utils.MarkdownLogger

internal object MarkdownLoggerDelegate : Function0<IMarkdownLogger?> {
    override fun invoke(): IMarkdownLogger? {
        try {
            val clz = MarkdownLogger::class.java
            // newInstance needs an accessible no-arg constructor, and any Exception it throws is
            // swallowed.
            val instance = clz.newInstance()
            if (instance is IMarkdownLogger) return instance
        } catch (e: Exception) {
        }
        return null
    }
}
