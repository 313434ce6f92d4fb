/*
 * Passes native calls on to a SettingsChangeListener: obtain registers a new proxy and returns its
 * Long handle, and onInvoke sends the matching method id to invokeOnSettingsChanged. That method
 * decodes the params bytes as FuncParamsValue and passes its value string to the listener. The
 * context from _molten_ctx is opened first and closed in finally. The reply is an encoded
 * MoltenContextExtra with no context.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsValue
import axon.proto.MoltenContextExtra

// MoltenFFICallback proxy of com.bytedance.axon.axon_android.SettingsChangeListener
class SettingsChangeListenerProxy private constructor(override val callbackObj: SettingsChangeListener): SettingsChangeListener, MoltenFFICallback {
    companion object {
        // Get a Proxy object and register it into the global callback instance.
        fun obtain(callback: SettingsChangeListener): Long {
            val callbackProxy = SettingsChangeListenerProxy(callback)
            return CallbackInstance.registerInstance(callbackProxy)
        }
    }

    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            -3711643063913015015L-> invokeOnSettingsChanged(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    private fun invokeOnSettingsChanged(params: ByteArray): ByteArray {
        val p = FuncParamsValue.ADAPTER.decode(params)!!
        val _ffiLib = MoltenFfiLibAxon.Companion
        val _fiObjId = _ffiLib.onInvokeeStart(p._molten_ctx)
        val result = try {
            try {
                onSettingsChanged(p.value)
                // The 0L in the pair is never read; only the encoded bytes are returned.
                Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null)))
            } catch (e: Exception) {
                throw e
            }
        } finally {
            _ffiLib.onInvokeeEnd(_fiObjId)
        }
        return result.second
    }

    override fun onInvokeAsync(methodId: Long, callId: Long, params: ByteArray) {
        // Async calls are not dispatched here and fall through to the MoltenFFICallback default.
        super<MoltenFFICallback>.onInvokeAsync(methodId, callId, params)
    }
    // invoke fun onSettingsChanged(param: String)
    override fun onSettingsChanged(value: String) {
        return callbackObj.onSettingsChanged(value)
    }
}
