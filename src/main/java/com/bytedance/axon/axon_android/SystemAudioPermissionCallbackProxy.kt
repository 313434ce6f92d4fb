/*
 * Wraps a SystemAudioPermissionCallback so native code can call it. obtain registers a proxy with
 * CallbackInstance and returns the Long handle. Later calls reach onInvoke as a method id plus
 * protobuf bytes.
 */
package com.bytedance.axon.axon_android

import axon.proto.StatusParams
import axon.proto.MoltenContextExtra

internal class SystemAudioPermissionCallbackProxy private constructor(callbackObj: SystemAudioPermissionCallback) : SystemAudioPermissionCallback by callbackObj, MoltenFFICallback {
    override val callbackObj = callbackObj
    companion object {
        fun obtain(callback: SystemAudioPermissionCallback): Long {
            return CallbackInstance.registerInstance(SystemAudioPermissionCallbackProxy(callback))
        }
    }
    
    /**
     * Decodes StatusParams and passes its status to the wrapped callback. Native hooks bracket the
     * call, and the method replies with an empty encoded MoltenContextExtra.
     */
    private fun invokeOnResultX8301b37(params: ByteArray) : ByteArray {
        val request = StatusParams.ADAPTER.decode(params)!!
        val invokeeCtx = MoltenFfiLibAxon.onInvokeeStart(request._molten_ctx)
        try {
            this.onResult(request.status)
            return MoltenContextExtra(null).encode()
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokeeCtx) 
        }
    }
    override fun onInvoke(methodId: Long, params: ByteArray) : ByteArray {
        return when(methodId) {
            // Any method id other than this one throws IllegalArgumentException.
            9067773296072727351L -> invokeOnResultX8301b37(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }
    
}
