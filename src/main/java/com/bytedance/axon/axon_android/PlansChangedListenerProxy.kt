/*
 * Lets native code call a PlansChangedListener through MoltenFFICallback. obtain wraps the
 * listener and registers it with CallbackInstance, returning the Long handle. onInvoke knows only
 * one method id. It decodes GetPlansParams, converts the response with into(), and forwards it to
 * the listener. It returns an encoded MoltenContextExtra with a null field.
 */
package com.bytedance.axon.axon_android

import axon.proto.GetPlansParams
import axon.proto.MoltenContextExtra

internal class PlansChangedListenerProxy private constructor(override val callbackObj: PlansChangedListener) : PlansChangedListener, MoltenFFICallback {
    private fun invokeOnPlansChangedX73f81fc1(params: ByteArray): ByteArray {
        val funcParams = GetPlansParams.ADAPTER.decode(params)!!
        val invokee = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
        try {
            onPlansChanged(
                response = funcParams.response.into()
            )
            return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            // Because this is a finally block, the invokee begun from the decoded context is
            // always ended, even if the listener throws.
            MoltenFfiLibAxon.onInvokeeEnd(invokee)
        }
    }

    // Dispatches a native call to the matching listener method by its id.
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            1832417338875977665L -> invokeOnPlansChangedX73f81fc1(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    override fun onInvokeAsync(thisObj: Long, methodId: Long, params: ByteArray) {
        super.onInvokeAsync(thisObj, methodId, params)
    }

    override fun onPlansChanged(response: GetPlansResponse) {
        return this.callbackObj.onPlansChanged(
            response = response
        )
    }

    companion object {
        fun obtain(callback: PlansChangedListener): Long {
            return CallbackInstance.registerInstance(PlansChangedListenerProxy(callback))
        }
    }
}
