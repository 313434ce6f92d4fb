/*
 * Wraps a native object, known by the pointer given to the base class, and forwards each public
 * method to one native call through MoltenFfiLibAxon.molten_ffi_axon_call. Each method follows the
 * same path. It takes a slot on the shared callCounter, builds call metadata with buildExtra, and
 * encodes its arguments into a message. It then calls native code with a per-method constant and
 * decodes the returned bytes with a generated ADAPTER. In a finally block it releases the slot
 * again. Whichever release brings the counter to zero frees the native object, so the pointer
 * stays valid for every call in flight.
 */
package com.bytedance.axon.axon_android

import axon.proto.ListenerCallbackParams
import axon.proto.FuncParamsXfe116215a30fd63d
import axon.proto.FuncReturnX1bfe9d074c00a3d4
import axon.proto.FuncReturnBool
import axon.proto.FuncReturnInteger
import axon.proto.MoltenContextExtra

open class NoteRecoveryManager(pointer: Long) : RustArcClass(pointer) {
    /**
     * Frees the native object by passing the runtime, the pointer and a fixed constant to
     * molten_ffi_axon_free. The methods below call this only after their decrement reaches zero. A
     * RuntimeException raised by the native side is not passed on as is: it is wrapped in an
     * UnhandledException, and whatever DefaultCallStatusErrorHandler.report returns is thrown.
     */
    override fun freeRustArcPtr() {
        try {
            val libVersion = MoltenFfiLibAxon.runtime;
            MoltenFfiLibAxon.molten_ffi_axon_free(libVersion, pointer, -149463663604924416L)
        } catch (ex:RuntimeException) {
            // An exception with no message gets the fixed text "Rust panic". The else branch is
            // reached only after the null check, so the !! there is guarded by that check.
            throw if (ex.message == null)  {
                DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            } else {
                DefaultCallStatusErrorHandler.report(UnhandledException(ex.message!!))
            }
        }
    }

    /**
     * Hands out the raw pointer without taking a slot on callCounter, so this call does nothing to
     * keep the native object alive.
     */
    internal fun into(): Long {
        val ret = pointer
        return ret
    }

