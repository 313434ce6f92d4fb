/*
 * KvStoreFfi exposes a native key-value store, held through a pointer, as typed Kotlin calls:
 * clear, containsKey, removeKey, getCount, getAllKeys, and get/put pairs for Boolean, bytes,
 * Double, Long and String values. Every call method follows the same path. It takes a reference by
 * raising callCounter with compare-and-set, wraps a hook extra built by
 * MoltenFfiLibAxon.buildExtra and its arguments in a request message, and encodes it. It then
 * passes the bytes with the pointer and a constant of its own to molten_ffi_axon_call, and decodes
 * the reply type that matches its result to return its ret field. Native failures surface as
 * UnhandledException values reported through DefaultCallStatusErrorHandler. In a finally block the
 * reference is released, and the call that brings the count to zero frees the native object
 * through freeRustArcPtr, after which every method throws IllegalStateException.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsX2fc6e58c67e4a6eb
import axon.proto.FuncParamsKeyValue
import axon.proto.KeyValueParams
import axon.proto.FuncParamsXecdec84394b20a7d
import axon.proto.FuncParamsX9dbe604af02523eb
import axon.proto.FuncParamsXc2948d66c4a66a5a
import axon.proto.FuncReturnBool
import axon.proto.FuncReturnLong
import axon.proto.FuncReturnBytes
import axon.proto.DoubleFuncReturn
import axon.proto.FuncReturnId
import axon.proto.FuncReturnX0bf8b5c665c57f35
import axon.proto.FuncReturnList
import axon.proto.MoltenContextExtra


import okio.ByteString

/**
 * The pointer given to the internal constructor is the native handle that every method reads
 * through this.pointer and passes to the native calls.
 */
