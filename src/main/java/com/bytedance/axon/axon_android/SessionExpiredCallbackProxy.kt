/*
 * Lets native code call a SessionExpiredCallback through MoltenFFICallback: obtain wraps the
 * callback in a new proxy, registers it and returns the Long from the registry, and onInvoke later
 * routes an incoming method id to invokeOnSessionExpired. That method decodes a
 * MoltenContextExtra, runs the callback between onInvokeeStart and onInvokeeEnd, and replies with
 * an encoded MoltenContextExtra that holds no context.
 */
package com.bytedance.axon.axon_android

import axon.proto.MoltenContextExtra

// MoltenFFICallback proxy of com.bytedance.axon.axon_android.SessionExpiredCallback
class SessionExpiredCallbackProxy private constructor(override val callbackObj: SessionExpiredCallback): SessionExpiredCallback, MoltenFFICallback {
    companion object {
        // Get a Proxy object and register it into the global callback instance.
        fun obtain(callback: SessionExpiredCallback): Long {
            val callbackProxy = SessionExpiredCallbackProxy(callback)
            return CallbackInstance.registerInstance(callbackProxy)
        }
    }

    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        // Only the one known id is handled; any other id throws IllegalArgumentException rather
        // than returning empty bytes.
        return when (methodId) {
            -3021560831200612743L-> invokeOnSessionExpired(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    private fun invokeOnSessionExpired(params: ByteArray): ByteArray {
        val p = MoltenContextExtra.ADAPTER.decode(params)!!
        val _ffiLib = MoltenFfiLibAxon.Companion
        val _fiObjId = _ffiLib.onInvokeeStart(p._molten_ctx)
        val result = try {
            try {
                onSessionExpired()
                Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null)))
            } catch (e: Exception) {
                throw e
            }
        } finally {
            // This runs in finally, so the id from onInvokeeStart is ended even when
            // onSessionExpired throws.
            _ffiLib.onInvokeeEnd(_fiObjId)
        }
        return result.second
    }

    override fun onInvokeAsync(methodId: Long, callId: Long, params: ByteArray) {
        super<MoltenFFICallback>.onInvokeAsync(methodId, callId, params)
    }
    // invoke fun onSessionExpired()
    override fun onSessionExpired() {
        return callbackObj.onSessionExpired()
    }
}
