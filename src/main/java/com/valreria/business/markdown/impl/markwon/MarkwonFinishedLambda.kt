/*
 * Reports binder.finished as it stands when invoked, not when constructed.
 */
package com.valreria.business.markdown.impl.markwon

import kotlin.jvm.functions.Function0

class MarkwonFinishedLambda(
    private val binder: CallbackBinder
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return binder.finished
    }
}
