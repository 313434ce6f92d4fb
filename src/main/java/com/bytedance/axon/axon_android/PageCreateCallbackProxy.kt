/*
 * Adapts a PageCreateCallback to the MoltenFFICallback interface. obtain registers a new proxy
 * with CallbackInstance and returns its Long handle. onInvoke routes two method ids to private
 * invokers and rejects any other id. Each invoker decodes its parameters, runs the callback
 * between onInvokeeStart and onInvokeeEnd, and replies with an encoded MoltenContextExtra(null).
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsCodeMsg
import axon.proto.PageInfoFuncParams
import axon.proto.MoltenContextExtra

internal class PageCreateCallbackProxy private constructor(override val callbackObj: PageCreateCallback) :
    MoltenFFICallback,
    PageCreateCallback {
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            -3087244285229272987L -> invokeOnSuccessXf40df065(params)
            -3268421311337091806L -> invokeOnFailedX596fad22(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    /**
     * Success parameters arrive as PageInfoFuncParams. Their page_info message is turned into the
     * app-side PageInfo by into() before the callback sees it.
     */
    private fun invokeOnSuccessXf40df065(params: ByteArray): ByteArray {
        val p = PageInfoFuncParams.ADAPTER.decode(params)
        // The context returned here is passed to onInvokeeEnd in finally. That way each start is
        // paired with an end even when decoding succeeds but the callback throws.
        val invokeeCtx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        try {
            onSuccess(p.page_info.into())
            return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokeeCtx)
        }
    }

    private fun invokeOnFailedX596fad22(params: ByteArray): ByteArray {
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

    override fun onSuccess(pageInfo: PageInfo) {
        callbackObj.onSuccess(pageInfo)
    }

    override fun onFailed(code: Int, msg: String) {
        callbackObj.onFailed(code, msg)
    }

    companion object {
        fun obtain(callback: PageCreateCallback): Long {
            val callbackProxy = PageCreateCallbackProxy(callback)
            return CallbackInstance.registerInstance(callbackProxy)
        }
    }
}
