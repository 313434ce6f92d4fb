/*
 * Bridges calls that arrive as encoded bytes onto a LarkDocsExportCallback. onInvoke picks a
 * handler by numeric method ID. The handler decodes the matching proto message and brackets the
 * callback between MoltenFfiLibAxon.onInvokeeStart and onInvokeeEnd. It then returns an encoded
 * empty MoltenContextExtra. Instances are created only through obtain, which registers them and
 * hands back a handle.
 */
package com.bytedance.axon.axon_android

import axon.proto.UrlRequest
import axon.proto.FuncParamsErrorInfo
import axon.proto.MoltenContextExtra


internal class LarkDocsExportCallbackProxy private constructor(override val callbackObj: LarkDocsExportCallback) : LarkDocsExportCallback,
        MoltenFFICallback {
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {

        // Each ID maps to exactly one handler; an unmatched ID throws IllegalArgumentException to
        // the caller instead of returning bytes.
        return when (methodId) {
            -6321677497930962221L -> {
                invokeOnSuccessX2f3eaad3(params)
            }
            7828801434482476726L -> {
                invokeOnFailedX76586b6(params)
            }

            else -> {
                throw IllegalArgumentException("onInvoke: unknown method $methodId")
            }
        }
    }

    /**
     * Defers entirely to the inherited implementation; this proxy adds no asynchronous handling of
     * its own.
     */
    override fun onInvokeAsync(methodId: Long, requestId: Long, params: ByteArray) {
        super.onInvokeAsync(methodId, requestId, params)
    }

    private fun invokeOnFailedX76586b6(params: ByteArray): ByteArray {
        val decoded = FuncParamsErrorInfo.ADAPTER.decode(params)

        // The token built from the decoded context must be passed back to onInvokeeEnd, which the
        // finally block does even when the callback throws.
        val invokeeCtx = MoltenFfiLibAxon.onInvokeeStart(decoded._molten_ctx)
        try {
            this.onFailed(
                decoded.code,
                decoded.error,
            )
            // The reply carries no extra data: an empty MoltenContextExtra is encoded and its
            // bytes are returned.
            val extra = MoltenContextExtra(null)
            val ctx = Pair(0L, MoltenContextExtra.ADAPTER.encode(extra))
            return ctx.second
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokeeCtx)
        }
    }

    private fun invokeOnSuccessX2f3eaad3(params: ByteArray): ByteArray {
        val decoded = UrlRequest.ADAPTER.decode(params)

        val invokeeCtx = MoltenFfiLibAxon.onInvokeeStart(decoded._molten_ctx)
        try {
            this.onSuccess(
                decoded.url,
            )
            val extra = MoltenContextExtra(null)
            val ctx = Pair(0L, MoltenContextExtra.ADAPTER.encode(extra))
            return ctx.second
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokeeCtx)
        }
    }

    override fun onFailed(code: Long, error: String) {
        // The handlers call this override, which forwards the arguments unchanged to the wrapped
        // callback.
        callbackObj.onFailed(
            code,
            error,
        )
    }

    override fun onSuccess(url: String) {
        callbackObj.onSuccess(
            url,
        )
    }

    companion object {
        // Wraps the callback in a proxy, registers it and returns its instance handle.
        fun obtain(callback: LarkDocsExportCallback): Long {
            val obj = LarkDocsExportCallbackProxy(callback)
            return CallbackInstance.registerInstance(obj)
        }
    }
}
