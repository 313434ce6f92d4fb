/*
 * Returns binder.payload as read at invoke time; the result may be null.
 */
package com.valreria.business.markdown.impl.markwon

import kotlin.jvm.functions.Function0

class MarkwonPayloadLambda(
    private val binder: CallbackBinder
) : Function0<Map<String, Any>?> {
    override fun invoke(): Map<String, Any>? {
        return binder.payload
    }
}
