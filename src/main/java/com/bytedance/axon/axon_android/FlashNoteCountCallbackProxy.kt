/*
 * Routes native calls into a FlashNoteCountCallback. onInvoke maps a method id to a handler that
 * decodes CountParams or ErrorParams and forwards the count or error to the wrapped callback
 * inside an onInvokeeStart/onInvokeeEnd bracket. The handler then replies with an encoded
 * MoltenContextExtra. Instances come only from obtain, which registers the new proxy with
 * CallbackInstance and returns its Long handle.
 */
package com.bytedance.axon.axon_android

import axon.proto.CountParams
import axon.proto.ErrorParams
import axon.proto.MoltenContextExtra

internal class FlashNoteCountCallbackProxy private constructor(
    override val callbackObj: FlashNoteCountCallback,
) : FlashNoteCountCallback, com.bytedance.axon.axon_android.MoltenFFICallback {

    private fun invokeOnFailed(params: ByteArray): ByteArray {
        val params = ErrorParams.ADAPTER.decode(params)!!
        val ctx = MoltenFfiLibAxon.onInvokeeStart(params._molten_ctx)
        val result = try {
            this.onFailed(params.error)
            0L to MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            // Runs even if the callback throws, so the context opened at start is always closed,
            // and the exception then propagates.
            MoltenFfiLibAxon.onInvokeeEnd(ctx)
        }
        return result.second
    }

    private fun invokeOnSuccess(params: ByteArray): ByteArray {
        // Decoding happens before the context opens, so bad input throws without needing
        // onInvokeeEnd.
        val params = CountParams.ADAPTER.decode(params)!!
        val ctx = MoltenFfiLibAxon.onInvokeeStart(params._molten_ctx)
        val result = try {
            this.onSuccess(params.count)
            0L to MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(ctx)
        }
        return result.second
    }

    // Dispatches a native call to the callback method matching its id.
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            -2498827121025082569L -> invokeOnSuccess(params)
            -5937665416888407341L -> invokeOnFailed(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    override fun onFailed(error: String) {
        callbackObj.onFailed(
            error,
        )
    }

    override fun onSuccess(count: Int) {
        callbackObj.onSuccess(
            count,
        )
    }

    companion object {
        fun obtain(callback: FlashNoteCountCallback): Long =
            CallbackInstance.registerInstance(FlashNoteCountCallbackProxy(callback))
    }
}
