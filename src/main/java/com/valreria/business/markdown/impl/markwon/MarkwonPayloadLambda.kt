package com.valreria.business.markdown.impl.markwon

import callbacks.ActionCallback

class MarkwonPayloadLambda(
    private val binder: CallbackBinder
) : ActionCallback<Map<String, Any>?> {
    override fun invoke(): Map<String, Any>? {
        // May be null, so callers must handle a missing payload.
        return binder.payload
    }
}
