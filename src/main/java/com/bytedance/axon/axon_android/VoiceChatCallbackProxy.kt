/*
 * Adapts a VoiceChatCallback for calls from native code. obtain registers a proxy with
 * CallbackInstance and returns the handle that native code later uses to reach it. Each call
 * arrives at onInvoke as a method id and a protobuf byte array. The handler chosen by the id
 * decodes the bytes and starts a hook from the embedded context. It then hands the converted
 * values to the wrapped callback and returns an encoded empty MoltenContextExtra. The finally
 * blocks make sure onInvokeeEnd follows every successful onInvokeeStart.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.FuncParamsPageInfo
import axon.proto.MoltenContextExtra


internal class VoiceChatCallbackProxy private constructor(override val callbackObj: VoiceChatCallback) : VoiceChatCallback, MoltenFFICallback {

    companion object {
        fun obtain(callback: VoiceChatCallback): Long {
            return CallbackInstance.registerInstance(VoiceChatCallbackProxy(callback))
        }
    }
    // ---- onFailed ---- //
    private fun invokeOnFailedX2f3eaad3(params: ByteArray): ByteArray {
        // Errors arrive as ErrorParams, the same message type the other proxies decode for
        // onFailed.
        val funcParams = ErrorParams.ADAPTER.decode(params)!!
        val hook = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
        try {
            val error = funcParams.error
            onFailed(error)
            val moltenContextExtra = MoltenContextExtra(null)
            val rawReturn = Pair(0L, MoltenContextExtra.ADAPTER.encode(moltenContextExtra))
            return rawReturn.second
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(hook)
        }
    }

    override fun onFailed(error: String) {
        return callbackObj.onFailed(error)
    }

    // ---- onSuccess ---- //
    private fun invokeOnSuccessX1db6e55f(params: ByteArray): ByteArray {
        val funcParams = FuncParamsPageInfo.ADAPTER.decode(params)!!
        val hook = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
        try {
            val pageInfo = funcParams.page_info
            // page_info is converted from its proto form to VoiceChatPageInfo before the callback
            // sees it.
            onSuccess(pageInfo.into())
            val moltenContextExtra = MoltenContextExtra(null)
            val rawReturn = Pair(0L, MoltenContextExtra.ADAPTER.encode(moltenContextExtra))
            return rawReturn.second
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(hook)
        }
    }

    override fun onSuccess(pageInfo: VoiceChatPageInfo) {
        return callbackObj.onSuccess(pageInfo)
    }

    // ---- internal ---- //
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            // An unrecognised id throws IllegalArgumentException, so no callback method is
            // invoked.
            183277963393805011 -> invokeOnFailedX2f3eaad3(params)
            -995516192570022561 -> invokeOnSuccessX1db6e55f(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    override fun onInvokeAsync(methodId: Long, callbackId: Long, params: ByteArray) {
        // Defers to the MoltenFFICallback default.
        return super.onInvokeAsync(methodId, callbackId, params)
    }
}
