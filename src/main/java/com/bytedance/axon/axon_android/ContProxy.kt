/*
 * Bridges a native callback to a Kotlin coroutine. The proxy is registered to get a Long handle,
 * and when native code invokes it, the wrapped continuation is resumed with the raw result bytes
 * or with a RuntimeException.
 */
package com.bytedance.axon.axon_android

import kotlin.coroutines.Continuation

internal class ContProxy(private val cont: Continuation<ByteArray>): MoltenFFICallback {
    override val callbackObj: Any get() = this.cont

    fun into(): Long {
        return CallbackInstance.registerInstance(this)
    }

    // Method 1 resumes with the result bytes, method 2 with an error message.
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        if (methodId == CALLBACK_IDX_CONT_RESUME) {
            this.cont.resumeWith(Result.success(params))
            return byteArrayOf()
        } else if (methodId == CALLBACK_IDX_CONT_PANIC) {
            // The error payload is decoded as UTF-8 text and becomes the exception message.
            val error = String(params, Charsets.UTF_8)
            this.cont.resumeWith(Result.failure(RuntimeException(error)))
            return byteArrayOf()
        } else {
            // An unknown method id still resumes the continuation, with a failure naming the id,
            // so the suspended caller does not stay suspended.
            this.cont.resumeWith(Result.failure(RuntimeException("Unknown method[$methodId] when invoke callback." )))
            return byteArrayOf()
        }
    }
}
