/*
 * Wraps a native realtime session behind a Kotlin handle. Each public method pins the native
 * pointer through callWithPointer and encodes a request message that carries the method name. It
 * then passes the message with a numeric method id to molten_ffi_axon_call and decodes the reply.
 * Methods returning Unit still decode the reply as MoltenContextExtra. Native failures arrive as
 * RuntimeException and are re-reported through rustCall. A shared call counter decides when
 * freeRustArcPtr runs, so the native object stays alive while any call is in flight.
 */
package com.bytedance.axon.axon_android

import axon.proto.CallbackParams
import axon.proto.FuncParamsPcm16
import axon.proto.FuncReturnBool
import axon.proto.FuncReturnAudioRecordConfig
import axon.proto.MoltenContextExtra

import okio.ByteString

class RealtimeManager internal constructor(ptr: Long) : RustArcClass(ptr) {
    companion object

    // Holds a reference on the native object for the duration of the call and frees it when the last reference is released.
    private inline fun <R> callWithPointer(block: (Long) -> R): R {
        // Compare-and-set loop: a failed set means another thread changed the count, so it
        // re-reads and retries rather than losing an increment.
        while (true) {
            val count = callCounter.get()
            // Zero means the last reference was already released, so the pointer must not be used.
            if (count == 0L) {
                throw IllegalStateException(this.javaClass.simpleName + " object has already been destroyed")
            }
            // Refuse at Long.MAX_VALUE so count + 1 cannot wrap to a negative value.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(this.javaClass.simpleName + " call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break
            }
        }
        try {
            return block(pointer)
        } finally {
            // Runs even when block throws. If the count is 1 before the call, it goes to 2 and
            // back to 1, so nothing is freed. Only when another release lowers the count during
            // the call does this decrement reach zero and free the native object on this thread.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    // Reports native failures through the default error handler.
    private inline fun <R> rustCall(block: () -> R): R {
        try {
            return block()
        } catch (e: RuntimeException) {
            // A message-less RuntimeException is reported as a generic panic; otherwise its
            // message is kept.
            if (e.message == null) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }

    /**
     * The decoded reply carries no value used here.
     */
    fun connect(): Unit {
        return callWithPointer { ptr ->
            MoltenContextExtra(MoltenFfiLibAxon.Companion.buildExtra(InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "connect"))).encode().let { rustCall { (MoltenFfiLibAxon.Companion).`molten_ffi_axon_call`((MoltenFfiLibAxon.Companion).runtime, ptr, (762500657328270969), it) } }.let { MoltenContextExtra.ADAPTER.decode(it) }.let { Unit }
        }
    }

    /**
     * The callback is passed in converted form inside CallbackParams; the result is the ret field
     * of the decoded FuncReturnBool.
     */
    fun createPageFromCurrentNote(callback: PageConversationCreationCallback): Boolean {
        return callWithPointer { ptr ->
            CallbackParams(callback.into(), MoltenFfiLibAxon.Companion.buildExtra(InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "createPageFromCurrentNote"))).encode().let { rustCall { (MoltenFfiLibAxon.Companion).`molten_ffi_axon_call`((MoltenFfiLibAxon.Companion).runtime, ptr, (9062318066984640240), it) } }.let { FuncReturnBool.ADAPTER.decode(it) }.ret
        }
    }

    fun disconnect(): Unit {
        return callWithPointer { ptr ->
            MoltenContextExtra(MoltenFfiLibAxon.Companion.buildExtra(InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "disconnect"))).encode().let { rustCall { (MoltenFfiLibAxon.Companion).`molten_ffi_axon_call`((MoltenFfiLibAxon.Companion).runtime, ptr, (2073113329316769401), it) } }.let { MoltenContextExtra.ADAPTER.decode(it) }.let { Unit }
        }
    }

    /**
     * Uses the separate free entry point; callWithPointer calls this once the counter drops to
     * zero.
     */
    override fun freeRustArcPtr(): Unit {
        rustCall { (MoltenFfiLibAxon.Companion).`molten_ffi_axon_free`((MoltenFfiLibAxon.Companion).runtime, pointer, (-6993350387419840512)) }
    }

    /**
     * The reply's ret field is converted to the Kotlin AudioRecordConfig with into().
     */
    fun getAudioConfig(): AudioRecordConfig {
        return callWithPointer { ptr ->
            MoltenContextExtra(MoltenFfiLibAxon.Companion.buildExtra(InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "getAudioConfig"))).encode().let { rustCall { (MoltenFfiLibAxon.Companion).`molten_ffi_axon_call`((MoltenFfiLibAxon.Companion).runtime, ptr, (641517287400373213), it) } }.let { FuncReturnAudioRecordConfig.ADAPTER.decode(it) }.ret.let { it.into() }
        }
    }

    /**
     * Returns the raw pointer without touching the call counter, so it does not keep the object
     * alive.
     */
    internal fun into(): Long {
        return pointer
    }

    fun sendAudioBufferBytes(pcm16: ByteArray): Unit {
        // The PCM16 bytes are copied into a ByteString and sent together with the invoke context.
        return callWithPointer { ptr ->
            MoltenFfiLibAxon.Companion.buildExtra(InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "sendAudioBufferBytes")).let { FuncParamsPcm16(ByteString.of(*pcm16), it) }.encode().let { rustCall { (MoltenFfiLibAxon.Companion).`molten_ffi_axon_call`((MoltenFfiLibAxon.Companion).runtime, ptr, (1032624167957911618), it) } }.let { MoltenContextExtra.ADAPTER.decode(it) }.let { Unit }
        }
    }
}
