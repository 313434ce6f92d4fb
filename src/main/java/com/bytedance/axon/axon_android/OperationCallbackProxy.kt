/*
 * Adapts an OperationCallback so native code can invoke it by numeric method id. obtain wraps the
 * callback and registers the proxy with CallbackInstance, returning the Long handle. onInvoke
 * routes each known id to a handler that decodes the protobuf params and opens a context from
 * their embedded _molten_ctx. The handler forwards the string to the wrapped callback and returns
 * an encoded MoltenContextExtra. onInvokeeEnd sits in finally, so the context closes even if the
 * callback throws.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.FuncParamsXe3f0e523826124da
import axon.proto.MoltenContextExtra

internal class OperationCallbackProxy private constructor(
    override val callbackObj: OperationCallback
) : OperationCallback, MoltenFFICallback {
    companion object {
        fun obtain(callback: OperationCallback): Long {
            // The constructor is private, so registering through obtain is the only way to create
            // a proxy.
            return CallbackInstance.registerInstance(OperationCallbackProxy(callback))
        }
    }
    override fun onFailed(error: String) {
        callbackObj.onFailed(
            error,
        )

    }
    override fun onSuccess(message: String) {
        callbackObj.onSuccess(
            message,
        )

    }

    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
        2430698280531700435L -> invokeOnFailed(params)
        -4281345295326991661L -> invokeOnSuccess(params)
            else -> throw IllegalStateException("onInvoke \$[methodId] \$[desc]")
        }
    }

    private fun invokeOnFailed(params: ByteArray): ByteArray {
        val _params = ErrorParams.ADAPTER.decode(params)
        val _handler = MoltenFfiLibAxon.onInvokeeStart(_params._molten_ctx)
        try {
            
            onFailed(
                _params.error,
            )
            // The reply has a null field, so it reports success with no extra context.
            return MoltenContextExtra(
                null,
            ).let { MoltenContextExtra.ADAPTER.encode(it) }
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(_handler)
        }
    }

    private fun invokeOnSuccess(params: ByteArray): ByteArray {
        val _params = FuncParamsXe3f0e523826124da.ADAPTER.decode(params)
        val _handler = MoltenFfiLibAxon.onInvokeeStart(_params._molten_ctx)
        try {
            
            onSuccess(
                _params.message,
            )
            return MoltenContextExtra(
                null,
            ).let { MoltenContextExtra.ADAPTER.encode(it) }
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(_handler)
        }
    }
}
