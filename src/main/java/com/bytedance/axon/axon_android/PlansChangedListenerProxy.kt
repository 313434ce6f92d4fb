package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX17932de7d0f2cf14
import axon.proto.MoltenContextExtra
import com.bytedance.apm.util.LogUtil

/**
 * Same pattern as PlansCallbackProxy, with one method and one method id.
 */
internal class PlansChangedListenerProxy private constructor(override val callbackObj: PlansChangedListener) : PlansChangedListener, MoltenFFICallback {
    private fun invokeOnPlansChangedX73f81fc1(params: ByteArray): ByteArray {
        // Uses the same params type as PlansCallbackProxy's onSuccess, so decoding and conversion
        // are identical.
        val funcParams = FuncParamsX17932de7d0f2cf14.ADAPTER.decode(params)!!
        val invokee = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
        try {
            onPlansChanged(
                response = funcParams.response.into()
            )
            return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokee)
        }
    }

    // Dispatches a native call to the matching listener method by its id.
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            1832417338875977665L -> invokeOnPlansChangedX73f81fc1(params)
            else -> throw LogUtil.unknownMethodError(methodId, "onInvoke $[methodId] $[desc]")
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
        /**
         * The constructor is private, so this is the only way to create one.
         */
        fun obtain(callback: PlansChangedListener): Long {
            return CallbackInstance.registerInstance(PlansChangedListenerProxy(callback))
        }
    }
}