class KvStoreFfi internal constructor(pointer: Long) : RustArcClass(pointer) {
    companion object {

    }
    /**
     * Frees the native object by passing the runtime, the pointer and a fixed constant to
     * molten_ffi_axon_free. The methods in this class call it only from their finally blocks,
     * after a decrement reaches zero. Once the count is zero, none of them can take a new
     * reference, so none of them reaches the pointer again.
     */
    override fun freeRustArcPtr() {
        try {
            MoltenFfiLibAxon.molten_ffi_axon_free(
                MoltenFfiLibAxon.runtime,
                this.pointer,
                2064354014820040704L)
        } catch (e: RuntimeException) {
            // A RuntimeException with no message is reported as a Rust panic, while one with a
            // message is wrapped and reported through DefaultCallStatusErrorHandler.
            if (e.message == null) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
            }
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
        }
    }
    /**
     * Sends only the hook extra, with no key, and returns the ret field of the FuncReturnBool
     * reply as the native side reports it.
     */
    fun clear(): Boolean {
        // Take a reference on the native object for the duration of the call
        while (true) {
            // A count of zero means the native object has already been freed, so the loop breaks
            // and the call fails below instead of using a released pointer.
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            // Incrementing at Long.MAX_VALUE would wrap to Long.MIN_VALUE, and the zero test that
            // decides when to free would then no longer hold, so the call stops here instead.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            // The increment succeeds only if no other thread changed the count since it was read;
            // otherwise the loop rereads and tries again. Example: this thread reads 3, and
            // another thread moves the count to 2 first. The compare-and-set of 3 to 4 then fails,
            // and the next pass reads 2 and tries 2 to 3.
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    // The pointer is read only after the reference is held, so no other method in
                    // this class can free it while this call is using it.
                    val pointer = this.pointer
                    // Every method here passes the same fixed hook values to buildExtra, and only
                    // the last argument, the method name, differs between them.
                    val moltenHook = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "clear"))
                    // clear takes no arguments, so the request message carries only the hook
                    // extra.
                    val p = MoltenContextExtra(moltenHook)
                    val req = p.encode()
                    val sendBytes = try {
                        // The native call gets the runtime, the held pointer, a constant that
                        // differs for each method here and the encoded request, and it returns the
                        // encoded reply bytes.
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.runtime,
                            pointer,
                            8542630093970312501L,
                            req)
                    } catch (e: RuntimeException) {
                        // Either branch throws whatever report returns. The finally block below
                        // still runs, so the reference taken above is released on this failure
                        // path too.
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // Decoding runs while the reference is still held; if the reply bytes fail to
                    // decode, the finally block still releases the reference.
                    return (FuncReturnBool.ADAPTER.decode(sendBytes)).ret
                } finally {
                    // Drops this call's reference, and the call that reaches zero is the last
                    // holder and frees the native object. Example: a count of 2 during the call
                    // falls to 1 and nothing is freed, while a count of 1 falls to 0 and
                    // freeRustArcPtr runs.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // Only the break on a zero count leads here, because success returns and failures throw
        // from inside the loop.
        throw IllegalStateException("$this object has already been destroyed")
    }
    /**
     * Sends the key in a FuncParamsX2fc6e58c67e4a6eb and returns the ret field of a FuncReturnBool reply.
     */
    fun containsKey(key: String): Boolean {
        // Take a reference on the native object for the duration of the call
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            // If the compare-and-set loses a race with another caller, nothing is sent, and the
            // loop rereads the count before trying again.
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    val pointer = this.pointer
                    val moltenHook = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "containsKey"))
                    // FuncParamsX2fc6e58c67e4a6eb carries the key and hook. containsKey, getBool,
                    // getBytes, getFloat, getInt, getString and removeKey all use this request
                    // shape, so the hook's method name and the constant passed below differ
                    // between them.
                    val p = FuncParamsX2fc6e58c67e4a6eb(
                        key,
                        moltenHook,
                    )
                    val req = p.encode()
                    val sendBytes = try {
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.runtime,
                            pointer,
                            4469836926609465496L,
                            req)
                    } catch (e: RuntimeException) {
                        // A RuntimeException from the native call is never returned as false; it
                        // is converted and thrown, and the finally block still releases the
                        // reference.
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    return (FuncReturnBool.ADAPTER.decode(sendBytes)).ret
                } finally {
                    // Releasing here covers the return, the rethrown native failure and a decode
                    // failure alike, so the count never keeps a reference from a finished call.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        throw IllegalStateException("$this object has already been destroyed")
    }
    /**
     * Takes no key, so the request is a bare MoltenContextExtra. The reply is decoded as
     * FuncReturnList and its list is returned as is.
     */
    fun getAllKeys(): List<String> {
        // Take a reference on the native object for the duration of the call
        while (true) {
            // This check and the compare-and-set below are separate steps. If the count becomes
            // zero between them, the compare-and-set fails and the next pass breaks on zero.
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    val pointer = this.pointer
                    val moltenHook = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getAllKeys"))
                    // Like clear and getCount, this request has no parameters of its own, so only
                    // the hook extra is encoded.
                    val p = MoltenContextExtra(moltenHook)
                    val req = p.encode()
                    val sendBytes = try {
                        // The constant passed here is the only part of the native call, besides
                        // the hook's method name, that distinguishes this request from clear and
                        // getCount, which send the same message shape.
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.runtime,
                            pointer,
                            -8305126005856841235L,
                            req)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    return (FuncReturnList.ADAPTER.decode(sendBytes)).ret
                } finally {
                    // When this decrement reaches zero the object is freed even though the list
                    // has already been decoded, because the decoded list does not depend on the
                    // native object staying alive.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        throw IllegalStateException("$this object has already been destroyed")
    }
    /**
     * Returns null when the FuncReturnBool reply carries no value, so null and false are
     * different results.
     */
    fun getBool(key: String): Boolean? {
        // Take a reference on the native object for the duration of the call
        while (true) {
            val count = callCounter.get()
            // After the object has been freed, getBool throws rather than returning null, so null
            // always comes from a decoded reply.
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    val pointer = this.pointer
                    val moltenHook = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getBool"))
                    // The same request shape as containsKey, with only the hook's method name and
                    // the native constant differing.
                    val p = FuncParamsX2fc6e58c67e4a6eb(
                        key,
                        moltenHook,
                    )
                    val req = p.encode()
                    val sendBytes = try {
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.runtime,
                            pointer,
                            -1440936094182300102L,
                            req)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    return (FuncReturnBool.ADAPTER.decode(sendBytes)).ret
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        throw IllegalStateException("$this object has already been destroyed")
    }
    /**
     * Sends the key and decodes a FuncReturnBytes reply; a null ret stays null, so null and an
     * empty array are different results.
     */
    fun getBytes(key: String): ByteArray? {
        // Take a reference on the native object for the duration of the call
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            // The reference is taken before the request is built, so a freed object is detected
            // before any encoding work is done.
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    val pointer = this.pointer
                    val moltenHook = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getBytes"))
                    val p = FuncParamsX2fc6e58c67e4a6eb(
                        key,
                        moltenHook,
                    )
                    val req = p.encode()
                    val sendBytes = try {
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.runtime,
                            pointer,
                            -7504803344800115259L,
                            req)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The safe call converts the okio ByteString to a ByteArray only when ret is
                    // present; otherwise the method returns null.
                    return (FuncReturnBytes.ADAPTER.decode(sendBytes)).ret?.toByteArray()
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        throw IllegalStateException("$this object has already been destroyed")
    }
    /**
     * Sends only the hook extra and returns the Long ret field of the FuncReturnLong reply; the
     * method never returns null.
     */
    fun getCount(): Long {
        // Take a reference on the native object for the duration of the call
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    val pointer = this.pointer
                    val moltenHook = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getCount"))
                    val p = MoltenContextExtra(moltenHook)
                    val req = p.encode()
                    val sendBytes = try {
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.runtime,
                            pointer,
                            5077402300950037694L,
                            req)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The count comes from the native reply and is separate from callCounter,
                    // which only counts active references to this object.
                    return (FuncReturnLong.ADAPTER.decode(sendBytes)).ret
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        throw IllegalStateException("$this object has already been destroyed")
    }
    /**
     * Despite the name, values travel as Double in both the DoubleFuncReturn reply and the
     * matching putFloat request. Null means the reply carried no value.
     */
    fun getFloat(key: String): Double? {
        // Take a reference on the native object for the duration of the call
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            // As in every method, the retry loop can spin on contention but never sends the
            // request more than once for a single successful increment.
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    val pointer = this.pointer
                    val moltenHook = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getFloat"))
                    val p = FuncParamsX2fc6e58c67e4a6eb(
                        key,
                        moltenHook,
                    )
                    val req = p.encode()
                    val sendBytes = try {
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.runtime,
                            pointer,
                            -5250981860840734958L,
                            req)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // DoubleFuncReturn.ret is returned as decoded, with no conversion between
                    // Double and Float.
                    return (DoubleFuncReturn.ADAPTER.decode(sendBytes)).ret
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        throw IllegalStateException("$this object has already been destroyed")
    }
    /**
     * Despite the name, values travel as Long in both the FuncReturnId reply and the
     * matching putInt request. Null means the reply carried no value.
     */
    fun getInt(key: String): Long? {
        // Take a reference on the native object for the duration of the call
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            // The increment and the decrement in the finally block below always come in pairs on
            // this path, which keeps the count equal to the number of live references.
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    val pointer = this.pointer
                    val moltenHook = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getInt"))
                    val p = FuncParamsX2fc6e58c67e4a6eb(
                        key,
                        moltenHook,
                    )
                    val req = p.encode()
                    val sendBytes = try {
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.runtime,
                            pointer,
                            1935420264875966245L,
                            req)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // FuncReturnId.ret is returned without narrowing, so values outside the Int
                    // range reach the caller intact.
                    return (FuncReturnId.ADAPTER.decode(sendBytes)).ret
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        throw IllegalStateException("$this object has already been destroyed")
    }
    /**
     * Null means the FuncReturnX0bf8b5c665c57f35 reply carried no value, which is a different result
     * from an empty string.
     */
    fun getString(key: String): String? {
        // Take a reference on the native object for the duration of the call
        while (true) {
            // A key lookup on an object that has been freed ends in the IllegalStateException at
            // the end of the method, never in a null result.
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    val pointer = this.pointer
                    val moltenHook = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getString"))
                    val p = FuncParamsX2fc6e58c67e4a6eb(
                        key,
                        moltenHook,
                    )
                    val req = p.encode()
                    val sendBytes = try {
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.runtime,
                            pointer,
                            -4839845752662348576L,
                            req)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The String ret field of FuncReturnX0bf8b5c665c57f35 passes through
                    // unchanged, null included.
                    return (FuncReturnX0bf8b5c665c57f35.ADAPTER.decode(sendBytes)).ret
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        throw IllegalStateException("$this object has already been destroyed")
    }
    /**
     * Returns the raw pointer without raising callCounter, so the caller holds no reference. The
     * value is usable only while the count has not reached zero and the native object has not been
     * freed.
     */
    internal fun into(): Long {
        return this.pointer
    }
    /**
     * Sends the key and value in a FuncParamsKeyValue. The Boolean result is the ret field of the
     * reply, not the stored value.
     */
    fun putBool(key: String, value: Boolean): Boolean {
        // Take a reference on the native object for the duration of the call
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    val pointer = this.pointer
                    val moltenHook = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "putBool"))
                    // The Boolean value rides in FuncParamsKeyValue, a different request type from
                    // the ones used by putBytes, putFloat, putInt and putString.
                    val p = FuncParamsKeyValue(
                        key,
                        value,
                        moltenHook,
                    )
                    val req = p.encode()
                    val sendBytes = try {
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.runtime,
                            pointer,
                            -8974308480093884750L,
                            req)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    // The reply is decoded as FuncReturnBool, the same reply type clear,
                    // containsKey, removeKey and the other put methods use.
                    return (FuncReturnBool.ADAPTER.decode(sendBytes)).ret
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        throw IllegalStateException("$this object has already been destroyed")
    }
    /**
     * Sends the key and bytes in a KeyValueParams request and returns the ret field of the
     * FuncReturnBool reply.
     */
    fun putBytes(key: String, value: ByteArray): Boolean {
        // Take a reference on the native object for the duration of the call
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    val pointer = this.pointer
                    val moltenHook = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "putBytes"))
                    // The spread operator passes the array's bytes as varargs to ByteString.of,
                    // which builds the okio ByteString that the request's bytes field takes.
                    val p = KeyValueParams(
                        key,
                        ByteString.of(*value),
                        moltenHook,
                    )
                    val req = p.encode()
                    val sendBytes = try {
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.runtime,
                            pointer,
                            6709792885508806751L,
                            req)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    return (FuncReturnBool.ADAPTER.decode(sendBytes)).ret
                } finally {
                    // The reference is released only after the reply has been decoded, so the
                    // pointer stays valid for the whole native call that uses the request.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        throw IllegalStateException("$this object has already been destroyed")
    }
    /**
     * Stores a Double in a FuncParamsXecdec84394b20a7d. Read it back with getFloat, which uses the same
     * type.
     */
    fun putFloat(key: String, value: Double): Boolean {
        // Take a reference on the native object for the duration of the call
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    val pointer = this.pointer
                    val moltenHook = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "putFloat"))
                    // The Double value goes in FuncParamsXecdec84394b20a7d with the key and hook,
                    // unchanged, with no rounding to Float precision.
                    val p = FuncParamsXecdec84394b20a7d(
                        key,
                        value,
                        moltenHook,
                    )
                    val req = p.encode()
                    val sendBytes = try {
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.runtime,
                            pointer,
                            4214575466126601506L,
                            req)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    return (FuncReturnBool.ADAPTER.decode(sendBytes)).ret
                } finally {
                    // A native failure in putFloat still releases the reference here before the
                    // reported exception reaches the caller.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        throw IllegalStateException("$this object has already been destroyed")
    }
    /**
     * Stores a Long in a FuncParamsX9dbe604af02523eb. Read it back with getInt, which uses the same type.
     */
    fun putInt(key: String, value: Long): Boolean {
        // Take a reference on the native object for the duration of the call
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    val pointer = this.pointer
                    val moltenHook = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "putInt"))
                    // The Long value goes in FuncParamsX9dbe604af02523eb as given, so the full
                    // Long range can be sent.
                    val p = FuncParamsX9dbe604af02523eb(
                        key,
                        value,
                        moltenHook,
                    )
                    val req = p.encode()
                    val sendBytes = try {
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.runtime,
                            pointer,
                            -2007270655791258306L,
                            req)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    return (FuncReturnBool.ADAPTER.decode(sendBytes)).ret
                } finally {
                    // Like the other methods, putInt frees the native object itself if its
                    // decrement is the one that reaches zero.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        throw IllegalStateException("$this object has already been destroyed")
    }
    /**
     * Sends the key and value in a FuncParamsXc2948d66c4a66a5a. The result is the ret field of the
     * FuncReturnBool reply.
     */
    fun putString(key: String, value: String): Boolean {
        // Take a reference on the native object for the duration of the call
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    val pointer = this.pointer
                    val moltenHook = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "putString"))
                    // The key and String value travel together in FuncParamsXc2948d66c4a66a5a,
                    // alongside the hook extra built for putString.
                    val p = FuncParamsXc2948d66c4a66a5a(
                        key,
                        value,
                        moltenHook,
                    )
                    val req = p.encode()
                    val sendBytes = try {
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.runtime,
                            pointer,
                            4574130656636437504L,
                            req)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    return (FuncReturnBool.ADAPTER.decode(sendBytes)).ret
                } finally {
                    // Whichever method performs the final decrement frees the object, so a put can
                    // be the call that releases the native store.
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        throw IllegalStateException("$this object has already been destroyed")
    }
    /**
     * Sends only the key, in a FuncParamsX2fc6e58c67e4a6eb. The Boolean result is the ret field of the reply.
     */
    fun removeKey(key: String): Boolean {
        // Take a reference on the native object for the duration of the call
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    val pointer = this.pointer
                    val moltenHook = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "removeKey"))
                    // Only the key is sent; removeKey uses the same request shape as the lookup
                    // methods but passes its own constant to the native call.
                    val p = FuncParamsX2fc6e58c67e4a6eb(
                        key,
                        moltenHook,
                    )
                    val req = p.encode()
                    val sendBytes = try {
                        MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.runtime,
                            pointer,
                            -4616051643732254568L,
                            req)
                    } catch (e: RuntimeException) {
                        if (e.message == null) {
                            throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                        }
                        throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
                    }
                    return (FuncReturnBool.ADAPTER.decode(sendBytes)).ret
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        freeRustArcPtr()
                    }
                }
            }
        }
        // Calling removeKey after the object has been freed throws here instead of reporting
        // false, so false always comes from the native reply.
        throw IllegalStateException("$this object has already been destroyed")
    }
}
