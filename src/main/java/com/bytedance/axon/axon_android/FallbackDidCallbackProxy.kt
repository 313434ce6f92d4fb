/*
 * Wraps a FallbackDidCallback so native code can call it: obtain builds a proxy, registers it and
 * returns the Long handle it gets back, and onInvoke later routes each incoming method id to one
 * of two private decoders. Each decoder reads its parameters with the generated ADAPTER and opens
 * an invokee scope from the decoded context. It then calls the wrapped callback through the
 * override and closes the scope in finally. A completed call returns an encoded MoltenContextExtra
 * built with null, and the Long half of the result pair is discarded.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.FuncParamsDeviceId
import axon.proto.MoltenContextExtra

internal class FallbackDidCallbackProxy : FallbackDidCallback, MoltenFFICallback {
    override val callbackObj: FallbackDidCallback
    private constructor(obj: FallbackDidCallback) {
        this.callbackObj = obj
    }

    // Decodes the native call's parameters and forwards them to onFailed.
    private fun invokeOnFailed(params: ByteArray): ByteArray {
        // The !! turns a null decode result into a NullPointerException before any invokee scope
        // is opened, so no end call is needed.
        val p = ErrorParams.ADAPTER.decode(params)!!
        val token = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        val result: Pair<Long, ByteArray>
        try {
            onFailed(p.error)
            val extra = MoltenContextExtra(null)
            result = Pair(0L, MoltenContextExtra.ADAPTER.encode(extra))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(token)
        }
        return result.second
    }

    // Decodes the native call's parameters and forwards them to onSuccess.
    private fun invokeOnSuccess(params: ByteArray): ByteArray {
        val p = FuncParamsDeviceId.ADAPTER.decode(params)!!
        val token = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        val result: Pair<Long, ByteArray>
        try {
            onSuccess(p.device_id)
            val extra = MoltenContextExtra(null)
            result = Pair(0L, MoltenContextExtra.ADAPTER.encode(extra))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(token)
        }
        return result.second
    }

    /**
     * An id matching neither constant throws IllegalArgumentException instead of returning bytes.
     */
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            -5082212389424813357L -> invokeOnSuccess(params)
            8762259319342148307L -> invokeOnFailed(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }
    
    override fun onFailed(
        error: String,
    ) =
        callbackObj.onFailed(error)
    
    
    override fun onSuccess(
        deviceId: String,
    ) =
        callbackObj.onSuccess(deviceId)
    
    
    companion object {
        fun obtain(callback: FallbackDidCallback): Long {
            val result = FallbackDidCallbackProxy(callback)
            return CallbackInstance.registerInstance(result)
        }
    }
    
}
