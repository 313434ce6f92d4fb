/*
 * Wraps a native object handle and exposes one suspending call that sends user feedback to the
 * native side. submitFeedback first raises the inherited callCounter so the handle cannot be freed
 * mid-call. It then encodes the arguments and hook info into protobuf bytes and suspends until the
 * native async call resumes it with result bytes. Those bytes are decoded as FuncResultErrOnly,
 * and any carried error is thrown. Whichever path leaves the call lowers the counter and frees the
 * native handle once it reaches zero.
 */
package com.bytedance.axon.axon_android

import axon.proto.FeedbackParams
import axon.proto.FuncResultErrOnly
import kotlin.coroutines.suspendCoroutine

open class FeedbackVm (
        pointer: Long,
): RustArcClass(pointer) {
    /**
     * Releases the native handle through the FFI free call; a RuntimeException from native code is
     * reported and rethrown as UnhandledException, using "Rust panic" when it has no message.
     */
    override fun freeRustArcPtr() {
        try {
            return MoltenFfiLibAxon.molten_ffi_axon_free(MoltenFfiLibAxon.runtime,pointer,-8233674244572053504)
        }
        catch (exception: java.lang.RuntimeException){
            exception.message?.let {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(it))
            } ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
    }

    internal fun into(): Long {
        return pointer;
    }

    @Throws(AxonCommonError::class)
    suspend fun submitFeedback(
            feedbackType: String,
            feedbackContent: String,
            pageToken: String,
    ) {
         // Keep the native object alive for the duration of the call
         do {
                 // The compare-and-set loop retries until it adds exactly one for this caller,
                 // even under concurrent calls; a count of zero means the object was already
                 // destroyed and must not be revived.
                 val count = callCounter.get()
                 if (count == 0L) {
                         throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
                 }
                 // Incrementing at Long.MAX_VALUE would wrap negative, so the call is refused
                 // instead.
                 if (count == Long.MAX_VALUE) {
                         throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
                 }
         } while (!callCounter.compareAndSet(count, count + 1))
         try {
                 val paramsBuf =
                         FeedbackParams(
                                 feedbackType,
                                 feedbackContent,
                                 pageToken,
                                 MoltenFfiLibAxon.buildExtra(
                                         InvokeHookInfo(
                                                 "axon",
                                                 4818237499998158279,
                                                 1725644231,
                                                 null,
                                                 "submitFeedback"
                                         )
                                 )
                         )
                                 .encode()
                 // Suspends the coroutine until native code resumes the continuation wrapped by
                 // ContProxy, passing the encoded result bytes.
                 val _res0 =
                         try {
                                 suspendCoroutine<
                                                 ByteArray> { cont ->
                                         MoltenFfiLibAxon.molten_ffi_axon_async_call(
                                                 ContProxy(cont).into(),
                                                 MoltenFfiLibAxon.runtime,
                                                 pointer,
                                                 5042160170647020830,
                                                 paramsBuf
                                         )
                                 }
                         } catch (exception: java.lang.RuntimeException) {
                                 exception.message?.let {
                                         throw DefaultCallStatusErrorHandler.report(UnhandledException(it))
                                 } ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                         }
                 // A result with err set is converted and thrown as the call's error; otherwise
                 // the call returns normally.
                 FuncResultErrOnly.ADAPTER.decode(_res0).let { result ->
                         if (result.err != null) {
                                 throw result.err!!.err.into()
                         }
                 }
         } finally {
                 // Runs on success and on failure, so whichever holder drops the count to zero
                 // frees the handle, after all in-flight calls finish.
                 if (callCounter.decrementAndGet() == 0L) {
                         freeRustArcPtr()
                 }
         }
    }

    companion object {
    }
}
