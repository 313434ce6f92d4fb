/*
 * Wraps a MicPcmCallback so that native code can call it by numeric method id. obtain registers a
 * new proxy and hands back only the Long id from CallbackInstance. onInvoke sends each id to a
 * private decoder. That decoder reads the protobuf params, forwards the call to callbackObj
 * between onInvokeeStart and onInvokeeEnd, and returns an encoded MoltenContextExtra whose context
 * is null.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.ItemsFuncParams
import axon.proto.MoltenContextExtra

class MicPcmCallbackProxy private constructor(override val callbackObj: MicPcmCallback) :
    MicPcmCallback, MoltenFFICallback {
    companion object {
        /**
         * The caller gets the registration id, not the proxy, so the proxy is reached only through
         * CallbackInstance.
         */
        fun obtain(callback: MicPcmCallback): Long {
            return CallbackInstance.registerInstance(MicPcmCallbackProxy(callback))
        }
    }

    override fun onError(error: String) {
        callbackObj.onError(error)
    }

    @Suppress("LocalVariableName")
    private fun invokeOnError(params: ByteArray): ByteArray {
        // The !! throws on a null decode result before the hook starts, so onInvokeeEnd is not
        // reached in that case.
        val funcParams = ErrorParams.ADAPTER.decode(params)!!
        // The start hook runs outside the try, so if it throws, no end hook runs; once it returns,
        // the finally passes its result to onInvokeeEnd even if the callback throws.
        val _molten_ctx = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
        try {
            onError(funcParams.error)
            val outerExtra = MoltenContextExtra(null)
            // The reply is always an encoded MoltenContextExtra with a null context; .second
            // discards the 0L.
            return (0L to MoltenContextExtra.ADAPTER.encode(outerExtra)).second
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(_molten_ctx)
        }
    }

    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        // Any id not listed here throws a RuntimeException that names the id.
        return when (methodId) {
            7170504148356344531L -> invokeOnError(
                params = params,
            )

            7878611031053582801L -> invokeOnPcm(
                params = params,
            )

            -5110472416752193927L -> invokeOnStopped(
                params = params,
            )

            else -> throw RuntimeException(
                "onInvoke $methodId not implemented"
            )
        }
    }

    override fun onPcm(pcmChunk: List<Float>) {
        callbackObj.onPcm(pcmChunk)
    }

    @Suppress("LocalVariableName")
    private fun invokeOnPcm(params: ByteArray): ByteArray {
        // ItemsFuncParams carries both pcm_chunk and the context buffer passed to the start hook.
        val funcParams = ItemsFuncParams.ADAPTER.decode(params)!!
        val _molten_ctx = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
        try {
            onPcm(funcParams.pcm_chunk)
            val outerExtra = MoltenContextExtra(null)
            return (0L to MoltenContextExtra.ADAPTER.encode(outerExtra)).second
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(_molten_ctx)
        }
    }

    override fun onStopped() {
        callbackObj.onStopped()
    }

    @Suppress("LocalVariableName")
    private fun invokeOnStopped(params: ByteArray): ByteArray {
        // onStopped takes no arguments, so the payload is a bare MoltenContextExtra holding only
        // the context buffer.
        val innerExtra = MoltenContextExtra.ADAPTER.decode(params)!!
        val _molten_ctx =
            MoltenFfiLibAxon.onInvokeeStart(innerExtra._molten_ctx)
        try {
            onStopped()
            val outerExtra = MoltenContextExtra(null)
            return (0L to MoltenContextExtra.ADAPTER.encode(outerExtra)).second
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(_molten_ctx)
        }
    }

}
