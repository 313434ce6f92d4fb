/*
 * Wraps a native object, held as a Long pointer, and exposes settings calls on it: reading the
 * current or lifecycle value for a key, checking first-sync completion, triggering a refresh, and
 * adding or removing change and sync listeners. Every public method runs the same sequence. It
 * takes a slot in the shared callCounter with a compare-and-set loop, builds hook info through
 * MoltenFfiLibAxon.buildExtra, and wraps its arguments plus that extra in a message object. It
 * encodes the message, passes it with a fixed Long selector to molten_ffi_axon_call, and decodes
 * the reply bytes with the matching ADAPTER. Its finally block releases the slot, and whichever
 * decrement reaches zero frees the pointer through freeRustArcPtr.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsListener
import axon.proto.FuncParamsX2fc6e58c67e4a6eb
import axon.proto.FuncParamsXae9e99eaf110ed4d
import axon.proto.ListenerRegistration
import axon.proto.FuncResultX31b0320f8ad48078
import axon.proto.FuncResultX3d9df8717ceadcde
import axon.proto.FuncReturnX26b9d083ba42537a
import axon.proto.FuncReturnBool
import axon.proto.MoltenContextExtra

import okio.ByteString

/**
 * Open, so subclasses may override its members; the pointer passed in goes to RustArcClass, and
 * the methods below read it back as pointer and guard it with callCounter.
 */
