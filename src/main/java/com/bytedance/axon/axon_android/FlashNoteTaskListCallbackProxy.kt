/*
 * Wraps a FlashNoteTaskListCallback so calls arriving by method id can reach it: obtain registers
 * a new proxy with CallbackInstance and returns a Long handle, and later calls come in through
 * onInvoke with encoded params. Each handler decodes its params and runs the wrapped callback
 * between onInvokeeStart and onInvokeeEnd, using the decoded _molten_ctx. It then returns an
 * encoded MoltenContextExtra with a null field.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.FuncParamsXcd2c03da65f6eee9
import axon.proto.MoltenContextExtra


internal class FlashNoteTaskListCallbackProxy private constructor(
    override val callbackObj: FlashNoteTaskListCallback,
) : FlashNoteTaskListCallback, MoltenFFICallback {

    private fun invokeOnFailed(
        params: ByteArray,
    ): ByteArray = ErrorParams.ADAPTER.decode(params)!!.let { p ->
        val ctx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        // The finally block runs onInvokeeEnd even if onFailed throws, so each onInvokeeStart is
        // matched by an end.
        try {
            onFailed(
                p.error,
            )

            MoltenContextExtra.ADAPTER.encode(
                MoltenContextExtra(null)
            )
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(ctx)
        }
    }

    private fun invokeOnSuccess(
        params: ByteArray,
    ): ByteArray = FuncParamsXcd2c03da65f6eee9.ADAPTER.decode(params)!!.let { p ->
        val ctx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        try {
            // p.state.into() yields the Kotlin FlashNoteTaskListState that onSuccess expects.
            onSuccess(
                p.state.into(),
            )

            MoltenContextExtra.ADAPTER.encode(
                MoltenContextExtra(null)
            )
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(ctx)
        }
    }

    // Dispatches a native callback invocation by its method id.
    override fun onInvoke(
        methodId: Long,
        params: ByteArray,
    ): ByteArray = when (methodId) {
        7979053262567164614L -> invokeOnSuccess(params)
        2608407440076483283L -> invokeOnFailed(params)
        else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
    }

    override fun onFailed(
        error: String,
    ) = callbackObj.onFailed(error)

    override fun onSuccess(
        state: FlashNoteTaskListState,
    ) = callbackObj.onSuccess(state)

    companion object {
        // Returns the Long that CallbackInstance.registerInstance gives for a fresh proxy around
        // callback.
        fun obtain(
            callback: FlashNoteTaskListCallback,
        ): Long = CallbackInstance.registerInstance(
            FlashNoteTaskListCallbackProxy(callback)
        )
    }
}
