/*
 * Wraps a BoolCallback so native code can reach it through a numeric handle. obtain() registers a
 * proxy with CallbackInstance and returns that handle. Incoming calls arrive at onInvoke, which
 * picks the target method by id, decodes the parameter bytes and forwards the call to the wrapped
 * callback.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX06d38d9d5b80b132
import axon.proto.ErrorParams
import axon.proto.MoltenContextExtra


internal class BoolCallbackProxy private constructor(override val callbackObj: BoolCallback): BoolCallback, MoltenFFICallback {

    companion object {
        fun obtain(callback: BoolCallback): Long {
            return CallbackInstance.registerInstance(BoolCallbackProxy(callback))
        }
    }

    override fun onSuccess(result: Boolean) {
        callbackObj.onSuccess(result)
    }
    
    override fun onFailed(error: String) {
        callbackObj.onFailed(error)
    }

    /**
     * Each branch opens an invokee context from the request's context id before the call and
     * closes it in finally, so the context ends even if the callback throws. The reply is an
     * encoded MoltenContextExtra with no extra data.
     */
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            -5619566857927703062 -> {
                val p = FuncParamsX06d38d9d5b80b132.ADAPTER.decode(params)!!
                val requestResult = p.result
                val contextId = p._molten_ctx
                // func onSuccess(result bool)
                val ctx = MoltenFfiLibAxon.onInvokeeStart(contextId)
                try {
                    onSuccess(
                        result = requestResult
                    );
                    val contextExtra = MoltenContextExtra(null)
                    return MoltenContextExtra.ADAPTER.encode(contextExtra)
                } finally {
                    MoltenFfiLibAxon.onInvokeeEnd(ctx);
                }
            }
            // The failure path follows the same steps; any id other than these two throws
            // IllegalArgumentException.
            595709495141640915 -> {
                val p = ErrorParams.ADAPTER.decode(params)!!
                val requestError = p.error
                val contextId = p._molten_ctx
                // func onFailed(error string)
                val ctx = MoltenFfiLibAxon.onInvokeeStart(contextId)
                try {
                    onFailed(
                        error = requestError
                    );
                    val contextExtra = MoltenContextExtra(null)
                    return MoltenContextExtra.ADAPTER.encode(contextExtra)
                } finally {
                    MoltenFfiLibAxon.onInvokeeEnd(ctx);
                }
            }
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }
    
}
