/*
 * Wraps a native template object, reached through a pointer, in a Kotlin class whose methods each
 * build a parameter message, encode it to bytes, send it across the native boundary and decode the
 * reply. Every method first takes a reference on the shared callCounter and releases it in a
 * finally block, calling freeRustArcPtr when the count falls to zero. The two observer methods
 * call the native side synchronously. The others suspend until the native side resumes a
 * continuation with the reply bytes. Replies carry either an err, which is converted and thrown,
 * or a ret, which is converted into the Kotlin return type.
 */
package com.bytedance.axon.axon_android

import axon.proto.ObserverSubscribeParams
import axon.proto.CreateTemplateParams2
import axon.proto.TemplateFuncParams
import axon.proto.FuncParamsXf9758eb5892ef3bd
import axon.proto.TemplateParams
import axon.proto.TemplateIdParams
import axon.proto.FuncParamsX55add6f630e96755
import axon.proto.FuncParamsXdb4c0e127da77451
import axon.proto.PageSubTypeParams
import axon.proto.FuncParamsXd549cf1e0023a9b7
import axon.proto.FuncResultX24aac30cecafbf65
import axon.proto.FuncResultX60dc0c6f14abdb7b
import axon.proto.FuncResultX1f60aa348a507dd8
import axon.proto.FuncResultX65feccf6778834c4
import axon.proto.FuncResultX60e805498ffb2459
import axon.proto.FuncResultErrOnly
import axon.proto.MoltenContextExtra

import kotlin.coroutines.suspendCoroutine

/**
 * The pointer handed to the constructor is the only link to the native object. Its lifetime is
 * governed by callCounter and freeRustArcPtr, both of which come from RustArcClass. A counter
 * value of zero means the object is gone, and every method then refuses to run.
 */
