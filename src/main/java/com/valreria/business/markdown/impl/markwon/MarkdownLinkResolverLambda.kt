/*
 * Hands out binder.config's link resolver as an untyped three-argument function, read on each
 * invoke.
 */
package com.valreria.business.markdown.impl.markwon

import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function0

class MarkdownLinkResolverLambda(
    private val binder: CallbackBinder
) : Function0<Function3<*, *, *>> {
    override fun invoke(): Function3<*, *, *> {
        return binder.config.linkResolver
    }
}
