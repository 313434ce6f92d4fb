/*
 * Lets native code call an UploadSkillCallback through one generic entry point. obtain wraps the
 * callback in this proxy, registers it and returns the Long handle that native code keeps. Each
 * native call arrives at onInvoke with a method id and encoded parameters. The id picks a handler,
 * which decodes the parameters, opens an invokee context, forwards to the wrapped callback and
 * closes the context again.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.SkillParams
import axon.proto.MoltenContextExtra


internal class UploadSkillCallbackProxy private constructor(override val callbackObj: UploadSkillCallback) :
    UploadSkillCallback, MoltenFFICallback {
    companion object {
        fun obtain(callback: UploadSkillCallback): Long {
            val proxy = UploadSkillCallbackProxy(callback)
            return CallbackInstance.registerInstance(proxy)
        }
    }

    /**
     * Only the two known ids are accepted; any other id throws IllegalArgumentException rather
     * than returning a reply.
     */
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            -6893160534306600384L -> invokeOnSuccess(params)
            8455649790288374483L -> invokeOnFailed(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    private fun invokeOnSuccess(paramsBytes: ByteArray): ByteArray {
        val paramsReq = SkillParams.ADAPTER.decode(paramsBytes)!!
        // The context from the request is opened before the user callback runs, and the finally
        // below closes it even if onSuccess throws.
        val invokeeCtx = MoltenFfiLibAxon.onInvokeeStart(paramsReq._molten_ctx)
        try {
            this.onSuccess(
                paramsReq.skill.into()
            )
            // The reply is an envelope with no extra context; the caller gets only this encoded
            // empty message back.
            return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokeeCtx)
        }
    }

    private fun invokeOnFailed(paramsBytes: ByteArray): ByteArray {
        // Failures arrive as a plain error string and are passed on unchanged.
        val paramsReq = ErrorParams.ADAPTER.decode(paramsBytes)!!
        val invokeeCtx = MoltenFfiLibAxon.onInvokeeStart(paramsReq._molten_ctx)
        try {
            this.onFailed(
                paramsReq.error
            )
            return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(invokeeCtx)
        }
    }

    override fun onSuccess(skill: Skill) {
        callbackObj.onSuccess(skill)
    }

    override fun onFailed(error: String) {
        callbackObj.onFailed(error)
    }
}
