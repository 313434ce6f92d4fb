/*
 * Adapts byte-encoded calls onto a LibraryCallback. onInvoke selects one of two handlers from
 * fixed method IDs. Each handler decodes its proto parameters and runs the callback inside an
 * onInvokeeStart/onInvokeeEnd pair built from the message's context. It answers with an encoded
 * empty MoltenContextExtra. The success path converts the proto state into a LibraryState before
 * the callback sees it. obtain is the only way to build a proxy, and it returns the registered
 * handle.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.LibraryStateParams
import axon.proto.MoltenContextExtra


internal class LibraryCallbackProxy private constructor(override val callbackObj: LibraryCallback) : LibraryCallback,
        MoltenFFICallback {
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {

        return when (methodId) {
            9053051499301171352L -> {
                invokeOnSuccessX9d29f098(params)
            }
            7974588396297169619L -> {
                invokeOnFailedX2f3eaad3(params)
            }

            else -> {
                // Any other ID fails with IllegalArgumentException rather than returning bytes.
                throw IllegalArgumentException("onInvoke: unknown method $methodId")
            }
        }
    }

    override fun onInvokeAsync(methodId: Long, requestId: Long, params: ByteArray) {
        super.onInvokeAsync(methodId, requestId, params)
    }

    private fun invokeOnFailedX2f3eaad3(params: ByteArray): ByteArray {
        val decoded = ErrorParams.ADAPTER.decode(params)

        // onInvokeeEnd runs in finally, so the context is closed even when onFailed throws; the
        // exception still propagates.
        val invokeeCtx = MoltenFfiLibAxon.onInvokeeStart(decoded._molten_ctx)
        try {
            this.onFailed(
                decoded.error,
            )
            val extra = MoltenContextExtra(null)
            val ctx = Pair(0L, MoltenContextExtra.ADAPTER.encode(extra))
            return ctx.second
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokeeCtx)
        }
    }

    private fun invokeOnSuccessX9d29f098(params: ByteArray): ByteArray {
        val decoded = LibraryStateParams.ADAPTER.decode(params)

        val invokeeCtx = MoltenFfiLibAxon.onInvokeeStart(decoded._molten_ctx)
        try {
            this.onSuccess(
                decoded.state.into(),
            )
            val extra = MoltenContextExtra(null)
            val ctx = Pair(0L, MoltenContextExtra.ADAPTER.encode(extra))
            return ctx.second
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokeeCtx)
        }
    }

    override fun onFailed(error: String) {
        callbackObj.onFailed(
            error,
        )
    }

    override fun onSuccess(state: LibraryState) {
        callbackObj.onSuccess(
            state,
        )
    }

    companion object {
        // Wraps the callback in a proxy, registers it and returns its instance handle.
        fun obtain(callback: LibraryCallback): Long {
            // Because the constructor is private, proxies exist only through this factory.
            val obj = LibraryCallbackProxy(callback)
            return CallbackInstance.registerInstance(obj)
        }
    }
}
