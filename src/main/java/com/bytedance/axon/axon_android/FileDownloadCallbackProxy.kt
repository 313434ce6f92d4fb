/*
 * Adapts a FileDownloadCallback so native code can call it by numeric method id. obtain wraps the
 * callback, registers the proxy and returns a Long handle. onInvoke routes each id to a handler
 * that decodes the protobuf params and brackets the call with onInvokeeStart and onInvokeeEnd on
 * the passed context. The handler forwards to the wrapped callback and returns an encoded empty
 * MoltenContextExtra.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX370d1da57355d25f
import axon.proto.FuncParamsErrorInfo
import axon.proto.FuncParamsXf1672a73e1398765
import axon.proto.MoltenContextExtra

internal class FileDownloadCallbackProxy private constructor(
    override val callbackObj: FileDownloadCallback,
):
    FileDownloadCallback, MoltenFFICallback {


    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        // Each id maps to one handler; an unrecognised id throws IllegalArgumentException rather
        // than being ignored.
        return when (methodId) {
            -5749264637656836247L -> invokeOnProgressXe0bfd769(params)
            -4496080071519009098L -> invokeOnFailedX76586b6(params)
            -2806165608452937005L -> invokeOnSuccessX2f3eaad3(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    private fun invokeOnProgressXe0bfd769(params: ByteArray): ByteArray {
        val p = FuncParamsX370d1da57355d25f.ADAPTER.decode(params)
        var _resCtx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        try {
            onProgress(
                p.`downloaded_bytes`,
                p.`total_bytes`,
            )
            // Only the encoded MoltenContextExtra is returned; the 0L in the Pair is discarded.
            return Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))).second
        } finally {
            // The finally block pairs every onInvokeeStart with an end, even when the callback
            // throws; the exception still propagates.
            MoltenFfiLibAxon.onInvokeeEnd(_resCtx)
        }
    }

    private fun invokeOnFailedX76586b6(params: ByteArray): ByteArray {
        val p = FuncParamsErrorInfo.ADAPTER.decode(params)
        var _resCtx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        try {
            onFailed(
                p.`code`,
                p.`error`,
            )
            return Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))).second
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(_resCtx)
        }
    }

    private fun invokeOnSuccessX2f3eaad3(params: ByteArray): ByteArray {
        val p = FuncParamsXf1672a73e1398765.ADAPTER.decode(params)
        var _resCtx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        try {
            onSuccess(
                p.`file_path`,
            )
            return Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))).second
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(_resCtx)
        }
    }

    override fun onProgress(downloadedBytes: Long, totalBytes: Long) {
        return callbackObj.onProgress(downloadedBytes, totalBytes)
    }

    override fun onSuccess(filePath: String) {
        return callbackObj.onSuccess(filePath)
    }

    override fun onFailed(code: Long, error: String) {
        return callbackObj.onFailed(code, error)
    }

    companion object {
        /**
         * Returns the handle from registerInstance, which native code later uses to reach this
         * proxy.
         */
        fun obtain(callback: FileDownloadCallback): Long {
            val proxy = FileDownloadCallbackProxy(callback)
            return CallbackInstance.registerInstance(proxy)
        }
    }
}