open class TemplateVm constructor(pointer: Long) : RustArcClass(pointer) {
    /**
     * Registers a callback for template list updates under observerId. The call runs
     * synchronously, so it returns once the native side replies. subType may be null and is then
     * sent as an absent field. category is passed through unchanged, null included.
     */
    fun addTemplateListObserver(observerId: String, subType: TemplateSubType?, category: Int?, isGlobal: Boolean, callback: TemplateListCallback): Unit {
        // Hold a call reference so the native object is not freed during the call
        do {
            // Reads the current count before trying to claim it. The compareAndSet below retries
            // from this line whenever another thread changed the value in between.
            val count = this.callCounter.get()
            // A count of zero means the native object has already been freed, so the pointer must
            // not be used. The check throws before any native call is made.
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            // Incrementing at Long.MAX_VALUE would wrap to a negative value and break the zero
            // test used for freeing, so the method refuses instead.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1))
        // From here to the finally block, this call holds one reference. For example, a count of 1
        // becomes 2 during the call and returns to 1 afterwards, so the object is not freed.
        try {
            // The pointer is read only after the reference is held, so it cannot be freed while
            // this call uses it.
            val __handle = pointer
            // Builds the context attached to the request. The numeric arguments are identical in
            // every method of this class; only the method name string changes.
            val buildExtra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo(
                "axon",
                4818237499998158279L,
                1725644231,
                null,
                "addTemplateListObserver"
            ))
            // The field order follows the message's constructor. The callback is converted with
            // into() so the native side can invoke it later.
            val __into = ObserverSubscribeParams(
                observerId,
                subType?.into(),
                category,
                isGlobal,
                callback.into(),
                buildExtra,
            )
            // The native side receives only these encoded bytes, never Kotlin objects.
            val __intoBytes = __into.encode()
            val __res = try {
                // This is a blocking call: the reply bytes are returned directly. Each method in
                // this class passes a different constant as the third argument.
                MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, __handle,-200598545339989499L, __intoBytes)
            } catch (err: RuntimeException) {
                // Only RuntimeExceptions are caught. The message is wrapped in UnhandledException,
                // with "Rust panic" used when the message is null, and the value returned by
                // report is what gets thrown.
                throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message ?: "Rust panic"))
            }
            // The reply is decoded as a MoltenContextExtra. Nothing from it is returned, since the
            // method's result is Unit.
            MoltenContextExtra.ADAPTER.decode(__res)
        } finally {
            // The decrement runs on success and on every exception path. If it reaches zero, no
            // other reference remains and this call becomes the one that frees the native object.
            if (this.callCounter.decrementAndGet() == 0L) {
                this.freeRustArcPtr()
            }
        }
    }

    /**
     * Sends the request converted with into() and returns the created Template. A failure reported
     * by the native side is converted and thrown; the annotation declares it as AxonCommonError.
     */
    @Throws(AxonCommonError::class)
    suspend fun createTemplate(request: CreateTemplateRequest): Template {
        // Hold a call reference so the native object is not freed during the call
        do {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1))
        try {
            val __handle = pointer
            val buildExtra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo(
                "axon",
                4818237499998158279L,
                1725644231,
                null,
                "createTemplate"
            ))
            // The request is converted into its wire form before encoding. The context from
            // buildExtra travels alongside it.
            val __into = CreateTemplateParams2(
                request.into(),
                buildExtra,
            )
            val __intoBytes = __into.encode()
            val __res = try {
                // The coroutine suspends here until the continuation wrapped by ContProxy is
                // resumed with the reply bytes. Because the finally block runs only after
                // resumption, the reference is held for the whole asynchronous operation.
                suspendCoroutine<ByteArray> { cont ->
                    val __cont = ContProxy(cont)
                    // The continuation is passed to native code as a handle produced by into().
                    // The native side, not this thread, delivers the result.
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        __cont.into(),
                        MoltenFfiLibAxon.runtime,
                        __handle,
                        -3313984632505568501L,
                        __intoBytes
                    )
                }
            } catch (err: RuntimeException) {
                // Catches RuntimeExceptions thrown while starting the call or delivered through
                // the continuation. Other Throwables propagate unchanged.
                throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message ?: "Rust panic"))
            }
            // Each reply holds either an err or a ret. The err branch is checked first.
            val __fromBytes = FuncResultX60dc0c6f14abdb7b.ADAPTER.decode(__res)
            val __fromBytesEx = __fromBytes.err
            if (__fromBytesEx != null) {
                val __fromBytesErr = __fromBytesEx.err
                // The inner err is converted with into() and thrown, so a reported failure never
                // reaches the ret handling below.
                throw __fromBytesErr.into()
            }
            // When err is absent, ret is required; a reply with neither field fails here with a
            // NullPointerException.
            val __fromBytesOk = __fromBytes.ret!!
            val __fromBytesRet = __fromBytesOk.ret
            // Converts the wire-form Template into the Kotlin Template that is returned to the
            // caller.
            return __fromBytesRet.into()
        } finally {
            // Runs only after the suspended call has resumed or failed. The reference therefore
            // spans the native work.
            if (this.callCounter.decrementAndGet() == 0L) {
                this.freeRustArcPtr()
            }
        }
    }

    /**
     * Deletes the template identified by templateId. A null subType is sent as an absent field.
     * The method returns nothing on success.
     */
    @Throws(AxonCommonError::class)
    suspend fun deleteTemplate(templateId: String, subType: TemplateSubType?): Unit {
        // Hold a call reference so the native object is not freed during the call
        do {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1))
        try {
            val __handle = pointer
            val buildExtra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo(
                "axon",
                4818237499998158279L,
                1725644231,
                null,
                "deleteTemplate"
            ))
            // Carries the template id and the optional sub-type in a single message.
            val __into = TemplateFuncParams(
                templateId,
                subType?.into(),
                buildExtra,
            )
            val __intoBytes = __into.encode()
            val __res = try {
                suspendCoroutine<ByteArray> { cont ->
                    val __cont = ContProxy(cont)
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        __cont.into(),
                        MoltenFfiLibAxon.runtime,
                        __handle,
                        5144462650830894953L,
                        __intoBytes
                    )
                }
            } catch (err: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message ?: "Rust panic"))
            }
            // The reply type has only an err field, so success is simply the absence of an error.
            val __fromBytes = FuncResultErrOnly.ADAPTER.decode(__res)
            val __fromBytesEx = __fromBytes.err
            // A null err means success, and the method falls through to the finally block.
            if (__fromBytesEx != null) {
                val __fromBytesErr = __fromBytesEx.err
                throw __fromBytesErr.into()
            }
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.freeRustArcPtr()
            }
        }
    }

    /**
     * Takes no arguments from the caller. The request consists of the context alone.
     */
    @Throws(AxonCommonError::class)
    suspend fun fetchCategoryTexts(): TemplateCategoryTextsResponse {
        // Hold a call reference so the native object is not freed during the call
        do {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1))
        try {
            val __handle = pointer
            val buildExtra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo(
                "axon",
                4818237499998158279L,
                1725644231,
                null,
                "fetchCategoryTexts"
            ))
            // With no parameters to send, the context message itself is the request.
            val __into = MoltenContextExtra(
                buildExtra,
            )
            val __intoBytes = __into.encode()
            val __res = try {
                suspendCoroutine<ByteArray> { cont ->
                    val __cont = ContProxy(cont)
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        __cont.into(),
                        MoltenFfiLibAxon.runtime,
                        __handle,
                        8595849207618724659L,
                        __intoBytes
                    )
                }
            } catch (err: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message ?: "Rust panic"))
            }
            // Uses the same reply type as loadCategoryTextsFromCache, so both are decoded and
            // converted in the same way.
            val __fromBytes = FuncResultX1f60aa348a507dd8.ADAPTER.decode(__res)
            val __fromBytesEx = __fromBytes.err
            if (__fromBytesEx != null) {
                val __fromBytesErr = __fromBytesEx.err
                throw __fromBytesErr.into()
            }
            val __fromBytesOk = __fromBytes.ret!!
            val __fromBytesRet = __fromBytesOk.ret
            return __fromBytesRet.into()
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.freeRustArcPtr()
            }
        }
    }

    /**
     * Sends a page token and returns a String. The string is taken directly from the reply without
     * any conversion.
     */
    @Throws(AxonCommonError::class)
    suspend fun fetchSimilarTemplates(pageToken: String): String {
        // Hold a call reference so the native object is not freed during the call
        do {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1))
        try {
            val __handle = pointer
            val buildExtra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo(
                "axon",
                4818237499998158279L,
                1725644231,
                null,
                "fetchSimilarTemplates"
            ))
            // Wraps pageToken together with the context.
            val __into = FuncParamsXf9758eb5892ef3bd(
                pageToken,
                buildExtra,
            )
            val __intoBytes = __into.encode()
            val __res = try {
                suspendCoroutine<ByteArray> { cont ->
                    val __cont = ContProxy(cont)
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        __cont.into(),
                        MoltenFfiLibAxon.runtime,
                        __handle,
                        -8073993670175517188L,
                        __intoBytes
                    )
                }
            } catch (err: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message ?: "Rust panic"))
            }
            val __fromBytes = FuncResultX24aac30cecafbf65.ADAPTER.decode(__res)
            val __fromBytesEx = __fromBytes.err
            if (__fromBytesEx != null) {
                val __fromBytesErr = __fromBytesEx.err
                throw __fromBytesErr.into()
            }
            val __fromBytesOk = __fromBytes.ret!!
            // Unlike the other methods, the ret value is returned as it stands, because it is
            // already a String.
            return __fromBytesOk.ret
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.freeRustArcPtr()
            }
        }
    }

    /**
     * Requests the template list for the given filters. reload is passed to the native side,
     * together with isGlobal and the optional subType and category.
     */
    @Throws(AxonCommonError::class)
    suspend fun fetchTemplateList(subType: TemplateSubType?, category: Int?, isGlobal: Boolean, reload: Boolean): TemplateListState {
        // Hold a call reference so the native object is not freed during the call
        do {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1))
        try {
            val __handle = pointer
            val buildExtra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo(
                "axon",
                4818237499998158279L,
                1725644231,
                null,
                "fetchTemplateList"
            ))
            // Shares the filter fields with loadTemplateListFromCache and adds reload. The field
            // order must match this message's constructor.
            val __into = TemplateParams(
                subType?.into(),
                category,
                isGlobal,
                reload,
                buildExtra,
            )
            val __intoBytes = __into.encode()
            val __res = try {
                suspendCoroutine<ByteArray> { cont ->
                    val __cont = ContProxy(cont)
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        __cont.into(),
                        MoltenFfiLibAxon.runtime,
                        __handle,
                        6860738232820696688L,
                        __intoBytes
                    )
                }
            } catch (err: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message ?: "Rust panic"))
            }
            // Uses the same reply type as loadTemplateListFromCache, so both methods convert their
            // result to TemplateListState in the same way.
            val __fromBytes = FuncResultX65feccf6778834c4.ADAPTER.decode(__res)
            val __fromBytesEx = __fromBytes.err
            if (__fromBytesEx != null) {
                val __fromBytesErr = __fromBytesEx.err
                throw __fromBytesErr.into()
            }
            val __fromBytesOk = __fromBytes.ret!!
            val __fromBytesRet = __fromBytesOk.ret
            return __fromBytesRet.into()
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.freeRustArcPtr()
            }
        }
    }

    /**
     * Called by every method when its decrement reaches zero. This method does not check or change
     * callCounter itself, so calling it while other calls hold references frees the object under
     * them.
     */
    public override fun freeRustArcPtr(): Unit {
        try {
            // Passes the runtime, the pointer and a constant to the native free function.
            MoltenFfiLibAxon.molten_ffi_axon_free(MoltenFfiLibAxon.runtime, pointer, 4634854162943705088L)
        } catch (err: RuntimeException) {
            // Mirrors the other methods' handling: a null message is replaced by "Rust panic", and
            // the value returned by report is thrown.
            throw err.message?.let { DefaultCallStatusErrorHandler.report(UnhandledException(it)) }
                ?: DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
        }
    }

    /**
     * Looks up a single template by id. The reply has the same type as createTemplate's and is
     * converted in the same way.
     */
    @Throws(AxonCommonError::class)
    suspend fun getTemplate(templateId: String): Template {
        // Hold a call reference so the native object is not freed during the call
        do {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1))
        try {
            val __handle = pointer
            val buildExtra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo(
                "axon",
                4818237499998158279L,
                1725644231,
                null,
                "getTemplate"
            ))
            // Sends only the id and the context.
            val __into = TemplateIdParams(
                templateId,
                buildExtra,
            )
            val __intoBytes = __into.encode()
            val __res = try {
                suspendCoroutine<ByteArray> { cont ->
                    val __cont = ContProxy(cont)
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        __cont.into(),
                        MoltenFfiLibAxon.runtime,
                        __handle,
                        3048381670271249095L,
                        __intoBytes
                    )
                }
            } catch (err: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message ?: "Rust panic"))
            }
            // Uses the same reply type as createTemplate, so both methods return a Template
            // converted by into().
            val __fromBytes = FuncResultX60dc0c6f14abdb7b.ADAPTER.decode(__res)
            val __fromBytesEx = __fromBytes.err
            if (__fromBytesEx != null) {
                val __fromBytesErr = __fromBytesEx.err
                throw __fromBytesErr.into()
            }
            val __fromBytesOk = __fromBytes.ret!!
            val __fromBytesRet = __fromBytesOk.ret
            return __fromBytesRet.into()
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.freeRustArcPtr()
            }
        }
    }

    /**
     * Returns the raw pointer without taking a reference on callCounter. A holder of this value
     * therefore gets no protection against the object being freed.
     */
    internal fun into(): Long {
        return this.pointer
    }

    /**
     * Same request shape and reply type as fetchCategoryTexts. Only the method name in the context
     * and the native call constant differ.
     */
    @Throws(AxonCommonError::class)
    suspend fun loadCategoryTextsFromCache(): TemplateCategoryTextsResponse {
        // Hold a call reference so the native object is not freed during the call
        do {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1))
        try {
            val __handle = pointer
            val buildExtra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo(
                "axon",
                4818237499998158279L,
                1725644231,
                null,
                "loadCategoryTextsFromCache"
            ))
            // As in fetchCategoryTexts, the context is the entire request.
            val __into = MoltenContextExtra(
                buildExtra,
            )
            val __intoBytes = __into.encode()
            val __res = try {
                suspendCoroutine<ByteArray> { cont ->
                    val __cont = ContProxy(cont)
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        __cont.into(),
                        MoltenFfiLibAxon.runtime,
                        __handle,
                        -1511593747778903245L,
                        __intoBytes
                    )
                }
            } catch (err: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message ?: "Rust panic"))
            }
            // Decoded and converted exactly as in fetchCategoryTexts.
            val __fromBytes = FuncResultX1f60aa348a507dd8.ADAPTER.decode(__res)
            val __fromBytesEx = __fromBytes.err
            if (__fromBytesEx != null) {
                val __fromBytesErr = __fromBytesEx.err
                throw __fromBytesErr.into()
            }
            val __fromBytesOk = __fromBytes.ret!!
            val __fromBytesRet = __fromBytesOk.ret
            return __fromBytesRet.into()
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.freeRustArcPtr()
            }
        }
    }

    /**
     * Takes the same filters as fetchTemplateList except reload. The reply has the same type.
     */
    @Throws(AxonCommonError::class)
    suspend fun loadTemplateListFromCache(subType: TemplateSubType?, category: Int?, isGlobal: Boolean): TemplateListState {
        // Hold a call reference so the native object is not freed during the call
        do {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1))
        try {
            val __handle = pointer
            val buildExtra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo(
                "axon",
                4818237499998158279L,
                1725644231,
                null,
                "loadTemplateListFromCache"
            ))
            // Carries subType, category and isGlobal, without reload.
            val __into = FuncParamsX55add6f630e96755(
                subType?.into(),
                category,
                isGlobal,
                buildExtra,
            )
            val __intoBytes = __into.encode()
            val __res = try {
                suspendCoroutine<ByteArray> { cont ->
                    val __cont = ContProxy(cont)
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        __cont.into(),
                        MoltenFfiLibAxon.runtime,
                        __handle,
                        3547423836335100273L,
                        __intoBytes
                    )
                }
            } catch (err: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message ?: "Rust panic"))
            }
            // Uses the same reply type as fetchTemplateList, so both return a TemplateListState.
            val __fromBytes = FuncResultX65feccf6778834c4.ADAPTER.decode(__res)
            val __fromBytesEx = __fromBytes.err
            if (__fromBytesEx != null) {
                val __fromBytesErr = __fromBytesEx.err
                throw __fromBytesErr.into()
            }
            val __fromBytesOk = __fromBytes.ret!!
            val __fromBytesRet = __fromBytesOk.ret
            return __fromBytesRet.into()
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.freeRustArcPtr()
            }
        }
    }

    /**
     * Synchronous counterpart to addTemplateListObserver. It sends only the observerId that was
     * used to register.
     */
    fun removeTemplateListObserver(observerId: String): Unit {
        // Hold a call reference so the native object is not freed during the call
        do {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1))
        try {
            val __handle = pointer
            val buildExtra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo(
                "axon",
                4818237499998158279L,
                1725644231,
                null,
                "removeTemplateListObserver"
            ))
            // Only the observer id and the context are sent.
            val __into = FuncParamsXdb4c0e127da77451(
                observerId,
                buildExtra,
            )
            val __intoBytes = __into.encode()
            val __res = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, __handle,-1046401860992324909L, __intoBytes)
            } catch (err: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message ?: "Rust panic"))
            }
            // As in addTemplateListObserver, the reply is decoded and nothing is returned.
            MoltenContextExtra.ADAPTER.decode(__res)
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.freeRustArcPtr()
            }
        }
    }

    /**
     * Unlike the other methods, subType is required here, and it is converted without a null
     * check.
     */
    @Throws(AxonCommonError::class)
    suspend fun saveTemplateFromPage(pageToken: String, subType: TemplateSubType): TemplatePrompt {
        // Hold a call reference so the native object is not freed during the call
        do {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1))
        try {
            val __handle = pointer
            val buildExtra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo(
                "axon",
                4818237499998158279L,
                1725644231,
                null,
                "saveTemplateFromPage"
            ))
            // subType.into() is called directly because the parameter is non-null.
            val __into = PageSubTypeParams(
                pageToken,
                subType.into(),
                buildExtra,
            )
            val __intoBytes = __into.encode()
            val __res = try {
                suspendCoroutine<ByteArray> { cont ->
                    val __cont = ContProxy(cont)
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        __cont.into(),
                        MoltenFfiLibAxon.runtime,
                        __handle,
                        -5495511661333540358L,
                        __intoBytes
                    )
                }
            } catch (err: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message ?: "Rust panic"))
            }
            // The ret value is converted into a TemplatePrompt rather than a Template.
            val __fromBytes = FuncResultX60e805498ffb2459.ADAPTER.decode(__res)
            val __fromBytesEx = __fromBytes.err
            if (__fromBytesEx != null) {
                val __fromBytesErr = __fromBytesEx.err
                throw __fromBytesErr.into()
            }
            val __fromBytesOk = __fromBytes.ret!!
            val __fromBytesRet = __fromBytesOk.ret
            return __fromBytesRet.into()
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.freeRustArcPtr()
            }
        }
    }

    /**
     * Sends a templateId together with a full CreateTemplateRequest. As with deleteTemplate,
     * success carries no value.
     */
    @Throws(AxonCommonError::class)
    suspend fun updateTemplate(templateId: String, request: CreateTemplateRequest): Unit {
        // Hold a call reference so the native object is not freed during the call
        do {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1))
        try {
            val __handle = pointer
            val buildExtra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo(
                "axon",
                4818237499998158279L,
                1725644231,
                null,
                "updateTemplate"
            ))
            // Pairs the id with the converted request so the native side knows which template the
            // request applies to.
            val __into = FuncParamsXd549cf1e0023a9b7(
                templateId,
                request.into(),
                buildExtra,
            )
            val __intoBytes = __into.encode()
            val __res = try {
                suspendCoroutine<ByteArray> { cont ->
                    val __cont = ContProxy(cont)
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(
                        __cont.into(),
                        MoltenFfiLibAxon.runtime,
                        __handle,
                        -763990951338568181L,
                        __intoBytes
                    )
                }
            } catch (err: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(err.message ?: "Rust panic"))
            }
            // Like deleteTemplate, the reply carries only an optional error.
            val __fromBytes = FuncResultErrOnly.ADAPTER.decode(__res)
            val __fromBytesEx = __fromBytes.err
            if (__fromBytesEx != null) {
                val __fromBytesErr = __fromBytesEx.err
                throw __fromBytesErr.into()
            }
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.freeRustArcPtr()
            }
        }
    }

    /**
     * The companion object is empty, so every operation goes through an instance and its counter.
     */
    companion object {
    }
}
