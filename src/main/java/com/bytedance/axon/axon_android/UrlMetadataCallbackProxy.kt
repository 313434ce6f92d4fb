/*
 * Bridges native calls to a UrlMetadataCallback. obtain wraps the callback, registers the proxy
 * and hands back the Long handle used on the native side. onInvoke dispatches on the method id to
 * a handler for success or failure. Each handler decodes its parameter message, brackets the user
 * callback between onInvokeeStart and onInvokeeEnd, and answers with an encoded empty context
 * envelope.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.FuncParamsX4a51fc87960dff86
import axon.proto.MoltenContextExtra


internal class UrlMetadataCallbackProxy private constructor(override val callbackObj: UrlMetadataCallback) :
    UrlMetadataCallback, MoltenFFICallback {
    companion object {
        fun obtain(callback: UrlMetadataCallback): Long {
            val proxy = UrlMetadataCallbackProxy(callback)
            return CallbackInstance.registerInstance(proxy)
        }
    }

    /**
     * An unknown id throws IllegalArgumentException, so a mismatch between sides fails loudly
     * instead of being ignored.
     */
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            -3212887431914575755L -> invokeOnSuccess(params)
            8135382754859592403L -> invokeOnFailed(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    private fun invokeOnSuccess(paramsBytes: ByteArray): ByteArray {
        val paramsReq = FuncParamsX4a51fc87960dff86.ADAPTER.decode(paramsBytes)!!
        val invokeeCtx = MoltenFfiLibAxon.onInvokeeStart(paramsReq._molten_ctx)
        try {
            // The decoded proto metadata is turned into the Kotlin UrlMetadata with into() before
            // the user sees it.
            this.onSuccess(
                paramsReq.metadata.into()
            )
            return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            // This runs in finally, so the context is closed on both the normal path and when the
            // callback or encoding throws.
            MoltenFfiLibAxon.onInvokeeEnd(invokeeCtx)
        }
    }

    private fun invokeOnFailed(paramsBytes: ByteArray): ByteArray {
        // Failure parameters use the shared ErrorParams message, the same type the upload proxy
        // decodes for its failures.
        val paramsReq = ErrorParams.ADAPTER.decode(paramsBytes)!!
        val invokeeCtx = MoltenFfiLibAxon.onInvokeeStart(paramsReq._molten_ctx)
        try {
            this.onFailed(
                paramsReq.error
            )
            return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokeeCtx)
        }
    }

    override fun onSuccess(metadata: UrlMetadata) {
        callbackObj.onSuccess(metadata)
    }

    override fun onFailed(error: String) {
        callbackObj.onFailed(error)
    }
}
