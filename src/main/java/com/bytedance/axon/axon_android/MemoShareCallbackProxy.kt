/*
 * Lets a MemoShareCallback be driven through serialized FFI calls. obtain registers a wrapping
 * proxy with CallbackInstance and returns its Long handle. Calls then arrive at onInvoke as a
 * method id plus protobuf bytes, go to a private decoder, and end at the wrapped callback.
 */
package com.bytedance.axon.axon_android


/**
 * The private constructor means instances come only from obtain, so each one is registered.
 */
internal class MemoShareCallbackProxy private constructor(override val callbackObj: MemoShareCallback): MemoShareCallback, MoltenFFICallback {

    companion object {
        fun obtain(callback: com.bytedance.axon.axon_android.MemoShareCallback): Long {
            return CallbackInstance.registerInstance(MemoShareCallbackProxy(callback))
        }
    }
    private fun invokeOnFailedX2f3eaad3(params: ByteArray): ByteArray {
        val fp = axon.proto.ErrorParams.ADAPTER.decode(params)!!
        val TRACE_ID = MoltenFfiLibAxon.Companion.onInvokeeStart(
            fp._molten_ctx
        )
        // The try/finally pairs onInvokeeStart with onInvokeeEnd for the same trace id, even when
        // the callback throws.
        try {
            this.onFailed(
                error = fp.error
            )
            // The reply is an encoded MoltenContextExtra built with null.
            val moltenContextExtra = axon.proto.MoltenContextExtra(null)
            return Pair(0L, axon.proto.MoltenContextExtra.ADAPTER.encode(moltenContextExtra)).second
        } finally {
            MoltenFfiLibAxon.Companion.onInvokeeEnd(TRACE_ID)
        }
    }

    private fun invokeOnSuccessX4be911a2(params: ByteArray): ByteArray {
        val fp = axon.proto.FuncParamsX1045d41ba41aeda8.ADAPTER.decode(params)!!
        val TRACE_ID = MoltenFfiLibAxon.Companion.onInvokeeStart(
            fp._molten_ctx
        )
        try {
            this.onSuccess(
                response = fp.response.into()
            )
            val moltenContextExtra = axon.proto.MoltenContextExtra(null)
            return Pair(0L, axon.proto.MoltenContextExtra.ADAPTER.encode(moltenContextExtra)).second
        } finally {
            MoltenFfiLibAxon.Companion.onInvokeeEnd(TRACE_ID)
        }
    }

    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        when(methodId) {
            -689022215022269741L -> return invokeOnFailedX2f3eaad3(params)
            4377869739568468386L -> return invokeOnSuccessX4be911a2(params)
        }
        // Ids not matched above throw IllegalArgumentException instead of returning any reply.
        throw IllegalArgumentException("onInvoke: unknown method $methodId")
    }

    override fun onFailed(error: String) {
        return callbackObj.onFailed(
            error
        )
    }

    override fun onSuccess(response: MemoShareResponse) {
        return callbackObj.onSuccess(
            response
        )
    }
}
