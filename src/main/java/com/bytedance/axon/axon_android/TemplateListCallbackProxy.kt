/*
 * Lets native code call a Kotlin TemplateListCallback by numeric method id. obtain wraps the
 * callback in a proxy, registers it with CallbackInstance and returns the Long that call yields.
 * onInvoke sends each known id to a handler that decodes the protobuf params and calls the
 * matching callback method. Each callback runs between onInvokeeStart and onInvokeeEnd for the
 * request's context, and the handler returns an encoded MoltenContextExtra.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX4c6e087401503474
import axon.proto.TemplateListKeyErrorParams
import axon.proto.MoltenContextExtra

class TemplateListCallbackProxy private constructor(
    override val callbackObj: TemplateListCallback
) : TemplateListCallback, MoltenFFICallback {
    companion object {
        fun obtain(callback: TemplateListCallback): Long {
            return CallbackInstance.registerInstance(TemplateListCallbackProxy(callback))
        }
    }

    private fun invokeOnSuccess(params: ByteArray): ByteArray {
        // Decoding happens before onInvokeeStart, so params that fail to decode throw before any
        // token is opened.
        val proxyRequest = FuncParamsX4c6e087401503474.ADAPTER.decode(params)!!
        val response: ByteArray

        val token = MoltenFfiLibAxon.onInvokeeStart(proxyRequest._molten_ctx)
        try {
            // The proto state is converted to the Kotlin TemplateListState before the wrapped
            // callback sees it.
            this.onSuccess(
                state = proxyRequest.state.into()

            )
            // The reply carries a MoltenContextExtra built with null, encoded to bytes.
            response = MoltenContextExtra(null).let {
                axon.proto.MoltenContextExtra.ADAPTER.encode(it)
            }
        } finally {
            // The finally block closes the token even when the callback throws, so every start is
            // paired with an end.
            MoltenFfiLibAxon.onInvokeeEnd(token)
        }

        return response
    }


    private fun invokeOnFailed(params: ByteArray): ByteArray {
        val proxyRequest = TemplateListKeyErrorParams.ADAPTER.decode(params)!!
        val response: ByteArray

        val token = MoltenFfiLibAxon.onInvokeeStart(proxyRequest._molten_ctx)
        try {
            this.onFailed(
                key = proxyRequest.key.into(),
                error = proxyRequest.error

            )
            response = MoltenContextExtra(null).let {
                axon.proto.MoltenContextExtra.ADAPTER.encode(it)
            }
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(token)
        }

        return response
    }



    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        // Each id must match the id the native side sends for that method; any other id throws.
        when (methodId) {
            1696477733164761109L -> {
                // onSuccess
                return invokeOnSuccess(params)
            }
        
            -7735118410155994133L -> {
                // onFailed
                return invokeOnFailed(params)
            }
        
            else -> {
                throw (IllegalArgumentException("onInvoke: unknown method $methodId"))
            }
        }
    }

    override fun onInvokeAsync(
        methodId: Long,
        invokeeId: Long,
        params: ByteArray
    ) {
        super.onInvokeAsync(methodId, invokeeId, params)
    }

    /**
     * This forwards to the wrapped object, so the invoke handlers reach the user callback through
     * this proxy.
     */
    override fun onFailed(key: TemplateListKey, error: String) {
        return callbackObj.onFailed(key, error)
    }
    override fun onSuccess(state: TemplateListState) {
        return callbackObj.onSuccess(state)
    }
}
