/*
 * Wraps a native page object that is held by its pointer and forwards page creation, task URL
 * checks, token creation, permission lookups and file uploads across the FFI boundary. Every
 * public method follows the same path: build hook info naming the method, encode a request message
 * that holds the arguments, the callbacks converted by into() and that info, then pass runtime,
 * pointer, a per-method id and the bytes to molten_ffi_axon_call. The reply bytes are decoded into
 * a result holder whose ret is returned, or into MoltenContextExtra, which is dropped. Each call
 * runs inside callWithMolten, which counts calls in flight on callCounter. Once the count reaches
 * zero, freeRustArcPtr releases the native object and any later call throws IllegalStateException.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX0d32533bb6ac6975
import axon.proto.FuncParamsX236059352d5e53eb
import axon.proto.FuncParamsX7577821c7827796a
import axon.proto.UrlRequest
import axon.proto.FuncParamsFilePathPage
import axon.proto.TextRequest
import axon.proto.FuncParamsPageContent
import axon.proto.FuncParamsXce18afcc3128c4fc
import axon.proto.FuncReturnX0bf8b5c665c57f35
import axon.proto.FuncReturnBool
import axon.proto.MoltenContextExtra


/**
 * The pointer goes to RustArcClass, and every method sends it with each native call, so the
 * wrapper can only be used while callCounter is above zero.
 */
