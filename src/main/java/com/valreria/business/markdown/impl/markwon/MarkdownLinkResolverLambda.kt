package com.valreria.business.markdown.impl.markwon

import callbacks.Action3
import callbacks.ActionCallback

class MarkdownLinkResolverLambda(
    private val binder: CallbackBinder
) : ActionCallback<Action3<*, *, *>> {
    override fun invoke(): Action3<*, *, *> {
        // Returns the link resolver held by binder.config, which is never null by its type.
        return binder.config.linkResolver
    }
}
