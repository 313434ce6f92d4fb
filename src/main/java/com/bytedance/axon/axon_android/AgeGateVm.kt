/*
 * Wraps a native object handle so coroutines can run two asynchronous native calls on it that each
 * return a Boolean. Each call raises a shared call counter before using the pointer and lowers it
 * afterwards. The native object is released when the counter reaches zero, so the pointer stays
 * valid while a call is running. A call builds encoded hook context, suspends until the native
 * side returns result bytes, then decodes them and either throws the carried error or returns the
 * value.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncResultX4408e1072712d0af
import axon.proto.MoltenContextExtra
import kotlin.coroutines.suspendCoroutine

open class AgeGateVm internal constructor(pointer: Long) : RustArcClass(pointer) {

    @Throws(AxonCommonError::class)
    suspend fun checkAgeGateStatus(): kotlin.Boolean {
        // Keep the Rust object alive for the duration of the call
        var count: Long
        // If another thread changes the counter between get and compareAndSet, the loop retries,
        // so no increment is lost.
        do {
            count = callCounter.get()
            // Zero means the object has already been released, so its pointer must not be used
            // again.
            if (count == 0L) {
                throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val pointer = this.pointer
            val ffiLib = MoltenFfiLibAxon
            val hook = InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "checkAgeGateStatus")
            val extra = MoltenContextExtra(ffiLib.buildExtra(hook)).encode()
            val result = try {
                // Suspends until the continuation passed to the async call is resumed with the
                // encoded FuncResultX4408e1072712d0af bytes.
                suspendCoroutine<ByteArray> { cont ->
                    ffiLib.molten_ffi_axon_async_call(ContProxy(cont).into(), ffiLib.runtime, pointer, 1546978399785922324, extra)
                }
            } catch (e: RuntimeException) {
                // A RuntimeException with no message is reported as a Rust panic; otherwise its
                // message is carried over. Both cases go through DefaultCallStatusErrorHandler
                // before being thrown.
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            val resultProto = FuncResultX4408e1072712d0af.ADAPTER.decode(result)
            // A populated err field is converted and thrown before ret is read.
            resultProto.err?.let { err -> throw err.err.into() }
            val finalRet = resultProto.ret!!
            return finalRet.ret
        } finally {
            // Whichever holder brings the count to zero releases the object, so a call that
            // finishes after the other holders frees the pointer itself.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }
    /**
     * Works like checkAgeGateStatus; only the hook name and the identifier passed to the async
     * call differ.
     */
    @Throws(AxonCommonError::class)
    suspend fun setAgeGateStatus(): kotlin.Boolean {
        // Keep the Rust object alive for the duration of the call
        var count: Long
        do {
            count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            val pointer = this.pointer
            val ffiLib = MoltenFfiLibAxon
            val hook = InvokeHookInfo("axon", 4818237499998158279, 1725644231, null, "setAgeGateStatus")
            val extra = MoltenContextExtra(ffiLib.buildExtra(hook)).encode()
            val result = try {
                suspendCoroutine<ByteArray> { cont ->
                    ffiLib.molten_ffi_axon_async_call(ContProxy(cont).into(), ffiLib.runtime, pointer, 6204890184852516628, extra)
                }
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            val resultProto = FuncResultX4408e1072712d0af.ADAPTER.decode(result)
            resultProto.err?.let { err -> throw err.err.into() }
            val finalRet = resultProto.ret!!
            return finalRet.ret
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

  /**
   * Frees the native object; a RuntimeException here is reported and rethrown the same way as in
   * the async calls.
   */
  override fun freeRustArcPtr() {
    try {
      val ffiLib = MoltenFfiLibAxon
      ffiLib.molten_ffi_axon_free(ffiLib.runtime, this.pointer, 8387876060263350272)
    } catch (e: RuntimeException) {
      if (e.message == null) {
        throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
      }
      throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }
  }

  companion object

  /**
   * Returns the raw pointer without raising the call counter, so nothing here keeps the object
   * alive while the value is in use.
   */
  internal fun into(): kotlin.Long {
    return pointer
  }
}
