/*
 * Lets native code call a GlobalSettingCallback. obtain wraps the callback in a proxy, registers
 * it with CallbackInstance and returns a Long handle for the native side. Native code then calls
 * onInvoke with a method id and encoded parameters. onInvoke picks the matching private invoker,
 * which decodes the proto parameters, runs the wrapped callback between MoltenFfiLibAxon start and
 * end hooks, and returns an encoded MoltenContextExtra.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.StringValueParams
import axon.proto.MoltenContextExtra


import org.json.JSONException

@Suppress("NAME_SHADOWING")
internal class GlobalSettingCallbackProxy private constructor(override val callbackObj: GlobalSettingCallback) :
    GlobalSettingCallback,
    MoltenFFICallback {

    private fun invokeOnError(params: ByteArray): ByteArray {
        // If decoding throws, onInvokeeStart is never reached, so no end hook is owed.
        val params = ErrorParams.ADAPTER.decode(params)!!
        val invokeId = MoltenFfiLibAxon.onInvokeeStart(params._molten_ctx)
        try {
            onError(params.error)
            // The 0L in the Pair is thrown away; only the encoded MoltenContextExtra with a null
            // field is returned.
            return Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))).second
        } finally {
            // This runs even when the callback throws, so every start hook gets its matching end
            // hook.
            MoltenFfiLibAxon.onInvokeeEnd(invokeId)
        }
    }

    private fun invokeOnValue(params: ByteArray): ByteArray {
        val params = StringValueParams.ADAPTER.decode(params)!!
        val invokeId = MoltenFfiLibAxon.onInvokeeStart(params._molten_ctx)
        try {
            onValue(params.value)
            return Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))).second
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokeId)
        }
    }

    // Dispatches a native call to the callback method identified by its method id
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        // An id that matches neither method throws IllegalArgumentException instead of being
        // ignored.
        when (methodId) {
            7161342712531036883L -> return invokeOnValue(params)
            -2892482283460187437L -> return invokeOnError(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    @Throws(JSONException::class)
    override fun onError(error: String) {
        callbackObj.onError(error)
    }

    @Throws(JSONException::class)
    override fun onValue(value: String) {
        callbackObj.onValue(value)
    }

    companion object {
        fun obtain(callback: GlobalSettingCallback): Long {
            val handle = GlobalSettingCallbackProxy(callback)
            return CallbackInstance.registerInstance(handle)
        }
    }
}
