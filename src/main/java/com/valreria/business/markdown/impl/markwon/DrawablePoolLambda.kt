package com.valreria.business.markdown.impl.markwon

import callbacks.ActionCallback
import pool.DrawablePool

class DrawablePoolLambda(
    private val binder: CallbackBinder
) : ActionCallback<DrawablePool> {
    override fun invoke(): DrawablePool {
        // Reads binder.config on each invoke instead of holding the pool itself.
        return binder.config.drawablePool.value
    }
}
