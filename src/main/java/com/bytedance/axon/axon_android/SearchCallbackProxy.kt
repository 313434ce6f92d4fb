/*
 * Routes native calls onto a Kotlin SearchCallback. obtain wraps the callback and registers it
 * with CallbackInstance, which returns a Long handle for the native side. Each call reaches
 * onInvoke as a method ID plus encoded bytes. A per-method handler decodes the protobuf request
 * and runs the user callback between onInvokeeStart and onInvokeeEnd, using the request's context.
 * It then returns an encoded empty MoltenContextExtra.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX12f4c3442cf87513
import axon.proto.ErrorParams
import axon.proto.MoltenContextExtra


internal class SearchCallbackProxy private constructor(override val callbackObj: SearchCallback) : SearchCallback, MoltenFFICallback {
    companion object {
        fun obtain(callback: SearchCallback): Long {
            return CallbackInstance.registerInstance(SearchCallbackProxy(callback))
        }
    }

    /**
     * Any ID other than these two throws IllegalArgumentException.
     */
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        when (methodId) {
            1937628310704624382L -> {
                return this.invokeOnSuccessXbe4a12fe(params)
            }
            -8025424993426953517L -> {
                return this.invokeOnFailedX2f3eaad3(params)
            }
            else -> {
                throw IllegalArgumentException("onInvoke: unknown method $methodId")
            }
        }
    }

    private fun invokeOnSuccessXbe4a12fe(params: ByteArray): ByteArray {
        val request = FuncParamsX12f4c3442cf87513.ADAPTER.decode(params)!!
        val mc = request._molten_ctx
        val invokeeCtx = MoltenFfiLibAxon.onInvokeeStart(mc)
        // The finally block calls onInvokeeEnd even when the callback throws, so each start is
        // matched by an end.
        try {
            this.onSuccess(request.response.into())
            return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokeeCtx)
        }
    }

    private fun invokeOnFailedX2f3eaad3(params: ByteArray): ByteArray {
        // Follows the same steps as the success path, but hands over the plain error string
        // without conversion.
        val request = ErrorParams.ADAPTER.decode(params)!!
        val mc = request._molten_ctx
        val invokeeCtx = MoltenFfiLibAxon.onInvokeeStart(mc)
        try {
            this.onFailed(request.error)
            return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokeeCtx)
        }
    }

    override fun onSuccess(response: SearchResponse) {
        this.callbackObj.onSuccess(response)
    }

    override fun onFailed(error: String) {
        this.callbackObj.onFailed(error)
    }

}
