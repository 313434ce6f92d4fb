/*
 * Wraps an UnreadCountCallback so native code can reach it. obtain registers a proxy and returns
 * its id. Later the native side calls onInvoke with a method id and protobuf-encoded arguments,
 * and onInvoke decodes them and forwards to the wrapped callback. Each call is bracketed by
 * onInvokeeStart and onInvokeeEnd using the context carried in the arguments. Each call answers
 * with an encoded MoltenContextExtra whose field is null.
 */
package com.bytedance.axon.axon_android

/**
 * The private constructor means instances come only from obtain, which registers them.
 */
internal class UnreadCountCallbackProxy private constructor(override val callbackObj: UnreadCountCallback): UnreadCountCallback, MoltenFFICallback {

    override fun onSuccess(count: Int, version: Long) {
        return callbackObj.onSuccess(count, version)
    }

    override fun onFailed(error: String) {
        return callbackObj.onFailed(error)
    }

    // Dispatches native calls by method id to the callback's methods.
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        when (methodId) {
            5425315548934219687L -> {
                // The !! turns a null decode result into a NullPointerException rather than
                // silently skipping the callback.
                val p = axon.proto.FuncParamsX2ae5229bf6562703.ADAPTER.decode(params)!!
                val invokeeObj = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
                try {
                    onSuccess(p.count, p.version)
                    return axon.proto.MoltenContextExtra.ADAPTER.encode(axon.proto.MoltenContextExtra(null))
                } finally {
                    // This sits in finally so the scope opened by onInvokeeStart is closed even
                    // when the callback throws; that exception then propagates out of onInvoke.
                    MoltenFfiLibAxon.onInvokeeEnd(invokeeObj)
                }
            }
            -8342101934933116617L -> {
                // Failure arguments carry only the error string plus the call context.
                val p = axon.proto.ErrorParams.ADAPTER.decode(params)!!
                val invokeeObj = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
                try {
                    onFailed(p.error)
                    return axon.proto.MoltenContextExtra.ADAPTER.encode(axon.proto.MoltenContextExtra(null))
                } finally {
                    MoltenFfiLibAxon.onInvokeeEnd(invokeeObj)
                }
            }
        }
        // Reached only when no branch matched, since every branch either returns or throws.
        throw IllegalArgumentException("onInvoke: unknown method $methodId")
    }

    companion object {
        /**
         * Returns the registry id that native code uses to reach this proxy.
         */
        fun obtain(callback: UnreadCountCallback): Long {
            return CallbackInstance.registerInstance(UnreadCountCallbackProxy(callback))
        }
    }
}
