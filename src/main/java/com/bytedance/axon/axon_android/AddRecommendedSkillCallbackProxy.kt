/*
 * Lets the FFI layer drive an AddRecommendedSkillCallback through byte arrays. obtain registers a
 * wrapping proxy with CallbackInstance and returns its Long handle. onInvoke picks a handler by
 * method id. Each handler decodes protobuf parameters, runs the user call between onInvokeeStart
 * and onInvokeeEnd, and returns an encoded empty MoltenContextExtra.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.SkillParams
import axon.proto.MoltenContextExtra


internal class AddRecommendedSkillCallbackProxy private constructor(
    override val callbackObj: AddRecommendedSkillCallback
) : AddRecommendedSkillCallback, MoltenFFICallback {
    companion object {
        fun obtain(callback: AddRecommendedSkillCallback): Long {
            return CallbackInstance.registerInstance(AddRecommendedSkillCallbackProxy(callback))
        }
    }

    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        // Each callback method has a fixed id; any other id throws IllegalArgumentException
        // instead of returning bytes.
        return when (methodId) {
            -7690959058955023808L -> invokeOnSuccessXfce9ca40(params)
            3983650363323362003L -> invokeOnFailedX2f3eaad3(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    override fun onInvokeAsync(methodId: Long, callId: Long, params: ByteArray) {
        // Async calls go straight to the inherited MoltenFFICallback implementation.
        super.onInvokeAsync(methodId, callId, params)
    }

    private fun invokeOnSuccessXfce9ca40(_params: ByteArray): ByteArray {
        // A null decode result fails here with NullPointerException, before any invokee context is
        // started.
        val params = SkillParams.ADAPTER.decode(_params)!!
        val ctxInvokee = MoltenFfiLibAxon.onInvokeeStart(params._molten_ctx)
        try {
            onSuccess(params.skill.into())
            return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(ctxInvokee)
        }
    }

    private fun invokeOnFailedX2f3eaad3(_params: ByteArray): ByteArray {
        val params = ErrorParams.ADAPTER.decode(_params)!!
        val ctxInvokee = MoltenFfiLibAxon.onInvokeeStart(params._molten_ctx)
        try {
            onFailed(params.error)
            return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(ctxInvokee)
        }
    }

    override fun onSuccess(skill: Skill) {
        return callbackObj.onSuccess(skill)
    }

    override fun onFailed(error: String) {
        return callbackObj.onFailed(error)
    }
}
