/*
 * Lets native code call a ThirdPartyConnectorSyncObserver: obtain registers a proxy around it with
 * CallbackInstance and returns that Long, and onInvoke decodes the method's protobuf params,
 * forwards the status to the observer between onInvokeeStart and onInvokeeEnd, and answers with an
 * encoded MoltenContextExtra holding null.
 */
package com.bytedance.axon.axon_android

internal class ThirdPartyConnectorSyncObserverProxy private constructor(override val callbackObj: ThirdPartyConnectorSyncObserver): ThirdPartyConnectorSyncObserver, MoltenFFICallback {

    override fun onSyncStatusChanged(status: ThirdPartyConnectorStatus) {
        return callbackObj.onSyncStatusChanged(status)
    }

    // Dispatches native calls by method id to the callback's methods.
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        when (methodId) {
            -1873395029479348006L -> {
                val p = axon.proto.FuncParamsConnectorStatus.ADAPTER.decode(params)!!
                val invokeeObj = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
                try {
                    onSyncStatusChanged(p.status.into())
                    return axon.proto.MoltenContextExtra.ADAPTER.encode(axon.proto.MoltenContextExtra(null))
                } finally {
                    MoltenFfiLibAxon.onInvokeeEnd(invokeeObj)
                }
            }
        }
        // Any method id other than the one handled above ends here.
        throw IllegalArgumentException("onInvoke: unknown method $methodId")
    }

    companion object {
        fun obtain(callback: ThirdPartyConnectorSyncObserver): Long {
            return CallbackInstance.registerInstance(ThirdPartyConnectorSyncObserverProxy(callback))
        }
    }
}
