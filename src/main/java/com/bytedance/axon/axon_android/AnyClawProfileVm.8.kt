package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX41927045ee40c03c
import axon.proto.FuncParamsXbcff20f4c3134852
import axon.proto.FuncResultX8613f42f8b42b531
import axon.proto.FuncResultXbaef7ce52d84189c
import kotlin.coroutines.suspendCoroutine

open class AnyClawProfileVm internal constructor(
    rustArcPtrVal: Long,
) : RustArcClass(rustArcPtrVal) {

    suspend fun updateProfileFile(
        name: String,
        content: String,
    ): UpdateAnyClawProfileFileResponse {
        // Keep the native object alive for the duration of the call.
        do {
            val count = callCounter.get()
            // A count of zero means the native object was already freed, so no call may start.
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE keeps the increment from wrapping negative.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, 1L + count))
        try {
            // The pointer is read only after the increment, so it stays valid until the finally
            // block.
            val ptr = pointer
            val extra = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "updateProfileFile")
            )
            val paramsBuf = FuncParamsXbcff20f4c3134852(name, content, extra).encode()
            val resultBuf = try {
                // Suspends until the native side resumes the continuation through ContProxy with
                // the encoded result bytes.
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        ContProxy(continuation).into(),
                        MoltenFfiLibAxon.runtime,
                        ptr,
                        -7696609949122781971L,
                        paramsBuf,
                    )
                }
            } catch (e: RuntimeException) {
                // Runtime failures around the native call are reported as unhandled Rust errors.
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
            }
            val res = FuncResultX8613f42f8b42b531.ADAPTER.decode(resultBuf)
            val err = res.err
            // An error in the result is checked before ret and rethrown as a Kotlin exception.
            if (err != null) {
                throw err.err.into()
            }
            return res.ret!!.ret.into()
        } finally {
            // Runs after success, error or cancellation; whichever decrement reaches zero frees
            // the native object, so freeing waits for in-flight calls.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    suspend fun updateSchedule(
        id: String,
        name: String,
        cronExpr: String,
        timezone: String,
        prompt: String?,
        status: String?,
        runOnce: Boolean?,
    ): ScheduleResponse {
        // Keep the native object alive for the duration of the call.
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, 1L + count))
        try {
            val ptr = pointer
            val extra = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "updateSchedule")
            )
            // Nullable prompt, status and runOnce are encoded as given.
            val paramsBuf = FuncParamsX41927045ee40c03c(
                id,
                name,
                cronExpr,
                timezone,
                prompt,
                status,
                runOnce,
                extra,
            ).encode()
            val resultBuf = try {
                suspendCoroutine<ByteArray> { continuation ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        ContProxy(continuation).into(),
                        MoltenFfiLibAxon.runtime,
                        ptr,
                        -2841438610583945844L,
                        paramsBuf,
                    )
                }
            } catch (e: RuntimeException) {
                // Runtime failures around the native call are reported as unhandled Rust errors.
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
            }
            val res = FuncResultXbaef7ce52d84189c.ADAPTER.decode(resultBuf)
            val err = res.err
            if (err != null) {
                throw err.err.into()
            }
            return res.ret!!.ret.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    companion object
}
