/*
 * Lets native code call a UserTagListCallback by numeric method id. obtain wraps the callback in a
 * proxy, registers it with CallbackInstance and returns the Long handle passed across the FFI.
 * onInvoke maps each id to a handler. Each handler decodes protobuf parameters, opens a hook from
 * their _molten_ctx, forwards to the wrapped callback, and returns an encoded empty
 * MoltenContextExtra. The hook is closed in finally, so it ends even when the callback throws.
 */
package com.bytedance.axon.axon_android

import axon.proto.ErrorParams
import axon.proto.FuncParamsUserTagList
import axon.proto.MoltenContextExtra


internal class UserTagListCallbackProxy private constructor(override val callbackObj: UserTagListCallback) : UserTagListCallback, MoltenFFICallback {

    companion object {
        fun obtain(callback: UserTagListCallback): Long {
            return CallbackInstance.registerInstance(UserTagListCallbackProxy(callback))
        }
    }
    // ---- onFailed ---- //
    private fun invokeOnFailedX2f3eaad3(params: ByteArray): ByteArray {
        // Decoding runs before onInvokeeStart, so a malformed payload throws with no hook left
        // open.
        val funcParams = ErrorParams.ADAPTER.decode(params)!!
        val hook = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
        try {
            val error = funcParams.error
            onFailed(error)
            val moltenContextExtra = MoltenContextExtra(null)
            // Only the encoded bytes are returned; the 0L first element of the pair is dropped.
            val rawReturn = Pair(0L, MoltenContextExtra.ADAPTER.encode(moltenContextExtra))
            return rawReturn.second
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(hook)
        }
    }

    override fun onFailed(error: String) {
        return callbackObj.onFailed(error)
    }

    // ---- onSuccess ---- //
    private fun invokeOnSuccessX20e61985(params: ByteArray): ByteArray {
        val funcParams = FuncParamsUserTagList.ADAPTER.decode(params)!!
        val hook = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
        try {
            val response = funcParams.response
            // The proto response is converted to the Kotlin GetUserTagListResponse before
            // delivery.
            onSuccess(response.into())
            val moltenContextExtra = MoltenContextExtra(null)
            val rawReturn = Pair(0L, MoltenContextExtra.ADAPTER.encode(moltenContextExtra))
            return rawReturn.second
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(hook)
        }
    }

    override fun onSuccess(response: GetUserTagListResponse) {
        return callbackObj.onSuccess(response)
    }

    // ---- internal ---- //
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        // Any id other than these two raises IllegalArgumentException instead of reaching a
        // callback.
        return when (methodId) {
            -3214716594299163949 -> invokeOnFailedX2f3eaad3(params)
            -90636333518284411 -> invokeOnSuccessX20e61985(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    override fun onInvokeAsync(methodId: Long, callbackId: Long, params: ByteArray) {
        // Defers to the default MoltenFFICallback implementation; this proxy adds nothing for
        // async calls.
        return super.onInvokeAsync(methodId, callbackId, params)
    }
}
