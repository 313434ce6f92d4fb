package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX6140291f0bb0c7e4
import axon.proto.FuncResultX2e04f90d612df101
import axon.proto.FuncResultXd4159a24538078d8
import axon.proto.FuncResultXda1c74098c03b3c2
import axon.proto.MoltenContextExtra

import kotlin.coroutines.suspendCoroutine

/**
 * Each suspend call keeps the native object alive by raising callCounter before use and lowering
 * it in finally, so the pointer stays valid while the call is suspended.
 */
open class AnyClawProfileVm : RustArcClass {
  internal constructor(pointer: Long) : super() {
      this.pointer = pointer
  }

  companion object

  /**
   * Fetch the profile activities.
   */
  @Throws(AxonCommonError::class)
  suspend fun fetchActivities(reload: Boolean): GetAnyClawProfileActivitiesResponse {
      // Check not destroyed and increment call counter
      do {
          val current = this.callCounter.get();
          when {
              // Zero means destroyed. The loop retries until it raises a nonzero count atomically,
              // so a destroyed object is never brought back.
              current == 0L -> throw IllegalStateException("$this object has already been destroyed")
              // Stops at Long.MAX_VALUE so the counter cannot wrap to a negative value.
              current == Long.MAX_VALUE -> throw IllegalStateException("$this call counter would overflow")
          }
      } while (!this.callCounter.compareAndSet(current, current + 1))
      try {
          // Read once before suspending, and this copy is what the native call receives.
          val pointer = this.pointer;
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchActivities"))
          val paramsMessage = FuncParamsX6140291f0bb0c7e4(reload, extra)
          val paramsBuf: ByteArray = paramsMessage.encode()

          // Suspends until the native side completes the call with the encoded result.
          val resultBytes: ByteArray = try {
              suspendCoroutine { continuation ->
                  MoltenFfiLibAxon.molten_ffi_axon_async_call(ContProxy(continuation).into(), MoltenFfiLibAxon.runtime, pointer, 7234271644386857683L, paramsBuf)
              }
          } catch (e: RuntimeException) {
              // Any RuntimeException here is reported as UnhandledException. If it has no message,
              // it is labelled "Rust panic".
              throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
          }
          val result = FuncResultXd4159a24538078d8.ADAPTER.decode(resultBytes)
          val err = result.err
          if (err != null) {
              throw err.err.into()
          } else {
              // Exactly one of err and ret is expected. If neither is set, !! throws
              // NullPointerException.
              val ok = result.ret!!
              return ok.ret.into()
          }    
      } finally {
          // Runs on success, on error and on cancellation alike. Whichever holder brings the count
          // to zero frees the native object.
          if (this.callCounter.decrementAndGet() == 0L) {
              this.freeRustArcPtr()
          }
      }

  }
  /**
   * Fetch the profile plans.
   */
  @Throws(AxonCommonError::class)
  suspend fun fetchPlans(reload: Boolean): GetAnyClawProfilePlansResponse {
      // Check not destroyed and increment call counter
      do {
          // Uses the same lifetime guard and release rule as fetchActivities.
          val current = this.callCounter.get();
          when {
              current == 0L -> throw IllegalStateException("$this object has already been destroyed")
              current == Long.MAX_VALUE -> throw IllegalStateException("$this call counter would overflow")
          }
      } while (!this.callCounter.compareAndSet(current, current + 1))
      try {
          val pointer = this.pointer;
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchPlans"))
          val paramsMessage = FuncParamsX6140291f0bb0c7e4(reload, extra)
          val paramsBuf: ByteArray = paramsMessage.encode()

          // Suspends until the native side completes the call with the encoded result.
          val resultBytes: ByteArray = try {
              suspendCoroutine { continuation ->
                  MoltenFfiLibAxon.molten_ffi_axon_async_call(ContProxy(continuation).into(), MoltenFfiLibAxon.runtime, pointer, 1595621611054316502L, paramsBuf)
              }
          } catch (e: RuntimeException) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
          }
          val result = FuncResultX2e04f90d612df101.ADAPTER.decode(resultBytes)
          val err = result.err
          if (err != null) {
              throw err.err.into()
          } else {
              val ok = result.ret!!
              return ok.ret.into()
          }    
      } finally {
          if (this.callCounter.decrementAndGet() == 0L) {
              this.freeRustArcPtr()
          }
      }

  }
  /**
   * Fetch the profile data.
   */
  @Throws(AxonCommonError::class)
  suspend fun fetchProfileData(): GetAnyClawProfileResponse {
      // Check not destroyed and increment call counter
      do {
          // Uses the same lifetime guard and release rule as fetchActivities.
          val current = this.callCounter.get();
          when {
              current == 0L -> throw IllegalStateException("$this object has already been destroyed")
              current == Long.MAX_VALUE -> throw IllegalStateException("$this call counter would overflow")
          }
      } while (!this.callCounter.compareAndSet(current, current + 1))
      try {
          val pointer = this.pointer;
          val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchProfileData"))
          // This call takes no arguments, so only the context extra is encoded.
          val paramsMessage = MoltenContextExtra(extra)
          val paramsBuf: ByteArray = paramsMessage.encode()

          // Suspends until the native side completes the call with the encoded result.
          val resultBytes: ByteArray = try {
              suspendCoroutine { continuation ->
                  MoltenFfiLibAxon.molten_ffi_axon_async_call(ContProxy(continuation).into(), MoltenFfiLibAxon.runtime, pointer, 9219915585243244108L, paramsBuf)
              }
          } catch (e: RuntimeException) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
          }
          val result = FuncResultXda1c74098c03b3c2.ADAPTER.decode(resultBytes)
          val err = result.err
          if (err != null) {
              throw err.err.into()
          } else {
              val ok = result.ret!!
              return ok.ret.into()
          }    
      } finally {
          if (this.callCounter.decrementAndGet() == 0L) {
              this.freeRustArcPtr()
          }
      }

  }
}
