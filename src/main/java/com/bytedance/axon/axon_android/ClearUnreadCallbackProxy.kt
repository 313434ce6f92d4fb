/*
 * Lets native code call a ClearUnreadCallback. obtain registers a proxy with CallbackInstance and
 * returns its id. Native calls then arrive at onInvoke with a method id and proto-encoded params.
 * onInvoke decodes the params and runs the Kotlin callback between onInvokeeStart and
 * onInvokeeEnd, using the params' _molten_ctx. It then returns an encoded MoltenContextExtra as
 * the reply.
 */
package com.bytedance.axon.axon_android

/**
 * The private constructor means instances come only from obtain, which registers them.
 */
internal class ClearUnreadCallbackProxy private constructor(override val callbackObj: ClearUnreadCallback): ClearUnreadCallback, MoltenFFICallback {

    override fun onSuccess() {
        return callbackObj.onSuccess()
    }

    override fun onFailed(error: String) {
        return callbackObj.onFailed(error)
    }

    // Dispatches native calls by method id to the callback's methods.
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        when (methodId) {
            -5135044930464618556L -> {
                val p = axon.proto.MoltenContextExtra.ADAPTER.decode(params)!!
                val invokeeObj = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
                try {
                    onSuccess()
                    // Both branches reply with a MoltenContextExtra whose only argument is null,
                    // so the reply carries no data back.
                    return axon.proto.MoltenContextExtra.ADAPTER.encode(axon.proto.MoltenContextExtra(null))
                } finally {
                    // Because this is in finally, each onInvokeeStart gets its onInvokeeEnd even
                    // when the wrapped callback throws.
                    MoltenFfiLibAxon.onInvokeeEnd(invokeeObj)
                }
            }
            -7056354750252685252L -> {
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
        // Ids with no branch fall through to here, so an unknown id throws and nothing is
        // returned.
        throw IllegalArgumentException("onInvoke: unknown method $methodId")
    }

    companion object {
        /**
         * Returns the registry id that native code uses to reach this proxy.
         */
        fun obtain(callback: ClearUnreadCallback): Long {
            return CallbackInstance.registerInstance(ClearUnreadCallbackProxy(callback))
        }
    }
}
