/*
 * Wraps a McpServersObserver as a MoltenFFICallback. obtain registers a proxy and returns its Long
 * handle, and onInvoke decodes byte-array calls, dispatches them by method id and forwards the
 * decoded state to the wrapped observer.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX20922dad07347b4e
import axon.proto.MoltenContextExtra

internal class McpServersObserverProxy private constructor(private val observer: McpServersObserver): McpServersObserver, MoltenFFICallback {

    companion object {
        fun obtain(callback: McpServersObserver): Long {
            return CallbackInstance.registerInstance(McpServersObserverProxy(callback))
        }
    }

    override val callbackObj: McpServersObserver
        get() = observer

    private fun invokeOnStateChanged(params: ByteArray): ByteArray {
        // Decodes the parameter bytes, and the decoded state is converted with its into() before
        // the observer receives it.
        val funcParams = FuncParamsX20922dad07347b4e.ADAPTER.decode(params)!!
        // The context returned here is released in the finally block, so onInvokeeEnd runs even
        // when the observer throws.
        val ctx = MoltenFfiLibAxon.onInvokeeStart(funcParams._molten_ctx)
        try {

            onStateChanged(funcParams.state.into(), )

            // Result code paired with the encoded context extra; only the bytes are returned
            return Pair(0L, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))).second
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(ctx)
        }
    }

    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        // Only one method id is known, and any other id throws IllegalArgumentException.
        when (methodId) {
            -3630435854103899260L -> return invokeOnStateChanged(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    override fun onInvokeAsync(exceptionId: Long, methodId: Long, params: ByteArray) {
        super.onInvokeAsync(exceptionId, methodId, params)
    }

    override fun onStateChanged(state: McpServersState, ) {
        return observer.onStateChanged(state)
    }
}
