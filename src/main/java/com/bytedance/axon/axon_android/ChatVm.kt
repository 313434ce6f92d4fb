/*
 * Exposes a native chat object, held as a Long pointer, to Kotlin by turning each method into one
 * call across the molten FFI layer. Every method follows the same path. It claims a slot on the
 * inherited callCounter with a compare-and-set loop and builds a context extra from an
 * InvokeHookInfo naming the method. It encodes Wire parameters and calls molten_ffi_axon_call, or
 * molten_ffi_axon_async_call for suspend methods, with a per-method function id, then decodes a
 * Wire reply. Native RuntimeExceptions become UnhandledException passed through
 * DefaultCallStatusErrorHandler.report, while errors carried in a reply's err field are converted
 * and thrown. Whichever call drops the counter to zero frees the native object.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX225d05a9a24d51e4
import axon.proto.FuncParamsX320e0067f6ed04ec
import axon.proto.FuncParamsX33f1b275bf06637c
import axon.proto.MessageParams
import axon.proto.FuncParamsX4bf4ed6c0fbcbeba
import axon.proto.FuncParamsX55cd0467bc4206d4
import axon.proto.FuncParamsDrive
import axon.proto.FileDownloadParams
import axon.proto.SendMessageParams
import axon.proto.DriveTokenParams
import axon.proto.FuncParamsXaea15c97b0a47083
import axon.proto.ListenerFuncParams
import axon.proto.DownloadIdParams
import axon.proto.FuncParamsXf1672a73e1398765
import axon.proto.FuncResultX1d0c6afa5d9234a8
import axon.proto.FuncResultX26603f7a9d638555
import axon.proto.FuncResultX9426f923eb0693f5
import axon.proto.FuncResultX95b00b77e2c04018
import axon.proto.FuncResultXa848724c53a5fbc9
import axon.proto.FuncResultErrOnly
import axon.proto.FuncReturnX0bf8b5c665c57f35
import axon.proto.FuncReturnBool
import axon.proto.FuncReturnFileShareInfo
import axon.proto.FuncReturnLongCount
import axon.proto.FuncReturnShareInfo
import axon.proto.FuncReturnMessageFile
import axon.proto.MessageFeedbackFuncReturn
import axon.proto.FuncReturnLongC
import axon.proto.MoltenContextExtra

import com.squareup.wire.Message

import app.proto.codec.MoltenContextExtraBuilder
import app.proto.codec.MessageIdRequestBuilder
import app.proto.codec.FileShareStatusRequestBuilder
import app.proto.codec.FormSubmissionBuilder
import app.proto.codec.MessageParamsBuilder
import app.proto.codec.SendMessageParamsBuilder
import app.proto.codec.ShareInfoRequestParamsBuilder
import app.proto.codec.FilePathBuilder2
import app.proto.codec.DriveTokenBuilder

import okio.ByteString

import kotlin.coroutines.suspendCoroutine

/**
 * Holds the native pointer through RustArcClass, whose pointer and callCounter every method here
 * reads. A counter of zero marks the object as destroyed. Each method raises the counter for the
 * length of one native call and, when its own decrement reaches zero, releases the pointer itself,
 * so the native object stays alive for every call that started while the counter was positive. The
 * class is open and freeRustArcPtr is not final, so subclasses inherit this protocol and can
 * replace the release step.
 */
open class ChatVm constructor(pointer: Long) : RustArcClass(pointer) {
    /**
     * Releases the native object through molten_ffi_axon_free, passing the shared runtime, the
     * pointer and a fixed constant. It is called from the finally block of every method once the
     * counter reaches zero. An exception thrown here escapes from inside that finally block and
     * therefore replaces whatever the interrupted call was returning or throwing.
     */
    override fun freeRustArcPtr() {
        try {
            MoltenFfiLibAxon.molten_ffi_axon_free(
                MoltenFfiLibAxon.getRuntime(),
                pointer,
                -1966783352971198464
            )
        } catch (e: RuntimeException) {
            // Only RuntimeException is intercepted; when a message is present it becomes the text
            // of the UnhandledException, so the native failure detail reaches the handler.
            val errMsg = e.message
            if (errMsg == null) {
                // A failure without a message is reported as UnhandledException("Rust panic").
                throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            } else {
                // Whatever DefaultCallStatusErrorHandler.report returns is what gets thrown, so
                // the handler decides the final throwable for both the null and the non-null
                // message branch.
                throw DefaultCallStatusErrorHandler.report(UnhandledException(errMsg))
            }
        }
    }

    /**
     * Hands out the raw pointer for use in other FFI calls. Unlike every method below, it neither
     * checks nor raises callCounter, so holding the returned Long does not keep the native object
     * from being freed.
     */
    internal fun into(): Long {
        return pointer
    }

    /**
     * 取消指定ID的下载 - 这个方法在Rust层实现
     *
     * @param downloadId 下载任务ID
     * @return 是否成功取消
     */
    fun cancelDownload(downloadId: String): Boolean {
        // The loop retries until compareAndSet wins. If another thread changes the counter between
        // get and compareAndSet, the set fails and the loop reads again. For example, two threads
        // both read 1: one sets 2 and proceeds, and the other fails, rereads 2 and sets 3.
        while (true) {
            // This local shadows the field of the same name. Below, this.callCounter means the
            // atomic field and the bare name means this snapshot, so mixing them up would compare
            // against a stale value.
            val callCounter = callCounter.get()
            // Zero is the destroyed state: the counter only reaches zero right before
            // freeRustArcPtr runs, so no call may start. Nothing has been incremented yet, so
            // throwing here needs no cleanup and skips the finally block entirely.
            if (callCounter == 0L) {
                    throw IllegalStateException(
                        "$this object has already been destroyed"
                    )
            }
            // Refusing at Long.MAX_VALUE keeps callCounter + 1 from wrapping to Long.MIN_VALUE. A
            // wrapped negative counter would never decrement back to zero along the normal path,
            // so the free would never trigger.
            if (callCounter == Long.MAX_VALUE) {
                    throw IllegalStateException(
                        "$this call counter would overflow"
                    )
            }
            // Only a successful compare-and-set enters the try block, so each finally decrement
            // pairs with exactly one increment. A failed set falls through to the next loop
            // iteration without touching the counter.
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    // The pointer is read only after the counter is raised. Another thread's final
                    // decrement therefore cannot free it while this call is using the copy.
                    val ptr = pointer
                    // Selects which native function molten_ffi_axon_call runs. Each of the 28
                    // methods in this class passes a different id, so copying a method without
                    // changing this value would call the wrong native entry.
                    val fnPointer = 7456939595250999448

                    // Builds the context extra that every request carries. In every method the
                    // InvokeHookInfo arguments are identical except the trailing method-name
                    // string, so that string is the only per-call label at this layer.
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "cancelDownload"
                        )
                    )
                    // Wire message holding the download id and the extra. Calling encode() on the
                    // next line serializes it to the protobuf bytes sent as paramBuf.
                    val _params = DownloadIdParams(
                        downloadId,
                        extra
                    )
                    val paramBuf = _params.encode()

