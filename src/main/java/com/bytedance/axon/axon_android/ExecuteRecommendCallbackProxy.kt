/*
 * Lets native code call an ExecuteRecommendCallback by method id. obtain wraps the callback in a
 * proxy, registers it and returns a handle. onInvoke later decodes the byte-encoded arguments,
 * takes the molten context carried in them, and brackets the forwarded call with onInvokeeStart
 * and onInvokeeEnd.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.MoltenContextExtra

internal class ExecuteRecommendCallbackProxy private constructor(
    override val callbackObj: ExecuteRecommendCallback
) : ExecuteRecommendCallback, MoltenFFICallback {
    /**
     * Decodes the context, calls onSuccess and returns an encoded MoltenContextExtra with a null
     * context; the finally block ends the trace even when the callback throws.
     */
    private fun invokeOnSuccess(params: ByteArray): ByteArray {
        val extra = MoltenContextExtra.ADAPTER.decode(params)!!
        val traceCookie = MoltenFfiLibAxon.onInvokeeStart(extra._molten_ctx)
        try {
            onSuccess()
            return MoltenContextExtra.ADAPTER.encode(
                MoltenContextExtra(
                    null
                )
            )
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(traceCookie)
        }
    }
    
    /**
     * Works like invokeOnSuccess, but ErrorParams also carries the error string that is passed to
     * onFailed.
     */
    private fun invokeOnFailed(params: ByteArray): ByteArray {
        val p = ErrorParams.ADAPTER.decode(params)!!
        val traceCookie = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        try {
            onFailed(p.error)
            return MoltenContextExtra.ADAPTER.encode(
                MoltenContextExtra(
                    null
                )
            )
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(traceCookie)
        }
    }
    
    /**
     * Any id other than the two listed throws IllegalArgumentException.
     */
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when(methodId) {
            -1662796275834311047 -> invokeOnSuccess(params)
            -1694249114398709037 -> invokeOnFailed(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }
    
    
    override fun onSuccess() {
        callbackObj.onSuccess()
    }
    
    override fun onFailed(error: String) {
        callbackObj.onFailed(error)
    }
    
    companion object {
        /**
         * Returns the handle that CallbackInstance.registerInstance gives for the new proxy.
         */
        fun obtain(callback: ExecuteRecommendCallback): Long {
            val proxy = ExecuteRecommendCallbackProxy(callback)
            return CallbackInstance.registerInstance(proxy)
        }
    }
}
