/*
 * Kotlin handle over a native skill list stream held by pointer. next suspends on an async native
 * call and decodes the reply into a SkillListResult, while stop makes a blocking native call. Both
 * methods take a reference through callCounter before touching the pointer and release it
 * afterwards. Whichever release brings the counter to zero frees the native object through
 * freeRustArcPtr.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncReturnSkillList
import axon.proto.MoltenContextExtra
import kotlin.coroutines.suspendCoroutine

public open class SkillListStream(
    pointer: Long,
) : RustArcClass(pointer) {
    /**
     * A RuntimeException from the free call is reported as an UnhandledException, and the
     * exception that report returns is thrown.
     */
    override fun freeRustArcPtr(): Unit {
        try {
            MoltenFfiLibAxon.Companion.molten_ffi_axon_free(
                MoltenFfiLibAxon.Companion.runtime,
                this.pointer,
                4151359566900101120L,
            )
        } catch (e: RuntimeException) {
            e.message?.let {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(it))
            } ?: run {
                // A null exception message falls back to the fixed text "Rust panic".
                throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
        }
    }

    /**
     * Returns the raw pointer without taking a reference on callCounter.
     */
    internal fun into(): Long = this.pointer

    public suspend fun next(): SkillListResult {
        // Take a reference on the native object for the duration of the call
        do {
            // A count of 0 means the object is already freed. Long.MAX_VALUE is rejected so the
            // increment cannot wrap. If another thread changes the count between get and
            // compareAndSet, the loop retries; for example, the count goes from 1 to 2 for the
            // call and back to 1 in finally.
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1))
        try {
            // The only argument sent is the encoded MoltenContextExtra carrying hook info that
            // names the method "next".
            val paramsBuf = MoltenContextExtra(MoltenFfiLibAxon.Companion.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "next"))).encode()
            val ffi_result = try {
                // The coroutine stays suspended until the continuation passed through ContProxy is
                // resumed with the native reply bytes.
                suspendCoroutine<ByteArray> { cont ->
                    MoltenFfiLibAxon.Companion.molten_ffi_axon_async_call(
                        ContProxy(cont).into(),
                        MoltenFfiLibAxon.Companion.runtime,
                        this.pointer,
                        -5558903690187860946L,
                        paramsBuf,
                    )
                }
            } catch (e: RuntimeException) {
                e.message?.let {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException(it))
                } ?: run {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
            }
            // The proto reply's ret field is converted back to the Kotlin SkillListResult.
            return FuncReturnSkillList.ADAPTER.decode(
                ffi_result
            ).ret.into()
        } finally {
            // Runs on success, exception or cancellation, so the reference is always released; if
            // this call drops the count to zero, it frees the native object itself.
            if (this.callCounter.decrementAndGet() == 0L) {
                this.freeRustArcPtr()
            }
        }
    }

    public fun stop(): Unit {
        // Take a reference on the native object for the duration of the call
        do {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1))
        try {
            // Same reference and params handling as next, but molten_ffi_axon_call blocks and
            // returns the reply bytes directly.
            val paramsBuf = MoltenContextExtra(MoltenFfiLibAxon.Companion.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "stop"))).encode()
            val ffi_result = try {
                MoltenFfiLibAxon.Companion.molten_ffi_axon_call(
                    MoltenFfiLibAxon.Companion.runtime,
                    this.pointer,
                    -7251036850963501447L,
                    paramsBuf,
                )
            } catch (e: RuntimeException) {
                e.message?.let {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException(it))
                } ?: run {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
            }
            // The reply is decoded as MoltenContextExtra, but stop still returns Unit.
            val ret = MoltenContextExtra.ADAPTER.decode(
                ffi_result
            )
        } finally {
            // The release mirrors next, so a stop that drops the last reference also frees the
            // native object.
            if (this.callCounter.decrementAndGet() == 0L) {
                this.freeRustArcPtr()
            }
        }
    }

    public companion object {
    }
}
