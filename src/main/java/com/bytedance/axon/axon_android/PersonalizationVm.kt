/*
 * Wraps a pointer to a native object and exposes memory and settings operations, each of which
 * encodes a proto request, sends it through MoltenFfiLibAxon.molten_ffi_axon_call and decodes the
 * returned buffer. Before touching the pointer, every operation takes a slot in the inherited
 * callCounter with a compare-and-set loop, and it releases that slot in a finally block. Whichever
 * release brings the counter to zero calls freeRustArcPtr, which hands the pointer to
 * molten_ffi_axon_free. The callback-taking methods pass callback.into() inside the request and
 * return Unit, while cachedSettings returns a decoded value.
 */
package com.bytedance.axon.axon_android

/**
 * Each public operation below repeats the same guarded call sequence: acquire a counter slot,
 * build InvokeHookInfo and the extra, encode a method-specific params message, call native code
 * with a method-specific hash, decode, then release the slot. Only the method name, the params
 * type and the hash differ between them.
 */
@kotlin.ExperimentalUnsignedTypes
public class PersonalizationVm(pointer: Long) : RustArcClass(pointer) {
    /**
     * Sends content and the callback handle in one FuncParamsX27f3ab142b110a45 request. The
     * decoded MoltenContextExtra reply is not returned to the caller.
     */
    public fun createMemory(content: String, callback: MemoryItemCallback): Unit {
        // The loop repeats only when the compare-and-set below loses a race. After a successful
        // increment, the body ends in return or throw, so it runs once.
        while(true) {
            val counter = callCounter.get()
            // A counter of zero marks the native object as already freed. Calling into it then
            // would use a released pointer, so the method refuses before any native work.
            if (counter == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            // This check keeps counter + 1 from wrapping to a negative value, which would break
            // the zero test that decides when to free.
            if (counter == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            // The increment succeeds only if no other thread changed the counter since it was
            // read. For example, two threads both read 3, one sets it to 4, and the other fails
            // and retries from 4 to reach 5.
            val updated = callCounter.compareAndSet(counter, counter + 1L)
            // Losing the race here leaves the counter untouched, so retrying from a fresh read is
            // correct and needs no undo.
            if (!updated) continue
            // From this point a slot is held, and the finally block must release it on every exit
            // path, including thrown exceptions.
            try {
                val self = this@PersonalizationVm.pointer
                val className = "axon"
                val classHash = 4818237499998158279L
                val methodIndex = 1725644231
                val methodName = "createMemory"
                // The fourth argument is passed as null for every method in this class. Only
                // methodName differs between the hook records built here.
                val invokeHook = InvokeHookInfo(className, classHash, methodIndex, null, methodName)
                // The extra built from the hook record travels inside the params message, so it
                // must exist before the request is constructed.
                val extra = MoltenFfiLibAxon.buildExtra(invokeHook)
                val request = axon.proto.FuncParamsX27f3ab142b110a45(content, callback.into(), extra)
                val hash = 7937151605979471048L
                // The call receives the encoded bytes rather than the message object.
                val params = request.encode()
                val rust_buffer = try {
                    // The pointer is used only inside the held slot, so freeRustArcPtr cannot run
                    // concurrently from another caller's release while this call is in progress.
                    MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, self, hash, params)
                } catch (e: RuntimeException) {
                    // A RuntimeException without a message becomes UnhandledException("Rust
                    // panic"), and one with a message keeps that text. Either way the result of
                    // DefaultCallStatusErrorHandler.report is what is thrown. Exceptions that are
                    // not RuntimeException are not caught here and propagate unchanged.
                    if (e.message == null) {
                        throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                    } else {
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                }
                // The decoded value is discarded, but decoding still runs. If it throws, the
                // finally block below still releases the slot.
                axon.proto.MoltenContextExtra.ADAPTER.decode(rust_buffer)
            } finally {
                // Releasing here pairs with the increment above. If an exception thrown by
                // freeRustArcPtr leaves this block, it replaces any exception already propagating
                // from the try body, following Kotlin finally semantics.
                val updated = callCounter.decrementAndGet()
                // Only the release that reaches exactly zero frees the object, so the free happens
                // once even with concurrent callers. For example, counter 2 decremented to 1 does
                // nothing, while 1 decremented to 0 frees.
                if (updated == 0L) freeRustArcPtr()
            }
            // This is reached only after the finally block has run, so the slot is already
            // released when the caller regains control.
            return Unit
        }
    }

    /**
     * This operation takes no data besides the callback, so its params message holds only the
     * callback handle and the extra.
     */
    public fun deleteAllMemories(callback: DeleteMemoryCallback): Unit {
        while(true) {
            val counter = callCounter.get()
            if (counter == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (counter == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            val updated = callCounter.compareAndSet(counter, counter + 1L)
            if (!updated) continue
            try {
                val self = this@PersonalizationVm.pointer
                val className = "axon"
                val classHash = 4818237499998158279L
                val methodIndex = 1725644231
                val methodName = "deleteAllMemories"
                val invokeHook = InvokeHookInfo(className, classHash, methodIndex, null, methodName)
                val extra = MoltenFfiLibAxon.buildExtra(invokeHook)
                // The callback is converted with into() so that a handle, not the Kotlin object,
                // goes into the proto message.
                val request = axon.proto.FuncParamsXdd0f5dea1a319390(callback.into(), extra)
                val hash = -3803688128741486986L
                val params = request.encode()
                val rust_buffer = try {
                    MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, self, hash, params)
                } catch (e: RuntimeException) {
                    if (e.message == null) {
                        throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                    } else {
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                }
                axon.proto.MoltenContextExtra.ADAPTER.decode(rust_buffer)
            } finally {
                val updated = callCounter.decrementAndGet()
                if (updated == 0L) freeRustArcPtr()
            }
            return Unit
        }
    }

    /**
     * Sends the memoryId and the callback handle together in a MemoryCallbackParams message. The
     * string is passed through without any local check, including when it is empty.
     */
    public fun deleteMemory(memoryId: String, callback: DeleteMemoryCallback): Unit {
        while(true) {
            val counter = callCounter.get()
            if (counter == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (counter == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            val updated = callCounter.compareAndSet(counter, counter + 1L)
            if (!updated) continue
            try {
                val self = this@PersonalizationVm.pointer
                val className = "axon"
                val classHash = 4818237499998158279L
                val methodIndex = 1725644231
                val methodName = "deleteMemory"
                val invokeHook = InvokeHookInfo(className, classHash, methodIndex, null, methodName)
                val extra = MoltenFfiLibAxon.buildExtra(invokeHook)
                // The field order memoryId, callback handle, extra must match the
                // MemoryCallbackParams constructor.
                val request = axon.proto.MemoryCallbackParams(memoryId, callback.into(), extra)
                val hash = 1603012764981834200L
                val params = request.encode()
                val rust_buffer = try {
                    MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, self, hash, params)
                } catch (e: RuntimeException) {
                    if (e.message == null) {
                        throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                    } else {
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                }
                axon.proto.MoltenContextExtra.ADAPTER.decode(rust_buffer)
            } finally {
                val updated = callCounter.decrementAndGet()
                if (updated == 0L) freeRustArcPtr()
            }
            return Unit
        }
    }

    /**
     * The reload flag travels as a plain boolean in the request. Nothing on this side branches on
     * it.
     */
    public fun fetchMemories(reload: Boolean, callback: MemoriesListCallback): Unit {
        while(true) {
            val counter = callCounter.get()
            if (counter == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (counter == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            val updated = callCounter.compareAndSet(counter, counter + 1L)
            if (!updated) continue
            try {
                val self = this@PersonalizationVm.pointer
                val className = "axon"
                val classHash = 4818237499998158279L
                val methodIndex = 1725644231
                val methodName = "fetchMemories"
                val invokeHook = InvokeHookInfo(className, classHash, methodIndex, null, methodName)
                val extra = MoltenFfiLibAxon.buildExtra(invokeHook)
                // The request carries reload first, then the callback handle and the extra.
                val request = axon.proto.FuncParamsXf7679707cedc5785(reload, callback.into(), extra)
                val hash = 1005604135183311748L
                val params = request.encode()
                val rust_buffer = try {
                    MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, self, hash, params)
                } catch (e: RuntimeException) {
                    if (e.message == null) {
                        throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                    } else {
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                }
                axon.proto.MoltenContextExtra.ADAPTER.decode(rust_buffer)
            } finally {
                val updated = callCounter.decrementAndGet()
                if (updated == 0L) freeRustArcPtr()
            }
            return Unit
        }
    }

    /**
     * Shares CallbackOnlyParams with loadSettingsFromCache. Only the hash passed to
     * molten_ffi_axon_call tells the two calls apart.
     */
    public fun fetchSettings(callback: PersonalizationSettingsCallback): Unit {
        while(true) {
            val counter = callCounter.get()
            if (counter == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (counter == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            val updated = callCounter.compareAndSet(counter, counter + 1L)
            if (!updated) continue
            try {
                val self = this@PersonalizationVm.pointer
                val className = "axon"
                val classHash = 4818237499998158279L
                val methodIndex = 1725644231
                val methodName = "fetchSettings"
                val invokeHook = InvokeHookInfo(className, classHash, methodIndex, null, methodName)
                val extra = MoltenFfiLibAxon.buildExtra(invokeHook)
                val request = axon.proto.CallbackOnlyParams(callback.into(), extra)
                // This value differs from the one in loadSettingsFromCache even though the encoded
                // params type is the same.
                val hash = 6215929915508433468L
                val params = request.encode()
                val rust_buffer = try {
                    MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, self, hash, params)
                } catch (e: RuntimeException) {
                    if (e.message == null) {
                        throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                    } else {
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                }
                axon.proto.MoltenContextExtra.ADAPTER.decode(rust_buffer)
            } finally {
                val updated = callCounter.decrementAndGet()
                if (updated == 0L) freeRustArcPtr()
            }
            return Unit
        }
    }

    /**
     * Runs only from a finally block, when callCounter has just dropped to zero, so no other call
     * in this class is using the pointer at that moment.
     */
    @kotlin.ExperimentalUnsignedTypes
    override fun freeRustArcPtr() {
        try {
            // Passes the runtime, the pointer and a fixed constant to the native free routine,
            // without touching callCounter.
            MoltenFfiLibAxon.molten_ffi_axon_free(MoltenFfiLibAxon.runtime, this.pointer, 5249226132007419904L)
        } catch (e: RuntimeException) {
            // Failures from the free routine are rewrapped exactly like failures from the regular
            // calls, so they surface as the reported UnhandledException.
            if (e.message == null) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            } else {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
        }
    }

    public companion object

    /**
     * Unlike the callback methods, this getter returns a value. It goes through the same counter
     * guard on every read, so reading it after the object is destroyed throws
     * IllegalStateException.
     */
    public val cachedSettings: MemoriesSettingsResponse?
        @OptIn(kotlin.ExperimentalUnsignedTypes::class)
        get() {
            while(true) {
                val counter = callCounter.get()
                if (counter == 0L) {
                    throw IllegalStateException("$this object has already been destroyed")
                }
                if (counter == Long.MAX_VALUE) {
                    throw IllegalStateException("$this call counter would overflow")
                }
                val updated = callCounter.compareAndSet(counter, counter + 1L)
                if (!updated) continue
                try {
                    val self = this@PersonalizationVm.pointer
                    val className = "axon"
                    val classHash = 4818237499998158279L
                    val methodIndex = 1725644231
                    val methodName = "getCachedSettings"
                    val invokeHook = InvokeHookInfo(className, classHash, methodIndex, null, methodName)
                    val extra = MoltenFfiLibAxon.buildExtra(invokeHook)
                    // With no arguments to send, the params message is just the extra wrapped in
                    // MoltenContextExtra.
                    val params = axon.proto.MoltenContextExtra(extra)
                    val hash = 3302345125914677928L
                    val request = params.encode()
                    val rust_buffer = try {
                        MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, self, hash, request)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        } else {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                        }
                    }
                    // The reply is decoded as FuncReturnX1a59ffc3a6787e2a. If its ret field is
                    // null the getter returns null, otherwise ret.into() converts it. The return
                    // happens inside try, so finally still releases the slot before the caller
                    // receives the value.
                    return axon.proto.FuncReturnX1a59ffc3a6787e2a.ADAPTER.decode(rust_buffer).`ret`?.let { it.into() }
                } finally {
                    // This runs after the return expression has been evaluated, so the decoded
                    // settings are already built when the counter drops and possibly frees the
                    // object.
                    val updated = callCounter.decrementAndGet()
                    if (updated == 0L) freeRustArcPtr()
                }
            }
        }

    /**
     * Returns the raw pointer without taking a counter slot. The Long handed out remains
     * meaningful only while callCounter is above zero.
     */
    internal fun into(): Long {
        return this.pointer
    }
    /**
     * Same sequence as the other callback methods, with a params message that holds only the
     * callback handle and the extra.
     */
    public fun loadMemoriesFromCache(callback: MemoriesListCallback): Unit {
        while(true) {
            val counter = callCounter.get()
            if (counter == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (counter == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            val updated = callCounter.compareAndSet(counter, counter + 1L)
            if (!updated) continue
            try {
                val self = this@PersonalizationVm.pointer
                val className = "axon"
                val classHash = 4818237499998158279L
                val methodIndex = 1725644231
                val methodName = "loadMemoriesFromCache"
                val invokeHook = InvokeHookInfo(className, classHash, methodIndex, null, methodName)
                val extra = MoltenFfiLibAxon.buildExtra(invokeHook)
                val request = axon.proto.FuncParamsX29a8a3cff8ed782c(callback.into(), extra)
                val hash = 3424855846340279223L
                val params = request.encode()
                val rust_buffer = try {
                    MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, self, hash, params)
                } catch (e: RuntimeException) {
                    if (e.message == null) {
                        throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                    } else {
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                }
                axon.proto.MoltenContextExtra.ADAPTER.decode(rust_buffer)
            } finally {
                val updated = callCounter.decrementAndGet()
                if (updated == 0L) freeRustArcPtr()
            }
            return Unit
        }
    }

    /**
     * Encodes the same CallbackOnlyParams shape as fetchSettings but sends a different hash, so
     * the native side receives identical bytes under a different selector.
     */
    public fun loadSettingsFromCache(callback: PersonalizationSettingsCallback): Unit {
        while(true) {
            val counter = callCounter.get()
            if (counter == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (counter == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            val updated = callCounter.compareAndSet(counter, counter + 1L)
            if (!updated) continue
            try {
                val self = this@PersonalizationVm.pointer
                val className = "axon"
                val classHash = 4818237499998158279L
                val methodIndex = 1725644231
                val methodName = "loadSettingsFromCache"
                val invokeHook = InvokeHookInfo(className, classHash, methodIndex, null, methodName)
                val extra = MoltenFfiLibAxon.buildExtra(invokeHook)
                val request = axon.proto.CallbackOnlyParams(callback.into(), extra)
                val hash = -8424803037442563524L
                val params = request.encode()
                val rust_buffer = try {
                    MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, self, hash, params)
                } catch (e: RuntimeException) {
                    if (e.message == null) {
                        throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                    } else {
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                }
                axon.proto.MoltenContextExtra.ADAPTER.decode(rust_buffer)
            } finally {
                val updated = callCounter.decrementAndGet()
                if (updated == 0L) freeRustArcPtr()
            }
            return Unit
        }
    }

    /**
     * Sends memoryId, content and the callback handle together. The argument order in the request
     * must match the FuncParamsX30f7b7c3e447dbd9 constructor.
     */
    public fun updateMemory(memoryId: String, content: String, callback: MemoryItemCallback): Unit {
        while(true) {
            val counter = callCounter.get()
            if (counter == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (counter == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            val updated = callCounter.compareAndSet(counter, counter + 1L)
            if (!updated) continue
            try {
                val self = this@PersonalizationVm.pointer
                val className = "axon"
                val classHash = 4818237499998158279L
                val methodIndex = 1725644231
                val methodName = "updateMemory"
                val invokeHook = InvokeHookInfo(className, classHash, methodIndex, null, methodName)
                val extra = MoltenFfiLibAxon.buildExtra(invokeHook)
                // Both strings go through as given, without any local check.
                val request = axon.proto.FuncParamsX30f7b7c3e447dbd9(memoryId, content, callback.into(), extra)
                val hash = 4501194217386406594L
                val params = request.encode()
                val rust_buffer = try {
                    MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, self, hash, params)
                } catch (e: RuntimeException) {
                    if (e.message == null) {
                        throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                    } else {
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                }
                axon.proto.MoltenContextExtra.ADAPTER.decode(rust_buffer)
            } finally {
                val updated = callCounter.decrementAndGet()
                if (updated == 0L) freeRustArcPtr()
            }
            return Unit
        }
    }

    /**
     * The key is converted with into() before encoding, and the boolean value and the callback
     * handle follow it in the request.
     */
    public fun updateSetting(
            key: PersonalizationSettingKey,
        value: Boolean,
        callback: PersonalizationSettingsCallback
    ): Unit {
        while(true) {
            val counter = callCounter.get()
            if (counter == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (counter == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            val updated = callCounter.compareAndSet(counter, counter + 1L)
            if (!updated) continue
            try {
                val self = this@PersonalizationVm.pointer
                val className = "axon"
                val classHash = 4818237499998158279L
                val methodIndex = 1725644231
                val methodName = "updateSetting"
                val invokeHook = InvokeHookInfo(className, classHash, methodIndex, null, methodName)
                val extra = MoltenFfiLibAxon.buildExtra(invokeHook)
                // The field order is key, value, callback handle, extra. Swapping these would
                // encode a different message, because the params type is positional.
                val request = axon.proto.FuncParamsX80aad663a4452c8a(key.into(), value, callback.into(), extra)
                val hash = 71278427704729319L
                val params = request.encode()
                val rust_buffer = try {
                    MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, self, hash, params)
                } catch (e: RuntimeException) {
                    if (e.message == null) {
                        throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                    } else {
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                }
                axon.proto.MoltenContextExtra.ADAPTER.decode(rust_buffer)
            } finally {
                val updated = callCounter.decrementAndGet()
                if (updated == 0L) freeRustArcPtr()
            }
            return Unit
        }
    }

}
