/*
 * Exposes a PlatformNotificationService to byte-array calls. obtain registers a wrapping proxy and
 * returns its Long handle. onInvoke sends the single known method id to a handler. The handler
 * decodes four strings and calls showLocalNotification on callbackObj between onInvokeeStart and
 * onInvokeeEnd. It then replies with an encoded MoltenContextExtra built with null, since the call
 * returns nothing.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsXa91700172114f6d7
import axon.proto.MoltenContextExtra

internal class PlatformNotificationServiceProxy private constructor(
    override val callbackObj: PlatformNotificationService,
) : PlatformNotificationService, MoltenFFICallback {

    private fun invokeShowLocalNotificationX17fe4130(
        params: ByteArray
    ): ByteArray {
        val p = FuncParamsXa91700172114f6d7.ADAPTER.decode(params)!!
        val invokeeToken = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        val result = try {
            val notification_id = p.notification_id
            val title = p.title
            val body = p.body
            val payload_json = p.payload_json
            // The decoded strings pass through unchanged, in the order notification id, title,
            // body, payload JSON.
            showLocalNotification(notification_id, title, body, payload_json)
            Pair(
                0L,
                MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null)),
            )
        } catch (e: Throwable) {
            // Ends the token before rethrowing, which mirrors the end call after the try, so every
            // start is closed whether the call returns or throws.
            MoltenFfiLibAxon.onInvokeeEnd(invokeeToken)
            throw e
        }
        MoltenFfiLibAxon.onInvokeeEnd(invokeeToken)
        return result.second
    }


    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        // Any id other than the one listed throws IllegalArgumentException naming it.
        return when (methodId) {
            -1748862218117693136L -> invokeShowLocalNotificationX17fe4130(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    /**
     * Keeps the MoltenFFICallback default for asynchronous calls.
     */
    override fun onInvokeAsync(method_id: Long, call_id: Long, params: ByteArray) {
        super.onInvokeAsync(method_id, call_id, params)
    }

    override fun showLocalNotification(notificationId: String, title: String, body: String, payloadJson: String) {
        return callbackObj.showLocalNotification(notificationId, title, body, payloadJson)
    }

    companion object {
        fun obtain(callback: PlatformNotificationService): Long {
            return com.bytedance.axon.axon_android.CallbackInstance.registerInstance(
                PlatformNotificationServiceProxy(callback)
            )
        }
    }
}
