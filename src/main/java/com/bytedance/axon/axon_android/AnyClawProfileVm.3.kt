package com.bytedance.axon.axon_android

import axon.proto.FuncParamsFetchProfileFile
import axon.proto.FuncParamsReload
import axon.proto.FuncResultAnyClawProfileFile
import axon.proto.FuncResultGetAnyClawProfileFilesResponse
import axon.proto.FuncResultListSchedulesResponse
import kotlin.coroutines.suspendCoroutine

/**
 * Each call below holds a count on the native object while it runs. The three methods differ only
 * in parameter message, native method id and result decoder.
 */
open class AnyClawProfileVm: RustArcClass() {
    companion object

    @Throws(AxonCommonError::class)
    suspend fun fetchProfileFile(name: String): AnyClawProfileFile {
        // Hold a reference on the native object for the duration of the call
        var count: Long
        // Retry until the increment lands on an unchanged count. A count of zero means the native
        // object is already released, so no new call may start.
        do {
            count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            // Refuse rather than let the increment wrap the count around to a negative value.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            // Read only after the count is raised, so the pointer stays valid for the whole call.
            val ptr = pointer
            val extra = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchProfileFile")
            )
            val paramsBuf = FuncParamsFetchProfileFile(name, extra).encode()
            val resBuf: ByteArray = try {
                // The native call finishes asynchronously and resumes this coroutine, through the
                // wrapped continuation, with the encoded result bytes.
                suspendCoroutine { cont ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        ContProxy(cont).into(),
                        MoltenFfiLibAxon.runtime,
                        ptr,
                        -1270861575728799962L,
                        paramsBuf
                    )
                }
            } catch (e: RuntimeException) {
                // A failure with no message is reported as a Rust panic. In both branches the
                // UnhandledException is reported before it is thrown.
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            val res = FuncResultAnyClawProfileFile.ADAPTER.decode(resBuf)
            // An error payload wins. When it is absent, ret must be set, otherwise the !! throws.
            if (res.err != null) {
                throw into(res.err!!.err)
            }
            return into(res.ret!!.ret)
        } finally {
            // Whichever holder drops the count to zero frees the native object, even if that is
            // this call.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Same counting and error handling as fetchProfileFile. The reload flag goes in
     * FuncParamsReload.
     */
    @Throws(AxonCommonError::class)
    suspend fun fetchProfileFiles(reload: Boolean): GetAnyClawProfileFilesResponse {
        // Hold a reference on the native object for the duration of the call
        var count: Long
        do {
            count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val ptr = pointer
            val extra = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchProfileFiles")
            )
            val paramsBuf = FuncParamsReload(reload, extra).encode()
            val resBuf: ByteArray = try {
                suspendCoroutine { cont ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        ContProxy(cont).into(),
                        MoltenFfiLibAxon.runtime,
                        ptr,
                        9104192982120182986L,
                        paramsBuf
                    )
                }
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            val res = FuncResultGetAnyClawProfileFilesResponse.ADAPTER.decode(resBuf)
            if (res.err != null) {
                throw into(res.err!!.err)
            }
            return into(res.ret!!.ret)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Same as fetchProfileFiles apart from the native method id and the result type.
     */
    @Throws(AxonCommonError::class)
    suspend fun fetchSchedules(reload: Boolean): ListSchedulesResponse {
        // Hold a reference on the native object for the duration of the call
        var count: Long
        do {
            count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val ptr = pointer
            val extra = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchSchedules")
            )
            val paramsBuf = FuncParamsReload(reload, extra).encode()
            val resBuf: ByteArray = try {
                suspendCoroutine { cont ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        ContProxy(cont).into(),
                        MoltenFfiLibAxon.runtime,
                        ptr,
                        -340577044464064050L,
                        paramsBuf
                    )
                }
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            val res = FuncResultListSchedulesResponse.ADAPTER.decode(resBuf)
            if (res.err != null) {
                throw into(res.err!!.err)
            }
            return into(res.ret!!.ret)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

}