                    // 调用Rust逻辑
                    val resultBuf = try {
                        // Synchronous native call: the calling thread waits until the native
                        // function returns its reply bytes. No coroutine is involved, so calling
                        // this from a main thread waits on the native side.
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.getRuntime(),
                            ptr,
                            fnPointer,
                            paramBuf
                        )
                    } catch (e: RuntimeException) {
                        // RuntimeException is the only type caught. Any other Throwable passes
                        // through unwrapped, and the finally block still decrements the counter in
                        // both cases.
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }

                    // The reply is a Wire-encoded FuncReturnBool. Wire's decode throws on
                    // malformed bytes, and that exception also passes through the finally block.
                    val _ret = FuncReturnBool.ADAPTER.decode(resultBuf)

                    // ret is nullable in the Wire message, so a reply without the field throws
                    // NullPointerException instead of quietly reading as false.
                    return _ret.ret!!
                } finally {
                    // decrementAndGet runs on success and on every exception. If it reaches zero,
                    // something else lowered the counter while this call ran, and this call must
                    // free the object. For example, the counter is 1 before the call and 2 during
                    // it; if it drops to 1 meanwhile, this decrement yields 0 and freeRustArcPtr
                    // runs here.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 协程版本：取消消息响应 */
    @Throws(AxonCommonError::class)
    suspend fun cancelMessageReaction(messageId: String): MessageFeedbackResponse {
        // Same claim-and-release loop as cancelDownload. Here, though, the slot stays claimed
        // across the suspension, so the native object cannot be freed while the reply is still
        // pending.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                throw IllegalStateException(
                    "$this object has already been destroyed"
                )
            }
            if (callCounter == Long.MAX_VALUE) {
                throw IllegalStateException(
                    "$this call counter would overflow"
                )
            }
            // The increment happens before suspending and the matching decrement happens only
            // after resumption, so the claim spans the whole asynchronous round trip and can be
            // held for an arbitrary time.
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "cancelMessageReaction"
                        )
                    )
                    // MessageParams carries only the message id and the extra. regenerateMessage
                    // sends the same message type to a different function id, so the id alone
                    // decides which operation runs.
                    val _params: Message<MessageParams, MessageParamsBuilder> = MessageParams(
                        messageId,
                        extra
                    )
                    val paramBuf = _params.encode()
                    val resultBuf: ByteArray = try {
                        // suspendCoroutine parks this coroutine and hands its continuation to
                        // ContProxy. Nothing after this block runs until that continuation is
                        // resumed, and the value it is resumed with becomes resultBuf.
                        suspendCoroutine { k ->
                            val cont = ContProxy(k)
                            // into() turns the proxy into the contPtr value that the async call
                            // receives as its first argument, in place of a callback object.
                            val contPtr = cont.into()
                            val fnPointer = 2604039838537077679
                            // The async entry point takes the continuation value first, then the
                            // same runtime, pointer, function id and parameters as the synchronous
                            // call. Whatever it returns is ignored, because the suspendCoroutine
                            // block's value is discarded.
                            MoltenFfiLibAxon.molten_ffi_axon_async_call(
                                contPtr,
                                MoltenFfiLibAxon.getRuntime(),
                                ptr,
                                fnPointer,
                                paramBuf
                            )
                        }
                    } catch (e: RuntimeException) {
                        // This catch sees a RuntimeException thrown synchronously inside the
                        // suspendCoroutine block. It also sees one the continuation was resumed
                        // with, since suspendCoroutine rethrows such an exception at this point.
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    // err is checked before ret. likeMessage and dislikeMessage decode their
                    // replies with this same result type.
                    val _result = FuncResultX9426f923eb0693f5.ADAPTER.decode(resultBuf)
                    val _err = _result.err
                    if (_err != null) {
                        // A native domain error takes precedence over any ret value: err.err is
                        // converted with into() and thrown. If err is present but err.err is null,
                        // NullPointerException is thrown instead.
                        throw _err.err!!.into()
                    }
                    val _ret = _result.ret!!
                    // Two levels of ret are unwrapped. The inner one is converted with into() to
                    // the MessageFeedbackResponse returned to the caller, and a missing level at
                    // either depth throws NullPointerException.
                    return _ret.ret!!.into()
                } finally {
                    // Runs only after the coroutine resumes or fails. A long-pending reply
                    // therefore keeps the native object alive for that whole time.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 创建文件列表流，返回句柄 */
    fun createFileListStream(): FileListStream {
        // Same claim-and-release loop as the methods above; the result is a new stream wrapper
        // rather than a plain value.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                    throw IllegalStateException(
                        "$this object has already been destroyed"
                    )
            }
            if (callCounter == Long.MAX_VALUE) {
                    throw IllegalStateException(
                        "$this call counter would overflow"
                    )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "createFileListStream"
                        )
                    )
                    // With no arguments, the request is just MoltenContextExtra wrapping the
                    // extra. Every parameterless method in this class sends this same request
                    // shape.
                    val _params = MoltenContextExtra(extra)
                    val paramBuf = _params.encode()
                    val resultBuf = try {
                        // The function id is passed inline rather than through a fnPointer local;
                        // both forms send the same Long to the native call.
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.getRuntime(),
                            ptr,
                            -8384389154892772743,
                            paramBuf
                        )
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    // The reply type here is FuncReturnLongC, while createTaskListStream decodes
                    // FuncReturnLongCount. Each stream method decodes its own reply type.
                    val _ret = FuncReturnLongC.ADAPTER.decode(resultBuf)
                    // A reply lacking ret throws NullPointerException before the constructor runs,
                    // so no FileListStream exists for a failed creation. On success, ret is passed
                    // unchanged to the FileListStream constructor.
                    return FileListStream(_ret.ret!!)
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 创建任务列表流，返回句柄 */
    fun createTaskListStream(): TaskListStream {
        // Same claim-and-release pattern as createFileListStream; only the function id, the reply
        // type and the wrapper class differ.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                    throw IllegalStateException(
                        "$this object has already been destroyed"
                    )
            }
            if (callCounter == Long.MAX_VALUE) {
                    throw IllegalStateException(
                        "$this call counter would overflow"
                    )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "createTaskListStream"
                        )
                    )
                    val _params = MoltenContextExtra(extra)
                    val paramBuf = _params.encode()
                    // Synchronous call, so the task stream is built in the calling thread as soon
                    // as the native side replies.
                    val resultBuf = try {
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.getRuntime(),
                            ptr,
                            1800348703034069441,
                            paramBuf
                        )
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    val _ret = FuncReturnLongCount.ADAPTER.decode(resultBuf)
                    // The ret value goes directly into the TaskListStream constructor. As with the
                    // file list stream, a missing value throws before any wrapper is created.
                    return TaskListStream(_ret.ret!!)
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 断开连接 */
    fun disconnect() {
        // Synchronous and returns Unit. The only signals of failure are exceptions from the native
        // call or from decoding the reply.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                    throw IllegalStateException(
                        "$this object has already been destroyed"
                    )
            }
            if (callCounter == Long.MAX_VALUE) {
                    throw IllegalStateException(
                        "$this call counter would overflow"
                    )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "disconnect"
                        )
                    )
                    // Carries only the extra, so the native side receives no argument beyond the
                    // call label.
                    val _params = MoltenContextExtra(extra)
                    val paramBuf = _params.encode()
                    val resultBuf = try {
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.getRuntime(),
                            ptr,
                            -6535353183277044103,
                            paramBuf
                        )
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    // The reply is decoded as MoltenContextExtra and discarded. Decoding still
                    // throws on malformed bytes, but no status field is inspected for this
                    // Unit-returning call.
                    MoltenContextExtra.ADAPTER.decode(resultBuf)
                    return
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    @Throws(AxonCommonError::class)
    suspend fun dislikeMessage(
        messageId: String,
        feedbackType: String,
        feedbackContent: String,
    ): MessageFeedbackResponse {
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                throw IllegalStateException(
                    "$this object has already been destroyed"
                )
            }
            if (callCounter == Long.MAX_VALUE) {
                throw IllegalStateException(
                    "$this call counter would overflow"
                )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "dislikeMessage"
                        )
                    )
                    // The MessageIdRequestBuilder type argument only fixes the static type of
                    // _params. The encoded bytes depend on the message fields alone.
                    val _params: Message<FuncParamsX33f1b275bf06637c, MessageIdRequestBuilder> = FuncParamsX33f1b275bf06637c(
                        messageId,
                        feedbackType,
                        feedbackContent,
                        extra
                    )
                    val paramBuf = _params.encode()
                    val resultBuf: ByteArray = try {
                        suspendCoroutine { k ->
                            val cont = ContProxy(k)
                            val contPtr = cont.into()
                            // Differs from likeMessage's id while the parameter layout is
                            // identical. Changing this value silently redirects the request.
                            val fnPointer = -3469339960234298806
                            MoltenFfiLibAxon.molten_ffi_axon_async_call(
                                contPtr,
                                MoltenFfiLibAxon.getRuntime(),
                                ptr,
                                fnPointer,
                                paramBuf
                            )
                        }
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    // Same result type as likeMessage and cancelMessageReaction; all three return
                    // a MessageFeedbackResponse produced by into().
                    val _result = FuncResultX9426f923eb0693f5.ADAPTER.decode(resultBuf)
                    val _err = _result.err
                    if (_err != null) {
                        throw _err.err!!.into()
                    }
                    val _ret = _result.ret!!
                    return _ret.ret!!.into()
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 同步触发文件下载，并返回下载任务 ID */
    fun downloadFile(
        request: FileDownloadRequest,
        callback: FileDownloadCallback,
    ): String {
        // Synchronous: the String comes back from the native call before this method returns,
        // while the callback stays registered with the native side.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                    throw IllegalStateException(
                        "$this object has already been destroyed"
                    )
            }
            if (callCounter == Long.MAX_VALUE) {
                    throw IllegalStateException(
                        "$this call counter would overflow"
                    )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "downloadFile"
                        )
                    )
                    // Both the request and the callback are converted with into() before encoding,
                    // so only those converted forms cross into the native call.
                    val _params = FileDownloadParams(
                        request.into(),
                        callback.into(),
                        extra
                    )
                    val paramBuf = _params.encode()
                    val resultBuf = try {
                        // The call returns as soon as the native function replies. Anything
                        // reported after that point can only arrive through the callback, because
                        // this method has already returned.
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.getRuntime(),
                            ptr,
                            -6803400606124963313,
                            paramBuf
                        )
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    // FuncReturnX0bf8b5c665c57f35 is the String reply used by downloadFile,
                    // exportToLarkDocs and getBackendKindDebug. It has no err field to check, so
                    // failures arrive only as exceptions.
                    val _ret = FuncReturnX0bf8b5c665c57f35.ADAPTER.decode(resultBuf)
                    return _ret.ret!!
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 触发云盘文件导出到 Lark Docs */
    fun exportToLarkDocs(driveToken: String, callback: LarkDocsExportCallback): String {
        // Synchronous like downloadFile: it returns a String right away and reports later events
        // through the callback argument.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                    throw IllegalStateException(
                        "$this object has already been destroyed"
                    )
            }
            if (callCounter == Long.MAX_VALUE) {
                    throw IllegalStateException(
                        "$this call counter would overflow"
                    )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "exportToLarkDocs"
                        )
                    )
                    // FuncParamsDrive carries the drive token and the callback's converted form.
                    // getFileInfo sends a token too, but in DriveTokenParams and without a
                    // callback.
                    val _params = FuncParamsDrive(
                        driveToken,
                        callback.into(),
                        extra
                    )
                    val paramBuf = _params.encode()
                    val resultBuf = try {
                        // No suspension here, so the calling thread waits for the reply that
                        // carries the returned String.
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.getRuntime(),
                            ptr,
                            6014576190807923068,
                            paramBuf
                        )
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    // ret!! throws NullPointerException when the string is absent; an empty string
                    // is returned unchanged.
                    val _ret = FuncReturnX0bf8b5c665c57f35.ADAPTER.decode(resultBuf)
                    return _ret.ret!!
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 获取后端类型的 Debug 描述 */
    fun getBackendKindDebug(): String {
        // Parameterless synchronous query; the String it returns is produced entirely on the
        // native side.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                    throw IllegalStateException(
                        "$this object has already been destroyed"
                    )
            }
            if (callCounter == Long.MAX_VALUE) {
                    throw IllegalStateException(
                        "$this call counter would overflow"
                    )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "getBackendKindDebug"
                        )
                    )
                    val _params = MoltenContextExtra(extra)
                    val paramBuf = _params.encode()
                    val resultBuf = try {
                        // Same synchronous path as the other getters, using this method's own
                        // function id.
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.getRuntime(),
                            ptr,
                            -4137418487609926858,
                            paramBuf
                        )
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    val _ret = FuncReturnX0bf8b5c665c57f35.ADAPTER.decode(resultBuf)
                    // Returned as-is; nothing here parses or validates the text.
                    return _ret.ret!!
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 查询云盘文件信息 */
    @Throws(AxonCommonError::class)
    suspend fun getFileInfo(driveToken: String): AxonMessageFile {
        // Suspends until the native side answers; a domain error arrives through the reply's err
        // field and is thrown after conversion.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                throw IllegalStateException(
                    "$this object has already been destroyed"
                )
            }
            if (callCounter == Long.MAX_VALUE) {
                throw IllegalStateException(
                    "$this call counter would overflow"
                )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "getFileInfo"
                        )
                    )
                    // DriveTokenParams pairs the token with the extra. The DriveTokenBuilder type
                    // argument only pins the static type.
                    val _params: Message<DriveTokenParams, DriveTokenBuilder> = DriveTokenParams(
                        driveToken,
                        extra
                    )
                    val paramBuf = _params.encode()
                    val resultBuf: ByteArray = try {
                        // While suspended, callCounter stays raised, so a concurrent release
                        // cannot free the pointer under the pending request.
                        suspendCoroutine { k ->
                            val cont = ContProxy(k)
                            val contPtr = cont.into()
                            val fnPointer = -4085887927769023756
                            MoltenFfiLibAxon.molten_ffi_axon_async_call(
                                contPtr,
                                MoltenFfiLibAxon.getRuntime(),
                                ptr,
                                fnPointer,
                                paramBuf
                            )
                        }
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    // FuncResultX1d0c6afa5d9234a8 appears only in this method. Its inner ret is
                    // converted with into() to the AxonMessageFile returned below.
                    val _result = FuncResultX1d0c6afa5d9234a8.ADAPTER.decode(resultBuf)
                    val _err = _result.err
                    if (_err != null) {
                        throw _err.err!!.into()
                    }
                    val _ret = _result.ret!!
                    return _ret.ret!!.into()
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 获取文件分享信息 */
    @Throws(AxonCommonError::class)
    suspend fun getFileShareInfo(filePath: String): FileShareInfoResponse {
        // Suspend query keyed by a file path rather than by a drive token.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                throw IllegalStateException(
                    "$this object has already been destroyed"
                )
            }
            if (callCounter == Long.MAX_VALUE) {
                throw IllegalStateException(
                    "$this call counter would overflow"
                )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "getFileShareInfo"
                        )
                    )
                    // Only the path and the extra are sent. shareFile uses a different parameter
                    // type that also carries the new share status.
                    val _params: Message<FuncParamsXf1672a73e1398765, FilePathBuilder2> = FuncParamsXf1672a73e1398765(
                        filePath,
                        extra
                    )
                    val paramBuf = _params.encode()
                    val resultBuf: ByteArray = try {
                        suspendCoroutine { k ->
                            val cont = ContProxy(k)
                            val contPtr = cont.into()
                            // Function id for this query; shareFile, which decodes the same result
                            // type, uses a different id.
                            val fnPointer = -877158765038345255
                            MoltenFfiLibAxon.molten_ffi_axon_async_call(
                                contPtr,
                                MoltenFfiLibAxon.getRuntime(),
                                ptr,
                                fnPointer,
                                paramBuf
                            )
                        }
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    // Shares FuncResultX95b00b77e2c04018 with shareFile, so both return a
                    // FileShareInfoResponse built by into() from the same reply shape.
                    val _result = FuncResultX95b00b77e2c04018.ADAPTER.decode(resultBuf)
                    val _err = _result.err
                    if (_err != null) {
                        throw _err.err!!.into()
                    }
                    val _ret = _result.ret!!
                    return _ret.ret!!.into()
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 获取页面链接 URL */
    @Throws(AxonCommonError::class)
    suspend fun getPageLinkUrl(): String {
        // Parameterless suspend query whose successful result is a plain String.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                throw IllegalStateException(
                    "$this object has already been destroyed"
                )
            }
            if (callCounter == Long.MAX_VALUE) {
                throw IllegalStateException(
                    "$this call counter would overflow"
                )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "getPageLinkUrl"
                        )
                    )
                    // No arguments beyond the extra are needed to identify the page on this call.
                    val _params: Message<MoltenContextExtra, MoltenContextExtraBuilder> = MoltenContextExtra(extra)
                    val paramBuf = _params.encode()
                    val resultBuf: ByteArray = try {
                        suspendCoroutine { k ->
                            val cont = ContProxy(k)
                            val contPtr = cont.into()
                            val fnPointer = 5498939127437639289
                            MoltenFfiLibAxon.molten_ffi_axon_async_call(
                                contPtr,
                                MoltenFfiLibAxon.getRuntime(),
                                ptr,
                                fnPointer,
                                paramBuf
                            )
                        }
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    // FuncResultXa848724c53a5fbc9 carries a String, so ret needs no into()
                    // conversion. sendMessageWithContent, skipForm and submitForm decode the same
                    // result type.
                    val _result = FuncResultXa848724c53a5fbc9.ADAPTER.decode(resultBuf)
                    val _err = _result.err
                    if (_err != null) {
                        throw _err.err!!.into()
                    }
                    val _ret = _result.ret!!
                    // An absent ret throws NullPointerException, and an empty string passes
                    // through unchanged.
                    return _ret.ret!!
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 获取页面分享信息 */
    @Throws(AxonCommonError::class)
    suspend fun getPageShareInfo(): ShareInfoResponse {
        // Reads the current share state; updatePageShareInfo changes it and returns the same
        // response type.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                throw IllegalStateException(
                    "$this object has already been destroyed"
                )
            }
            if (callCounter == Long.MAX_VALUE) {
                throw IllegalStateException(
                    "$this call counter would overflow"
                )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "getPageShareInfo"
                        )
                    )
                    val _params: Message<MoltenContextExtra, MoltenContextExtraBuilder> = MoltenContextExtra(extra)
                    val paramBuf = _params.encode()
                    val resultBuf: ByteArray = try {
                        suspendCoroutine { k ->
                            val cont = ContProxy(k)
                            val contPtr = cont.into()
                            val fnPointer = 6181815576281165531
                            MoltenFfiLibAxon.molten_ffi_axon_async_call(
                                contPtr,
                                MoltenFfiLibAxon.getRuntime(),
                                ptr,
                                fnPointer,
                                paramBuf
                            )
                        }
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    // Same result type as updatePageShareInfo, so reading and updating yield the
                    // same ShareInfoResponse shape after into().
                    val _result = FuncResultX26603f7a9d638555.ADAPTER.decode(resultBuf)
                    val _err = _result.err
                    if (_err != null) {
                        throw _err.err!!.into()
                    }
                    val _ret = _result.ret!!
                    return _ret.ret!!.into()
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 是否还有更多历史可拉取 */
    fun hasMoreMessages(): Boolean {
        // Synchronous check that waits on the native reply, unlike loadMoreMessages, which
        // suspends.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                    throw IllegalStateException(
                        "$this object has already been destroyed"
                    )
            }
            if (callCounter == Long.MAX_VALUE) {
                    throw IllegalStateException(
                        "$this call counter would overflow"
                    )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "hasMoreMessages"
                        )
                    )
                    val _params = MoltenContextExtra(extra)
                    val paramBuf = _params.encode()
                    val resultBuf = try {
                        // Uses molten_ffi_axon_call, so the Boolean is available as soon as this
                        // call returns.
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.getRuntime(),
                            ptr,
                            3781149901319671093,
                            paramBuf
                        )
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    val _ret = FuncReturnBool.ADAPTER.decode(resultBuf)
                    // A missing ret throws instead of defaulting to false, so a malformed reply
                    // cannot pass as a valid answer.
                    return _ret.ret!!
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 点赞消息响应 */
    @Throws(AxonCommonError::class)
    suspend fun likeMessage(
        messageId: String,
        feedbackType: String,
        feedbackContent: String,
    ): MessageFeedbackResponse {
        // Suspends until the feedback request finishes, then returns the converted response or
        // throws the converted err.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                throw IllegalStateException(
                    "$this object has already been destroyed"
                )
            }
            if (callCounter == Long.MAX_VALUE) {
                throw IllegalStateException(
                    "$this call counter would overflow"
                )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "likeMessage"
                        )
                    )
                    // Same field order as dislikeMessage: messageId, feedbackType,
                    // feedbackContent, then extra. All three are String, so the compiler cannot
                    // catch swapped arguments.
                    val _params: Message<FuncParamsX33f1b275bf06637c, MessageIdRequestBuilder> = FuncParamsX33f1b275bf06637c(
                        messageId,
                        feedbackType,
                        feedbackContent,
                        extra
                    )
                    val paramBuf = _params.encode()
                    val resultBuf: ByteArray = try {
                        suspendCoroutine { k ->
                            val cont = ContProxy(k)
                            val contPtr = cont.into()
                            // The only value separating this request from dislikeMessage's.
                            val fnPointer = -7367849592623549878
                            MoltenFfiLibAxon.molten_ffi_axon_async_call(
                                contPtr,
                                MoltenFfiLibAxon.getRuntime(),
                                ptr,
                                fnPointer,
                                paramBuf
                            )
                        }
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    // Decoded exactly like cancelMessageReaction and dislikeMessage, including the
                    // err-before-ret check.
                    val _result = FuncResultX9426f923eb0693f5.ADAPTER.decode(resultBuf)
                    val _err = _result.err
                    if (_err != null) {
                        throw _err.err!!.into()
                    }
                    val _ret = _result.ret!!
                    return _ret.ret!!.into()
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 协程版本：拉取更多历史消息 */
    @Throws(AxonCommonError::class)
    suspend fun loadMoreMessages() {
        // Suspend call with no result value: it completes normally on success and throws on a
        // native or domain error.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                throw IllegalStateException(
                    "$this object has already been destroyed"
                )
            }
            if (callCounter == Long.MAX_VALUE) {
                throw IllegalStateException(
                    "$this call counter would overflow"
                )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "loadMoreMessages"
                        )
                    )
                    // Parameterless request; which messages to fetch is decided on the native
                    // side.
                    val _params: Message<MoltenContextExtra, MoltenContextExtraBuilder> = MoltenContextExtra(extra)
                    val paramBuf = _params.encode()
                    val resultBuf: ByteArray = try {
                        suspendCoroutine { k ->
                            val cont = ContProxy(k)
                            val contPtr = cont.into()
                            val fnPointer = 6933868275186677973
                            MoltenFfiLibAxon.molten_ffi_axon_async_call(
                                contPtr,
                                MoltenFfiLibAxon.getRuntime(),
                                ptr,
                                fnPointer,
                                paramBuf
                            )
                        }
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    // FuncResultErrOnly has no ret to read: success means err is absent, so the
                    // method returns Unit after the check. regenerateMessage and stop decode the
                    // same type.
                    val _result = FuncResultErrOnly.ADAPTER.decode(resultBuf)
                    val _err = _result.err
                    if (_err != null) {
                        throw _err.err!!.into()
                    }
                    return
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 订阅消息更新 */
    fun observeMessages(listener: ChatMessageCallback) {
        // Registers a listener synchronously and returns Unit once the native side acknowledges
        // the call.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                    throw IllegalStateException(
                        "$this object has already been destroyed"
                    )
            }
            if (callCounter == Long.MAX_VALUE) {
                    throw IllegalStateException(
                        "$this call counter would overflow"
                    )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "observeMessages"
                        )
                    )
                    // ListenerFuncParams encodes the listener's into() form, so the native side
                    // receives that converted value rather than the Kotlin object.
                    val _params = ListenerFuncParams(
                        listener.into(),
                        extra
                    )
                    val paramBuf = _params.encode()
                    val resultBuf = try {
                        // The registration reply arrives synchronously; any later listener
                        // activity takes place after this method has returned.
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.getRuntime(),
                            ptr,
                            -8259191175251003806,
                            paramBuf
                        )
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    // The reply is parsed as MoltenContextExtra and dropped, so a failed
                    // registration is visible only as an exception from the native call or from
                    // decoding.
                    MoltenContextExtra.ADAPTER.decode(resultBuf)
                    return
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 订阅页面元信息更新 */
    fun observePageMeta(listener: ChatMetaListener) {
        // Mirrors observeMessages but takes a ChatMetaListener and registers it with a different
        // function id.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                    throw IllegalStateException(
                        "$this object has already been destroyed"
                    )
            }
            if (callCounter == Long.MAX_VALUE) {
                    throw IllegalStateException(
                        "$this call counter would overflow"
                    )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "observePageMeta"
                        )
                    )
                    // Uses FuncParamsX320e0067f6ed04ec instead of ListenerFuncParams because the
                    // listener type differs; both encode only the converted listener and the
                    // extra.
                    val _params = FuncParamsX320e0067f6ed04ec(
                        listener.into(),
                        extra
                    )
                    val paramBuf = _params.encode()
                    val resultBuf = try {
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.getRuntime(),
                            ptr,
                            -6860812331230648592,
                            paramBuf
                        )
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    // As with observeMessages, nothing from the reply is kept.
                    MoltenContextExtra.ADAPTER.decode(resultBuf)
                    return
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 刷新文件列表 */
    fun refreshFileList() {
        // Fire-and-acknowledge: it waits for the synchronous reply but returns nothing from it.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                    throw IllegalStateException(
                        "$this object has already been destroyed"
                    )
            }
            if (callCounter == Long.MAX_VALUE) {
                    throw IllegalStateException(
                        "$this call counter would overflow"
                    )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "refreshFileList"
                        )
                    )
                    val _params = MoltenContextExtra(extra)
                    val paramBuf = _params.encode()
                    val resultBuf = try {
                        // This function id is the only thing separating this request from
                        // refreshMessages, which sends the same parameterless extra.
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.getRuntime(),
                            ptr,
                            -6479194402822705543,
                            paramBuf
                        )
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    // The reply is decoded only to confirm it parses, then ignored.
                    MoltenContextExtra.ADAPTER.decode(resultBuf)
                    return
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 刷新消息 */
    fun refreshMessages() {
        // Synchronous counterpart to the suspend loadMoreMessages; it returns Unit once the native
        // side replies.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                    throw IllegalStateException(
                        "$this object has already been destroyed"
                    )
            }
            if (callCounter == Long.MAX_VALUE) {
                    throw IllegalStateException(
                        "$this call counter would overflow"
                    )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "refreshMessages"
                        )
                    )
                    val _params = MoltenContextExtra(extra)
                    val paramBuf = _params.encode()
                    val resultBuf = try {
                        // Uses its own function id; the request bytes are built the same way as
                        // refreshFileList's.
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.getRuntime(),
                            ptr,
                            4932001427352301177,
                            paramBuf
                        )
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    // No status is read from the reply, so success just means no exception was
                    // thrown.
                    MoltenContextExtra.ADAPTER.decode(resultBuf)
                    return
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 协程版本：根据消息ID重新生成回复 */
    @Throws(AxonCommonError::class)
    suspend fun regenerateMessage(messageId: String) {
        // Suspends until the native side finishes and reports success only by not throwing.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                throw IllegalStateException(
                    "$this object has already been destroyed"
                )
            }
            if (callCounter == Long.MAX_VALUE) {
                throw IllegalStateException(
                    "$this call counter would overflow"
                )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "regenerateMessage"
                        )
                    )
                    // Reuses MessageParams, the request type of cancelMessageReaction. The message
                    // id selects the target and the function id selects the operation.
                    val _params: Message<MessageParams, MessageParamsBuilder> = MessageParams(
                        messageId,
                        extra
                    )
                    val paramBuf = _params.encode()
                    val resultBuf: ByteArray = try {
                        suspendCoroutine { k ->
                            val cont = ContProxy(k)
                            val contPtr = cont.into()
                            // Function id for this operation; cancelMessageReaction sends
                            // identical parameter bytes to a different id.
                            val fnPointer = 4685259290583992981
                            MoltenFfiLibAxon.molten_ffi_axon_async_call(
                                contPtr,
                                MoltenFfiLibAxon.getRuntime(),
                                ptr,
                                fnPointer,
                                paramBuf
                            )
                        }
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    // Like loadMoreMessages and stop, only err is inspected and there is no value
                    // to return.
                    val _result = FuncResultErrOnly.ADAPTER.decode(resultBuf)
                    val _err = _result.err
                    if (_err != null) {
                        throw _err.err!!.into()
                    }
                    return
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 发送消息内容 */
    @Throws(AxonCommonError::class)
    suspend fun sendMessageWithContent(content: SendMessageContent): String {
        // Suspends until the send completes and returns the String carried in the reply.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                throw IllegalStateException(
                    "$this object has already been destroyed"
                )
            }
            if (callCounter == Long.MAX_VALUE) {
                throw IllegalStateException(
                    "$this call counter would overflow"
                )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "sendMessageWithContent"
                        )
                    )
                    // content is converted with into() before wrapping, so the SendMessageContent
                    // object itself never reaches the encoder.
                    val _params: Message<SendMessageParams, SendMessageParamsBuilder> = SendMessageParams(
                        content.into(),
                        extra
                    )
                    val paramBuf = _params.encode()
                    val resultBuf: ByteArray = try {
                        suspendCoroutine { k ->
                            val cont = ContProxy(k)
                            val contPtr = cont.into()
                            // Function id for sending content; its result type is shared with the
                            // form and page-link methods.
                            val fnPointer = 7224532289529314838
                            MoltenFfiLibAxon.molten_ffi_axon_async_call(
                                contPtr,
                                MoltenFfiLibAxon.getRuntime(),
                                ptr,
                                fnPointer,
                                paramBuf
                            )
                        }
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    // The err check comes first, so a reply carrying both fields throws rather
                    // than returning the String.
                    val _result = FuncResultXa848724c53a5fbc9.ADAPTER.decode(resultBuf)
                    val _err = _result.err
                    if (_err != null) {
                        throw _err.err!!.into()
                    }
                    val _ret = _result.ret!!
                    // Returned without conversion. A reply with neither err nor ret throws
                    // NullPointerException at the first !!.
                    return _ret.ret!!
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 设置前后台状态 */
    fun setForeground(isForeground: Boolean) {
        // Synchronous, so the native side has replied to the flag before this method returns.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                    throw IllegalStateException(
                        "$this object has already been destroyed"
                    )
            }
            if (callCounter == Long.MAX_VALUE) {
                    throw IllegalStateException(
                        "$this call counter would overflow"
                    )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "setForeground"
                        )
                    )
                    // The Boolean is the only payload besides the extra.
                    val _params = FuncParamsXaea15c97b0a47083(
                        isForeground,
                        extra
                    )
                    val paramBuf = _params.encode()
                    val resultBuf = try {
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.getRuntime(),
                            ptr,
                            7437731856237807082,
                            paramBuf
                        )
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    // Ignored reply; failures surface only as exceptions.
                    MoltenContextExtra.ADAPTER.decode(resultBuf)
                    return
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 分享文件 */
    @Throws(AxonCommonError::class)
    suspend fun shareFile(filePath: String, newShareStatus: FileShareStatus): FileShareInfoResponse {
        // Suspends while the native side applies the requested status, then returns the resulting
        // share information.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                throw IllegalStateException(
                    "$this object has already been destroyed"
                )
            }
            if (callCounter == Long.MAX_VALUE) {
                throw IllegalStateException(
                    "$this call counter would overflow"
                )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "shareFile"
                        )
                    )
                    // Field order is filePath, the converted share status, then extra.
                    // newShareStatus is passed through into() because the Wire message takes the
                    // converted form.
                    val _params: Message<FuncParamsX4bf4ed6c0fbcbeba, FileShareStatusRequestBuilder> = FuncParamsX4bf4ed6c0fbcbeba(
                        filePath,
                        newShareStatus.into(),
                        extra
                    )
                    val paramBuf = _params.encode()
                    val resultBuf: ByteArray = try {
                        suspendCoroutine { k ->
                            val cont = ContProxy(k)
                            val contPtr = cont.into()
                            // Function id for changing the status; getFileShareInfo reads with a
                            // different id but decodes the same result type.
                            val fnPointer = -9160944921227038739
                            MoltenFfiLibAxon.molten_ffi_axon_async_call(
                                contPtr,
                                MoltenFfiLibAxon.getRuntime(),
                                ptr,
                                fnPointer,
                                paramBuf
                            )
                        }
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    // err is checked first, so a failed status change throws and never reaches the
                    // ret conversion.
                    val _result = FuncResultX95b00b77e2c04018.ADAPTER.decode(resultBuf)
                    val _err = _result.err
                    if (_err != null) {
                        throw _err.err!!.into()
                    }
                    val _ret = _result.ret!!
                    // into() converts the inner ret to the FileShareInfoResponse handed back to
                    // the caller.
                    return _ret.ret!!.into()
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    @Throws(AxonCommonError::class)
    suspend fun skipForm(request: FormSubmissionRequest): String {
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                throw IllegalStateException(
                    "$this object has already been destroyed"
                )
            }
            if (callCounter == Long.MAX_VALUE) {
                throw IllegalStateException(
                    "$this call counter would overflow"
                )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "skipForm"
                        )
                    )
                    val _params: Message<FuncParamsX225d05a9a24d51e4, FormSubmissionBuilder> = FuncParamsX225d05a9a24d51e4(
                        request.into(),
                        extra
                    )
                    val paramBuf = _params.encode()
                    val resultBuf: ByteArray = try {
                        suspendCoroutine { k ->
                            val cont = ContProxy(k)
                            val contPtr = cont.into()
                            // Distinguishes this call from submitForm, which sends byte-for-byte
                            // the same request layout.
                            val fnPointer = 4428539549748170599
                            MoltenFfiLibAxon.molten_ffi_axon_async_call(
                                contPtr,
                                MoltenFfiLibAxon.getRuntime(),
                                ptr,
                                fnPointer,
                                paramBuf
                            )
                        }
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    // Same result type as submitForm, so both return a String taken from ret
                    // without conversion.
                    val _result = FuncResultXa848724c53a5fbc9.ADAPTER.decode(resultBuf)
                    val _err = _result.err
                    if (_err != null) {
                        throw _err.err!!.into()
                    }
                    val _ret = _result.ret!!
                    return _ret.ret!!
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 停止 */
    @Throws(AxonCommonError::class)
    suspend fun stop() {
        // Suspend call with no result; completion without an exception is the only success signal.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                throw IllegalStateException(
                    "$this object has already been destroyed"
                )
            }
            if (callCounter == Long.MAX_VALUE) {
                throw IllegalStateException(
                    "$this call counter would overflow"
                )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "stop"
                        )
                    )
                    // Parameterless request, so the call label in the extra and the function id
                    // are all the native side receives.
                    val _params: Message<MoltenContextExtra, MoltenContextExtraBuilder> = MoltenContextExtra(extra)
                    val paramBuf = _params.encode()
                    val resultBuf: ByteArray = try {
                        // suspendCoroutine is not cancellable. Cancelling the calling coroutine
                        // does not end this wait; it ends only when the continuation is resumed,
                        // and the counter stays raised until then.
                        suspendCoroutine { k ->
                            val cont = ContProxy(k)
                            val contPtr = cont.into()
                            val fnPointer = 3459224245070608597
                            MoltenFfiLibAxon.molten_ffi_axon_async_call(
                                contPtr,
                                MoltenFfiLibAxon.getRuntime(),
                                ptr,
                                fnPointer,
                                paramBuf
                            )
                        }
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    // Only err is examined, as in loadMoreMessages and regenerateMessage.
                    val _result = FuncResultErrOnly.ADAPTER.decode(resultBuf)
                    val _err = _result.err
                    if (_err != null) {
                        throw _err.err!!.into()
                    }
                    return
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 提交表单 */
    @Throws(AxonCommonError::class)
    suspend fun submitForm(request: FormSubmissionRequest): String {
        // Suspends until the native side processes the form, then returns the String from the
        // reply.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                throw IllegalStateException(
                    "$this object has already been destroyed"
                )
            }
            if (callCounter == Long.MAX_VALUE) {
                throw IllegalStateException(
                    "$this call counter would overflow"
                )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "submitForm"
                        )
                    )
                    // The same conversion and request type as skipForm; the request argument is
                    // passed through into() before encoding.
                    val _params: Message<FuncParamsX225d05a9a24d51e4, FormSubmissionBuilder> = FuncParamsX225d05a9a24d51e4(
                        request.into(),
                        extra
                    )
                    val paramBuf = _params.encode()
                    val resultBuf: ByteArray = try {
                        suspendCoroutine { k ->
                            val cont = ContProxy(k)
                            val contPtr = cont.into()
                            // Function id for submitting; reusing skipForm's id here would route
                            // the request to the skip operation.
                            val fnPointer = 3949083867935280999
                            MoltenFfiLibAxon.molten_ffi_axon_async_call(
                                contPtr,
                                MoltenFfiLibAxon.getRuntime(),
                                ptr,
                                fnPointer,
                                paramBuf
                            )
                        }
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    // err is checked before ret, matching every other result type in this class.
                    val _result = FuncResultXa848724c53a5fbc9.ADAPTER.decode(resultBuf)
                    val _err = _result.err
                    if (_err != null) {
                        throw _err.err!!.into()
                    }
                    val _ret = _result.ret!!
                    // A missing inner ret throws NullPointerException, and an empty string passes
                    // through as the result.
                    return _ret.ret!!
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /** 更新页面分享信息 */
    @Throws(AxonCommonError::class)
    suspend fun updatePageShareInfo(request: ShareInfoUpdateRequest): ShareInfoResponse {
        // Suspends while the update is applied and returns the resulting share information in the
        // same shape getPageShareInfo returns.
        while (true) {
            val callCounter = callCounter.get()
            if (callCounter == 0L) {
                throw IllegalStateException(
                    "$this object has already been destroyed"
                )
            }
            if (callCounter == Long.MAX_VALUE) {
                throw IllegalStateException(
                    "$this call counter would overflow"
                )
            }
            if (this.callCounter.compareAndSet(callCounter, callCounter + 1)) {
                try {
                    val ptr = pointer
                    val extra = MoltenFfiLibAxon.buildExtra(
                        InvokeHookInfo(
                            "axon",
                            4818237499998158279,
                            1725644231,
                            null,
                            "updatePageShareInfo"
                        )
                    )
                    // The request is converted with into() and paired with the extra. The
                    // ShareInfoRequestParamsBuilder type argument only fixes the static type.
                    val _params: Message<FuncParamsX55cd0467bc4206d4, ShareInfoRequestParamsBuilder> = FuncParamsX55cd0467bc4206d4(
                        request.into(),
                        extra
                    )
                    val paramBuf = _params.encode()
                    val resultBuf: ByteArray = try {
                        suspendCoroutine { k ->
                            val cont = ContProxy(k)
                            val contPtr = cont.into()
                            // Function id for updating; getPageShareInfo sends only the extra to a
                            // different id.
                            val fnPointer = -1402093568549159814
                            MoltenFfiLibAxon.molten_ffi_axon_async_call(
                                contPtr,
                                MoltenFfiLibAxon.getRuntime(),
                                ptr,
                                fnPointer,
                                paramBuf
                            )
                        }
                    } catch (e: RuntimeException) {
                        val errMsg = e.message
                        if (errMsg == null) {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    "Rust panic"
                                )
                            )
                        } else {
                            throw DefaultCallStatusErrorHandler.report(
                                UnhandledException(
                                    errMsg
                                )
                            )
                        }
                    }
                    // Same result type as getPageShareInfo, so both end with the same into()
                    // conversion.
                    val _result = FuncResultX26603f7a9d638555.ADAPTER.decode(resultBuf)
                    val _err = _result.err
                    if (_err != null) {
                        throw _err.err!!.into()
                    }
                    val _ret = _result.ret!!
                    // Both ret levels must be present, or NullPointerException is thrown before
                    // any response is built.
                    return _ret.ret!!.into()
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        this.freeRustArcPtr()
                    }
                }
            }
        }
    }

    /**
     * Empty companion object; it still gives the class a Companion that extension functions can
     * target.
     */
    companion object
}
