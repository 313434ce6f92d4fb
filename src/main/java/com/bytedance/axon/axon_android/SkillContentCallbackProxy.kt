/*
 * Wraps a SkillContentCallback so native code can call it with encoded byte arrays. onInvoke picks
 * a handler by method id, and that handler decodes the params with the proto ADAPTER. Each handler
 * brackets the call to the wrapped callback between onInvokeeStart and onInvokeeEnd, then replies
 * with an encoded MoltenContextExtra(null). obtain registers a new proxy with CallbackInstance and
 * returns the resulting handle.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.ContentParams
import axon.proto.MoltenContextExtra

internal class SkillContentCallbackProxy private constructor(
    override val callbackObj: SkillContentCallback,
) : SkillContentCallback, MoltenFFICallback {

    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        // Each known id maps to exactly one handler, and any other id throws
        // IllegalArgumentException instead of returning a reply.
        return when (methodId) {
            -9016874623748951776L -> invokeOnSuccessX9b35b120(params)
            -7459341904312882477L -> invokeOnFailedX2f3eaad3(params)
            else -> {
                throw IllegalArgumentException("onInvoke: unknown method $methodId")
            }
        }
    }

    private fun invokeOnSuccessX9b35b120(params: ByteArray): ByteArray {
        val p = ContentParams.ADAPTER.decode(params)
        // The context returned here is handed to onInvokeeEnd in the finally block, so the end
        // hook runs even when the wrapped callback throws.
        val ctx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        try {
            onSuccess(p.content.into())
            val ctxExtra = MoltenContextExtra(null)
            return MoltenContextExtra.ADAPTER.encode(ctxExtra)
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(ctx)
        }
    }

    private fun invokeOnFailedX2f3eaad3(params: ByteArray): ByteArray {
        val p = ErrorParams.ADAPTER.decode(params)
        val ctx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        try {
            onFailed(p.error)
            val ctxExtra = MoltenContextExtra(null)
            return MoltenContextExtra.ADAPTER.encode(ctxExtra)
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(ctx)
        }
    }

    override fun onSuccess(content: SkillContent): Unit {
        callbackObj.onSuccess(content)
    }

    override fun onFailed(error: String): Unit {
        callbackObj.onFailed(error)
    }

    companion object {
        /**
         * The caller gets only the Long handle from registerInstance, not the proxy object.
         */
        fun obtain(callback: SkillContentCallback): Long {
            val proxy = SkillContentCallbackProxy(callback)
            return CallbackInstance.registerInstance(proxy)
        }
    }
}
