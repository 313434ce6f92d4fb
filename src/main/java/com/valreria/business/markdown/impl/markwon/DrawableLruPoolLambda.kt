/*
 * Returns the DrawableLruPool held in binder.config, reading it on each invoke rather than keeping
 * a copy.
 */
package com.valreria.business.markdown.impl.markwon

import kotlin.jvm.functions.Function0
import pool.DrawableLruPool

class DrawableLruPoolLambda(
    private val binder: CallbackBinder
) : Function0<DrawableLruPool> {
    override fun invoke(): DrawableLruPool {
        return binder.config.drawableLruPool.value
    }
}
