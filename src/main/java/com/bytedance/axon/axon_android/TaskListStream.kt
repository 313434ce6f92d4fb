/*
 * Kotlin handle to a native object held through a Rust Arc pointer. next suspends until the native
 * side completes a registered continuation with an encoded FuncReturnTaskList, then converts it to
 * TaskListResult. stop makes a blocking native call. Both methods raise callCounter for the
 * duration of the call. Whichever call brings the count back to zero frees the native object
 * through freeRustArcPtr.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncReturnTaskList
import axon.proto.MoltenContextExtra
import kotlin.coroutines.suspendCoroutine

class TaskListStream internal constructor(pointer: Long) : RustArcClass(pointer) {
    internal fun into(): Long {
        return pointer
    }

    /**
     * Releases the native Arc. A RuntimeException from that call is reported through
     * DefaultCallStatusErrorHandler, and the reported result is thrown, with "Rust panic" used
     * when the exception has no message.
     */
    override fun freeRustArcPtr() {
        try {
            MoltenFfiLibAxon.molten_ffi_axon_free(MoltenFfiLibAxon.runtime, pointer, 6791946370044395520L)
        } catch (e: RuntimeException) { 
            throw e.message?.let { DefaultCallStatusErrorHandler.report(UnhandledException(it)) } ?: DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
    }

    suspend fun next() : TaskListResult {
        // Take a reference on the native object for the duration of the call
        do {
            val count = callCounter.get()
            // A count of zero means the native object has already been freed. The compare-and-set
            // loop retries whenever another thread changed the count between the read and the
            // update.
            if (count == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1))
        try {
            val kls_ptr = pointer
            val extra = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "next")
            )
            val arg = MoltenContextExtra(extra).encode()
            val ret = try {
                // ContProxy turns the continuation into a mailbox id for the async native call.
                // The coroutine resumes with the raw reply bytes once native code completes that
                // mailbox.
                suspendCoroutine<ByteArray> { cont ->
                    val mailboxId = ContProxy(cont).into()
                    val callStatus = MoltenFfiLibAxon.runtime
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(mailboxId, callStatus, kls_ptr, -8848639066108858289L, arg)
                }
            } catch (e: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(e.message?.let { UnhandledException(it) } ?: UnhandledException("Rust panic"))
            }
            return FuncReturnTaskList.ADAPTER.decode(ret).ret.into()
        } finally {
            // Drops this call's reference. If it was the last one, the native object is freed
            // here, even when the call failed.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    fun stop() {
        // Take a reference on the native object for the duration of the call
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1))
        try {
            val kls_ptr = pointer
            val extra = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "stop")
            )
            val arg = MoltenContextExtra(extra).encode()
            val ret = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, kls_ptr, -6175304876557488519L, arg)
            } catch (e: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(e.message?.let { UnhandledException(it) } ?: UnhandledException("Rust panic"))
            }
            // The decoded reply is not used, and stop returns nothing.
            MoltenContextExtra.ADAPTER.decode(ret)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    companion object
}
