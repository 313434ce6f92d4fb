/*
 * Adapts a caller's AsrCallback to the numeric-id dispatch of MoltenFFICallback. onInvoke picks a
 * handler by method id. The handler decodes the matching FuncParams message and opens a handle
 * from its _molten_ctx with onInvokeeStart. It then forwards the converted arguments through the
 * overrides to callbackObj and returns an encoded MoltenContextExtra. The private constructor
 * leaves obtain as the way in, which registers the new proxy and returns its Long.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsTimeline
import axon.proto.FuncParamsXcd1d741f37e9e7b3
import axon.proto.MoltenContextExtra

internal class AsrCallbackProxy private constructor(
    override val callbackObj: AsrCallback
) : AsrCallback, MoltenFFICallback {
    /** @internal */
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        // An id matching neither constant throws IllegalArgumentException, so nothing is decoded
        // for unknown ids.
        return when (methodId) {
            4771447155836518028L -> {
                invokeOnConnectionStateChangedX742efe8c(params)
            }

            2877215347361859777L -> {
                invokeOnTimelineUpdateX41ce48c1(params)
            }

            else -> throw IllegalArgumentException("onInvoke: unknown method $methodId")
        }
    }

    private fun invokeOnConnectionStateChangedX742efe8c(params: ByteArray): ByteArray {
        // The !! makes a null decode result throw before onInvokeeStart, so no handle is opened in
        // that case.
        val p = FuncParamsXcd1d741f37e9e7b3.ADAPTER.decode(params)!!
        val handle = MoltenFfiLibAxon.Companion.onInvokeeStart(p._molten_ctx)
        try {
            onConnectionStateChanged(p.handle_id, p.state.into())
            return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            MoltenFfiLibAxon.Companion.onInvokeeEnd(handle)
        }
    }

    private fun invokeOnTimelineUpdateX41ce48c1(params: ByteArray): ByteArray {
        val p = FuncParamsTimeline.ADAPTER.decode(params)!!
        val handle = MoltenFfiLibAxon.Companion.onInvokeeStart(p._molten_ctx)
        try {
            onTimelineUpdate(p.timeline.into())
            return MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null))
        } finally {
            MoltenFfiLibAxon.Companion.onInvokeeEnd(handle)
        }
    }

    override fun onConnectionStateChanged(handleId: String, state: AsrConnectionState) {
        callbackObj.onConnectionStateChanged(
            handleId,
            state,
        )
    }

    override fun onTimelineUpdate(timeline: AsrTimeline) {
        callbackObj.onTimelineUpdate(
            timeline,
        )
    }

    /** @internal Companion object to create proxy objects */
    companion object {
        /** @internal */
        fun obtain(callback: AsrCallback): Long {
            return CallbackInstance.registerInstance(
                AsrCallbackProxy(
                    callback
                )
            )
        }
    }
}
