/*
 * Returns binder.config's DrawablePool, read fresh on every invoke instead of being captured once.
 */
package com.valreria.business.markdown.impl.markwon

import kotlin.jvm.functions.Function0
import pool.DrawablePool

class DrawablePoolLambda(
    private val binder: CallbackBinder
) : Function0<DrawablePool> {
    override fun invoke(): DrawablePool {
        return binder.config.drawablePool.value
    }
}
