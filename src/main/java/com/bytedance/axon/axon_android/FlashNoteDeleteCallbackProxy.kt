/*
 * Lets native code call a Kotlin FlashNoteDeleteCallback. obtain registers a wrapping proxy with
 * CallbackInstance and returns its Long handle. onInvoke picks a handler by method id. Each
 * handler decodes the protobuf bytes, brackets the call with onInvokeeStart and onInvokeeEnd using
 * the decoded _molten_ctx, converts proto values to Kotlin types, forwards them to the wrapped
 * callback and returns an encoded MoltenContextExtra.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.FuncParamsDeletedNotes
import axon.proto.MoltenContextExtra

internal class FlashNoteDeleteCallbackProxy private constructor(
    override val callbackObj: FlashNoteDeleteCallback
) : FlashNoteDeleteCallback, MoltenFFICallback {
companion object {
    /**
     * Each call creates and registers a new proxy, so the same callback passed twice gets two
     * separate handles.
     */
    fun obtain(callback: FlashNoteDeleteCallback): Long {
        val callbackProxy = FlashNoteDeleteCallbackProxy(callback)
        return CallbackInstance.registerInstance(callbackProxy)
    }
}
    private fun invokeOnFailedX2f3eaad3(params: ByteArray): ByteArray {
        // Decoding runs before onInvokeeStart, so a malformed or null payload throws without
        // opening a context.
        val methodParams = ErrorParams.ADAPTER.decode(params)!!
        val callCtx = MoltenFfiLibAxon.onInvokeeStart(methodParams._molten_ctx)
        try {
        val errorParam = methodParams.error
this.onFailed(errorParam)
            val molten_ret = MoltenContextExtra(null)
            return Pair<Long, ByteArray>(0, MoltenContextExtra.ADAPTER.encode(molten_ret)).second
        } catch (e: Exception) {
            throw e
        } finally {
            // This runs whether the callback returns or throws, so every started context is ended
            // while exceptions still propagate.
            MoltenFfiLibAxon.onInvokeeEnd(callCtx)
        }
    }


    override fun onFailed(
        error: String
    ) {
    callbackObj.onFailed(
error
)
}

    private fun invokeOnSuccessXb2874f0e(params: ByteArray): ByteArray {
        val methodParams = FuncParamsDeletedNotes.ADAPTER.decode(params)!!
        val callCtx = MoltenFfiLibAxon.onInvokeeStart(methodParams._molten_ctx)
        try {
        // Each proto note is converted with into(), and an empty list reaches onSuccess as an
        // empty list.
        val deletedNotesParam = methodParams.deleted_notes.map { x ->
        x.into()}
this.onSuccess(deletedNotesParam)
            val molten_ret = MoltenContextExtra(null)
            return Pair<Long, ByteArray>(0, MoltenContextExtra.ADAPTER.encode(molten_ret)).second
        } catch (e: Exception) {
            throw e
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(callCtx)
        }
    }


    override fun onSuccess(
        deletedNotes: List<FlashNote>
    ) {
    callbackObj.onSuccess(
deletedNotes
)
}


    // Dispatches a native callback invocation by its method id.
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        when (methodId) {
            -5716007224895647986L -> {
            return invokeOnSuccessXb2874f0e(params)
            }
            -859192298213299501L -> {
            return invokeOnFailedX2f3eaad3(params)
            }
        }
        throw IllegalArgumentException("onInvoke: unknown method $methodId")
    }
}
