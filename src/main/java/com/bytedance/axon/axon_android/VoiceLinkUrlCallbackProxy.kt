/*
 * Wraps a VoiceLinkUrlCallback so native code can drive it through the MoltenFFICallback contract,
 * and obtain registers the wrapper and hands back a Long handle. onInvoke selects a handler by
 * method id. Each handler decodes its proto params, runs the wrapped callback between
 * onInvokeeStart and onInvokeeEnd, and answers with an encoded MoltenContextExtra carrying null.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.FuncParamsX6e7d7117471522b0
import axon.proto.MoltenContextExtra


import kotlin.Pair

// Routes native callback invocations, keyed by method id, to the wrapped callback.
internal class VoiceLinkUrlCallbackProxy private constructor(override val callbackObj: VoiceLinkUrlCallback) :
    VoiceLinkUrlCallback, MoltenFFICallback {

    /**
     * Unrecognised ids throw IllegalArgumentException, and nothing is decoded for them.
     */
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            798822699047496403L -> onInvokeOnSuccess(params)
            2849378439939402451L -> onInvokeOnFailed(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    private fun onInvokeOnSuccess(paramsData: ByteArray): ByteArray {
        val mp = FuncParamsX6e7d7117471522b0.ADAPTER.decode(paramsData)!!
        // onInvokeeEnd sits in finally, so this token is closed even if onSuccess throws; the
        // exception then replaces the reply.
        val token = MoltenFfiLibAxon.onInvokeeStart(mp._molten_ctx)
        val result = try {
            val linkUrl = mp.link_url

            onSuccess(linkUrl)
            Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null)))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(token)
        }
        return result.second
    }

    /**
     * Decodes ErrorParams and reads only its error string; the reply is the same empty
     * MoltenContextExtra as on success.
     */
    private fun onInvokeOnFailed(paramsData: ByteArray): ByteArray {
        val mp = ErrorParams.ADAPTER.decode(paramsData)!!
        val token = MoltenFfiLibAxon.onInvokeeStart(mp._molten_ctx)
        val result = try {
            val error = mp.error

            onFailed(error)
            Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null)))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(token)
        }
        return result.second
    }

    override fun onSuccess(linkUrl: String) {
        callbackObj.onSuccess(linkUrl)
    }

    override fun onFailed(error: String) {
        callbackObj.onFailed(error)
    }

    companion object {
        fun obtain(callback: VoiceLinkUrlCallback): Long {
            return CallbackInstance.registerInstance(
                VoiceLinkUrlCallbackProxy(callback)
            )
        }
    }
}
