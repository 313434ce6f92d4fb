package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX397b0d4a8d6e9b1a
import axon.proto.FuncParamsXba71458d5e99ed3c
import axon.proto.FuncResultX9c1982531f5e70f6
import axon.proto.FuncResultXbaef7ce52d84189c
import kotlin.coroutines.suspendCoroutine

/**
 * Each call raises callCounter for its whole duration so the native object is not freed while an
 * async call still uses it.
 */
class AnyClawProfileVm(pointer: Long) : RustArcClass(pointer) {

    companion object

    @Throws(AxonCommonError::class)
    suspend fun createSchedule(name: String, cronExpr: String, timezone: String, prompt: String, clawToken: String, runOnce: Boolean?): ScheduleResponse {
        // Keep the native object alive until the async call has completed
        do {
            val count = callCounter.get()
            // A count of zero means the native object is already freed, so no new call may start.
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            // Checked before the increment so count + 1 cannot wrap to a negative value.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1))
        try {
            // Read only after the counter is raised, so the pointer stays valid until the finally
            // block.
            val ptr = pointer
            val extra = MoltenFfiLibAxon.Companion.buildExtra(InvokeHookInfo(file = "axon", hash = 4818237499998158279L, lineNum = 1725644231, genericId = null, desc = "createSchedule"))
            val paramsBuf = FuncParamsX397b0d4a8d6e9b1a(name, cronExpr, timezone, prompt, clawToken, runOnce, extra).encode()
            val resultBuf = try {
                // Suspends until the continuation passed to the native call is resumed with the
                // encoded result.
                suspendCoroutine<ByteArray> {
                    return@suspendCoroutine MoltenFfiLibAxon.Companion.molten_ffi_axon_async_call(
                        ContProxy(it).into(),
                        MoltenFfiLibAxon.Companion.runtime,
                        ptr,
                        -5229386864363008095L /* cPtr */,
                        paramsBuf,
                    )
                }
            } catch (e: RuntimeException) {
                // A RuntimeException with no message is reported as a Rust panic.
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            return resultBuf.let { FuncResultXbaef7ce52d84189c.ADAPTER.decode(it) }.let {
                // An error in the result takes precedence; ret is treated as present only when err
                // is null.
                if (it.err != null) {
                    throw it.err!!.err.into()
                }
                it.ret!!
            }.let { it.ret.into() }
        } finally {
            // Whichever caller drops the count to zero frees the native object, even if that
            // happens after an async call.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Same call counting and error handling as createSchedule.
     */
    @Throws(AxonCommonError::class)
    suspend fun deleteSchedule(id: String): DeleteScheduleResponse {
        // Keep the native object alive until the async call has completed
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1))
        try {
            val ptr = pointer
            val extra = MoltenFfiLibAxon.Companion.buildExtra(InvokeHookInfo(file = "axon", hash = 4818237499998158279L, lineNum = 1725644231, genericId = null, desc = "deleteSchedule"))
            val paramsBuf = FuncParamsXba71458d5e99ed3c(id, extra).encode()
            val resultBuf = try {
                suspendCoroutine<ByteArray> {
                    return@suspendCoroutine MoltenFfiLibAxon.Companion.molten_ffi_axon_async_call(
                        ContProxy(it).into(),
                        MoltenFfiLibAxon.Companion.runtime,
                        ptr,
                        2555673032445457391L /* cPtr */,
                        paramsBuf,
                    )
                }
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            return resultBuf.let { FuncResultX9c1982531f5e70f6.ADAPTER.decode(it) }.let {
                if (it.err != null) {
                    throw it.err!!.err.into()
                }
                it.ret!!
            }.let { it.ret.into() }
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

}
