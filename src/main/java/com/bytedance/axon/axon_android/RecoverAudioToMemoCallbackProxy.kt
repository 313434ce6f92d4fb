/*
 * Bridges a RecoverAudioToMemoCallback to MoltenFFICallback. obtain wraps and registers the
 * callback with CallbackInstance and returns the Long it gives back. onInvoke routes each method
 * id to a handler that decodes its protobuf params, calls the wrapped callback between
 * onInvokeeStart and onInvokeeEnd, and returns an encoded empty MoltenContextExtra. The proxy
 * keeps no state of its own, so each repeated progress or result call passes straight through to
 * the wrapped callback.
 */
package com.bytedance.axon.axon_android

import axon.proto.FileTokenParams
import axon.proto.ErrorParams
import axon.proto.FuncParamsX760fbbb2c85a43dc
import axon.proto.MoltenContextExtra

internal class RecoverAudioToMemoCallbackProxy
    private constructor(override val callbackObj: RecoverAudioToMemoCallback) : RecoverAudioToMemoCallback,
        MoltenFFICallback {
    companion object {
        /**
         * This is the only entry point, as the constructor is private.
         */
        fun obtain(callback: RecoverAudioToMemoCallback): Long =
            CallbackInstance.registerInstance(RecoverAudioToMemoCallbackProxy(callback))
    }

    // There are three exact method ids. An unmatched id throws IllegalArgumentException, and no
    // reply is encoded.
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray =
        when (methodId) {
            -4070684998037027840L -> invokeOnSuccessXcb7dc400(params)
            3028734139621616339L -> invokeOnFailedX2f3eaad3(params)
            1489154060714743266L -> invokeOnProgressX74bb95e2(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }

    private fun invokeOnFailedX2f3eaad3(params: ByteArray): ByteArray {
        val args = ErrorParams.ADAPTER.decode(params)
        val callCtx = MoltenFfiLibAxon.onInvokeeStart(args._molten_ctx)
        try {
            onFailed(args.error)
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(callCtx)
        }

        return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra())
    }

    override fun onFailed(error: String) = callbackObj.onFailed(error)

    private fun invokeOnProgressX74bb95e2(params: ByteArray): ByteArray {
        val args = FuncParamsX760fbbb2c85a43dc.ADAPTER.decode(params)
        val callCtx = MoltenFfiLibAxon.onInvokeeStart(args._molten_ctx)
        try {
            // The decoded fields are passed in order, with progress, uploaded_bytes and
            // total_bytes going to the three Long arguments without conversion.
            onProgress(
                args.progress,
                args.uploaded_bytes,
                args.total_bytes,
            )
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(callCtx)
        }

        return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra())
    }

    override fun onProgress(progress: Long, uploadedBytes: Long, totalBytes: Long) =
        callbackObj.onProgress(progress, uploadedBytes, totalBytes)

    private fun invokeOnSuccessXcb7dc400(params: ByteArray): ByteArray {
        val args = FileTokenParams.ADAPTER.decode(params)
        val callCtx = MoltenFfiLibAxon.onInvokeeStart(args._molten_ctx)
        try {
            // file_token and memo_file_token are passed as plain Strings. Unlike the
            // response-carrying proxies, no into() conversion is needed here.
            onSuccess(args.file_token, args.memo_file_token)
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(callCtx)
        }

        return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra())
    }

    override fun onSuccess(fileToken: String, memoFileToken: String) =
        callbackObj.onSuccess(fileToken, memoFileToken)
}