    fun addRecoveryListener(listenerId: String, callback: NoteRecoveryCallback) {
        // Takes a call slot. A counter of 0 means the object was already freed, and Long.MAX_VALUE
        // means the increment would overflow; both end in error(), which throws
        // IllegalStateException. If another thread changes the counter between get and
        // compareAndSet, the CAS fails and the loop retries with the fresh value. For example, a
        // counter of 1 becomes 2 for the length of this call and then returns to 1.
        do {
            val counter = this.callCounter.get()
            if (counter == 0L) {
                error("${this::class.java.simpleName} object has already been destroyed")
            }
            if (counter == Long.MAX_VALUE) {
                error("${this::class.java.simpleName} call counter would overflow")
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                break
            }
        } while (true)
        // The try is entered only after the slot is taken, so the finally block releases exactly
        // the slot this call holds, even when encoding or the native call throws.
        try {
            val extra = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "addRecoveryListener")
            )
            // The callback is passed in its into() form, together with the listener id and the
            // metadata, and the whole message is encoded to bytes for the native side.
            val args = ListenerCallbackParams(listenerId, callback.into(), extra).encode()
            val msgBytes = try {
                val libVersion = MoltenFfiLibAxon.runtime;
                // Each method uses its own constant here; together with this.pointer it selects
                // what the native side runs.
                MoltenFfiLibAxon.molten_ffi_axon_call(libVersion, this.pointer,
                    -7368579032885114652L, args)
            } catch (ex:RuntimeException) {
                throw if (ex.message == null)  {
                    DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                } else {
                    DefaultCallStatusErrorHandler.report(UnhandledException(ex.message!!))
                }
            }
            val result = MoltenContextExtra.ADAPTER.decode(msgBytes);
        } finally {
            // If this call held the last slot, the counter reaches 0 and the native object is
            // freed here. Any later call then fails the zero check in the acquire loop.
            if (this.callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Follows the same acquire, encode, call, decode and release sequence as addRecoveryListener,
     * but the message carries only the listener id and the metadata.
     */
    fun removeRecoveryListener(listenerId: String) {
        do {
            val counter = this.callCounter.get()
            if (counter == 0L) {
                error("${this::class.java.simpleName} object has already been destroyed")
            }
            if (counter == Long.MAX_VALUE) {
                error("${this::class.java.simpleName} call counter would overflow")
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                break
            }
        } while (true)
        try {
            val extra = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "removeRecoveryListener")
            )
            val args = FuncParamsXfe116215a30fd63d(listenerId, extra).encode()
            val msgBytes = try {
                val libVersion = MoltenFfiLibAxon.runtime;
                MoltenFfiLibAxon.molten_ffi_axon_call(libVersion, this.pointer,
                    -824412881410938157L, args)
            } catch (ex:RuntimeException) {
                throw if (ex.message == null)  {
                    DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                } else {
                    DefaultCallStatusErrorHandler.report(UnhandledException(ex.message!!))
                }
            }
            val result = MoltenContextExtra.ADAPTER.decode(msgBytes);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    fun getPendingCount(): Int {
        do {
            val counter = this.callCounter.get()
            if (counter == 0L) {
                error("${this::class.java.simpleName} object has already been destroyed")
            }
            if (counter == Long.MAX_VALUE) {
                error("${this::class.java.simpleName} call counter would overflow")
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                break
            }
        } while (true)
        try {
            val extra = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getPendingCount")
            )
            // The message carries only the call metadata, because the method takes no arguments.
            val args = MoltenContextExtra(extra).encode()
            val msgBytes = try {
                val libVersion = MoltenFfiLibAxon.runtime;
                MoltenFfiLibAxon.molten_ffi_axon_call(libVersion, this.pointer,
                    -6036406298255132367L, args)
            } catch (ex:RuntimeException) {
                throw if (ex.message == null)  {
                    DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                } else {
                    DefaultCallStatusErrorHandler.report(UnhandledException(ex.message!!))
                }
            }
            val result = FuncReturnInteger.ADAPTER.decode(msgBytes);
            // The return runs inside the try, so the finally block releases the slot before the
            // caller receives the count.
            return result.ret
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Uses the same pattern as getPendingCount, but decodes a FuncReturnBool and returns its ret
     * field.
     */
    fun hasPending(): Boolean {
        do {
            val counter = this.callCounter.get()
            if (counter == 0L) {
                error("${this::class.java.simpleName} object has already been destroyed")
            }
            if (counter == Long.MAX_VALUE) {
                error("${this::class.java.simpleName} call counter would overflow")
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                break
            }
        } while (true)
        try {
            val extra = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "hasPending")
            )
            val args = MoltenContextExtra(extra).encode()
            val msgBytes = try {
                val libVersion = MoltenFfiLibAxon.runtime;
                MoltenFfiLibAxon.molten_ffi_axon_call(libVersion, this.pointer,
                    1901137059664989493L, args)
            } catch (ex:RuntimeException) {
                throw if (ex.message == null)  {
                    DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                } else {
                    DefaultCallStatusErrorHandler.report(UnhandledException(ex.message!!))
                }
            }
            val result = FuncReturnBool.ADAPTER.decode(msgBytes);
            return result.ret
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    fun getTasks(): List<NoteRecoveryTaskInfo> {
        do {
            val counter = this.callCounter.get()
            if (counter == 0L) {
                error("${this::class.java.simpleName} object has already been destroyed")
            }
            if (counter == Long.MAX_VALUE) {
                error("${this::class.java.simpleName} call counter would overflow")
            }
            if (this.callCounter.compareAndSet(counter, counter + 1)) {
                break
            }
        } while (true)
        try {
            val extra = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getTasks")
            )
            val args = MoltenContextExtra(extra).encode()
            val msgBytes = try {
                val libVersion = MoltenFfiLibAxon.runtime;
                MoltenFfiLibAxon.molten_ffi_axon_call(libVersion, this.pointer,
                    -1340002562423054974L, args)
            } catch (ex:RuntimeException) {
                throw if (ex.message == null)  {
                    DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                } else {
                    DefaultCallStatusErrorHandler.report(UnhandledException(ex.message!!))
                }
            }
            val result = FuncReturnX1bfe9d074c00a3d4.ADAPTER.decode(msgBytes);
            // Each decoded element is converted with its own into(). An empty decoded list gives
            // an empty result.
            return result.ret.map { value -> value.into() }
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    
    companion object {
    }
}