class PageVm(
    pointer: Long
) : RustArcClass(pointer) {

    /**
     * The decoded MoltenContextExtra is thrown away, so the created page reaches the caller only
     * through callback; a null templateOptions stays null through ?.into().
     */
    fun createTextPage(text: String, subType: Int?, storybook: Boolean?, templateOptions: TemplateOptions?, callback: PageCreateCallback) {
        callWithMolten { s ->
            val extra = s.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "createTextPage"))
            val paramsBuf = TextRequest(
                text,
                subType,
                storybook,
                templateOptions?.into(),
                callback.into(),
                extra
            ).encode()
            // Only the native call sits inside rustCall, so exceptions from encoding or decoding
            // reach the caller unmapped.
            val rawBytes = rustCall {
                s.molten_ffi_axon_call(s.runtime, this.pointer, -5509965530999945700L, paramsBuf)
            }
            MoltenContextExtra.ADAPTER.decode(rawBytes)
        }
    }

    /**
     * Works like createTextPage, but the request carries pageToken and the converted content
     * instead of plain text.
     */
    fun createPage(pageToken: String, content: SendMessageContent, subType: Int?, storybook: Boolean?, templateOptions: TemplateOptions?, callback: PageCreateCallback) {
        callWithMolten { s ->
            val extra = s.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "createPage"))
            val paramsBuf = FuncParamsPageContent(
                pageToken,
                content.into(),
                subType,
                storybook,
                templateOptions?.into(),
                callback.into(),
                extra
            ).encode()
            val rawBytes = rustCall {
                s.molten_ffi_axon_call(s.runtime, this.pointer, -541298500142709694L, paramsBuf)
            }
            MoltenContextExtra.ADAPTER.decode(rawBytes)
        }
    }

    /**
     * Unlike the callback methods, this one blocks for a reply and returns the ret flag decoded
     * from FuncReturnBool.
     */
    fun isTaskUrl(url: String): Boolean = callWithMolten { s ->
        val extra = s.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "isTaskUrl"))
        val paramsBuf = UrlRequest(url, extra).encode()
        val rawBytes = rustCall {
            s.molten_ffi_axon_call(s.runtime, this.pointer, 3810638461186810008L, paramsBuf)
        }
        val res = FuncReturnBool.ADAPTER.decode(rawBytes)
        res.ret
    }

    /**
     * The token is not returned here; it can only arrive through callback.
     */
    fun createPageToken(callback: PageTokenCallback) {
        callWithMolten { s ->
            val extra = s.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "createPageToken"))
            val paramsBuf = FuncParamsXce18afcc3128c4fc(callback.into(), extra).encode()
            val rawBytes = rustCall {
                s.molten_ffi_axon_call(s.runtime, this.pointer, 3225624576438803058L, paramsBuf)
            }
            MoltenContextExtra.ADAPTER.decode(rawBytes)
        }
    }

    fun getTaskPermissionInfo(taskId: String, callback: TaskPermissionCallback) {
        callWithMolten { s ->
            val extra = s.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getTaskPermissionInfo"))
            val paramsBuf = FuncParamsX7577821c7827796a(taskId, callback.into(), extra).encode()
            val rawBytes = rustCall {
                s.molten_ffi_axon_call(s.runtime, this.pointer, 2633295903761606770L, paramsBuf)
            }
            MoltenContextExtra.ADAPTER.decode(rawBytes)
        }
    }

    /**
     * Returns the string ret at once, while progress is reported later through callback.
     */
    fun uploadFile(filePath: String, pageToken: String, callback: UploadProgressCallback): String = callWithMolten { s ->
        val extra = s.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "uploadFile"))
        val paramsBuf = FuncParamsFilePathPage(filePath, pageToken, callback.into(), extra).encode()
        val rawBytes = rustCall {
            s.molten_ffi_axon_call(s.runtime, this.pointer, 4308994178267747390L, paramsBuf)
        }
        val res = FuncReturnX0bf8b5c665c57f35.ADAPTER.decode(rawBytes)
        res.ret
    }

    /**
     * Sends the same request type as uploadFile and differs from it only by the method id.
     */
    fun uploadImage(filePath: String, pageToken: String, callback: UploadProgressCallback): String = callWithMolten { s ->
        val extra = s.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "uploadImage"))
        val paramsBuf = FuncParamsFilePathPage(filePath, pageToken, callback.into(), extra).encode()
        val rawBytes = rustCall {
            s.molten_ffi_axon_call(s.runtime, this.pointer, 2624949123687650366L, paramsBuf)
        }
        val res = FuncReturnX0bf8b5c665c57f35.ADAPTER.decode(rawBytes)
        res.ret
    }

    /**
     * Returns the native flag unchanged; the call throws once the object is destroyed.
     */
    fun cancelUpload(uploadId: String): Boolean = callWithMolten { s ->
        val extra = s.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "cancelUpload"))
        val paramsBuf = FuncParamsX236059352d5e53eb(uploadId, extra).encode()
        val rawBytes = rustCall {
            s.molten_ffi_axon_call(s.runtime, this.pointer, -8282131694900010856L, paramsBuf)
        }
        val res = FuncReturnBool.ADAPTER.decode(rawBytes)
        res.ret
    }

    /**
     * isImage and the converted resumeInfo are both sent in a single request with the callback.
     */
    fun resumeUpload(resumeInfo: ResumeUploadInfo, isImage: Boolean, callback: UploadProgressCallback) {
        callWithMolten { s ->
            val extra = s.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "resumeUpload"))
            val paramsBuf = FuncParamsX0d32533bb6ac6975(resumeInfo.into(), isImage, callback.into(), extra).encode()
            val rawBytes = rustCall {
                s.molten_ffi_axon_call(s.runtime, this.pointer, -439506793143814652L, paramsBuf)
            }
            MoltenContextExtra.ADAPTER.decode(rawBytes)
        }
    }

    /**
     * This is reached from callWithMolten when the counter falls to zero, so it calls the library
     * directly; going through callWithMolten at a count of zero would throw.
     */
    override fun freeRustArcPtr() {
        rustCall {
            MoltenFfiLibAxon.molten_ffi_axon_free(MoltenFfiLibAxon.runtime, this.pointer, -3868012925046226944L)
        }
    }

    /**
     * Hands out the raw pointer without raising callCounter, so the receiver gets no guarantee
     * that the native object stays alive.
     */
    internal fun into(): Long = pointer

    // Holds a call-counter reference on the native object for the duration of the block;
    // the native object is freed once the last reference is released.
    private inline fun <R> callWithMolten(block: (MoltenFfiLibAxon.Companion) -> R): R {
        // Looping retries when another thread changes the counter between get and compareAndSet;
        // for example, if 3 is read but another call finishes first, the CAS fails, 2 is read
        // again and then raised to 3.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
            }
            // Stops the increment from wrapping past Long.MAX_VALUE into a negative count.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    return block(MoltenFfiLibAxon)
                } finally {
                    // If the count dropped while this call was running, this last call to finish
                    // frees the native object.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
    }

    // Maps runtime failures from the native side to reported UnhandledExceptions.
    private inline fun <R> rustCall(call: () -> R): R {
        try {
            return call()
        } catch (e: RuntimeException) {
            // A RuntimeException with no message is reported as a generic panic text, so
            // UnhandledException always gets a non-null message.
            if (e.message == null) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }

    companion object
}
