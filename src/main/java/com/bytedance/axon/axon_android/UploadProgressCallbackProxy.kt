/*
 * Bridges native upload events to an UploadProgressCallback. obtain registers a proxy and hands
 * back its id. onInvoke later turns each incoming method id and protobuf payload into one of five
 * callback calls: parsing, progress, completed, cancelled or failed. The overriding methods only
 * forward to the wrapped callback, and onInvoke dispatches through them. Every dispatch opens an
 * invokee scope from the payload's context, closes it in finally, and answers with an encoded
 * MoltenContextExtra whose field is null.
 */
package com.bytedance.axon.axon_android

/**
 * The private constructor means instances come only from obtain, which registers them.
 */
internal class UploadProgressCallbackProxy private constructor(override val callbackObj: UploadProgressCallback): UploadProgressCallback, MoltenFFICallback {

    override fun onParsing() {
        return callbackObj.onParsing()
    }

    override fun onProgress(fileName: String, progress: Int, uploadedBytes: Long, totalBytes: Long) {
        return callbackObj.onProgress(fileName, progress, uploadedBytes, totalBytes)
    }

    override fun onCompleted(fileInfo: UploadedFileInfo) {
        return callbackObj.onCompleted(fileInfo)
    }

    override fun onCancelled() {
        return callbackObj.onCancelled()
    }

    override fun onFailed(reason: UploadFailedReason, error: String, resumeInfo: ResumeUploadInfo?) {
        return callbackObj.onFailed(reason, error, resumeInfo)
    }

    // Dispatches native calls by method id to the callback's methods.
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        when (methodId) {
            2928966072633919516L -> {
                // A callback with no arguments decodes the payload as a bare MoltenContextExtra,
                // which carries only the call context needed for onInvokeeStart.
                val p = axon.proto.MoltenContextExtra.ADAPTER.decode(params)!!
                val invokeeObj = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
                try {
                    onParsing()
                    return axon.proto.MoltenContextExtra.ADAPTER.encode(axon.proto.MoltenContextExtra(null))
                } finally {
                    MoltenFfiLibAxon.onInvokeeEnd(invokeeObj)
                }
            }
            8133897011159316746L -> {
                val p = axon.proto.FuncParamsUpload.ADAPTER.decode(params)!!
                val invokeeObj = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
                try {
                    // The decoded fields reach the callback unchanged: progress as an Int and the
                    // two byte counts as Longs.
                    onProgress(p.file_name, p.progress, p.uploaded_bytes, p.total_bytes)
                    return axon.proto.MoltenContextExtra.ADAPTER.encode(axon.proto.MoltenContextExtra(null))
                } finally {
                    MoltenFfiLibAxon.onInvokeeEnd(invokeeObj)
                }
            }
            851335145764409742L -> {
                val p = axon.proto.FileInfoParams.ADAPTER.decode(params)!!
                val invokeeObj = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
                try {
                    // The protobuf file info is converted with into() before the callback sees it.
                    onCompleted(p.file_info.into())
                    return axon.proto.MoltenContextExtra.ADAPTER.encode(axon.proto.MoltenContextExtra(null))
                } finally {
                    MoltenFfiLibAxon.onInvokeeEnd(invokeeObj)
                }
            }
            4778735940056132846L -> {
                // Like onParsing, cancellation has no arguments beyond the context.
                val p = axon.proto.MoltenContextExtra.ADAPTER.decode(params)!!
                val invokeeObj = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
                try {
                    onCancelled()
                    return axon.proto.MoltenContextExtra.ADAPTER.encode(axon.proto.MoltenContextExtra(null))
                } finally {
                    MoltenFfiLibAxon.onInvokeeEnd(invokeeObj)
                }
            }
            8543587743884627122L -> {
                val p = axon.proto.FuncParamsUploadFailure.ADAPTER.decode(params)!!
                val invokeeObj = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
                try {
                    // reason is converted with into(). resume_info is optional, so a missing one
                    // reaches the callback as null rather than failing the conversion.
                    onFailed(p.reason.into(), p.error, p.resume_info?.into())
                    return axon.proto.MoltenContextExtra.ADAPTER.encode(axon.proto.MoltenContextExtra(null))
                } finally {
                    // Runs whether onFailed returns or throws, keeping start and end calls paired.
                    MoltenFfiLibAxon.onInvokeeEnd(invokeeObj)
                }
            }
        }
        // Reached only for an id none of the five branches handles.
        throw IllegalArgumentException("onInvoke: unknown method $methodId")
    }

    companion object {
        /**
         * Returns the registry id that native code uses to reach this proxy.
         */
        fun obtain(callback: UploadProgressCallback): Long {
            return CallbackInstance.registerInstance(UploadProgressCallbackProxy(callback))
        }
    }
}
