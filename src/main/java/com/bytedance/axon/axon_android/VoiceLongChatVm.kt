/*
 * Wraps a native object reached through a raw pointer and exposes a voice transcription session on
 * it: start a session, with or without a send interval, feed audio chunks, read an LLM result by
 * source id, and end the session. Every public method follows the same path. It takes a reference
 * on the shared call counter, then encodes its arguments and a context built from hook info into a
 * protobuf message. It sends those bytes through molten_ffi_axon_call and decodes the reply with
 * the matching adapter. Whichever call brings the counter to zero frees the native object, and a
 * later call that reads zero fails with IllegalStateException.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX371d3c50fb6c1afc
import axon.proto.SessionChunkRequest
import axon.proto.SessionParams
import axon.proto.FuncParamsXa1c5586f68c3e574
import axon.proto.FuncParamsXacc29bba518f08f7
import axon.proto.FuncReturnX26b9d083ba42537a
import axon.proto.FuncReturnBool
import axon.proto.MoltenContextExtra

import okio.ByteString

/**
 * Built only inside the module, from a raw native pointer that is handed straight to RustArcClass.
 */
class VoiceLongChatVm internal constructor(pointer: kotlin.Long) : RustArcClass(pointer)  {
    /**
     * Delete the rust object
     */
    override fun freeRustArcPtr() {
        // The public methods below call this only from their finally blocks, and only when their
        // decrement brings the counter to zero.
        try {
            MoltenFfiLibAxon.molten_ffi_axon_free(MoltenFfiLibAxon.runtime, this.pointer, 5106017925060362240L)
        } catch (e: RuntimeException) {
            // A RuntimeException without a message is reported as a Rust panic, and one with a
            // message keeps its text; every native call in this class maps errors the same way,
            // and whatever report returns is what gets thrown.
            if (e.message == null) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }

    /**
     * Convert to a pointer recognizable by rust
     */
    internal fun into(): kotlin.Long {
        // Returns the raw pointer without taking a reference on the counter, so the value is only
        // meaningful while this object has not been freed.
        return pointer
    }

    /**
     * Start streaming transcription
     */
    fun startStreamingTranscription(sessionId: String, format: String, callback: VoiceLongTranscriptionCallback): kotlin.Boolean {
        // Hold a reference on the rust object for the duration of the call
        while (true) {
            // A count of zero means the native object has already been freed, so no new call may
            // start on it.
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException(this.javaClass.simpleName + " object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE keeps count + 1 from wrapping around to a negative value.
            if (count == kotlin.Long.MAX_VALUE) {
                throw IllegalStateException(this.javaClass.simpleName + " call counter would overflow")
            }
            // compareAndSet succeeds only if no other thread changed the counter since the read;
            // for example, if this thread read 2 but another call raised it to 3 first, the swap
            // fails and the loop rereads 3 and tries 3 to 4.
            if (callCounter.compareAndSet(count, count + 1)) {
                break
            }
        }
        // From here on the reference is held, and the finally block gives it back whether the
        // native call returns or throws.
        try {
            // The context bytes describe this invocation, with the Kotlin method name as the last
            // hook field, and they are passed as the last field of the params message.
            val moltenCtx = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "startStreamingTranscription"))
            // sessionId and format go through unchanged, while the callback is encoded as the
            // value of its into() rather than as the Kotlin object itself.
            val paramsBuf = SessionParams(sessionId, format, callback.into(), moltenCtx).encode()
            val retBytes = try {
                // Each public method passes its own constant id, together with this pointer and
                // the encoded params.
                MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, this.pointer, 6642373604036379293L, paramsBuf)
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            // The reply is decoded as a boolean return message, and only its ret flag reaches the
            // caller.
            return (FuncReturnBool.ADAPTER.decode(retBytes)).ret
        } finally {
            // Gives back the reference taken above; if this call leaves the count at zero, it
            // frees the native object before returning or rethrowing.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Start streaming transcription with custom interval
     */
    fun startStreamingTranscriptionWithInterval(
        sessionId: String,
        format: String,
        sendIntervalMs: kotlin.Long,
        callback: VoiceLongTranscriptionCallback,
    ): kotlin.Boolean {
        // Hold a reference on the rust object for the duration of the call
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException(this.javaClass.simpleName + " object has already been destroyed")
            }
            if (count == kotlin.Long.MAX_VALUE) {
                throw IllegalStateException(this.javaClass.simpleName + " call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1)) {
                break
            }
        }
        try {
            val moltenCtx = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "startStreamingTranscriptionWithInterval"))
            // Same flow as startStreamingTranscription, except that sendIntervalMs sits between
            // format and the callback; the value is passed as given, with no range check in this
            // method.
            val paramsBuf = FuncParamsXacc29bba518f08f7(sessionId, format, sendIntervalMs, callback.into(), moltenCtx).encode()
            val retBytes = try {
                // Uses a different constant id from startStreamingTranscription, even though both
                // return a boolean.
                MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, this.pointer, 6711854254803750954L, paramsBuf)
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            return (FuncReturnBool.ADAPTER.decode(retBytes)).ret
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Add audio chunk and transcribe for voice chat or long transcription session
     */
    fun addAudioChunkAndTranscribe(sessionId: String, chunkData: ByteArray) {
        // Hold a reference on the rust object for the duration of the call
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException(this.javaClass.simpleName + " object has already been destroyed")
            }
            if (count == kotlin.Long.MAX_VALUE) {
                throw IllegalStateException(this.javaClass.simpleName + " call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1)) {
                break
            }
        }
        try {
            val moltenCtx = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "addAudioChunkAndTranscribe"))
            // The spread copies chunkData into a new ByteString, so changing the array after this
            // line does not alter the request; an empty array is sent as an empty chunk.
            val paramsBuf = SessionChunkRequest(sessionId, ByteString.of(*chunkData), moltenCtx).encode()
            val retBytes = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, this.pointer, 4903559298674849864L, paramsBuf)
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            // The reply is decoded as a context message but not returned, so this method gives the
            // caller nothing back, although a decode error would still propagate.
            MoltenContextExtra.ADAPTER.decode(retBytes)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Get LLM result for a given source id, or null if there is none
     */
    fun getLlmResult(sourceId: String): String? {
        // Hold a reference on the rust object for the duration of the call
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException(this.javaClass.simpleName + " object has already been destroyed")
            }
            if (count == kotlin.Long.MAX_VALUE) {
                throw IllegalStateException(this.javaClass.simpleName + " call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1)) {
                break
            }
        }
        try {
            val moltenCtx = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getLlmResult"))
            // Only the source id and the context are sent; no session id is involved in this
            // lookup.
            val paramsBuf = FuncParamsX371d3c50fb6c1afc(sourceId, moltenCtx).encode()
            val retBytes = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, this.pointer, -6596850288577958688L, paramsBuf)
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            // ret is a nullable String, so a reply with no result reaches the caller as null.
            return (FuncReturnX26b9d083ba42537a.ADAPTER.decode(retBytes)).ret
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * End streaming transcription; the result is delivered to finalCallback
     */
    fun endStreamingTranscription(sessionId: String, finalCallback: VoiceLongTranscriptionFinalCallback): kotlin.Boolean {
        // Hold a reference on the rust object for the duration of the call
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException(this.javaClass.simpleName + " object has already been destroyed")
            }
            if (count == kotlin.Long.MAX_VALUE) {
                throw IllegalStateException(this.javaClass.simpleName + " call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1)) {
                break
            }
        }
        try {
            val moltenCtx = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "endStreamingTranscription"))
            // finalCallback is encoded through its own into(), and it is a different interface
            // from the streaming callback given at start.
            val paramsBuf = FuncParamsXa1c5586f68c3e574(sessionId, finalCallback.into(), moltenCtx).encode()
            val retBytes = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, this.pointer, -5965321211149516652L, paramsBuf)
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            // The boolean comes from this call's own reply, separately from whatever later reaches
            // finalCallback.
            return (FuncReturnBool.ADAPTER.decode(retBytes)).ret
        } finally {
            // Pairs with the increment at the top of this method, whatever path the call took.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    companion object {
    }

}
