/*
 * Adapts a RecommendedSkillsCallback to MoltenFFICallback. obtain wraps the callback in a proxy,
 * registers it with CallbackInstance and returns the resulting Long. onInvoke picks a handler by
 * method id. Each handler decodes its protobuf params, runs the wrapped callback between
 * onInvokeeStart and onInvokeeEnd, and returns an encoded empty MoltenContextExtra.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX2651872f829b626d
import axon.proto.ErrorParams
import axon.proto.MoltenContextExtra

internal class RecommendedSkillsCallbackProxy
    private constructor(override val callbackObj: RecommendedSkillsCallback) : RecommendedSkillsCallback,
        MoltenFFICallback {
    companion object {
        /**
         * The constructor is private, so registration through obtain is the only way to build a
         * proxy.
         */
        fun obtain(callback: RecommendedSkillsCallback): Long =
            CallbackInstance.registerInstance(RecommendedSkillsCallbackProxy(callback))
    }

    // Method ids must match exactly. Any other id throws IllegalArgumentException.
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray =
        when (methodId) {
            -6614087917170606597L -> invokeOnSuccessXfd7bdfb(params)
            5658172070953921235L -> invokeOnFailedX2f3eaad3(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }

    private fun invokeOnFailedX2f3eaad3(params: ByteArray): ByteArray {
        val args = ErrorParams.ADAPTER.decode(params)
        val callCtx = MoltenFfiLibAxon.onInvokeeStart(args._molten_ctx)
        try {
            onFailed(args.error)
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(callCtx)
        }

        return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra())
    }

    override fun onFailed(error: String) = callbackObj.onFailed(error)

    private fun invokeOnSuccessXfd7bdfb(params: ByteArray): ByteArray {
        val args = FuncParamsX2651872f829b626d.ADAPTER.decode(params)
        val callCtx = MoltenFfiLibAxon.onInvokeeStart(args._molten_ctx)
        try {
            // into() converts the decoded proto response to the GetRecommendedSkillsResponse that
            // the callback expects.
            onSuccess(args.response.into())
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(callCtx)
        }

        return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra())
    }

    override fun onSuccess(response: GetRecommendedSkillsResponse) = callbackObj.onSuccess(response)
}
