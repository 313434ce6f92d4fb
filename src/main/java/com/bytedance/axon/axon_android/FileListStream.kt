/*
 * Wraps a native stream object reached through a pointer. next and stop each take a reference on
 * callCounter before using the pointer and drop it in a finally block. Whichever call brings the
 * counter to zero frees the native object through freeRustArcPtr. next suspends for an encoded
 * batch and decodes it into FileListResult, while stop blocks on its native call. A native
 * RuntimeException is rethrown as a reported UnhandledException.
 */
package com.bytedance.axon.axon_android

import axon.proto.FileListReturn
import axon.proto.MoltenContextExtra
import kotlin.coroutines.suspendCoroutine

///Asynchronously streams file lists in batches.
///
///Each call to [next] retrieves one batch; [stop] stops the stream.
public open class FileListStream : RustArcClass {
    constructor(pointer: Long) : super(pointer) {
    }

    companion object

    public suspend fun next(): FileListResult {
        // First increment the counter. If it's 0, we error here.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break
            }
        }
        try {
            val ptr = pointer
            val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "next"))
            val paramsBuf = MoltenContextExtra(extra).encode()
            val resultBuf: ByteArray = try {
                // The coroutine stays suspended until the continuation, handed to the native side
                // as a handle, is resumed with the encoded reply.
                suspendCoroutine<ByteArray> { cont ->
                    val contPtr = ContProxy(cont).into()
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(contPtr, MoltenFfiLibAxon.runtime, ptr, -5204957309124660324, paramsBuf)
                }
            } catch (e: RuntimeException) {
                // A native failure with no message is reported as a Rust panic. In either case,
                // the exception returned by report is what gets thrown.
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            val _z = FileListReturn.ADAPTER.decode(resultBuf).ret
            return _z.into()
        } finally {
            // This runs on success and on failure. For example, with the counter at 1 before the
            // call, it goes 1 to 2 to 1 and the pointer is kept; only a drop to zero frees it.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }
    
    public fun stop() {
        while (true) {
            val count = callCounter.get()
            // Unlike next, a zero counter does not throw inside the loop here. It leaves the loop
            // and reaches the throw that follows it.
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "stop"))
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val resultBuf: ByteArray = try {
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -3339395334591893895, paramsBuf)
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
        throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
    }


    override fun freeRustArcPtr() {
        try {
            MoltenFfiLibAxon.molten_ffi_axon_free(MoltenFfiLibAxon.runtime, pointer, -7143409715744079872)
        } catch (e: RuntimeException) {
            if (e.message == null) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }

    /**
     * Returns the raw pointer without taking a reference on callCounter.
     */
    internal fun into(): Long {
        return pointer
    }
}
