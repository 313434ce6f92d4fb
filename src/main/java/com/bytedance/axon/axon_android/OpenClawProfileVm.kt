/*
 * Wraps a native object handle and exposes two calls on it: a blocking cache lookup and a
 * suspending transcription. Each call first takes a reference on callCounter with a
 * compare-and-set loop. It then encodes the key, any input and hook data into a protobuf buffer
 * and passes it, with the handle and a method id, to MoltenFfiLibAxon. Last, it decodes the
 * returned bytes. In finally the reference is dropped, and the caller that brings the count to
 * zero frees the native object. A RuntimeException from native code is passed to
 * DefaultCallStatusErrorHandler.report as an UnhandledException, and the result is thrown.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX2fc6e58c67e4a6eb
import axon.proto.KeyInputParams
import axon.proto.ResultVariantA
import axon.proto.FuncReturnX0bf8b5c665c57f35
import kotlin.coroutines.suspendCoroutine

open class OpenClawProfileVm(pointer: Long) : RustArcClass(pointer)  {
    /**
     * Returns the raw handle without raising callCounter, so holding the value does not keep the
     * native object alive.
     */
    internal fun into(): Long{
        return pointer
    }

    override fun freeRustArcPtr() {
        try {
            MoltenFfiLibAxon.molten_ffi_axon_free(MoltenFfiLibAxon.runtime, pointer, 4392065893698371584L)
        } catch (e: RuntimeException) {
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
        }
    }
    /**
     * Try to get transcription result from cache
     */
    fun getCachedTranscription(key: String): String {
        // Keep the native object alive for the duration of the call
        while (true) {
            val count = callCounter.get()
            // Zero means the last reference was already dropped and the handle freed, so using the
            // pointer here must be refused.
            if (count == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
            // If another thread changed the count between get and compareAndSet, the loop rereads
            // and retries, so no increment is lost.
            if (callCounter.compareAndSet(count, count + 1)) break
        }

        try {
            val hookData = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getCachedTranscription")
            )
            val paramsBuf = FuncParamsX2fc6e58c67e4a6eb(key, hookData).encode()
            val _result0 = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, pointer, -2557283720284576367L, paramsBuf)
            } catch (e: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
            }
            // Only the ret field of the decoded reply is returned; a decode failure still goes
            // through finally and releases the reference.
            return FuncReturnX0bf8b5c665c57f35.ADAPTER.decode(_result0).ret

        } finally {
            // This balances the increment above; the caller whose decrement reaches zero frees the
            // native object.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }
    /**
     * Transcribe profile input content, cached by key
     */
    @Throws(AxonCommonError::class)
    suspend fun transcribe(key: String, inputContent: String): TranscribeProfileResponse {
        // Keep the native object alive for the duration of the call
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1)) break
        }

        try {
            val hookData = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "transcribe")
            )
            val paramsBuf = KeyInputParams(key, inputContent, hookData).encode()
            val _continuation = try {
                // The coroutine stays suspended until the continuation handed over through
                // ContProxy is resumed with the reply bytes.
                suspendCoroutine<ByteArray> { _continuation ->

                    val _contProxy = ContProxy(_continuation).into()
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        _contProxy,
                        MoltenFfiLibAxon.runtime,
                        pointer,
                        5976703210857862000L,
                        paramsBuf
                    )
                }
            } catch (e: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
            }
            val _result2 = ResultVariantA.ADAPTER.decode(_continuation)
            // An error variant is converted and thrown before ret is read, so the non-null
            // assertion below runs only when err is absent.
            _result2.err?.let { _err -> throw _err.err.into() }
            return _result2.ret!!.ret.into()

        } finally {
            // This finally runs only after the suspended call has completed, so the reference is
            // held for the whole async call.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }
    companion object {
    }
}
