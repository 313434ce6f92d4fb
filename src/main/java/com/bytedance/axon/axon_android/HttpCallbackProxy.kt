/*
 * Lets native code call an HttpCallback in the same way as the global-setting proxy. obtain
 * registers a wrapping proxy and returns its Long handle. onInvoke sends each method id to an
 * invoker that decodes the proto parameters, runs the wrapped callback between MoltenFfiLibAxon
 * start and end hooks, and returns an encoded MoltenContextExtra.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX2cdf3f745416047c
import axon.proto.ErrorParams
import axon.proto.MoltenContextExtra


@Suppress("NAME_SHADOWING")
internal class HttpCallbackProxy private constructor(
    override val callbackObj: HttpCallback
) : HttpCallback, MoltenFFICallback {

    private fun invokeOnFailed(params: ByteArray): ByteArray {
        val params = ErrorParams.ADAPTER.decode(params)!!
        val invokeId = MoltenFfiLibAxon.onInvokeeStart(params._molten_ctx)
        try {
            onFailed(params.error)
            return Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))).second
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokeId)
        }
    }

    private fun invokeOnSuccess(params: ByteArray): ByteArray {
        // The success parameters carry a proto response, which into() turns into the HttpResponse
        // that onSuccess expects.
        val params = FuncParamsX2cdf3f745416047c.ADAPTER.decode(params)!!
        val invokeId = MoltenFfiLibAxon.onInvokeeStart(params._molten_ctx)
        try {
            onSuccess(params.response.into())
            return Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))).second
        } finally {
            // The end hook runs even if onSuccess throws, and the exception still leaves onInvoke.
            MoltenFfiLibAxon.onInvokeeEnd(invokeId)
        }
    }

    // Dispatches a native call to the callback method identified by its method id
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        when (methodId) {
            6229084150310746635L -> return invokeOnSuccess(params)
            // Any other id throws, so a mismatch between the two sides fails loudly.
            7372553695021411027L -> return invokeOnFailed(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    override fun onFailed(error: String) {
        callbackObj.onFailed(error)
    }

    override fun onSuccess(response: HttpResponse) {
        callbackObj.onSuccess(response)
    }


    companion object {

        fun obtain(callback: HttpCallback): Long {
            // Each call makes a new proxy before registering it.
            val handle = HttpCallbackProxy(callback)
            return CallbackInstance.registerInstance(handle)
        }
    }

}
