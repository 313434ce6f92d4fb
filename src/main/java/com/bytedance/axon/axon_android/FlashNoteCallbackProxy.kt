/*
 * Bridges native calls to a FlashNoteCallback: onInvoke picks a handler by method id, and the
 * handler decodes the bytes with its message ADAPTER. The handler then calls the wrapped callback
 * between onInvokeeStart and onInvokeeEnd and returns an encoded MoltenContextExtra. The
 * constructor is private, so obtain is the only way to build one, and it returns the handle from
 * CallbackInstance.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.FuncParamsFlashNoteState
import axon.proto.MoltenContextExtra

internal class FlashNoteCallbackProxy private constructor(
    override val callbackObj: FlashNoteCallback,
) : FlashNoteCallback, com.bytedance.axon.axon_android.MoltenFFICallback {

    private fun invokeOnFailed(params: ByteArray): ByteArray {
        // Malformed bytes fail here, before onInvokeeStart, so no start/end pair is opened.
        val params = ErrorParams.ADAPTER.decode(params)!!
        val ctx = MoltenFfiLibAxon.onInvokeeStart(params._molten_ctx)
        val result = try {
            this.onFailed(params.error)
            0L to MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            // Sits in finally so each onInvokeeStart gets its onInvokeeEnd even when the callback
            // throws.
            MoltenFfiLibAxon.onInvokeeEnd(ctx)
        }
        return result.second
    }

    private fun invokeOnSuccess(params: ByteArray): ByteArray {
        val params = FuncParamsFlashNoteState.ADAPTER.decode(params)!!
        val ctx = MoltenFfiLibAxon.onInvokeeStart(params._molten_ctx)
        val result = try {
            // The decoded state is converted with into() before it reaches the callback.
            this.onSuccess(params.state.into())
            0L to MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(ctx)
        }
        return result.second
    }

    // Dispatches a native call to the callback method matching its id.
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            -6351646183905953723L -> invokeOnSuccess(params)
            -563270511807780141L -> invokeOnFailed(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    override fun onFailed(error: String) {
        callbackObj.onFailed(
            error,
        )
    }

    override fun onSuccess(state: FlashNoteState) {
        callbackObj.onSuccess(
            state,
        )
    }

    companion object {
        fun obtain(callback: FlashNoteCallback): Long =
            CallbackInstance.registerInstance(FlashNoteCallbackProxy(callback))
    }
}
