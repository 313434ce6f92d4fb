/*
 * Kotlin handle to a native realtime-session object reached through MoltenFfiLibAxon. Each public
 * call follows one pattern: take a reference by raising callCounter with compare-and-set, build a
 * hook context with buildExtra, encode the arguments as a proto message, call molten_ffi_axon_call
 * with the native pointer and a fixed method id, decode the proto reply, then release the
 * reference. If a call's release drops callCounter to zero, that call frees the native object
 * through freeRustArcPtr. Once the counter reads zero, each of these calls throws
 * IllegalStateException.
 */
package com.bytedance.axon.axon_android

import axon.proto.CallbackParams
import axon.proto.FuncParamsPcm16
import axon.proto.FuncReturnBool
import axon.proto.FuncReturnAudioRecordConfig
import axon.proto.MoltenContextExtra

import okio.ByteString

/**
 * RustArcClass holds the native pointer and callCounter. This class overrides freeRustArcPtr to
 * complete the counting contract used by the methods below.
 */
open class OpenAiRealtimeManager(pointer: Long) : RustArcClass(pointer) {
    companion object {
    }


    /**
     * Disconnect from the Realtime session
     */
    fun disconnect(
    
    ) {
        // Hold a reference on the native object for the duration of the call
        while (true) {
            // A count of zero means the native object is already gone, and break leads to the
            // "already been destroyed" exception.
            val count = this.callCounter.get()
            if (count == 0L) {
                break
            }
            // Rejecting MAX_VALUE keeps count + 1 from wrapping around to Long.MIN_VALUE.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            // If another thread changed the counter between get and compareAndSet, the CAS fails
            // and the loop reads it again. For example, a count of 2 becomes 3 for this call and
            // returns to 2 in finally.
            if (this.callCounter.compareAndSet(count, count + 1)) {
                try {
                    // Only the method name differs between this hook info and the hook info built
                    // by the other methods.
                    val _molten_ctx = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "disconnect"))
                    val paramsBuf = MoltenContextExtra(_molten_ctx).encode()
                    val retBuf = try {
                        val rust_ffi = MoltenFfiLibAxon.getRuntime()
                        // The method id selects the native method, and the pointer identifies the
                        // object that this reference keeps alive.
                        MoltenFfiLibAxon.molten_ffi_axon_call(rust_ffi, this.pointer, -8916360675676279175L, paramsBuf)
                    } catch (err: RuntimeException) {
                        // Any RuntimeException from the native side is wrapped in an
                        // UnhandledException, which uses "Rust panic" when there is no message.
                        // Whatever report returns is what gets thrown.
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message ?: "Rust panic"))
                    }
                    MoltenContextExtra.ADAPTER.decode(retBuf)
                } finally {
                    // The finally block releases the reference even when the call throws. If this
                    // is the last release, the native object is freed here, during this call.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
                return
            }
        }
        // This is reached only after the loop reads a count of zero.
        throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")

    }


    /**
     * Sends PCM16 bytes to the native object using the same reference-holding pattern as
     * disconnect.
     */
    fun sendAudioBufferBytes(
    pcm16: ByteArray
    ) {
        // Hold a reference on the native object for the duration of the call
        while (true) {
            val count = this.callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (this.callCounter.compareAndSet(count, count + 1)) {
                try {
                    val _molten_ctx = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "sendAudioBufferBytes"))
                    // The array is spread as varargs into an okio ByteString and packed with the
                    // context into FuncParamsPcm16.
                    val paramsBuf = FuncParamsPcm16(
                        ByteString.of(*pcm16),
                        _molten_ctx,
                    ).encode()
                    val retBuf = try {
                        val rust_ffi = MoltenFfiLibAxon.getRuntime()
                        MoltenFfiLibAxon.molten_ffi_axon_call(rust_ffi, this.pointer, -2602312740339099582L, paramsBuf)
                    } catch (err: RuntimeException) {
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message ?: "Rust panic"))
                    }
                    MoltenContextExtra.ADAPTER.decode(retBuf)
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
                return
            }
        }
        throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")

    }


    /**
     * Same as disconnect except for the hook name and native method id. Only the context is sent
     * as a parameter.
     */
    fun connect(
    
    ) {
        // Hold a reference on the native object for the duration of the call
        while (true) {
            val count = this.callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (this.callCounter.compareAndSet(count, count + 1)) {
                try {
                    val _molten_ctx = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "connect"))
                    val paramsBuf = MoltenContextExtra(_molten_ctx).encode()
                    val retBuf = try {
                        val rust_ffi = MoltenFfiLibAxon.getRuntime()
                        MoltenFfiLibAxon.molten_ffi_axon_call(rust_ffi, this.pointer, -7472770619293192583L, paramsBuf)
                    } catch (err: RuntimeException) {
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message ?: "Rust panic"))
                    }
                    MoltenContextExtra.ADAPTER.decode(retBuf)
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
                return
            }
        }
        throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")

    }


    /**
     * Reads the audio record configuration. The reply decodes as FuncReturnAudioRecordConfig, and
     * its ret field is converted to AudioRecordConfig.
     */
    fun getAudioConfig(
    
    ) : AudioRecordConfig {
        // Hold a reference on the native object for the duration of the call
        while (true) {
            val count = this.callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (this.callCounter.compareAndSet(count, count + 1)) {
                try {
                    val _molten_ctx = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getAudioConfig"))
                    val paramsBuf = MoltenContextExtra(_molten_ctx).encode()
                    val retBuf = try {
                        val rust_ffi = MoltenFfiLibAxon.getRuntime()
                        MoltenFfiLibAxon.molten_ffi_axon_call(rust_ffi, this.pointer, 7791612270064532445L, paramsBuf)
                    } catch (err: RuntimeException) {
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message ?: "Rust panic"))
                    }
                    val res = FuncReturnAudioRecordConfig.ADAPTER.decode(retBuf)
                    // Returning inside try still runs finally, so the reference is released before
                    // the caller receives the config. This return is also how the loop ends on
                    // success.
                    return res.ret.into()
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
        throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")

    }


    /**
     * Sends callback.into() with the context in CallbackParams and returns the Boolean carried in
     * the FuncReturnBool reply.
     */
    fun createPageFromCurrentNote(
    callback: PageConversationCreationCallback
    ) : Boolean {
        // Hold a reference on the native object for the duration of the call
        while (true) {
            val count = this.callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (this.callCounter.compareAndSet(count, count + 1)) {
                try {
                    val _molten_ctx = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "createPageFromCurrentNote"))
                    val paramsBuf = CallbackParams(
                        callback.into(),
                        _molten_ctx,
                    ).encode()
                    val retBuf = try {
                        val rust_ffi = MoltenFfiLibAxon.getRuntime()
                        MoltenFfiLibAxon.molten_ffi_axon_call(rust_ffi, this.pointer, 2393384018473737968L, paramsBuf)
                    } catch (err: RuntimeException) {
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message ?: "Rust panic"))
                    }
                    val res = FuncReturnBool.ADAPTER.decode(retBuf)
                    return res.ret
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
        throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")

    }



    /**
     * Called from the methods' finally blocks when callCounter reaches zero. It passes the pointer
     * and a fixed id to molten_ffi_axon_free, and reports native RuntimeExceptions the same way
     * the calls do.
     */
    override fun freeRustArcPtr() {
        try {
           val rust_ffi = MoltenFfiLibAxon.getRuntime()
           MoltenFfiLibAxon.molten_ffi_axon_free(
                rust_ffi,
                this.pointer,
                5453709267271942144L
           )
        } catch (err: RuntimeException) {

            throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message ?: "Rust panic"))
        }
    }

    /**
     * Returns the raw pointer without raising callCounter, so the count does not cover anything
     * the caller does with it.
     */
    internal fun into(): Long {
        return this.pointer
    }
}
