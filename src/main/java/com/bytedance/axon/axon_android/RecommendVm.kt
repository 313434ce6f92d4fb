/*
 * Wraps a Rust-side recommend object, held by a raw pointer, and exposes its operations to Kotlin
 * through one shared FFI entry point. Every public method follows the same path. It takes a
 * reference on callCounter with a compare-and-set loop, builds an extra blob from an
 * InvokeHookInfo naming the method, and encodes the arguments plus that blob into a protobuf
 * params message. It then calls molten_ffi_axon_call with its own function id and decodes the
 * protobuf reply. The counter is shared by all calls: whichever release drops it to zero frees the
 * Rust object, and a counter already at zero makes every later call throw.
 */
package com.bytedance.axon.axon_android

import axon.proto.RecommendRequestFuncParams
import axon.proto.FuncParamsXfe116215a30fd63d
import axon.proto.FuncParamsCallback
import axon.proto.ListenerParams
import axon.proto.FuncReturnRecommend
import axon.proto.FuncReturnX0bf8b5c665c57f35
import axon.proto.MoltenContextExtra

/**
 * The pointer and callCounter used below are not declared here and come from RustArcClass.
 */
public class RecommendVm(pointer: Long): RustArcClass(pointer) {

    /**
     * Returns the string the Rust side sends back in FuncReturnX0bf8b5c665c57f35.ret.
     */
    public fun registerRecommendListener(listener: RecommendChangedListener): String {
        // Hold a reference on the Rust object while the call runs.
        while (true) {
            val count = callCounter.get()
            // Zero means the last reference was already released and the Rust object freed, so no
            // call may start.
            if (count == 0L) {
                throw IllegalStateException(javaClass.simpleName + " object has already been destroyed")
            }
            // Refuses to increment past Long.MAX_VALUE, which would wrap to a negative count.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(javaClass.simpleName + " call counter would overflow")
            }
            // If another thread changed the count between get and compareAndSet, the loop rereads
            // and retries; for example 3 becomes 4 only if it is still 3 at the swap.
            if (callCounter.compareAndSet(count, count + 1L)) {
                break
            }
        }
        try {
            val ptr = pointer
            // The hook info carries the method name, so each call builds its own extra blob
            // identifying which operation it belongs to.
            val extraBytes = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "registerRecommendListener")
            )
            // listener.into() converts the Kotlin listener to its FFI form before it is placed in
            // the params next to the extra bytes.
            val paramsBuf = ListenerParams(listener.into(), extraBytes).encode()
            val __result = try {
                // The long constant selects which Rust function the shared entry point runs; each
                // method in this class passes a different one.
                MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -5702173153183170728L, paramsBuf)
            } catch (e: RuntimeException) {
                // A RuntimeException from the native call is wrapped, handed to
                // DefaultCallStatusErrorHandler.report, and whatever report returns is thrown; the
                // finally block still releases the reference.
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
            }
            val res = FuncReturnX0bf8b5c665c57f35.ADAPTER.decode(__result)
            return res.ret
        } finally {
            // Runs on every exit, normal or thrown, so each successful increment is matched by one
            // decrement; if this release takes the count from 1 to 0, the Rust object is freed
            // here.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    public fun unregisterRecommendListener(listenerId: String) {
        // Hold a reference on the Rust object while the call runs.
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
            val extraBytes = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "unregisterRecommendListener")
            )
            // Only the id string and extra bytes are sent; the id is passed as given, with no
            // check on the Kotlin side.
            val paramsBuf = FuncParamsXfe116215a30fd63d(listenerId, extraBytes).encode()
            val __result = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -1230047438434293037L, paramsBuf)
            } catch (e: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
            }
            // The reply is decoded as a MoltenContextExtra, and this method returns Unit.
            val __extra = MoltenContextExtra.ADAPTER.decode(__result)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    public fun loadRecommendFromCache(callback: RecommendCallback) {
        // Hold a reference on the Rust object while the call runs.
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
            val extraBytes = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "loadRecommendFromCache")
            )
            // Uses the same params type as fetchRecommend; the two calls differ only in the
            // function id passed below.
            val paramsBuf = FuncParamsCallback(callback.into(), extraBytes).encode()
            val __result = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -7752284213218973715L, paramsBuf)
            } catch (e: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
            }
            val __extra = MoltenContextExtra.ADAPTER.decode(__result)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    public fun fetchRecommend(callback: RecommendCallback) {
        // Hold a reference on the Rust object while the call runs.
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
            val extraBytes = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "fetchRecommend")
            )
            val paramsBuf = FuncParamsCallback(callback.into(), extraBytes).encode()
            val __result = try {
                // Same arguments as loadRecommendFromCache, but a different function id, so the
                // Rust side runs a different function.
                MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -3281248894742763539L, paramsBuf)
            } catch (e: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
            }
            val __extra = MoltenContextExtra.ADAPTER.decode(__result)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * The three strings are passed unchanged in RecommendRequestFuncParams.
     */
    public fun executeRecommend(recommendType: String, id: String, extra: String, callback: ExecuteRecommendCallback) {
        // Hold a reference on the Rust object while the call runs.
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
            val extraBytes = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "executeRecommend")
            )
            // The ExecuteRecommendCallback is converted with into() and placed after the three
            // strings, followed by the extra bytes.
            val paramsBuf = RecommendRequestFuncParams(recommendType, id, extra, callback.into(), extraBytes).encode()
            val __result = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -4176906028759886719L, paramsBuf)
            } catch (e: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
            }
            val __extra = MoltenContextExtra.ADAPTER.decode(__result)
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    public fun getCachedRecommend(): GetRecommendResponse? {
        // Hold a reference on the Rust object while the call runs.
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
            val extraBytes = MoltenFfiLibAxon.buildExtra(
                InvokeHookInfo("axon", 4818237499998158279L, 1725644231, null, "getCachedRecommend")
            )
            // With no arguments to send, the params message carries only the extra bytes.
            val paramsBuf = MoltenContextExtra(extraBytes).encode()
            val __result = try {
                MoltenFfiLibAxon.molten_ffi_axon_call(MoltenFfiLibAxon.runtime, ptr, -3254724039472341212L, paramsBuf)
            } catch (e: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
            }
            // If ret is absent in the reply, null is returned; otherwise it is converted to a
            // GetRecommendResponse with into().
            return FuncReturnRecommend.ADAPTER.decode(__result).ret?.into()
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /**
     * Returns the raw pointer without touching callCounter, so the caller must make sure the
     * object is not freed while the value is used.
     */
    internal fun into(): Long {
        return pointer
    }

    /**
     * Free Rust bridge obj.
     */
    override fun freeRustArcPtr() {
        try {
            // Releases the Rust object through the same runtime; in this class it is reached from
            // each method's finally block once the counter hits zero, so it must not run twice for
            // one pointer.
            MoltenFfiLibAxon.molten_ffi_axon_free(MoltenFfiLibAxon.runtime, pointer, 4346019167065866240L)
        } catch (e: RuntimeException) {
            throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
        }
    }

    public companion object {

    }
}
