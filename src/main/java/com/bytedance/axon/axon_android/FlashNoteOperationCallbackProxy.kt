/*
 * Lets native code call a Kotlin FlashNoteOperationCallback. obtain wraps the callback, registers
 * it with CallbackInstance and hands back a Long handle. onInvoke maps each method id to a
 * handler. The handler decodes protobuf params, starts an invokee context from _molten_ctx,
 * converts the payload, calls the wrapped callback and ends the context in finally. On success it
 * returns an encoded MoltenContextExtra whose field is null.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.FuncParamsFlashNote
import axon.proto.MoltenContextExtra

internal class FlashNoteOperationCallbackProxy private constructor(
    override val callbackObj: FlashNoteOperationCallback
) : FlashNoteOperationCallback, MoltenFFICallback {
companion object {
    /**
     * A new proxy is registered on every call, so one callback can end up with several handles.
     */
    fun obtain(callback: FlashNoteOperationCallback): Long {
        val callbackProxy = FlashNoteOperationCallbackProxy(callback)
        return CallbackInstance.registerInstance(callbackProxy)
    }
}
    private fun invokeOnFailedX2f3eaad3(params: ByteArray): ByteArray {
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
        // A null decode result makes !! throw before onInvokeeStart runs, so no context is left
        // open.
        val methodParams = FuncParamsFlashNote.ADAPTER.decode(params)!!
        val callCtx = MoltenFfiLibAxon.onInvokeeStart(methodParams._molten_ctx)
        try {
        // The proto note is turned into a Kotlin FlashNote with into() before it is forwarded.
        val noteParam = methodParams.note.into()
this.onSuccess(noteParam)
            val molten_ret = MoltenContextExtra(null)
            return Pair<Long, ByteArray>(0, MoltenContextExtra.ADAPTER.encode(molten_ret)).second
        } catch (e: Exception) {
            throw e
        } finally {
            // This pairs with onInvokeeStart whether onSuccess returns or throws.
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
        when (methodId) {
            -7936776194423781713L -> {
            return invokeOnSuccessX1d9806af(params)
            }
            5871129387146848979L -> {
            return invokeOnFailedX2f3eaad3(params)
            }
        }
        // Reached only for ids other than the two above, including ids that belong to other
        // proxies.
        throw IllegalArgumentException("onInvoke: unknown method $methodId")
    }
}
