package com.valreria.business.markdown.impl.markwon

import callbacks.ActionCallback

class MarkwonFinishedLambda(
    private val binder: CallbackBinder
) : ActionCallback<Boolean> {
    override fun invoke(): Boolean {
        // True once content is complete, and it mirrors binder.finished directly.
        return binder.finished
    }
}
