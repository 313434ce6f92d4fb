/*
 * Lets native code call a ThirdPartyConnectorStateCallback. obtain registers a proxy with
 * CallbackInstance and returns its id. Native calls then arrive at onInvoke with a method id and
 * proto-encoded params. onInvoke decodes the params and runs the Kotlin callback between
 * onInvokeeStart and onInvokeeEnd, using the params' _molten_ctx. It then returns an encoded
 * MoltenContextExtra as the reply.
 */
package com.bytedance.axon.axon_android

/**
 * The private constructor means instances come only from obtain, which registers them.
 */
internal class ThirdPartyConnectorStateCallbackProxy private constructor(override val callbackObj: ThirdPartyConnectorStateCallback): ThirdPartyConnectorStateCallback, MoltenFFICallback {

    override fun onSuccess(states: List<ThirdPartyConnectorStatus>) {
        return callbackObj.onSuccess(states)
    }

    override fun onFailed(error: String) {
        return callbackObj.onFailed(error)
    }

    // Dispatches native calls by method id to the callback's methods.
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        when (methodId) {
            6384839094717163542L -> {
                val p = axon.proto.ItemListParams.ADAPTER.decode(params)!!
                val invokeeObj = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
                try {
                    // Each proto entry in p.states is converted with into, in order, before the
                    // Kotlin callback receives the list. An empty states list is passed on as an
                    // empty list.
                    onSuccess(p.states.map { it.into() })
                    return axon.proto.MoltenContextExtra.ADAPTER.encode(axon.proto.MoltenContextExtra(null))
                } finally {
                    // Because this is in finally, onInvokeeEnd runs even when the conversion or
                    // the wrapped callback throws.
                    MoltenFfiLibAxon.onInvokeeEnd(invokeeObj)
                }
            }
            -2471032647671199556L -> {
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
        // Ids matching neither branch reach here, so an unexpected id throws and no reply is
        // encoded.
        throw IllegalArgumentException("onInvoke: unknown method $methodId")
    }

    companion object {
        /**
         * Returns the registry id that native code uses to reach this proxy.
         */
        fun obtain(callback: ThirdPartyConnectorStateCallback): Long {
            return CallbackInstance.registerInstance(ThirdPartyConnectorStateCallbackProxy(callback))
        }
    }
}
