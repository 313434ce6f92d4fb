/*
 * Adapts a VoiceChatFileListCallback to the MoltenFFICallback contract, and obtain registers the
 * wrapper and returns a Long handle. Incoming calls arrive as a method id plus encoded bytes.
 * onInvoke picks the handler, which decodes the params, runs the wrapped callback between
 * onInvokeeStart and onInvokeeEnd, and replies with an encoded MoltenContextExtra holding null.
 */
package com.bytedance.axon.axon_android

import axon.proto.VoiceChatFilesParams
import axon.proto.ErrorParams
import axon.proto.MoltenContextExtra


import kotlin.Pair

// Routes native callback invocations, keyed by method id, to the wrapped callback.
internal class VoiceChatFileListCallbackProxy private constructor(override val callbackObj: VoiceChatFileListCallback) :
    VoiceChatFileListCallback, MoltenFFICallback {

    /**
     * Any id other than the two known ones throws IllegalArgumentException, and no params are
     * decoded.
     */
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            3927725598856631918L -> onInvokeOnSuccess(params)
            -5141128994149717293L -> onInvokeOnFailed(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    private fun onInvokeOnSuccess(paramsData: ByteArray): ByteArray {
        val mp = VoiceChatFilesParams.ADAPTER.decode(paramsData)!!
        // The token taken here is handed back to onInvokeeEnd in the finally block, even when the
        // callback throws; in that case the exception propagates and no reply bytes are returned.
        val token = MoltenFfiLibAxon.onInvokeeStart(mp._molten_ctx)
        val result = try {
            val files = mp.files

            // Entries are mapped one by one in order, so the callback receives as many items as
            // the decoded message held, and an empty list for none.
            onSuccess(files.map { it.into() })
            Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null)))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(token)
        }
        return result.second
    }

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

    override fun onSuccess(files: List<VoiceChatFileInfo>) {
        callbackObj.onSuccess(files)
    }

    override fun onFailed(error: String) {
        callbackObj.onFailed(error)
    }

    companion object {
        fun obtain(callback: VoiceChatFileListCallback): Long {
            return CallbackInstance.registerInstance(
                VoiceChatFileListCallbackProxy(callback)
            )
        }
    }
}
