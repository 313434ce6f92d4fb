/*
 * Adapts a RecentDocumentsCallback so native code can call it. obtain registers a proxy, and
 * onInvoke routes each incoming method id to a decoder. Each decoder reads the proto parameters,
 * opens an invoke context from their _molten_ctx, and calls the wrapped callback. It then returns
 * an encoded empty MoltenContextExtra. onInvokeeEnd runs in a finally block, so the context is
 * closed even when the callback throws.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX2abe694937673f14
import axon.proto.ErrorParams
import axon.proto.MoltenContextExtra

import kotlin.Pair

class RecentDocumentsCallbackProxy private constructor(override val callbackObj: RecentDocumentsCallback) : RecentDocumentsCallback , MoltenFFICallback {
    companion object {
        /**
         * Each call wraps the callback in a new proxy before registering it.
         */
        fun obtain(callback: RecentDocumentsCallback): Long {
            return CallbackInstance.registerInstance(RecentDocumentsCallbackProxy(callback))
        }
    }

    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        // An unknown id throws IllegalStateException instead of producing a reply.
        return when (methodId) {
            7393741262613818067 -> invokeOnFailedX2f3eaad3(params)
            -564110643062353482 -> invokeOnSuccessXe24051b6(params)
            else -> throw IllegalStateException("onInvoke $[methodId] $[desc]" + methodId)
        }
    }

    private fun invokeOnFailedX2f3eaad3(params: ByteArray): ByteArray {
        // The !! makes a null decode result fail before any context is opened.
        val p = ErrorParams.ADAPTER.decode(params)!!
        val ctx = MoltenFfiLibAxon.Companion.onInvokeeStart(p._molten_ctx)
        val result = try {
            try {
                onFailed(error = p.error)
                Pair(0L, MoltenContextExtra(null).let { MoltenContextExtra.ADAPTER.encode(it) })
            } catch (e: Exception) {
                throw e
            }
        } finally {
            MoltenFfiLibAxon.Companion.onInvokeeEnd(ctx)
        }
        return result.second
    }

    override fun onFailed(error: String): Unit {
        return callbackObj.onFailed(error= error)
    }

    private fun invokeOnSuccessXe24051b6(params: ByteArray): ByteArray {
        val p = FuncParamsX2abe694937673f14.ADAPTER.decode(params)!!
        val ctx = MoltenFfiLibAxon.Companion.onInvokeeStart(p._molten_ctx)
        val result = try {
            try {
                // The documents are converted from their proto form with into() before they reach
                // the callback.
                onSuccess(documents = p.documents.into())
                Pair(0L, MoltenContextExtra(null).let { MoltenContextExtra.ADAPTER.encode(it) })
            } catch (e: Exception) {
                throw e
            }
        } finally {
            MoltenFfiLibAxon.Companion.onInvokeeEnd(ctx)
        }
        return result.second
    }

    override fun onSuccess(documents: RecentState): Unit {
        return callbackObj.onSuccess(documents= documents)
    }
}
