package com.valreria.business.markdown.impl.markwon

import callbacks.ActionCallback

class MarkwonNotFinishedLambda(
    private val binder: CallbackBinder
) : ActionCallback<Boolean> {
    override fun invoke(): Boolean {
        // True while content is still streaming, the inverse of MarkwonFinishedLambda.
        return !binder.finished
    }
}