open class AppSettings(pointer: Long) : RustArcClass(pointer) {
    /**
     * Registers a change listener for one key; an error reported by the native side surfaces as
     * StringException.
     */
    @Throws(StringException::class)
    fun addListener(key: String, listener: SettingsChangeListener): Long {
        // Retries until this call wins one increment of callCounter, so concurrent callers never
        // lose an update to each other.
        while (true) {
            val count = callCounter.get()
            // A count of zero means the pointer was already released, so no call may start on it.
            if (count == 0.toLong()) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            // Stops before count + 1 would wrap to a negative value and corrupt the slot
            // bookkeeping.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
            // Example: count reads 3, another thread bumps it to 4 first, the compare-and-set from
            // 3 to 4 fails and the loop rereads 4, then sets 5.
            if (callCounter.compareAndSet(count, count + 1.toLong())) break
        }
        try {
            // Read only after the slot is held, so the finally blocks here cannot bring the
            // counter to zero and free ptr while this call uses it.
            val ptr = this@AppSettings.pointer
            // Hook info names the library and method; the result is nullable and is passed on as
            // is.
            val extraBytes: ByteString? =
                MoltenFfiLibAxon.buildExtra(
                    InvokeHookInfo(
                        "axon",
                        4818237499998158279L,
                        1725644231,
                        null,
                        "addListener"
                    )
                )
            // Bundles the key, the listener's own native form from into(), and the extra bytes.
            val paramsObj = FuncParamsXae9e99eaf110ed4d(
                key,
                listener.into(),
                extraBytes
            )
            // The encoded bytes are the only thing the native side receives besides the pointer
            // and the selector.
            val paramsBuf = paramsObj.encode()
            val resultBuf = try {
                // The Long constant selects which native function handles the bytes; each method
                // here passes a different one.
                MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.runtime,
                    ptr,
                    -1318555236765247898L,
                    paramsBuf
                )
            } catch (e: RuntimeException) {
                // Whatever report returns is thrown, so the caller sees the reported
                // UnhandledException, and a missing message becomes the text "Rust panic".
                throw if (e.message == null) {
                    DefaultCallStatusErrorHandler.report(
                        UnhandledException("Rust panic")
                    )
                } else {
                    DefaultCallStatusErrorHandler.report(
                        UnhandledException(e.message!!)
                    )
                }
            }
            // This result type carries either err or ret.
            val res = FuncResultX31b0320f8ad48078.ADAPTER.decode(resultBuf)
            if (res.err != null) {
                // The native error text is rethrown as StringException, matching the @Throws
                // declaration.
                throw StringException(res.err!!.err)
            }
            // When err is null, ret is dereferenced with !!, so a reply with neither field set
            // throws NullPointerException.
            return res.ret!!.ret
        } finally {
            // Runs on success and on every exception, so a failed call still gives its slot back.
            if (callCounter.decrementAndGet() == 0.toLong()) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Same flow as addListener, but registers a sync listener with no key.
     */
    @Throws(StringException::class)
    fun addSyncListener(listener: SettingsSyncListener): Long {
        while (true) {
            val count = callCounter.get()
            if (count == 0.toLong()) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1.toLong())) break
        }
        try {
            val ptr = this@AppSettings.pointer
            val extraBytes: ByteString? =
                MoltenFfiLibAxon.buildExtra(
                    InvokeHookInfo(
                        "axon",
                        4818237499998158279L,
                        1725644231,
                        null,
                        "addSyncListener"
                    )
                )
            // ListenerRegistration carries only the converted listener and the extra bytes.
            val paramsObj = ListenerRegistration(
                listener.into(),
                extraBytes
            )
            val paramsBuf = paramsObj.encode()
            val resultBuf = try {
                // A different selector from addListener, although the reply type is the same.
                MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.runtime,
                    ptr,
                    -5745718411190157274L,
                    paramsBuf
                )
            } catch (e: RuntimeException) {
                throw if (e.message == null) {
                    DefaultCallStatusErrorHandler.report(
                        UnhandledException("Rust panic")
                    )
                } else {
                    DefaultCallStatusErrorHandler.report(
                        UnhandledException(e.message!!)
                    )
                }
            }
            val res = FuncResultX31b0320f8ad48078.ADAPTER.decode(resultBuf)
            if (res.err != null) {
                throw StringException(res.err!!.err)
            }
            // Returns the Long from ret, with the same NullPointerException case as addListener.
            return res.ret!!.ret
        } finally {
            if (callCounter.decrementAndGet() == 0.toLong()) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Called from the finally blocks once callCounter reaches zero; it does not touch the counter
     * itself. Native failures are reported and thrown exactly as in the calls, and a throw here
     * replaces the caller's own result or exception.
     */
    override fun freeRustArcPtr() {
        try {
            MoltenFfiLibAxon.molten_ffi_axon_free(
                MoltenFfiLibAxon.runtime,
                this@AppSettings.pointer,
                2403250548204634112L
            )
        } catch (e: RuntimeException) {
            throw if (e.message == null) {
                DefaultCallStatusErrorHandler.report(
                    UnhandledException("Rust panic")
                )
            } else {
                DefaultCallStatusErrorHandler.report(
                    UnhandledException(e.message!!)
                )
            }
        }
    }

    /**
     * Returns the value the native side holds for key, or null when the reply has no ret; this
     * reply type has no err field to check.
     */
    fun getCurrentValue(key: String): String? {
        while (true) {
            val count = callCounter.get()
            if (count == 0.toLong()) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1.toLong())) break
        }
        try {
            val ptr = this@AppSettings.pointer
            val extraBytes: ByteString? =
                MoltenFfiLibAxon.buildExtra(
                    InvokeHookInfo(
                        "axon",
                        4818237499998158279L,
                        1725644231,
                        null,
                        "getCurrentValue"
                    )
                )
            // Only the key and extra are sent; the same params type serves getLifecycleValue.
            val paramsObj = FuncParamsX2fc6e58c67e4a6eb(
                key,
                extraBytes
            )
            val paramsBuf = paramsObj.encode()
            val resultBuf = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.runtime,
                    ptr,
                    6678039212628946144L,
                    paramsBuf
                )
            } catch (e: RuntimeException) {
                throw if (e.message == null) {
                    DefaultCallStatusErrorHandler.report(
                        UnhandledException("Rust panic")
                    )
                } else {
                    DefaultCallStatusErrorHandler.report(
                        UnhandledException(e.message!!)
                    )
                }
            }
            // Decoding with the return-only adapter means any failure other than a thrown
            // RuntimeException shows up only as a null ret.
            val res = FuncReturnX26b9d083ba42537a.ADAPTER.decode(resultBuf)
            return res.ret
        } finally {
            if (callCounter.decrementAndGet() == 0.toLong()) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Same request shape as getCurrentValue; only the selector differs, so both share
     * FuncParamsX2fc6e58c67e4a6eb.
     */
    fun getLifecycleValue(key: String): String? {
        while (true) {
            val count = callCounter.get()
            if (count == 0.toLong()) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1.toLong())) break
        }
        try {
            val ptr = this@AppSettings.pointer
            val extraBytes: ByteString? =
                MoltenFfiLibAxon.buildExtra(
                    InvokeHookInfo(
                        "axon",
                        4818237499998158279L,
                        1725644231,
                        null,
                        "getLifecycleValue"
                    )
                )
            val paramsObj = FuncParamsX2fc6e58c67e4a6eb(
                key,
                extraBytes
            )
            val paramsBuf = paramsObj.encode()
            val resultBuf = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.runtime,
                    ptr,
                    1778929958368881888L,
                    paramsBuf
                )
            } catch (e: RuntimeException) {
                throw if (e.message == null) {
                    DefaultCallStatusErrorHandler.report(
                        UnhandledException("Rust panic")
                    )
                } else {
                    DefaultCallStatusErrorHandler.report(
                        UnhandledException(e.message!!)
                    )
                }
            }
            val res = FuncReturnX26b9d083ba42537a.ADAPTER.decode(resultBuf)
            return res.ret
        } finally {
            if (callCounter.decrementAndGet() == 0.toLong()) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Hands out the raw pointer without taking a callCounter slot, so the caller's use of it is
     * not covered by the counting above.
     */
    internal fun into(): Long = pointer

    /**
     * Takes no arguments, so the request is just the extra bytes wrapped in MoltenContextExtra.
     */
    fun isFirstSyncCompleted(): Boolean {
        while (true) {
            val count = callCounter.get()
            if (count == 0.toLong()) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1.toLong())) break
        }
        try {
            val ptr = this@AppSettings.pointer
            val extraBytes: ByteString? =
                MoltenFfiLibAxon.buildExtra(
                    InvokeHookInfo(
                        "axon",
                        4818237499998158279L,
                        1725644231,
                        null,
                        "isFirstSyncCompleted"
                    )
                )
            // With no parameters, MoltenContextExtra alone is the request message.
            val extraObj = MoltenContextExtra(
                extraBytes
            )
            val extraBuf = extraObj.encode()
            val resultBuf = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.runtime,
                    ptr,
                    683931439509114165L,
                    extraBuf
                )
            } catch (e: RuntimeException) {
                throw if (e.message == null) {
                    DefaultCallStatusErrorHandler.report(
                        UnhandledException("Rust panic")
                    )
                } else {
                    DefaultCallStatusErrorHandler.report(
                        UnhandledException(e.message!!)
                    )
                }
            }
            // FuncReturnBool yields the Boolean directly, with no error branch.
            val result = FuncReturnBool.ADAPTER.decode(resultBuf)
            return result.ret
        } finally {
            if (callCounter.decrementAndGet() == 0.toLong()) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Fires a refresh on the native side and returns nothing; it declares no StringException.
     */
    fun refreshSettings() {
        while (true) {
            val count = callCounter.get()
            if (count == 0.toLong()) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1.toLong())) break
        }
        try {
            val ptr = this@AppSettings.pointer
            val extraBytes: ByteString? =
                MoltenFfiLibAxon.buildExtra(
                    InvokeHookInfo(
                        "axon",
                        4818237499998158279L,
                        1725644231,
                        null,
                        "refreshSettings"
                    )
                )
            // Same extra-only request shape as isFirstSyncCompleted.
            val extraObj = MoltenContextExtra(
                extraBytes
            )
            val extraBuf = extraObj.encode()
            val resultBuf = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.runtime,
                    ptr,
                    -980858539854680455L,
                    extraBuf
                )
            } catch (e: RuntimeException) {
                throw if (e.message == null) {
                    DefaultCallStatusErrorHandler.report(
                        UnhandledException("Rust panic")
                    )
                } else {
                    DefaultCallStatusErrorHandler.report(
                        UnhandledException(e.message!!)
                    )
                }
            }
            val result = MoltenContextExtra.ADAPTER.decode(resultBuf)
        } finally {
            if (callCounter.decrementAndGet() == 0.toLong()) {
                freeRustArcPtr()
            }
        }
        return
    }

    /**
     * Unregisters a change listener by its Long id; a native error is thrown as StringException.
     */
    @Throws(StringException::class)
    fun removeListener(listenerId: Long) {
        while (true) {
            val count = callCounter.get()
            if (count == 0.toLong()) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1.toLong())) break
        }
        try {
            val ptr = this@AppSettings.pointer
            val extraBytes: ByteString? =
                MoltenFfiLibAxon.buildExtra(
                    InvokeHookInfo(
                        "axon",
                        4818237499998158279L,
                        1725644231,
                        null,
                        "removeListener"
                    )
                )
            // FuncParamsListener carries only the id and the extra, and removeSyncListener builds
            // the same message.
            val paramsObj = FuncParamsListener(
                listenerId,
                extraBytes
            )
            val paramsBuf = paramsObj.encode()
            val resultBuf = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.runtime,
                    ptr,
                    -2018962520960312310L,
                    paramsBuf
                )
            } catch (e: RuntimeException) {
                throw if (e.message == null) {
                    DefaultCallStatusErrorHandler.report(
                        UnhandledException("Rust panic")
                    )
                } else {
                    DefaultCallStatusErrorHandler.report(
                        UnhandledException(e.message!!)
                    )
                }
            }
            // This result type is checked only for err, because the method returns Unit.
            val res = FuncResultX3d9df8717ceadcde.ADAPTER.decode(resultBuf)
            if (res.err != null) {
                throw StringException(res.err!!.err)
            }
        } finally {
            if (callCounter.decrementAndGet() == 0.toLong()) {
                freeRustArcPtr()
            }
        }
        return
    }

    /**
     * Mirrors removeListener with its own selector for sync listeners.
     */
    @Throws(StringException::class)
    fun removeSyncListener(listenerId: Long) {
        while (true) {
            val count = callCounter.get()
            if (count == 0.toLong()) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1.toLong())) break
        }
        try {
            val ptr = this@AppSettings.pointer
            val extraBytes: ByteString? =
                MoltenFfiLibAxon.buildExtra(
                    InvokeHookInfo(
                        "axon",
                        4818237499998158279L,
                        1725644231,
                        null,
                        "removeSyncListener"
                    )
                )
            val paramsObj = FuncParamsListener(
                listenerId,
                extraBytes
            )
            val paramsBuf = paramsObj.encode()
            // Selector distinct from removeListener's, although the params and result types match.
            val resultBuf = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(
                    MoltenFfiLibAxon.runtime,
                    ptr,
                    -7846923946936673270L,
                    paramsBuf
                )
            } catch (e: RuntimeException) {
                throw if (e.message == null) {
                    DefaultCallStatusErrorHandler.report(
                        UnhandledException("Rust panic")
                    )
                } else {
                    DefaultCallStatusErrorHandler.report(
                        UnhandledException(e.message!!)
                    )
                }
            }
            // Only err matters; a reply without err counts as success.
            val res = FuncResultX3d9df8717ceadcde.ADAPTER.decode(resultBuf)
            if (res.err != null) {
                throw StringException(res.err!!.err)
            }
        } finally {
            if (callCounter.decrementAndGet() == 0.toLong()) {
                freeRustArcPtr()
            }
        }
        return
    }

    /**
     * Empty, but lets companion extension functions attach to AppSettings.
     */
    companion object
}
