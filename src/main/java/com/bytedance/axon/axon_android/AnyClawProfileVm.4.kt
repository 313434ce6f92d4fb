package com.bytedance.axon.axon_android

import axon.proto.FuncParamsBool
import axon.proto.FuncParamsString
import axon.proto.FuncResultActivitiesResponse
import axon.proto.FuncResultSkillsResponse
import axon.proto.FuncResultString
import axon.proto.MoltenContextExtra
import okio.ByteString
import kotlin.coroutines.suspendCoroutine

/**
 * Each suspend method pins the native object through callCounter for the whole call and frees it
 * only when the count reaches zero.
 */
open class AnyClawProfileVm internal constructor(pointer: Long) : RustArcClass(pointer) {

    @Throws(AxonCommonError::class)
    public suspend fun fetchSkills(reload: Boolean): GetAnyClawProfileSkillsResponse {
        // Keep the native object alive while the call is in flight.
        do {
            // Compare-and-set retry loop: the increment is applied only if no other thread changed
            // the count since it was read, so two racing calls both count.
            val count = callCounter.get()
            // A count of zero means the native object is gone, so the call must not start.
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE keeps count + 1 from wrapping negative.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            // The pointer is read only after the counter is raised, so it stays valid until the
            // matching decrement.
            val _pointer = this@AnyClawProfileVm.pointer
            // The hook info names the method in file, so each call tags its request with its own
            // name.
            val _injection: ByteString = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo(
                    pkgName = "axon",
                    itemId = 4818237499998158279L,
                    version = 1725644231,
                    config = null,
                    file = "fetchSkills",
                )
            )
            val _req = FuncParamsBool(reload, _injection).encode()
            val _resp = try {
                suspendCoroutine<ByteArray> { _cont ->
                    val _origin = ContProxy(_cont).into()
                    val _rt = MoltenFfiLibAxon.runtime
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(_origin, _rt, _pointer, 3531113692973170114L, _req)
                }
            } catch (e: RuntimeException) {
                // A RuntimeException with no message is reported as a Rust panic; otherwise its
                // message is kept.
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            return FuncResultSkillsResponse.ADAPTER.decode(_resp).run {
                // An error in the response is thrown before ret is read, so ret is only unwrapped
                // on success.
                err?.let { throw it.err!!.into() }
                // A missing ret here throws NullPointerException rather than returning null.
                ret!!.ret!!.into()
            }
        } finally {
            // If this release drops the count to zero, this call frees the native object.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Runs once the call counter has reached zero; a failure in the native free is reported like a
     * call failure.
     */
    override fun freeRustArcPtr() {
        try {
            MoltenFfiLibAxon.molten_ffi_axon_free(MoltenFfiLibAxon.runtime, pointer, 6529483156263796736L)
        } catch (e: RuntimeException) {
            if (e.message == null) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }

    @Throws(AxonCommonError::class)
    public suspend fun getActivitiesFromCache(): GetAnyClawProfileActivitiesResponse? {
        // Keep the native object alive while the call is in flight.
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val _pointer = this@AnyClawProfileVm.pointer
            val _injection: ByteString = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo(
                    pkgName = "axon",
                    itemId = 4818237499998158279L,
                    version = 1725644231,
                    config = null,
                    file = "getActivitiesFromCache",
                )
            )
            val _req = MoltenContextExtra(_injection).encode()
            val _resp = try {
                suspendCoroutine<ByteArray> { _cont ->
                    val _origin = ContProxy(_cont).into()
                    val _rt = MoltenFfiLibAxon.runtime
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(_origin, _rt, _pointer, -7726893536214216435L, _req)
                }
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            return FuncResultActivitiesResponse.ADAPTER.decode(_resp).run {
                err?.let { throw it.err!!.into() }
                // Unlike fetchSkills, an absent inner ret becomes a null result instead of an
                // exception.
                ret!!.ret?.into()
            }
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    @Throws(AxonCommonError::class)
    public suspend fun getFileContent(fileName: String): String {
        // Keep the native object alive while the call is in flight.
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val _pointer = this@AnyClawProfileVm.pointer
            val _injection: ByteString = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo(
                    pkgName = "axon",
                    itemId = 4818237499998158279L,
                    version = 1725644231,
                    config = null,
                    file = "getFileContent",
                )
            )
            val _req = FuncParamsString(fileName, _injection).encode()
            val _resp = try {
                suspendCoroutine<ByteArray> { _cont ->
                    val _origin = ContProxy(_cont).into()
                    val _rt = MoltenFfiLibAxon.runtime
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(_origin, _rt, _pointer, 2427113754549547941L, _req)
                }
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            return FuncResultString.ADAPTER.decode(_resp).run {
                err?.let { throw it.err!!.into() }
                // The string is returned as decoded.
                ret!!.ret
            }
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    public companion object
}
