/*
 * Wraps a native object reached through a pointer and offers one native call, getCsrfToken. Each
 * call takes a temporary reference by raising the inherited call counter, makes the call and then
 * drops the reference. Whichever release brings the count to zero frees the native object through
 * freeRustArcPtr. Native errors come back as RuntimeException and are reported as
 * UnhandledException.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncReturnX0bf8b5c665c57f35
import axon.proto.MoltenContextExtra


open class UserContext(
    pointer: Long,
) : RustArcClass(pointer) {
    fun getCsrfToken(): String {
        // Hold a reference on the native object for the duration of the call.
        while (true) {
            val count = callCounter.get()
            // A zero count marks the object as destroyed, so no new reference may be taken; the
            // loop exits to the throw below.
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(this.javaClass.simpleName + " call counter would overflow")
            }
            // If another thread changed the count first, the compare-and-set fails and the loop
            // retries with the fresh value.
            if (callCounter.compareAndSet(count, count + 1)) {
                try {
                    val ptr = this.pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getCsrfToken")
                    )
                    val paramsBuf = MoltenContextExtra(extra).encode()
                    val retBytes = try {
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 3280783158187812885L, paramsBuf)
                    } catch (e: RuntimeException) {
                        // A RuntimeException without a message is reported as a Rust panic;
                        // otherwise its message is kept.
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply is decoded and its ret field is the token returned to the caller.
                    return FuncReturnX0bf8b5c665c57f35.ADAPTER.decode(retBytes).ret
                } finally {
                    // Example: a count of 2 becomes 3 for the call and returns to 2 here, so
                    // nothing is freed; if the owner released its reference meanwhile, 1 drops to
                    // 0 and this call frees the object.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        throw IllegalStateException(this.javaClass.simpleName + " object has already been destroyed")
    }

    internal fun into(): Long = this.pointer

    /**
     * Releases the native object; errors are reported the same way as in getCsrfToken.
     */
    override fun freeRustArcPtr() {
        try {
            MoltenFfiLibAxon.molten_ffi_axon_free(MoltenFfiLibAxon.runtime, pointer, -4128053064307310592L)
        } catch (e: RuntimeException) {
            if (e.message == null) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }

    companion object
}
