/*
 * Adapts a VoiceLongTranscriptionCallback so that native code can invoke it by method id. obtain
 * wraps the user callback in a proxy, registers it with CallbackInstance and returns the Long that
 * registration yields. When native code calls onInvoke, the id selects a private handler. That
 * handler decodes the protobuf params, wraps the user call in onInvokeeStart and onInvokeeEnd, and
 * returns an encoded empty context message. The public onFailed and onSuccess only forward to the
 * wrapped object.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.FuncParamsXa86b056fa7a9668f
import axon.proto.MoltenContextExtra

/**
 * The constructor is private, so instances come only from obtain.
 */
internal class VoiceLongTranscriptionCallbackProxy private constructor(override val callbackObj: VoiceLongTranscriptionCallback): VoiceLongTranscriptionCallback, MoltenFFICallback {
    override fun onFailed(`error`: kotlin.String)  { return callbackObj.onFailed(`error`) }
    override fun onSuccess(`transcribedText`: kotlin.String)  { return callbackObj.onSuccess(`transcribedText`) }

    private fun invokeOnFailedX2f3eaad3(params: ByteArray): kotlin.ByteArray {
        // The !! turns a null decode result into a NullPointerException before any hook has
        // started.
        val extraTemp = ErrorParams.ADAPTER.decode(params)!!
        val invokeeState = MoltenFfiLibAxon.onInvokeeStart(extraTemp._molten_ctx)
        val result: Pair<kotlin.Long, kotlin.ByteArray>
        // The inner catch rethrows unchanged, while the outer finally ends the hook even when
        // onFailed throws, so each start is matched by an end.
        try {
            try {
                val `error` = extraTemp.error
                onFailed(`error`)
                val extra = MoltenContextExtra(null)
                result = Pair(0L, (MoltenContextExtra.ADAPTER).encode(extra))
            } catch (e: Exception) {
                throw e
            }
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokeeState)
        }
        // Only the encoded bytes are returned, and the 0L in the pair is dropped.
        return result.second
    }

    private fun invokeOnSuccessX2f3eaad3(params: ByteArray): kotlin.ByteArray {
        // Same steps as the failure handler, but the params are decoded as the success message and
        // its transcribed_text goes to onSuccess.
        val extraTemp = FuncParamsXa86b056fa7a9668f.ADAPTER.decode(params)!!
        val invokeeState = MoltenFfiLibAxon.onInvokeeStart(extraTemp._molten_ctx)
        val result: Pair<kotlin.Long, kotlin.ByteArray>
        try {
            try {
                val `transcribedText` = extraTemp.transcribed_text
                onSuccess(`transcribedText`)
                val extra = MoltenContextExtra(null)
                result = Pair(0L, (MoltenContextExtra.ADAPTER).encode(extra))
            } catch (e: Exception) {
                throw e
            }
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokeeState)
        }
        return result.second
    }

    /**
     * These ids must match the ones native code sends. Any other id throws
     * IllegalArgumentException.
     */
    override fun onInvoke(methodId: kotlin.Long, params: ByteArray): kotlin.ByteArray {
        // The first listed id routes to the success handler and the second to the failure handler,
        // and that handler's reply bytes are returned as they are.
        when (methodId) {
            4834307522930059987L -> return invokeOnSuccessX2f3eaad3(params)
            -8304379442810148141L -> return invokeOnFailedX2f3eaad3(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    override fun onInvokeAsync(methodId: kotlin.Long, callId: kotlin.Long, params: ByteArray) {
        // Asynchronous invocation is left entirely to the default in MoltenFFICallback.
        super.onInvokeAsync(methodId, callId, params)
    }

    companion object {
        fun obtain(callback: VoiceLongTranscriptionCallback): kotlin.Long {
            // Each call builds and registers a new proxy, even for a callback that was passed
            // before.
            return CallbackInstance.registerInstance(VoiceLongTranscriptionCallbackProxy(callback))
        }

    }

}
