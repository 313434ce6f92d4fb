/*
 * Wraps a PlansCallback so that native code can call it through MoltenFFICallback. The constructor
 * is private, so the only way to get a proxy is obtain, which registers it with CallbackInstance
 * and hands back the Long from registerInstance. A native call arrives at onInvoke with a method
 * id and encoded bytes. The matching private method decodes the proto params and wraps the user
 * call between onInvokeeStart and onInvokeeEnd on the decoded context. It then returns an encoded
 * MoltenContextExtra with a null field.
 */
package com.bytedance.axon.axon_android

import axon.proto.GetPlansParams
import axon.proto.ErrorParams
import axon.proto.MoltenContextExtra

internal class PlansCallbackProxy private constructor(override val callbackObj: PlansCallback) : PlansCallback, MoltenFFICallback {
    private fun invokeOnFailedX2f3eaad3(params: ByteArray): ByteArray {
        val funcParams = ErrorParams.ADAPTER.decode(params)!!
        val invokee = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
        try {
            onFailed(
                error = funcParams.error
            )
            return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokee)
        }
    }

    private fun invokeOnSuccessX73f81fc1(params: ByteArray): ByteArray {
        val funcParams = GetPlansParams.ADAPTER.decode(params)!!
        val invokee = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
        try {
            onSuccess(
                response = funcParams.response.into()
            )
            return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokee)
        }
    }

    // Dispatches a native call to the matching callback method by its id.
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            2054369871364890561L -> invokeOnSuccessX73f81fc1(params)
            // Any other id ends in an IllegalArgumentException instead of a silent no-op.
            2531273718680693459L -> invokeOnFailedX2f3eaad3(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    /**
     * Adds nothing of its own and just defers to the default in MoltenFFICallback.
     */
    override fun onInvokeAsync(thisObj: Long, methodId: Long, params: ByteArray) {
        super.onInvokeAsync(thisObj, methodId, params)
    }

    override fun onFailed(error: String) {
        return this.callbackObj.onFailed(
            error = error
        )
    }

    override fun onSuccess(response: GetPlansResponse) {
        return this.callbackObj.onSuccess(
            response = response
        )
    }

    companion object {
        /**
         * Every call registers a new proxy, even when the same callback is passed twice.
         */
        fun obtain(callback: PlansCallback): Long {
            return CallbackInstance.registerInstance(PlansCallbackProxy(callback))
        }
    }
}
