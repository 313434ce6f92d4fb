/*
 * Lets native code call a Kotlin FlashNoteEditCallback through a Long handle that obtain gets from
 * CallbackInstance. onInvoke routes each method id to a handler. The handler decodes the protobuf
 * params, opens an invokee context from _molten_ctx, converts the payload and forwards it to the
 * wrapped callback. It ends the context in finally and returns an encoded MoltenContextExtra.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.FuncParamsFlashNote
import axon.proto.MoltenContextExtra

internal class FlashNoteEditCallbackProxy private constructor(
    override val callbackObj: FlashNoteEditCallback
) : FlashNoteEditCallback, MoltenFFICallback {
companion object {
    fun obtain(callback: FlashNoteEditCallback): Long {
        val callbackProxy = FlashNoteEditCallbackProxy(callback)
        return CallbackInstance.registerInstance(callbackProxy)
    }
}
    private fun invokeOnFailedX2f3eaad3(params: ByteArray): ByteArray {
        // The !! makes a null decode result throw before any context is opened.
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
            // The context is ended even if onFailed throws.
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

    private fun invokeOnSuccessX1d9806af(params: ByteArray): ByteArray {
        val methodParams = FuncParamsFlashNote.ADAPTER.decode(params)!!
        val callCtx = MoltenFfiLibAxon.onInvokeeStart(methodParams._molten_ctx)
        try {
        // The single proto note is converted with into() before onSuccess sees it.
        val noteParam = methodParams.note.into()
this.onSuccess(noteParam)
            val molten_ret = MoltenContextExtra(null)
            return Pair<Long, ByteArray>(0, MoltenContextExtra.ADAPTER.encode(molten_ret)).second
        } catch (e: Exception) {
            throw e
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(callCtx)
        }
    }


    override fun onSuccess(
        note: FlashNote
    ) {
    callbackObj.onSuccess(
note
)
}


    // Dispatches a native callback invocation by its method id.
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        // These ids differ from those of the delete and operation proxies, so this proxy only
        // accepts its own two ids. Any other id falls through to the exception below.
        when (methodId) {
            8531229871393212079L -> {
            return invokeOnSuccessX1d9806af(params)
            }
            6356911504247139027L -> {
            return invokeOnFailedX2f3eaad3(params)
            }
        }
        throw IllegalArgumentException("onInvoke: unknown method $methodId")
    }
}
