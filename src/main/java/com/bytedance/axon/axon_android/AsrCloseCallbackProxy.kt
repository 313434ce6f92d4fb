/*
 * Adapts an AsrCloseCallback to MoltenFFICallback dispatch, with a single method id. onInvoke
 * routes that id to a handler that decodes FuncParamsConfirmationResult and opens a handle from
 * its _molten_ctx. The handler passes success, error and will_recover to callbackObj through
 * onClosed, then closes the handle in finally. obtain wraps a callback and returns the Long from
 * CallbackInstance.registerInstance.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsConfirmationResult
import axon.proto.MoltenContextExtra

internal class AsrCloseCallbackProxy private constructor(
    override val callbackObj: AsrCloseCallback
) : AsrCloseCallback, MoltenFFICallback {
    /** @internal */
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            1158301318464661597L -> {
                invokeOnClosedX85f3e85d(params)
            }

            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    private fun invokeOnClosedX85f3e85d(params: ByteArray): ByteArray {
        val p = FuncParamsConfirmationResult.ADAPTER.decode(params)!!
        val handle = MoltenFfiLibAxon.Companion.onInvokeeStart(p._molten_ctx)
        try {
            // error may be null and is passed through as is, matching the nullable String in
            // onClosed.
            onClosed(p.success, p.error, p.will_recover)
            return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            MoltenFfiLibAxon.Companion.onInvokeeEnd(handle)
        }
    }

    override fun onClosed(success: Boolean, error: String?, willRecover: Boolean) {
        callbackObj.onClosed(
            success,
            error,
            willRecover,
        )
    }

    /** @internal Companion object to create proxy objects */
    companion object {
        /** @internal */
        fun obtain(callback: AsrCloseCallback): Long {
            return CallbackInstance.registerInstance(
                AsrCloseCallbackProxy(
                    callback
                )
            )
        }
    }
}
