/*
 * Wraps a NotificationObserver so native code can deliver state updates and failures to it as
 * encoded messages. onInvoke maps a method id to invokeOnStateUpdated or invokeOnFailed. Those
 * decode the parameters, run the observer call between onInvokeeStart and onInvokeeEnd, and encode
 * a FuncResultX3d9df8717ceadcde reply. The overrides simply forward to callbackObj, so the reply
 * reports either no error or the text of a thrown StringException.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncErrorX0bf8b5c665c57f35
import axon.proto.ErrorParams
import axon.proto.NotificationStateParams
import axon.proto.FuncResultX3d9df8717ceadcde
internal class NotificationObserverProxy private constructor(
    override val callbackObj: NotificationObserver
) : NotificationObserver, MoltenFFICallback {
    companion object {
        fun obtain(callback: NotificationObserver): Long {
            // This is the only way to build the wrapper, since the constructor is private; it
            // returns whatever Long CallbackInstance.registerInstance gives for the new instance.
            return CallbackInstance.registerInstance(NotificationObserverProxy(callback))
        }
    }

    private fun invokeOnFailed(params: ByteArray): ByteArray {
        val p = ErrorParams.ADAPTER.decode(params)!!
        // The context comes from the decoded message's _molten_ctx, so decoding must succeed
        // first; a null decode throws at !! with no context opened.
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
                // The observer's StringException becomes an encoded error reply instead of an
                // exception, and its error text is carried in FuncErrorX0bf8b5c665c57f35.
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
            // Closes the context even when a non-StringException escapes the inner try, so that
            // exception still propagates, but only after cleanup.
            MoltenFfiLibAxon.onInvokeeEnd(ctx)
        }
        return result.second
    }

    private fun invokeOnStateUpdated(params: ByteArray): ByteArray {
        val p = NotificationStateParams.ADAPTER.decode(params)!!
        val ctx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        val result = try {
            try {
                // Unlike invokeOnFailed, the payload here is a proto state, which into() converts
                // to NotificationCenterState before the observer sees it.
                onStateUpdated(p.state.into())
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
                // This is the same error-reply shape as in invokeOnFailed: the StringException's
                // error text goes into the first field and nothing is rethrown.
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

    // Dispatches a native call to the matching observer method by its id.
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            -2071708519421773943L -> invokeOnStateUpdated(params)
            3749846204360929863L -> invokeOnFailed(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    @Throws(StringException::class)
    override fun onFailed(error: String) {
        callbackObj.onFailed(error)
    }

    @Throws(StringException::class)
    override fun onStateUpdated(state: NotificationCenterState) {
        callbackObj.onStateUpdated(state)
    }
}
