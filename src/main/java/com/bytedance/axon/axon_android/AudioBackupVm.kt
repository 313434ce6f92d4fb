/*
 * Wraps a native object held by pointer and exposes two listing calls whose results come back
 * through callbacks, not return values. Each call follows the same protocol. It atomically bumps
 * callCounter to keep the pointer alive, encodes the callback handle and hook info into a protobuf
 * buffer, makes the native call, and then decrements the counter. Whichever decrement brings the
 * counter to zero calls freeRustArcPtr, so the native object is released only after the last
 * in-flight call finishes. Native RuntimeExceptions are turned into reported UnhandledExceptions.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsCallback
import axon.proto.FuncParamsXf73577d409a3ef69
import axon.proto.MoltenContextExtra

import okio.ByteString

/**
 * Audio backup manager.
 */
open class AudioBackupVm(pointer: Long) : RustArcClass(pointer) {
    override fun freeRustArcPtr() {
        try {
            MoltenFfiLibAxon.molten_ffi_axon_free(
                MoltenFfiLibAxon.getRuntime(),
                pointer,
                641379268881809408L
            )
        } catch (e: RuntimeException) {
            // A native exception with no message is reported as "Rust panic"; otherwise its
            // message is kept.
            if (e.message == null) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }

    internal fun into(): Long {
        return pointer
    }

    /**
     * Lists the backup audio files.
     *
     * Returns the list of backup audio files through the callback.
     */
    fun listBackupFiles(callback: AudioBackupListCallback): Unit {
        // The loop retries the compare-and-set until it wins, or until it sees the counter at
        // zero, which means the object is already freed.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            // Incrementing at Long.MAX_VALUE would wrap to a negative count, so the call is
            // refused instead.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    val hookExtra: ByteString? = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "listBackupFiles")
                    )
                    // The params carry the callback's handle and the hook extra, which may be
                    // null.
                    val paramsBuf = FuncParamsCallback(callback.into(), hookExtra).encode()
                    val resultBuf = try {
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.getRuntime(),
                            ptr,
                            -4474684530195559203L,
                            paramsBuf
                        )
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The decoded result is not kept; the method returns Unit.
                    MoltenContextExtra.ADAPTER.decode(resultBuf)
                } finally {
                    // This runs even when the native call threw, so a failing call still gives up
                    // its hold. For example, say the counter was 1 before the call and 2 during
                    // it. If another decrement takes it to 1 meanwhile, this decrement reaches 0
                    // and frees the pointer.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
                return
            }
        }
        // Reached only after the counter was seen at zero, that is, after the pointer was freed.
        throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
    }

    /**
     * Lists the voice chat files.
     *
     * Returns the list of voice chat files through the callback.
     */
    fun listVoiceChatFiles(callback: VoiceChatFileListCallback): Unit {
        // Same counter protocol as listBackupFiles, using the VoiceChatFileListCallback handle and
        // its own native method id.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    val hookExtra: ByteString? = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "listVoiceChatFiles")
                    )
                    val paramsBuf = FuncParamsXf73577d409a3ef69(callback.into(), hookExtra).encode()
                    val resultBuf = try {
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.getRuntime(),
                            ptr,
                            -2317442210308918134L,
                            paramsBuf
                        )
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    MoltenContextExtra.ADAPTER.decode(resultBuf)
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
                return
            }
        }
        throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
    }


    companion object
}
