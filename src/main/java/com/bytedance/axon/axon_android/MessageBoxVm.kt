/*
 * Holds a native Arc pointer and guards each native call with `callCounter`, used here as a
 * reference count. `listenUserNoticeSimple` raises the count, calls molten_ffi_axon_call, and on
 * exit lowers it. If that drop reaches zero, it frees the pointer through `freeRustArcPtr`. Native
 * RuntimeExceptions are reported through DefaultCallStatusErrorHandler and rethrown as
 * UnhandledException; a null message becomes "Rust panic".
 */
package com.bytedance.axon.axon_android

import axon.proto.MoltenContextExtra

public open class MessageBoxVm(pointer: Long) : RustArcClass(pointer) {
    public companion object {}

    public override fun freeRustArcPtr() {
        val it = MoltenFfiLibAxon
        try {
            it.molten_ffi_axon_free(it.runtime, this.pointer, 4345948355940057088)
        } catch (e: RuntimeException) {
            if (e.message == null) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }

    /**
     * Returns the raw pointer without touching `callCounter`.
     */
    internal fun into(): Long = this.pointer

    public fun listenUserNoticeSimple() {
        // Take a reference on the Rust object for the duration of the call
        while (true) {
            // A count of zero means the pointer was already released, so no new call may start.
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
            }
            // Only succeeds if no other thread changed the count in between, for example 1 becomes
            // 2. Otherwise the loop reads the count again.
            if (callCounter.compareAndSet(count, count + 1L)) {
                break
            }
        }
        try {
            val ptr = this.pointer
            val it = MoltenFfiLibAxon
            val paramsBuf = MoltenContextExtra(
                it.buildExtra(InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "listenUserNoticeSimple"))
            ).encode()
            val resultBuf = try {
                it.molten_ffi_axon_call(it.runtime, ptr, -3946745925479846279, paramsBuf)
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            // The reply is decoded but its value is not used.
            MoltenContextExtra.ADAPTER.decode(resultBuf)
        } finally {
            // Whichever caller drops the count to zero frees the native object, even if that
            // happens at the end of a call.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }
}
