/*
 * Wraps a caller's CountCallback so native code can call it. obtain() registers a proxy and
 * returns its Long handle. onInvoke() decodes each call's proto parameters and forwards them to
 * the matching method of the wrapped callback.
 */
package com.bytedance.axon.axon_android


internal class CountCallbackProxy private constructor(override val callbackObj: CountCallback): CountCallback, MoltenFFICallback {

    override fun onFailed(error: String) {
        return callbackObj.onFailed(error)
    }

    override fun onSuccess(count: Int) {
        return callbackObj.onSuccess(count)
    }

    // Dispatches native calls by method id to onSuccess / onFailed.
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        when (methodId) {
            -2637452851270378697 -> {
                val p = axon.proto.CountParams.ADAPTER.decode(params)!!
                // The context bytes from the parameters go to onInvokeeStart before the user
                // callback runs. The object it returns is passed to onInvokeeEnd in the finally
                // block, so the end hook runs even if the callback throws.
                val invokeeObj = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
                try {
                    onSuccess(p.count)
                    // The reply is an encoded MoltenContextExtra whose only constructor argument
                    // is null.
                    return axon.proto.MoltenContextExtra.ADAPTER.encode(axon.proto.MoltenContextExtra(null))
                } finally {
                    MoltenFfiLibAxon.onInvokeeEnd(invokeeObj)
                }
            }
            -8025846750625486125 -> {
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
        // Any id that matches neither branch throws instead of returning reply bytes.
        throw IllegalArgumentException("onInvoke: unknown method $methodId")
    }

    companion object {
        fun obtain(callback: CountCallback): Long {
            val ffiCb = CountCallbackProxy(callback)
            return CallbackInstance.registerInstance(ffiCb)
        }
    }
}
