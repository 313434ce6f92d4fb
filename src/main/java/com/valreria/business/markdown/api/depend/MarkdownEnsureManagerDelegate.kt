/*
 * Creates a MarkdownEnsureManagerImpl by reflection through its no-arg constructor and returns it
 * as IMarkdownEnsureManager, or null.
 */
package com.valreria.business.markdown.api.depend

import com.valreria.business.markdown.impl.common.utils.MarkdownEnsureManagerImpl

internal object MarkdownEnsureManagerDelegate : Function0<IMarkdownEnsureManager?> {
    override fun invoke(): IMarkdownEnsureManager? {
        try {
            val clz = MarkdownEnsureManagerImpl::class.java
            val instance = clz.newInstance()
            if (instance is IMarkdownEnsureManager) return instance
        } catch (e: Exception) {
        }
        // Reached when construction throws or the new object does not implement the interface.
        return null
    }
}
