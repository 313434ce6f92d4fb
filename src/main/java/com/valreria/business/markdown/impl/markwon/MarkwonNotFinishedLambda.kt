/*
 * Returns the negation of binder.finished read at invoke time, so it is true while the binder is
 * not finished.
 */
package com.valreria.business.markdown.impl.markwon

import kotlin.jvm.functions.Function0

class MarkwonNotFinishedLambda(
    private val binder: CallbackBinder
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return !binder.finished
    }
}
