/*
 * Lets native code call a NotificationPermissionCallback through onInvoke. The single known method
 * id decodes FuncParamsX709802c07fb78295 and passes its status and error to the callback between
 * onInvokeeStart and onInvokeeEnd. The reply is an encoded MoltenContextExtra whose field is null.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX709802c07fb78295
import axon.proto.MoltenContextExtra


internal class NotificationPermissionCallbackProxy private constructor(
    override val callbackObj: NotificationPermissionCallback
) : NotificationPermissionCallback, MoltenFFICallback {
    companion object {
        fun obtain(callback: NotificationPermissionCallback): Long {
            // Registers a new wrapper and returns the Long from CallbackInstance.registerInstance.
            return CallbackInstance.registerInstance(NotificationPermissionCallbackProxy(callback))
        }
    }

    private fun invokeOnResult(params: ByteArray): ByteArray {
        val p = FuncParamsX709802c07fb78295.ADAPTER.decode(params)!!
        val ctx = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        // No exception is caught here, so anything onResult throws propagates to the caller after
        // the finally block ends the context.
        val result = try {
            onResult(p.status, p.error)
            Pair(
                0L,
                MoltenContextExtra.ADAPTER.encode(
                    MoltenContextExtra(
                        null
                    )
                )
            )
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(ctx)
        }
        return result.second
    }

    // Dispatches a native call to the callback by its method id.
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        return when (methodId) {
            -1547314269081713664L -> invokeOnResult(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    override fun onResult(status: String, error: String) {
        callbackObj.onResult(status, error)
    }
}
