/*
 * Lets native code call a Kotlin RealtimeDelegate through the MoltenFFICallback interface. obtain
 * wraps the delegate and registers the wrapper with CallbackInstance, which returns a Long handle.
 * Each native call reaches onInvoke with a method id and a protobuf-encoded byte array, and
 * onInvoke hands it to the matching private handler. Each handler decodes its parameter message,
 * runs the delegate call between MoltenFfiLibAxon.onInvokeeStart and onInvokeeEnd using the
 * message's _molten_ctx, and returns an encoded MoltenContextExtra with no context. The public
 * overrides forward each event unchanged to the wrapped callbackObj.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX0b391e57c293f811
import axon.proto.ConversationMessageParams
import axon.proto.FuncParamsX2bbb5261dbb9ee91
import axon.proto.ErrorParams
import axon.proto.FuncParamsUpdateIndex
import axon.proto.EventFuncParams
import axon.proto.FuncParamsXd731be8ffcde9ae2
import axon.proto.MoltenContextExtra

@Suppress("UNCHECKED_CAST")
internal class RealtimeDelegateProxy private constructor(override val callbackObj: RealtimeDelegate) :
    RealtimeDelegate, MoltenFFICallback {

    companion object {

        /**
         * The constructor is private, so this is the only way to create a proxy; callers get back
         * only the Long from registerInstance, not the proxy object.
         */
        fun obtain(callback: RealtimeDelegate): Long {
            return CallbackInstance.registerInstance(RealtimeDelegateProxy(callback))
        }
    }

    private fun invokeRealtimeManagerDidConnectX4835159d(params: ByteArray): ByteArray {
        // Every handler follows this pattern: decode, then start the context, then call the
        // delegate inside try. Decoding and onInvokeeStart sit outside the try, so if either
        // throws, onInvokeeEnd is never called for this call.
        val params1 = FuncParamsX2bbb5261dbb9ee91.ADAPTER.decode(params)!!
        // The ctx returned here is the value passed to onInvokeeEnd in the finally block, so the
        // end call runs even when the delegate throws.
        val ctx = MoltenFfiLibAxon.onInvokeeStart(params1._molten_ctx)
        try {
            realtimeManagerDidConnect(
                params1.note_id
            )
            // The reply carries a MoltenContextExtra whose context is null; no handler here
            // returns data from the delegate.
            return MoltenContextExtra.ADAPTER.encode(
                MoltenContextExtra(null)
            )
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(ctx)
        }
    }

    private fun invokeRealtimeManagerDidDisconnectXd50dae79(params: ByteArray): ByteArray {
        // Disconnect has no arguments, so its bytes are decoded as a bare MoltenContextExtra only
        // to read the context.
        val params1 = MoltenContextExtra.ADAPTER.decode(params)!!
        val ctx = MoltenFfiLibAxon.onInvokeeStart(params1._molten_ctx)
        try {
            realtimeManagerDidDisconnect(
            )
            return MoltenContextExtra.ADAPTER.encode(
                MoltenContextExtra(null)
            )
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(ctx)
        }
    }

    private fun invokeRealtimeManagerDidErrorX2f3eaad3(params: ByteArray): ByteArray {
        val params1 = ErrorParams.ADAPTER.decode(params)!!
        val ctx = MoltenFfiLibAxon.onInvokeeStart(params1._molten_ctx)
        try {
            realtimeManagerDidError(
                params1.error
            )
            return MoltenContextExtra.ADAPTER.encode(
                MoltenContextExtra(null)
            )
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(ctx)
        }
    }

    private fun invokeRealtimeManagerDidReceiveAudioDeltaX2f3eaad3(params: ByteArray): ByteArray {
        val params1 = FuncParamsX0b391e57c293f811.ADAPTER.decode(params)!!
        val ctx = MoltenFfiLibAxon.onInvokeeStart(params1._molten_ctx)
        try {
            realtimeManagerDidReceiveAudioDelta(
                params1.base64_audio
            )
            return MoltenContextExtra.ADAPTER.encode(
                MoltenContextExtra(null)
            )
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(ctx)
        }
    }

    private fun invokeRealtimeManagerDidReceiveMessageX2b5f7dea(params: ByteArray): ByteArray {
        val params1 = ConversationMessageParams.ADAPTER.decode(params)!!
        val ctx = MoltenFfiLibAxon.onInvokeeStart(params1._molten_ctx)
        try {
            realtimeManagerDidReceiveMessage(
                params1.message.into()
            )
            return MoltenContextExtra.ADAPTER.encode(
                MoltenContextExtra(null)
            )
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(ctx)
        }
    }

    private fun invokeRealtimeManagerDidReceiveTypeX2f3eaad3(params: ByteArray): ByteArray {
        val params1 = EventFuncParams.ADAPTER.decode(params)!!
        val ctx = MoltenFfiLibAxon.onInvokeeStart(params1._molten_ctx)
        try {
            realtimeManagerDidReceiveType(
                params1.event_type
            )
            return MoltenContextExtra.ADAPTER.encode(
                MoltenContextExtra(null)
            )
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(ctx)
        }
    }

    private fun invokeRealtimeManagerDidUpdateCardsX8bc5fea1(params: ByteArray): ByteArray {
        val params1 = FuncParamsUpdateIndex.ADAPTER.decode(params)!!
        val ctx = MoltenFfiLibAxon.onInvokeeStart(params1._molten_ctx)
        try {
            realtimeManagerDidUpdateCards(
                params1.notes.map { it.into() },
                params1.update_index
            )
            return MoltenContextExtra.ADAPTER.encode(
                MoltenContextExtra(null)
            )
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(ctx)
        }
    }

    private fun invokeRealtimeManagerDidUpdateNoteX76586b6(params: ByteArray): ByteArray {
        val params1 = FuncParamsXd731be8ffcde9ae2.ADAPTER.decode(params)!!
        val ctx = MoltenFfiLibAxon.onInvokeeStart(params1._molten_ctx)
        try {
            realtimeManagerDidUpdateNote(
                params1.index,
                params1.summary
            )
            return MoltenContextExtra.ADAPTER.encode(
                MoltenContextExtra(null)
            )
        } finally {
            MoltenFfiLibAxon.onInvokeeEnd(ctx)
        }
    }

    // Dispatches a native call to the matching handler by its method id.
    override fun onInvoke(methodId: Long, params: ByteArray): ByteArray {
        // The ids are checked one after another and the first equal one wins. For example,
        // 9031005230015577761L fails seven comparisons and then reaches the cards handler. A new
        // event needs both a handler and a branch here.
        if (methodId == -4176805361426819683L) {
            return invokeRealtimeManagerDidConnectX4835159d(params)
        }
        if (methodId == -3759044923952877959L) {
            return invokeRealtimeManagerDidDisconnectXd50dae79(params)
        }
        if (methodId == 6763798795856554707L) {
            return invokeRealtimeManagerDidErrorX2f3eaad3(params)
        }
        if (methodId == 3530204857361202666L) {
            return invokeRealtimeManagerDidReceiveMessageX2b5f7dea(params)
        }
        if (methodId == 6084184306471578323L) {
            return invokeRealtimeManagerDidReceiveAudioDeltaX2f3eaad3(params)
        }
        if (methodId == 5187104881176914643L) {
            return invokeRealtimeManagerDidReceiveTypeX2f3eaad3(params)
        }
        if (methodId == -6147793879310170442L) {
            return invokeRealtimeManagerDidUpdateNoteX76586b6(params)
        }
        if (methodId == 9031005230015577761L) {
            return invokeRealtimeManagerDidUpdateCardsX8bc5fea1(params)
        }
        // An id that matches no branch throws IllegalArgumentException to the caller instead of
        // returning an empty reply.
        throw IllegalArgumentException("onInvoke: unknown method $methodId")
    }
    override fun onInvokeAsync(methodId: Long, callbackId: Long, params: ByteArray) {
        // Async calls are not handled here and go straight to the interface's default behaviour.
        super.onInvokeAsync(methodId, callbackId, params)
    }

    /**
     * The proxy implements RealtimeDelegate itself, so the handlers above call these methods, and
     * each one simply delegates to callbackObj.
     */
    override fun realtimeManagerDidConnect(noteId: Long) {
        callbackObj.realtimeManagerDidConnect(noteId)
    }
    override fun realtimeManagerDidDisconnect() {
        callbackObj.realtimeManagerDidDisconnect()
    }
    override fun realtimeManagerDidError(error: String) {
        callbackObj.realtimeManagerDidError(error)
    }
    override fun realtimeManagerDidReceiveAudioDelta(base64Audio: String) {
        callbackObj.realtimeManagerDidReceiveAudioDelta(base64Audio)
    }
    override fun realtimeManagerDidReceiveMessage(message: ConversationMessage) {
        callbackObj.realtimeManagerDidReceiveMessage(message)
    }
    override fun realtimeManagerDidReceiveType(eventType: String) {
        callbackObj.realtimeManagerDidReceiveType(eventType)
    }
    override fun realtimeManagerDidUpdateCards(notes: List<Note>, updateIndex: Long) {
        callbackObj.realtimeManagerDidUpdateCards(notes, updateIndex)
    }
    override fun realtimeManagerDidUpdateNote(index: Long, summary: String) {
        callbackObj.realtimeManagerDidUpdateNote(index, summary)
    }
}
