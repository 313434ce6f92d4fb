/*
 * Lets native code call an InvoicesCallback by numeric method id. obtain wraps the callback and
 * registers it, returning the handle native code holds. onInvoke sends each id to a handler that
 * decodes the params and opens the native context. The handler then calls the delegated method and
 * closes the context before returning an encoded empty MoltenContextExtra.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.FuncParamsXcbe54588d57ee927
import axon.proto.MoltenContextExtra


internal class InvoicesCallbackProxy private constructor(override val callbackObj: InvoicesCallback): InvoicesCallback by callbackObj, MoltenFFICallback {
    companion object {
        fun obtain(callback: InvoicesCallback): Long {
            val callbackInstance = InvoicesCallbackProxy(callback)
            return CallbackInstance.registerInstance(callbackInstance)
        }
    }

    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        // Any id other than these two throws, so the ids must match what the native side sends.
        return when (methodId) {
            2719938155910047440L -> invokeOnSuccess((`params`))
            1257502992689441491L -> invokeOnFailed((`params`))
                else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
                }
    }
    private fun invokeOnSuccess(`params`: ByteArray): ByteArray {
        val p = FuncParamsXcbe54588d57ee927.ADAPTER.decode(params)!!
        // The native call context stays open for the duration of the callback.
        val ctx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        val result = try {
            onSuccess(
                p.response.into(),
            )
            Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null)))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(ctx)
        }
        // Only the encoded bytes are returned; the 0L in the pair is dropped.
        return result.second
    }
    private fun invokeOnFailed(`params`: ByteArray): ByteArray {
        val p = ErrorParams.ADAPTER.decode(params)!!
        val ctx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        val result = try {
            onFailed(
                p.error,
            )
            Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null)))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(ctx)
        }
        return result.second
    }
}
