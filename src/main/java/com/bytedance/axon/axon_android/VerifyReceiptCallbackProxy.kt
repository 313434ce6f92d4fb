/*
 * Lets native code call a VerifyReceiptCallback through a registered handle. obtain stores a proxy
 * in CallbackInstance and returns its Long id. onInvoke dispatches on a method id to a handler.
 * The handler decodes the payload, brackets the user callback between onInvokeeStart and
 * onInvokeeEnd, and replies with an encoded empty MoltenContextExtra.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.MoltenContextExtra


internal class VerifyReceiptCallbackProxy private constructor(override val callbackObj: VerifyReceiptCallback) : VerifyReceiptCallback, MoltenFFICallback {

    companion object {
        fun obtain(callback: VerifyReceiptCallback): Long {
            return CallbackInstance.registerInstance(VerifyReceiptCallbackProxy(callback))
        }
    }
    // ---- onFailed ---- //
    private fun invokeOnFailedX2f3eaad3(params: ByteArray): ByteArray {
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
    private fun invokeOnSuccessXd50dae79(params: ByteArray): ByteArray {
        // Success carries no payload, so the parameters are only a MoltenContextExtra, which still
        // supplies the context for the hook.
        val funcParams = MoltenContextExtra.ADAPTER.decode(params)!!
        val hook = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
        try {
            onSuccess()
            val moltenContextExtra = MoltenContextExtra(null)
            val rawReturn = Pair(0L, MoltenContextExtra.ADAPTER.encode(moltenContextExtra))
            return rawReturn.second
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(hook)
        }
    }

    override fun onSuccess() {
        return callbackObj.onSuccess()
    }

    // ---- internal ---- //
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        // The onFailed id here differs from the one UserTagListCallbackProxy uses for its handler
        // of the same name, so ids are not shared between proxies.
        return when (methodId) {
            -6656705330933749037 -> invokeOnFailedX2f3eaad3(params)
            -6358290132842467719 -> invokeOnSuccessXd50dae79(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    override fun onInvokeAsync(methodId: Long, callbackId: Long, params: ByteArray) {
        // Uses the inherited MoltenFFICallback behaviour unchanged.
        return super.onInvokeAsync(methodId, callbackId, params)
    }
}
