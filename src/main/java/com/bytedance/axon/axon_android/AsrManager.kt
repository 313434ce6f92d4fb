/*
 * Wraps a native ASR manager held by a pointer and exposes its calls to Kotlin. Each call takes a
 * reference on callCounter, encodes its arguments plus call-site info into a protobuf message,
 * passes the bytes and pointer to molten_ffi_axon_call, and decodes the reply. Native
 * RuntimeExceptions are reported through DefaultCallStatusErrorHandler and rethrown as
 * UnhandledException. The reference is released in finally, and whichever release brings the
 * counter to zero frees the native object, so freeing waits for every call in flight.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX3a72a9f6205c4a2d
import axon.proto.HandleAudioParams
import axon.proto.AsrCloseParams
import axon.proto.SessionStartParams
import axon.proto.FuncReturnX26b9d083ba42537a
import axon.proto.MoltenContextExtra
import okio.ByteString

/**
 * Only usable while callCounter is above zero; each public call repeats the same acquire, call,
 * release pattern.
 */
public open class AsrManager(pointer: Long) : RustArcClass(pointer) {

  public fun close(
    handleId: kotlin.String,
    scenario: AsrCloseScenario,
    closeCallback: AsrCloseCallback,
  ): kotlin.Unit {
    // Hold a call reference so the native object is not freed during the call
    while (true) {
      // A count of zero means the native object is already freed, so the loop exits and the method
      // throws.
      val count = callCounter.get()
      if (count == 0L) {
        break
      }
      // Stops the increment from wrapping past Long.MAX_VALUE into a negative count.
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
      }
      // Compare-and-set only succeeds if no other thread changed the count since the read; on
      // failure the loop rereads and retries.
      if (callCounter.compareAndSet(count, count + 1L)) {
        try {
          // buildExtra attaches the call-site info, including the method name, to the encoded
          // parameters.
          val paramsBuf: ByteArray = AsrCloseParams(handleId, scenario.into(), closeCallback.into(),
              MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null,
              "close"))).encode()
          val resultBuf = try {
            // The long constant differs for each wrapper in this class and is passed with the same
            // pointer and runtime.
            MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, -3765312865533228141L, paramsBuf)
          } catch (e: RuntimeException) {
            // A native failure can arrive without a message, so a fixed text is used in its place.
            if (e.message == null) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
          }
          // The reply is decoded as context data only; close returns nothing to the caller.
          val extra = MoltenContextExtra.ADAPTER.decode(resultBuf)
        } finally {
          // Runs even when encoding or the native call throws, so the reference taken above is
          // always given back.
          if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
          }
        }
        // Leaves the retry loop once the call has run; the throw below is reached only after the
        // count read zero.
        return
      }
    }
    throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
  }

  public fun createSession(
    sessionType: AsrSessionType,
    entryScene: AsrEntryScene,
    callback: AsrCallback,
  ): kotlin.String {
    // Hold a call reference so the native object is not freed during the call
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        break
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1L)) {
        try {
          val paramsBuf: ByteArray = SessionStartParams(sessionType.into(), entryScene.into(), callback.into(),
              MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null,
              "createSession"))).encode()
          val resultBuf = try {
            MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, -3315391373630011157L, paramsBuf)
          } catch (e: RuntimeException) {
            if (e.message == null) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
          }
          // Returns the ret string of the decoded reply; the finally block still releases the
          // reference after this return value is computed.
          return FuncReturnX26b9d083ba42537a.ADAPTER.decode(resultBuf).ret
        } finally {
          if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
          }
        }
      }
    }
    throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
  }

  /**
   * Called from the finally blocks once the counter drops to zero; native errors are wrapped the
   * same way as in the calls.
   */
  public override fun freeRustArcPtr(): kotlin.Unit {
    try {
      MoltenFfiLibAxon.molten_ffi_axon_free(MoltenFfiLibAxon.runtime, pointer, -7509522576415129600L)
    } catch (e: RuntimeException) {
      if (e.message == null) {
        throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
      }
      throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
    }
  }

  /**
   * Hands out the raw pointer without taking a reference on callCounter.
   */
  internal fun into(): Long = pointer

  public fun sendAudio(handleId: kotlin.String, audioData: kotlin.ByteArray): Unit {
    // Hold a call reference so the native object is not freed during the call
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        break
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1L)) {
        try {
          // The audio bytes are wrapped in an okio ByteString so they can go into the encoded
          // HandleAudioParams message.
          val paramsBuf: ByteArray = HandleAudioParams(handleId, ByteString.of(*audioData),
              MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null,
              "sendAudio"))).encode()
          val resultBuf = try {
            MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, 4179810708903688264L, paramsBuf)
          } catch (e: RuntimeException) {
            if (e.message == null) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
          }
          val extra = MoltenContextExtra.ADAPTER.decode(resultBuf)
        } finally {
          if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
          }
        }
        return
      }
    }
    throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
  }

  public fun setTranscriptionLanguage(language: kotlin.String): Unit {
    // Hold a call reference so the native object is not freed during the call
    while (true) {
      val count = callCounter.get()
      if (count == 0L) {
        break
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
      }
      if (callCounter.compareAndSet(count, count + 1L)) {
        try {
          // The language string is passed through unchanged; any check on it happens on the native
          // side.
          val paramsBuf: ByteArray = FuncParamsX3a72a9f6205c4a2d(language,
              MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null,
              "setTranscriptionLanguage"))).encode()
          val resultBuf = try {
            MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, -3127313107882431789L, paramsBuf)
          } catch (e: RuntimeException) {
            if (e.message == null) {
              throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
          }
          val extra = MoltenContextExtra.ADAPTER.decode(resultBuf)
        } finally {
          if (callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
          }
        }
        return
      }
    }
    throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
  }

  public companion object
}
