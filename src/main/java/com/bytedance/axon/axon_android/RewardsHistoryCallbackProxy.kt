/*
 * Bridges a RewardsHistoryCallback to the native FFI layer. obtain() wraps the callback, registers
 * it with CallbackInstance and returns a Long handle. Native code then calls onInvoke with a
 * method id and protobuf-encoded parameters, and the id selects a handler. The handler decodes the
 * params, opens a context with onInvokeeStart, forwards to the wrapped callback and returns an
 * encoded empty MoltenContextExtra. onInvokeeEnd runs in finally, so the context is closed even
 * when the callback throws.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.ResponseParams
import axon.proto.MoltenContextExtra


internal class RewardsHistoryCallbackProxy private constructor(
    override val callbackObj: RewardsHistoryCallback
): RewardsHistoryCallback, MoltenFFICallback {
    companion object {
        fun obtain(callback: RewardsHistoryCallback): Long {
            return CallbackInstance.registerInstance(RewardsHistoryCallbackProxy(callback))
        }
    }

    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        // The ids are fixed numbers that must agree with the native side; any other id throws
        // IllegalArgumentException.
        return when (methodId) {
            5343691834383933885L -> invokeOnSuccessX499c21bd(params)
            -4665845018366399789L -> invokeOnFailedX2f3eaad3(params)
            else -> {
                throw IllegalArgumentException("onInvoke: unknown method $methodId")
            }
        }
    }

    override fun onFailed(
        error: String
    ) {
        this.callbackObj.onFailed(error)
    }

    override fun onSuccess(
        response: GetRewardsHistoryResponse
    ) {
        this.callbackObj.onSuccess(response)
    }

    private fun invokeOnFailedX2f3eaad3(params: ByteArray): ByteArray {
        val fnParams = ErrorParams.ADAPTER.decode(params)!!
        val moltenCtx = MoltenFfiLibAxon.onInvokeeStart(fnParams._molten_ctx)
        try {
            this.onFailed(
                error = fnParams.error
            )
            // The Long in the pair is discarded; only the encoded MoltenContextExtra, with its
            // field set to null, is returned.
            val returned = Pair(0L, MoltenContextExtra(null).let { MoltenContextExtra.ADAPTER.encode(it) })
            return returned.second
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(moltenCtx)
        }
    }

    private fun invokeOnSuccessX499c21bd(params: ByteArray): ByteArray {
        val fnParams = ResponseParams.ADAPTER.decode(params)!!
        val moltenCtx = MoltenFfiLibAxon.onInvokeeStart(fnParams._molten_ctx)
        try {
            this.onSuccess(
                response = fnParams.response.into()
            )
            val returned = Pair(0L, MoltenContextExtra(null).let { MoltenContextExtra.ADAPTER.encode(it) })
            return returned.second
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(moltenCtx)
        }
    }

}
