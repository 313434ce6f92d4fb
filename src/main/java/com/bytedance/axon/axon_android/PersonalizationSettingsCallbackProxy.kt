/*
 * Wraps a PersonalizationSettingsCallback so native code can call it by numeric method id with
 * encoded bytes. obtain builds the proxy, registers it and returns a Long handle. Each invocation
 * decodes its parameter message and opens the call context with onInvokeeStart. It then forwards
 * to the wrapped callback, closes the context with onInvokeeEnd, and returns an encoded empty
 * MoltenContextExtra.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.SettingsParams
internal class PersonalizationSettingsCallbackProxy private constructor(callbackObj: PersonalizationSettingsCallback): PersonalizationSettingsCallback, MoltenFFICallback {
    override val callbackObj: PersonalizationSettingsCallback = callbackObj;
    override fun onFailed(error: String) {
        this.callbackObj.onFailed(error);
    }

    override fun onSuccess(response: MemoriesSettingsResponse) {
        this.callbackObj.onSuccess(response);
    }

    // Dispatches a native invocation to the callback method with the given id
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when(methodId) {
            -2159579898610537773 ->  this.invokeOnFailedX2f3eaad3(params);
            74833833489727455 ->  this.invokeOnSuccessX9e55ffdf(params);
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId");
        }
    }
    override fun onInvokeAsync(methodId: Long, callbackId: Long, params: ByteArray) {
        return super.onInvokeAsync(methodId,callbackId,params);
    }
    companion object {
        /**
         * The constructor is private, so this is the only way to create a proxy; callers keep the
         * returned Long handle.
         */
        fun obtain(callback: PersonalizationSettingsCallback):Long {
            val proxy = PersonalizationSettingsCallbackProxy(callback);
            return CallbackInstance.registerInstance(proxy);
        }
    }

    private fun invokeOnFailedX2f3eaad3(params: ByteArray):ByteArray {
        // If decoding yields null, !! throws before onInvokeeStart runs, so no matching end call
        // is needed.
        val decodedParams = ErrorParams.ADAPTER.decode(params)!!;
        val callCtx = MoltenFfiLibAxon.onInvokeeStart(decodedParams._molten_ctx)
        try {
            this.onFailed(decodedParams.error)
            val returnVal = axon.proto.MoltenContextExtra(null);
            return axon.proto.MoltenContextExtra.ADAPTER.encode(returnVal)
        } finally {
            // This runs in finally, so the context opened above is closed even when the callback
            // throws.
            MoltenFfiLibAxon.onInvokeeEnd(callCtx);
        }
    }
    private fun invokeOnSuccessX9e55ffdf(params: ByteArray):ByteArray {
        val decodedParams = SettingsParams.ADAPTER.decode(params)!!;
        val callCtx = MoltenFfiLibAxon.onInvokeeStart(decodedParams._molten_ctx)
        try {
            // The proto response is converted to the Kotlin MemoriesSettingsResponse before it is
            // passed on.
            this.onSuccess(decodedParams.response.into())
            val returnVal = axon.proto.MoltenContextExtra(null);
            return axon.proto.MoltenContextExtra.ADAPTER.encode(returnVal)
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(callCtx);
        }
    }
}
