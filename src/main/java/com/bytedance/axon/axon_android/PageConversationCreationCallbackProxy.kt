/*
 * Wraps a PageConversationCreationCallback so the Molten FFI layer can call it by a numeric method
 * id. obtain builds the proxy, registers it with CallbackInstance and returns the Long handle from
 * that registration. onInvoke sends each incoming id to a private invoker. The invoker decodes the
 * protobuf parameter bytes, brackets the call with onInvokeeStart and onInvokeeEnd, and forwards
 * it to the wrapped object. It then replies with an encoded MoltenContextExtra whose field is
 * null.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsCodeMsg
import axon.proto.FuncParamsXd254782aabe718e6
import axon.proto.MoltenContextExtra

internal class PageConversationCreationCallbackProxy private constructor(override val callbackObj: PageConversationCreationCallback) :
    MoltenFFICallback,
    PageConversationCreationCallback {
    /**
     * An id other than the two known values throws IllegalArgumentException instead of returning
     * reply bytes.
     */
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            1123055864969062231L -> invokeOnPageCreatedXe6666757(params)
            -7407903700230886110L -> invokeOnPageCreationFailedX596fad22(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    private fun invokeOnPageCreatedXe6666757(params: ByteArray): ByteArray {
        val p = FuncParamsXd254782aabe718e6.ADAPTER.decode(params)
        // invokeeCtx must be passed back to onInvokeeEnd, so it is kept across the callback.
        val invokeeCtx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        try {
            // If the wrapped callback throws, finally still runs onInvokeeEnd, but no reply bytes
            // are produced and the exception propagates.
            onPageCreated(
                p.page_id,
                p.page_token,
                p.page_url
            )
            return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokeeCtx)
        }
    }

    private fun invokeOnPageCreationFailedX596fad22(params: ByteArray): ByteArray {
        val p = FuncParamsCodeMsg.ADAPTER.decode(params)
        val invokeeCtx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        try {
            onPageCreationFailed(
                p.code,
                p.msg
            )
            return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokeeCtx)
        }
    }

    /**
     * Both overrides do nothing but forward to callbackObj.
     */
    override fun onPageCreated(
        pageId: String,
        pageToken: String,
        pageUrl: String
    ) {
        callbackObj.onPageCreated(
            pageId,
            pageToken,
            pageUrl
        )
    }

    override fun onPageCreationFailed(
        code: Int,
        msg: String
    ) {
        callbackObj.onPageCreationFailed(
            code,
            msg
        )
    }

    companion object {
        /**
         * The constructor is private, so obtain is the only way to build and register a proxy.
         */
        fun obtain(callback: PageConversationCreationCallback): Long {
            val callbackProxy = PageConversationCreationCallbackProxy(callback)
            return CallbackInstance.registerInstance(callbackProxy)
        }
    }
}
