/*
 * Exposes a PageCreationCallback to the Molten FFI layer. obtain wraps the callback, registers the
 * wrapper with CallbackInstance and returns the Long handle. The FFI side later calls onInvoke
 * with a method id and protobuf bytes. The matching invoker decodes the bytes, opens an invokee
 * context, and calls onSuccess or onFailed, which forward to callbackObj. It closes the context in
 * finally and returns an encoded MoltenContextExtra with a null field.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsCodeMsg
import axon.proto.FuncParamsXd254782aabe718e6
import axon.proto.MoltenContextExtra

internal class PageCreationCallbackProxy private constructor(override val callbackObj: PageCreationCallback) :
    MoltenFFICallback,
    PageCreationCallback {
    /**
     * This proxy recognises only its own two ids; any other value throws IllegalArgumentException.
     */
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            4956425424891963223L -> invokeOnSuccessXe6666757(params)
            1258994493805276450L -> invokeOnFailedX596fad22(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    private fun invokeOnSuccessXe6666757(params: ByteArray): ByteArray {
        // Success parameters use the same FuncParamsXd254782aabe718e6 message as
        // PageConversationCreationCallbackProxy, carrying page_id, page_token and page_url.
        val p = FuncParamsXd254782aabe718e6.ADAPTER.decode(params)
        // invokeeCtx from onInvokeeStart is handed to onInvokeeEnd in finally, so the pair stays
        // matched on failure.
        val invokeeCtx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        try {
            onSuccess(
                p.page_id,
                p.page_token,
                p.page_url
            )
            return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokeeCtx)
        }
    }

    private fun invokeOnFailedX596fad22(params: ByteArray): ByteArray {
        // Failure parameters use FuncParamsCodeMsg, as the failure invokers of the other proxies
        // do.
        val p = FuncParamsCodeMsg.ADAPTER.decode(params)
        val invokeeCtx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        try {
            onFailed(
                p.code,
                p.msg
            )
            return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokeeCtx)
        }
    }

    override fun onSuccess(
        pageId: String,
        pageToken: String,
        pageUrl: String
    ) {
        callbackObj.onSuccess(
            pageId,
            pageToken,
            pageUrl
        )
    }

    override fun onFailed(
        code: Int,
        msg: String
    ) {
        callbackObj.onFailed(
            code,
            msg
        )
    }

    companion object {
        /**
         * The constructor is private, so this factory is the only construction path; the Long
         * returned is whatever CallbackInstance.registerInstance yields.
         */
        fun obtain(callback: PageCreationCallback): Long {
            val callbackProxy = PageCreationCallbackProxy(callback)
            return CallbackInstance.registerInstance(callbackProxy)
        }
    }
}
