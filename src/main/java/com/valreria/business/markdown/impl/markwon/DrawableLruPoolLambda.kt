package com.valreria.business.markdown.impl.markwon

import callbacks.ActionCallback
import pool.DrawableLruPool

class DrawableLruPoolLambda(
    private val binder: CallbackBinder
) : ActionCallback<DrawableLruPool> {
    override fun invoke(): DrawableLruPool {
        // Reads binder.config on each invoke instead of holding the pool itself.
        return binder.config.drawableLruPool.value
    }
}
