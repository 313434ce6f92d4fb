/*
 * Returns the LinkResolverV2 from binder.config, which may be null, so callers must handle its
 * absence.
 */
package com.valreria.business.markdown.impl.markwon

import kotlin.jvm.functions.Function0
import com.valreria.business.markdown.api.depend.LinkResolverV2

class MarkdownLinkResolverV2Lambda(
    private val binder: CallbackBinder
) : Function0<LinkResolverV2?> {
    override fun invoke(): LinkResolverV2? {
        return binder.config.linkResolverV2
    }
}
