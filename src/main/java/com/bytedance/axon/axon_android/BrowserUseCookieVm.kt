/*
 * Wraps a native object handle and exposes two suspending native calls: one deletes the given
 * cookie domains and one fetches cookie domains, and each returns a list of strings. Each call
 * first takes a reference on the shared callCounter and releases it in a finally block; whichever
 * release brings it to zero frees the native object through freeRustArcPtr. The arguments are
 * encoded to bytes together with a hook-info extra and sent with a method id to the runtime's
 * async call. The coroutine then resumes with result bytes that decode to either an error, which
 * is thrown, or the returned list.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX0e555f82ca1443fa
import axon.proto.FuncResultXe4f430c23ccaaeef
import axon.proto.MoltenContextExtra
import kotlin.coroutines.suspendCoroutine

/**
 * The pointer given here is the native handle that both calls and freeRustArcPtr pass to the
 * runtime.
 */
class BrowserUseCookieVm(pointer: Long) : RustArcClass(pointer) {
    @Throws(AxonCommonError::class)
    suspend fun deleteCookieDomains(domains: List<String>) : List<String> {
        // Take a reference on the native object for the duration of the call
        do {
            // The compare-and-set loop retries when another thread changed the counter between get
            // and set, so no increment is lost; for example, a count of 1 becomes 2 here and drops
            // back to 1 in finally.
            val count = callCounter.get()
            // A count of zero means the last reference was already released and the native object
            // freed.
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // This check stops count + 1 from wrapping to a negative value.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1))
        try {
            val ptr = pointer
            // The extra carries hook info that names the method being called.
            val extra = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "deleteCookieDomains"),
            )
            // The domains and the extra are encoded together into the single byte buffer the
            // native side receives.
            val params = FuncParamsX0e555f82ca1443fa(domains, extra)
            val paramsBuf = params.encode()
            val resultBuf = try {
                // The call suspends until the native side completes the continuation through the
                // ContProxy handle.
                suspendCoroutine<ByteArray> { cont ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        ContProxy(cont).into(),
                        MoltenFfiLibAxon.runtime,
                        ptr,
                        DELETE_COOKIE_DOMAINS,
                        paramsBuf,
                    )
                }
            } catch (e: RuntimeException) {
                // A RuntimeException from the native side signals a Rust panic
                if (e.message == null) {
                    // A panic without a message is reported with generic text.
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            // The decoded result holds either err or ret.
            val res = FuncResultXe4f430c23ccaaeef.ADAPTER.decode(resultBuf)
            // A native error is converted and thrown instead of returning a value.
            if (res.err != null) {
                throw res.err!!.err.into()
            }
            return res.ret!!.ret
        } finally {
            // Release the reference; the last one frees the native object
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }
                
    @Throws(AxonCommonError::class)
    suspend fun fetchCookieDomains() : List<String> {
        // Take a reference on the native object for the duration of the call
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1))
        try {
            val ptr = pointer
            val extra = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchCookieDomains"),
            )
            // This call takes no arguments, so only the extra is encoded.
            val params = MoltenContextExtra(extra)
            val paramsBuf = params.encode()
            val resultBuf = try {
                suspendCoroutine<ByteArray> { cont ->
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        ContProxy(cont).into(),
                        MoltenFfiLibAxon.runtime,
                        ptr,
                        FETCH_COOKIE_DOMAINS,
                        paramsBuf,
                    )
                }
            } catch (e: RuntimeException) {
                // A RuntimeException from the native side signals a Rust panic
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            val res = FuncResultXe4f430c23ccaaeef.ADAPTER.decode(resultBuf)
            if (res.err != null) {
                throw res.err!!.err.into()
            }
            return res.ret!!.ret
        } finally {
            // Release the reference; the last one frees the native object
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }
                
    /**
     * Releases the native object through the shared runtime, and reports and rethrows a native
     * RuntimeException the same way the calls do.
     */
    override fun freeRustArcPtr() {
        try {
            MoltenFfiLibAxon.molten_ffi_axon_free(MoltenFfiLibAxon.runtime, pointer, -4820177925842141184L)
        } catch (e: RuntimeException) {
            if (e.message == null) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }

    /**
     * Hands out the raw pointer without taking a reference, so the counter does not cover the
     * caller's use of it.
     */
    internal fun into(): Long {
        return this.pointer
    }

    companion object
}

/**
 * Method ids that select which native function the async call runs.
 */
const val DELETE_COOKIE_DOMAINS = 6898643952630393779L
const val FETCH_COOKIE_DOMAINS = 1031546879161938465L
