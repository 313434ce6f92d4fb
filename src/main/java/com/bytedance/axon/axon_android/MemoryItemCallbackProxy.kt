/*
 * Wraps a MemoryItemCallback so native code can call it by numeric method id. `obtain` registers a
 * new proxy with CallbackInstance and returns the Long handle. Incoming calls reach `onInvoke`,
 * which picks a handler that decodes protobuf params, runs the wrapped callback between
 * onInvokeeStart and onInvokeeEnd, and returns an encoded empty MoltenContextExtra.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.MemoryItemParams
import axon.proto.MoltenContextExtra

internal class MemoryItemCallbackProxy private constructor(
    override val callbackObj: MemoryItemCallback,
) : MemoryItemCallback, MoltenFFICallback {
    override fun onFailed(error: String): Unit = callbackObj.onFailed(error)
    override fun onSuccess(item: MemoryItem): Unit = callbackObj.onSuccess(item)
    /**
     * Any id other than the two listed throws IllegalArgumentException instead of returning bytes.
     */
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            1116696415615485508 -> invokeOnSuccess(params)
            3141878099482684115 -> invokeOnFailed(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    public companion object {
        public fun obtain(callback: MemoryItemCallback): Long {
            val proxy = MemoryItemCallbackProxy(callback)
            // The caller gets only the registry handle, never the proxy object itself.
            return CallbackInstance.registerInstance(proxy)
        }
    }

    private fun invokeOnFailed(params: ByteArray): ByteArray {
        // The `!!` turns a null decode result into a NullPointerException before the invokee
        // bracket starts.
        val input = ErrorParams.ADAPTER.decode(params)!!
        val it = MoltenFfiLibAxon.onInvokeeStart(input._molten_ctx)
        val result = try {
            try {
                this.onFailed(input.error)
                Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null)))
            } catch (e: Exception) {
                throw e
            }
        } finally {
            // Runs even when the callback throws, so each onInvokeeStart is paired with an end.
            MoltenFfiLibAxon.onInvokeeEnd(it)
        }
        // The 0L status in the pair is dropped; only the encoded extra is returned.
        return result.second
    }

    private fun invokeOnSuccess(params: ByteArray): ByteArray {
        val input = MemoryItemParams.ADAPTER.decode(params)!!
        val it = MoltenFfiLibAxon.onInvokeeStart(input._molten_ctx)
        val result = try {
            try {
                // The proto item is converted with `into()` before it reaches the wrapped
                // callback.
                this.onSuccess(with(input.item) { this.into() })
                Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null)))
            } catch (e: Exception) {
                throw e
            }
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(it)
        }
        return result.second
    }
}
