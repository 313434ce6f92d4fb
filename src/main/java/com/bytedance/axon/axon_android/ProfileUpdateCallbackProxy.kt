/*
 * Routes native calls into a wrapped ProfileUpdateCallback. obtain wraps a callback in this proxy
 * and registers it with CallbackInstance, returning a Long handle. onInvoke picks a handler by
 * method id; invokeOnProfileUpdate decodes the protobuf params, wraps the call in
 * onInvokeeStart/onInvokeeEnd, forwards the converted fields and returns an encoded empty
 * MoltenContextExtra.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX3456d7ca6ea1cca2
import axon.proto.MoltenContextExtra

internal class ProfileUpdateCallbackProxy private constructor(override val callbackObj: ProfileUpdateCallback) : ProfileUpdateCallback,
    MoltenFFICallback {
    private fun invokeOnProfileUpdate(params: ByteArray): ByteArray {
        // The !! throws NullPointerException if decoding yields null.
        val p = FuncParamsX3456d7ca6ea1cca2.ADAPTER.decode(params)!!
        val pidInner = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        val result = try {
            try {
                val claw_token = p.claw_token
                val sections = p.sections
                val reason = p.reason
                val profile = p.profile
                this.onProfileUpdate(claw_token, sections, reason, profile.into())
                val returnVal = MoltenContextExtra(null)
                Pair(0L, MoltenContextExtra.ADAPTER.encode(returnVal))
            } catch (e: Exception) {
                throw e
            }
        } finally {
            // Runs even when the callback throws, so every onInvokeeStart is paired with an end
            // using its id.
            MoltenFfiLibAxon.onInvokeeEnd(pidInner)
        }
        return result.second
    }

    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            6928092109464526492L -> invokeOnProfileUpdate(params)
            else -> {
                throw IllegalArgumentException("onInvoke: unknown method $methodId")
            }
        }
    }

    override fun onInvokeAsync(methodId: Long, callId: Long, params: ByteArray) {
        super.onInvokeAsync(methodId, callId, params)
    }

    override fun onProfileUpdate(clawToken: String, sections: kotlin.collections.List<String>, reason: String, profile: GetAnyClawProfileResponse) {
        callbackObj.onProfileUpdate(clawToken, sections, reason, profile)
    }

    companion object {
        fun obtain(callback: ProfileUpdateCallback): Long {
            return CallbackInstance.registerInstance(ProfileUpdateCallbackProxy(callback))
        }
    }
}
