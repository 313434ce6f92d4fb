/*
 * Adapts a NotificationListCallback so native code can call it with encoded parameters and get an
 * encoded reply back. onInvoke selects invokeOnSuccess or invokeOnFailed by method id. Each of
 * those decodes its parameter message, opens an invocation context with onInvokeeStart, calls the
 * matching override (which forwards to callbackObj) and closes the context with onInvokeeEnd. A
 * StringException from the callback becomes an error reply, while a normal return becomes a reply
 * whose two fields are both null.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncErrorX0bf8b5c665c57f35
import axon.proto.ErrorParams
import axon.proto.NotificationStateParams
import axon.proto.FuncResultX3d9df8717ceadcde
internal class NotificationListCallbackProxy private constructor(
    override val callbackObj: NotificationListCallback
) : NotificationListCallback, MoltenFFICallback {
    companion object {
        /**
         * The constructor is private, so instances are created only here; the wrapper is
         * registered and the Long returned by CallbackInstance.registerInstance is handed back to
         * the caller.
         */
        fun obtain(callback: NotificationListCallback): Long {
            return CallbackInstance.registerInstance(NotificationListCallbackProxy(callback))
        }
    }

    private fun invokeOnFailed(params: ByteArray): ByteArray {
        // If decoding yields null, the !! throws before onInvokeeStart, so no context is opened
        // and onInvokeeEnd is not called for that call.
        val p = ErrorParams.ADAPTER.decode(params)!!
        val ctx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        val result = try {
            try {
                onFailed(p.error)
                Pair(
                    0L,
                    FuncResultX3d9df8717ceadcde.ADAPTER.encode(
                        FuncResultX3d9df8717ceadcde(
                            null,
                            null
                        )
                    )
                )
            } catch (ex: StringException) {
                // A StringException is not rethrown. Its error text is returned as the first field
                // of FuncResultX3d9df8717ceadcde, while other exceptions propagate after onInvokeeEnd.
                Pair(
                    0L,
                    FuncResultX3d9df8717ceadcde.ADAPTER.encode(
                        FuncResultX3d9df8717ceadcde(
                            FuncErrorX0bf8b5c665c57f35(ex.error, null),
                            null
                        )
                    )
                )
            }
        } finally {
            // Runs on success, on a caught StringException and on any other exception alike, so
            // each onInvokeeStart above is paired with exactly one end.
            MoltenFfiLibAxon.onInvokeeEnd(ctx)
        }
        return result.second
    }

    private fun invokeOnSuccess(params: ByteArray): ByteArray {
        val p = NotificationStateParams.ADAPTER.decode(params)!!
        val ctx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        val result = try {
            try {
                // The decoded state is converted with into() before it reaches the callback; the
                // reply shapes match those in invokeOnFailed.
                onSuccess(p.state.into())
                Pair(
                    0L,
                    FuncResultX3d9df8717ceadcde.ADAPTER.encode(
                        FuncResultX3d9df8717ceadcde(
                            null,
                            null
                        )
                    )
                )
            } catch (ex: StringException) {
                Pair(
                    0L,
                    FuncResultX3d9df8717ceadcde.ADAPTER.encode(
                        FuncResultX3d9df8717ceadcde(
                            FuncErrorX0bf8b5c665c57f35(ex.error, null),
                            null
                        )
                    )
                )
            }
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(ctx)
        }
        return result.second
    }

    // Dispatches a native call to the matching callback method by its id.
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            4587598952600631177L -> invokeOnSuccess(params)
            4676992415067255367L -> invokeOnFailed(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    @Throws(StringException::class)
    override fun onFailed(error: String) {
        callbackObj.onFailed(error)
    }

    @Throws(StringException::class)
    override fun onSuccess(state: NotificationCenterState) {
        callbackObj.onSuccess(state)
    }
}
