/*
 * Adapts a user's AudioBackupListCallback so native code can call it by numeric method id.
 * onInvoke picks the handler, and each handler decodes the protobuf params, wraps the user call in
 * onInvokee start/end hooks, and returns an encoded empty MoltenContextExtra. obtain wraps a
 * callback in a proxy, registers it with CallbackInstance and returns the Long handle that is
 * passed across to native code.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.FuncParamsXf4665bfe656e3d05
import axon.proto.MoltenContextExtra


/**
 * Callback proxy wrapping user-provided AudioBackupListCallback interface.
 * Translates protobuf messages from Rust to Kotlin types.
 */
internal class AudioBackupListCallbackProxy private constructor(
    override val callbackObj: AudioBackupListCallback
) : AudioBackupListCallback, MoltenFFICallback {

    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            // Any id other than these two throws IllegalArgumentException instead of returning an
            // empty buffer.
            2730262111666955431L -> invokeOnSuccess(params)
            -3013554984877905197L -> invokeOnFailed(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    override fun onFailed(`error`: String) {
        callbackObj.onFailed(`error`)
    }

    override fun onSuccess(`files`: List<AudioBackupFileInfo>) {
        callbackObj.onSuccess(`files`)
    }

    private fun invokeOnFailed(params: ByteArray): ByteArray {
        val funcParams = ErrorParams.ADAPTER.decode(params)!!
        val hook = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
        // The finally block makes onInvokeeEnd run with the same hook even if the user's onFailed
        // throws.
        try {
            onFailed(funcParams.`error`)
            // Status code and encoded context returned to the caller.
            val ret = Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null)))
            // Only the encoded context bytes reach the caller; the 0L first element of the pair is
            // dropped.
            return ret.second
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(hook)
        }
    }

    private fun invokeOnSuccess(params: ByteArray): ByteArray {
        val funcParams = FuncParamsXf4665bfe656e3d05.ADAPTER.decode(params)!!
        val hook = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
        try {
            // Each proto file entry is converted with into() before the list reaches the user
            // callback.
            onSuccess(funcParams.`files`.map { it.into() })
            // Status code and encoded context returned to the caller.
            val ret = Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null)))
            return ret.second
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(hook)
        }
    }

    companion object {
        fun obtain(callback: AudioBackupListCallback): Long {
            val proxy = AudioBackupListCallbackProxy(callback)
            return CallbackInstance.registerInstance(proxy)
        }
    }
}
