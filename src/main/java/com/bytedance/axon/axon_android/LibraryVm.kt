/*
 * Wraps a native object reached through a Long pointer and forwards library operations to it over
 * molten_ffi_axon_call. Each operation takes the same path. It pins the object by raising
 * callCounter in a compare-and-set loop. It then encodes its arguments, plus a hook record naming
 * the method, into a generated proto message. Next it passes the bytes, the pointer and a
 * per-method constant to the native side and decodes the reply as MoltenContextExtra. Finally it
 * drops its count, and whichever decrement reaches zero calls freeRustArcPtr.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX38fdfaa3c8cf8a54
import axon.proto.FuncParamsCallback
import axon.proto.FilterCallbackParams
import axon.proto.ReloadParams2
import axon.proto.FuncParamsXdb4c0e127da77451
import axon.proto.MoltenContextExtra

open class LibraryVm(pointer: Long) : RustArcClass(pointer) {
    /**
     * Empty companion; it gives other code a place to declare LibraryVm.Companion extensions.
     */
    companion object

    /**
     * Sends observerId and the converted callback to the native side; removeLibraryObserver later
     * sends the same observerId alone.
     */
    fun addLibraryObserver(observerId: kotlin.String, callback: LibraryCallback) {
        // Take a reference on the native object for the duration of the call
        while (true) {
            // Read, check and compareAndSet form a retry loop: if another thread changes the count
            // between get and compareAndSet, the CAS fails and the loop rereads rather than
            // overwriting that thread's update.
            val count = callCounter.get()
            // A count of zero means the last reference was already dropped and the native object
            // freed, so the call is refused before pointer is read.
            if (count == 0L) {
                throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE keeps count + 1 from wrapping to a negative number.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break
            }
        }
        // Every successful increment above is matched by exactly one decrement in finally, even
        // when building the hook record, encoding or the native call throws.
        try {
            // pointer is read only after the count is held, so the native object cannot be freed
            // by another thread while ptr is in use.
            val ptr = pointer
            // The hook record's module name and numeric values are the same for every method in
            // this class; only the method name string differs.
            val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "addLibraryObserver"))
            val paramsBuf = FuncParamsX38fdfaa3c8cf8a54(observerId, callback.into(), extra).encode()
            val result = try {
                // Each method here passes a different constant in this position, paired with the
                // params type it encodes.
                MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -4630386828374055526L, paramsBuf)
            } catch (e: RuntimeException) {
                // A RuntimeException from the native call becomes an UnhandledException passed to
                // DefaultCallStatusErrorHandler.report, whose return value is thrown; a null
                // message is replaced by the text "Rust panic".
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            // Decoding runs inside the try, so a decode failure still releases the count in
            // finally.
            MoltenContextExtra.ADAPTER.decode(result)
        } finally {
            // Example: count 2 on entry rises to 3 during the call and returns to 2 here; only if
            // another holder dropped its count meanwhile can this decrement reach 0, making this
            // thread free the native object.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * The reload flag and converted callback travel together in ReloadParams2.
     */
    fun fetchLibrary(reload: kotlin.Boolean, callback: LibraryCallback) {
        // Take a reference on the native object for the duration of the call
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break
            }
        }
        try {
            val ptr = pointer
            val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchLibrary"))
            val paramsBuf = ReloadParams2(reload, callback.into(), extra).encode()
            val result = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 578412691554665237L, paramsBuf)
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            MoltenContextExtra.ADAPTER.decode(result)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Called from the finally blocks once callCounter reaches zero, so it runs without taking a
     * count and must not be followed by further use of pointer.
     */
    override fun freeRustArcPtr() {
        try {
            MoltenFfiLibAxon.molten_ffi_axon_free(MoltenFfiLibAxon.runtime, pointer, 5083569827516252160L)
        } catch (e: RuntimeException) {
            // An exception thrown here escapes the caller's finally block and replaces any
            // exception the call itself was propagating.
            if (e.message == null) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }

    /**
     * Sends only the converted callback and the hook record; no other input.
     */
    fun getCurrentState(callback: LibraryCallback) {
        // Take a reference on the native object for the duration of the call
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break
            }
        }
        try {
            val ptr = pointer
            val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getCurrentState"))
            val paramsBuf = FuncParamsCallback(callback.into(), extra).encode()
            val result = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -7184377658395581762L, paramsBuf)
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            MoltenContextExtra.ADAPTER.decode(result)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Returns the raw handle without touching callCounter, so the value is only usable while
     * callCounter stays above zero.
     */
    internal fun into(): Long {
        return pointer
    }

    /**
     * Encodes the same FilterCallbackParams as setFilterType; the two differ only in the constant
     * and hook name they send.
     */
    fun loadLibraryFromCache(filterType: FilterType, callback: LibraryCallback) {
        // Take a reference on the native object for the duration of the call
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break
            }
        }
        try {
            val ptr = pointer
            val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "loadLibraryFromCache"))
            // filterType is converted to its proto form before encoding.
            val paramsBuf = FilterCallbackParams(filterType.into(), callback.into(), extra).encode()
            val result = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 8483997841208695119L, paramsBuf)
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            MoltenContextExtra.ADAPTER.decode(result)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Takes no callback; only observerId and the hook record are encoded.
     */
    fun removeLibraryObserver(observerId: kotlin.String) {
        // Take a reference on the native object for the duration of the call
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break
            }
        }
        try {
            val ptr = pointer
            val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "removeLibraryObserver"))
            val paramsBuf = FuncParamsXdb4c0e127da77451(observerId, extra).encode()
            val result = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 8730914540641757907L, paramsBuf)
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            MoltenContextExtra.ADAPTER.decode(result)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Shares its params type with loadLibraryFromCache; keep the constant below distinct from that
     * method's when editing either.
     */
    fun setFilterType(filterType: FilterType, callback: LibraryCallback) {
        // Take a reference on the native object for the duration of the call
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break
            }
        }
        try {
            val ptr = pointer
            val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "setFilterType"))
            val paramsBuf = FilterCallbackParams(filterType.into(), callback.into(), extra).encode()
            val result = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, 107411222741965135L, paramsBuf)
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
            MoltenContextExtra.ADAPTER.decode(result)
        } finally {
            // Same release rule as every other method: the decrement that reaches zero frees the
            // native object.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }
}
