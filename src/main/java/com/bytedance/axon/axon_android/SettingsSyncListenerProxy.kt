/*
 * Lets native code notify a SettingsSyncListener: obtain wraps and registers it, returning a Long
 * handle, and onInvoke sends the one known method id to invokeOnSyncCompleted and throws for any
 * other. The call decodes SyncParams, reads is_first_sync and has_changes, and passes both flags
 * to the listener inside an onInvokeeStart and onInvokeeEnd pair.
 */
package com.bytedance.axon.axon_android

import axon.proto.SyncParams
import axon.proto.MoltenContextExtra

// MoltenFFICallback proxy of com.bytedance.axon.axon_android.SettingsSyncListener
class SettingsSyncListenerProxy private constructor(override val callbackObj: SettingsSyncListener): SettingsSyncListener, MoltenFFICallback {
    companion object {
        // Get a Proxy object and register it into the global callback instance.
        fun obtain(callback: SettingsSyncListener): Long {
            val callbackProxy = SettingsSyncListenerProxy(callback)
            return CallbackInstance.registerInstance(callbackProxy)
        }
    }

    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            3545099717791163659L-> invokeOnSyncCompleted(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    private fun invokeOnSyncCompleted(params: ByteArray): ByteArray {
        val p = SyncParams.ADAPTER.decode(params)!!
        val _ffiLib = MoltenFfiLibAxon.Companion
        // The id returned here must reach onInvokeeEnd, so the listener call sits inside the try
        // whose finally closes it.
        val _fiObjId = _ffiLib.onInvokeeStart(p._molten_ctx)
        val result = try {
            try {
                val isFirstSync = p.is_first_sync
                val hasChanges = p.has_changes
                onSyncCompleted(isFirstSync, hasChanges)
                // On success the reply is always an encoded MoltenContextExtra holding null;
                // exceptions reach the caller instead.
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
        super<MoltenFFICallback>.onInvokeAsync(methodId, callId, params)
    }
    // invoke fun onSyncCompleted(isFirstSync: Bool, hasChanges: Bool)
    override fun onSyncCompleted(isFirstSync: Boolean, hasChanges: Boolean) {
        return callbackObj.onSyncCompleted(isFirstSync, hasChanges)
    }
}
