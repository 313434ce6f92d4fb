/*
 * Exposes a PlatformEventService to byte-array calls. obtain registers a wrapping proxy and
 * returns its Long handle. onInvoke routes the single known method id to one handler. That handler
 * decodes the parameters and forwards trackEvent to callbackObj between onInvokeeStart and
 * onInvokeeEnd. It then replies with an encoded MoltenContextExtra built with null.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX0c5756934764af39
import axon.proto.MoltenContextExtra

internal class PlatformEventServiceProxy private constructor(
    override val callbackObj: PlatformEventService,
) : PlatformEventService, MoltenFFICallback {

    private fun invokeTrackEventX5db2bd53(
        params: ByteArray
    ): ByteArray {
        val p = FuncParamsX0c5756934764af39.ADAPTER.decode(params)!!
        val invokeeToken = MoltenFfiLibAxon.onInvokeeStart(p._molten_ctx)
        val result = try {
            // into() turns the decoded channel into the EventChannel that trackEvent requires.
            val channel = p.channel.into()
            val event_name = p.event_name
            val params_json = p.params_json
            trackEvent(channel, event_name, params_json)
            Pair(
                0L,
                MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null)),
            )
        } catch (e: Throwable) {
            // Ends the token before rethrowing, which mirrors the end call after the try, so a
            // throwing trackEvent still closes its start.
            MoltenFfiLibAxon.onInvokeeEnd(invokeeToken)
            throw e
        }
        MoltenFfiLibAxon.onInvokeeEnd(invokeeToken)
        return result.second
    }


    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        // Only one id is accepted; any other throws IllegalArgumentException naming it.
        return when (methodId) {
            -6132469361535697581L -> invokeTrackEventX5db2bd53(params)
            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    /**
     * Keeps the MoltenFFICallback default for asynchronous calls.
     */
    override fun onInvokeAsync(method_id: Long, call_id: Long, params: ByteArray) {
        super.onInvokeAsync(method_id, call_id, params)
    }

    override fun trackEvent(channel: EventChannel, eventName: String, paramsJson: String) {
        return callbackObj.trackEvent(channel, eventName, paramsJson)
    }

    companion object {
        fun obtain(callback: PlatformEventService): Long {
            return com.bytedance.axon.axon_android.CallbackInstance.registerInstance(
                PlatformEventServiceProxy(callback)
            )
        }
    }
}
