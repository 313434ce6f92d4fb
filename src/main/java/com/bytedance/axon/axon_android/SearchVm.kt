/*
 * Wraps a native search object, addressed by the pointer passed to RustArcClass, and forwards
 * clear, getCurrentResults and search to it through molten_ffi_axon_call. Each call encodes a
 * parameter message, passes the runtime, the pointer and a method-specific constant, then decodes
 * the returned buffer. All three share callCounter with freeRustArcPtr: a call first increments
 * the counter, and it decrements the counter when done. When the count reaches zero, the native
 * object is released. Once the count is zero, every later call throws IllegalStateException
 * instead of reaching native code.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX08e08a6997399881
import axon.proto.FuncReturnSearch
import axon.proto.MoltenContextExtra

class SearchVm(pointer: Long) : RustArcClass(pointer) {

    fun clear() {
        // Hold a reference on the native object while the call runs; the last release frees it.
        while (true) {
            // A count of 0 means the last reference was already released and the native object
            // freed, so the loop exits and the method throws below.
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            // Refusing at Long.MAX_VALUE keeps count + 1 from wrapping to a negative value.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
            }
            // The increment succeeds only if no other thread changed the counter since it was
            // read. For example, if 2 was read but another thread has already moved it to 3, this
            // attempt fails and the next pass tries 3 to 4.
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    val ptr = pointer
                    // clear takes no arguments, so its parameter message carries only the extra
                    // data built from the hook info naming this method.
                    val args = MoltenContextExtra(MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "clear")))
                    val paramsBuf = args.encode()
                    val rBuf = try {
                        // The third argument selects which native method runs, and each method
                        // here passes a different constant.
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.getRuntime(),
                            ptr,
                            -4992018906650661255L,
                            paramsBuf
                        )
                    } catch (e: RuntimeException) {
                        // A RuntimeException without a message is reported as a Rust panic, and
                        // otherwise its message is wrapped. In both cases the exception returned
                        // by report is thrown.
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    val result = MoltenContextExtra.ADAPTER.decode(rBuf);
                } finally {
                    // Drops this call's reference even when the native call threw. If it was the
                    // last reference, the native object is freed here.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
                return
            }
        }
        // Reached only after the loop saw a count of 0.
        throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
    }

    /**
     * Releases the native object by passing the pointer and a fixed constant to
     * molten_ffi_axon_free. Native failures are reported and thrown the same way as in the calls.
     */
    public override fun freeRustArcPtr() {
        try {
            MoltenFfiLibAxon.molten_ffi_axon_free(
                MoltenFfiLibAxon.getRuntime(),
                pointer,
                2383829754064142336L
            )
        } catch (e: RuntimeException) {
            if (e.message == null) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }

    fun getCurrentResults(): SearchResponse {
        // Hold a reference on the native object while the call runs; the last release frees it.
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
                    val ptr = pointer
                    val args = MoltenContextExtra(MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getCurrentResults")))
                    val paramsBuf = args.encode()
                    val rBuf = try {
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.getRuntime(),
                            ptr,
                            7983746168739171485L,
                            paramsBuf
                        )
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The response is decoded as FuncReturnSearch, and its ret field is converted
                    // to SearchResponse. The finally block still runs after this return.
                    val result = FuncReturnSearch.ADAPTER.decode(rBuf);
                    return result.ret.into()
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
     * Returns the raw pointer without incrementing callCounter, so holding it does not keep the
     * native object alive.
     */
    internal fun into(): Long {
        return pointer
    }

    fun search(query: String, cursor: String, callback: SearchCallback) {
        // Hold a reference on the native object while the call runs; the last release frees it.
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
                    val ptr = pointer
                    // query, cursor, the converted callback and the extra data are packed together
                    // into one generated parameter message.
                    val args = FuncParamsX08e08a6997399881(
                        query, cursor, callback.into(),
                        MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "search"))
                    )
                    val paramsBuf = args.encode()
                    val rBuf = try {
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.getRuntime(),
                            ptr,
                            2317279743573055350L,
                            paramsBuf
                        )
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    val result = MoltenContextExtra.ADAPTER.decode(rBuf);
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

    companion object

}
