/*
 * Wraps a native object, addressed by the Long pointer given to the constructor, and forwards
 * eight calls to it through MoltenFfiLibAxon.molten_ffi_axon_call. Every call runs the same
 * sequence: atomically increment callCounter, refusing when it reads zero or Long.MAX_VALUE; build
 * a context extra from an InvokeHookInfo naming the method; encode the arguments plus that extra
 * into a protobuf params message; make the native call; decode the reply as MoltenContextExtra. A
 * finally block then decrements the counter, and the decrement that reaches zero frees the native
 * object through freeRustArcPtr. Every method returns Unit, so the callback argument is the only
 * caller-supplied object passed across.
 */
package com.bytedance.axon.axon_android

import axon.proto.FuncParamsXd37ba0fc558fb19c
import axon.proto.FuncParamsCallback
import axon.proto.FuncParamsReloadCallback
import axon.proto.MoltenContextExtra


/**
 * The pointer goes up to RustArcClass, and callCounter is not declared in this class; every method
 * that dereferences the pointer first raises callCounter, so the count tracks how many callers are
 * using the native object at that moment.
 */
open class ReferralVm(pointer: Long) : RustArcClass(pointer) {
    /**
     * Sends the reload flag and the callback as a FuncParamsReloadCallback. The steps below are
     * the full pattern; each later method differs only in the params message type, the method name
     * handed to InvokeHookInfo and the Long constant passed to the native call.
     */
    fun fetchReferralHistory(reload: Boolean , callback: ReferralHistoryCallback ) {
        try {
            while (true) {
                val callCount = callCounter.get()
                // Zero means the native object has already been released, so no new call may
                // start. For example, if an earlier finally took the count from 1 to 0 and freed
                // the pointer, a later call throws here instead of passing freed memory to native
                // code.
                if (callCount == 0L) {
                    throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
                }
                // Stopping at Long.MAX_VALUE keeps callCount + 1L from wrapping to a negative
                // number, which would defeat the zero test on later calls.
                if (callCount == Long.MAX_VALUE) {
                    throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
                }
                // Retry until the increment wins against concurrent callers
                if (callCounter.compareAndSet(callCount, callCount + 1L)) {
                    break
                }
            }
            // The acquire loop sits outside this try, so a call that throws before its increment
            // succeeds never reaches the finally and cannot decrement a count it never added to.
            try {
                // The extra is built first because it travels inside the params message beside the
                // arguments; only the last InvokeHookInfo argument, the method name string,
                // changes from method to method.
                val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon" , 4818237499998158279L , 1725644231 , null , "fetchReferralHistory"))
                val paramsBuf = FuncParamsReloadCallback(reload , callback.into() , extra).encode()
                val ffiResult = try {
                    MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.runtime,
                            pointer,
                            -7715851107208745443L,
                        paramsBuf
                    )
                } catch (e: RuntimeException) {
                    // A RuntimeException from the native call becomes an UnhandledException, with
                    // "Rust panic" as the message when the exception has none, and whatever
                    // DefaultCallStatusErrorHandler.report returns is thrown instead. Other
                    // Throwables are not caught here and pass through unchanged.
                    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
                }
                // Decoding happens inside the try, so if a malformed reply makes the decoder
                // throw, the finally still returns the count.
                MoltenContextExtra.ADAPTER.decode(ffiResult)
            } finally {
                // Runs on every exit path to balance the increment. If the count is 2 while this
                // call runs, the decrement leaves 1 and nothing is freed; only a decrement that
                // lands exactly on 0 frees the native object, so it is freed once, by the last
                // user.
                if (callCounter.decrementAndGet() == 0L) {
                    freeRustArcPtr()
                }
            }
        } catch (thrown: Throwable){
            // Everything that escapes, including the IllegalStateException from the guard and the
            // reported UnhandledException, leaves through rethrow, which throws it unchanged.
            throw rethrow(thrown)
        }
    }

    /**
     * Sends the invitation code string and the callback in a FuncParamsXd37ba0fc558fb19c message;
     * the string is passed exactly as given, and this code does not check for empty input.
     */
    fun bindInvitationCode(invitationCode: String , callback: OperationCallback ) {
        try {
            while (true) {
                val callCount = callCounter.get()
                if (callCount == 0L) {
                    throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
                }
                if (callCount == Long.MAX_VALUE) {
                    throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
                }
                if (callCounter.compareAndSet(callCount, callCount + 1L)) {
                    break
                }
            }
            try {
                val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon" , 4818237499998158279L , 1725644231 , null , "bindInvitationCode"))
                val paramsBuf = FuncParamsXd37ba0fc558fb19c(invitationCode , callback.into() , extra).encode()
                val ffiResult = try {
                    MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.runtime,
                            pointer,
                            7924547594073578514L,
                        paramsBuf
                    )
                } catch (e: RuntimeException) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
                }
                MoltenContextExtra.ADAPTER.decode(ffiResult)
            } finally {
                if (callCounter.decrementAndGet() == 0L) {
                    freeRustArcPtr()
                }
            }
        } catch (thrown: Throwable){
            throw rethrow(thrown)
        }
    }

    /**
     * Takes only a callback, so the params message is FuncParamsCallback; unlike
     * fetchReferralHistory there is no reload flag to carry.
     */
    fun loadReferralHistoryFromCache(callback: ReferralHistoryCallback ) {
        try {
            while (true) {
                val callCount = callCounter.get()
                if (callCount == 0L) {
                    throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
                }
                if (callCount == Long.MAX_VALUE) {
                    throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
                }
                if (callCounter.compareAndSet(callCount, callCount + 1L)) {
                    break
                }
            }
            try {
                val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon" , 4818237499998158279L , 1725644231 , null , "loadReferralHistoryFromCache"))
                val paramsBuf = FuncParamsCallback(callback.into() , extra).encode()
                val ffiResult = try {
                    MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.runtime,
                            pointer,
                            7584468337573112437L,
                        paramsBuf
                    )
                } catch (e: RuntimeException) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
                }
                MoltenContextExtra.ADAPTER.decode(ffiResult)
            } finally {
                if (callCounter.decrementAndGet() == 0L) {
                    freeRustArcPtr()
                }
            }
        } catch (thrown: Throwable){
            throw rethrow(thrown)
        }
    }

    /**
     * Same shape as fetchReferralHistory, FuncParamsReloadCallback included, but with a
     * RewardsHistoryCallback, its own method name and its own native constant.
     */
    fun fetchRewardsHistory(reload: Boolean , callback: RewardsHistoryCallback ) {
        try {
            while (true) {
                val callCount = callCounter.get()
                if (callCount == 0L) {
                    throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
                }
                if (callCount == Long.MAX_VALUE) {
                    throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
                }
                if (callCounter.compareAndSet(callCount, callCount + 1L)) {
                    break
                }
            }
            try {
                val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon" , 4818237499998158279L , 1725644231 , null , "fetchRewardsHistory"))
                val paramsBuf = FuncParamsReloadCallback(reload , callback.into() , extra).encode()
                val ffiResult = try {
                    MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.runtime,
                            pointer,
                            1101919907265840606L,
                        paramsBuf
                    )
                } catch (e: RuntimeException) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
                }
                MoltenContextExtra.ADAPTER.decode(ffiResult)
            } finally {
                if (callCounter.decrementAndGet() == 0L) {
                    freeRustArcPtr()
                }
            }
        } catch (thrown: Throwable){
            throw rethrow(thrown)
        }
    }

    /**
     * Cache counterpart of fetchRewardsHistory, carrying only the callback and the extra in a
     * FuncParamsCallback.
     */
    fun loadRewardsHistoryFromCache(callback: RewardsHistoryCallback ) {
        try {
            while (true) {
                val callCount = callCounter.get()
                if (callCount == 0L) {
                    throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
                }
                if (callCount == Long.MAX_VALUE) {
                    throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
                }
                if (callCounter.compareAndSet(callCount, callCount + 1L)) {
                    break
                }
            }
            try {
                val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon" , 4818237499998158279L , 1725644231 , null , "loadRewardsHistoryFromCache"))
                val paramsBuf = FuncParamsCallback(callback.into() , extra).encode()
                val ffiResult = try {
                    MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.runtime,
                            pointer,
                            -802313960851933032L,
                        paramsBuf
                    )
                } catch (e: RuntimeException) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
                }
                MoltenContextExtra.ADAPTER.decode(ffiResult)
            } finally {
                if (callCounter.decrementAndGet() == 0L) {
                    freeRustArcPtr()
                }
            }
        } catch (thrown: Throwable){
            throw rethrow(thrown)
        }
    }

    /**
     * FuncParamsCallback serves here as well, because the message only holds the converted
     * callback and the extra, whichever callback type it came from.
     */
    fun fetchInvitationLink(callback: OperationCallback ) {
        try {
            while (true) {
                val callCount = callCounter.get()
                if (callCount == 0L) {
                    throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
                }
                if (callCount == Long.MAX_VALUE) {
                    throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
                }
                if (callCounter.compareAndSet(callCount, callCount + 1L)) {
                    break
                }
            }
            try {
                val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon" , 4818237499998158279L , 1725644231 , null , "fetchInvitationLink"))
                val paramsBuf = FuncParamsCallback(callback.into() , extra).encode()
                val ffiResult = try {
                    MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.runtime,
                            pointer,
                            -2704437185796826540L,
                        paramsBuf
                    )
                } catch (e: RuntimeException) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
                }
                MoltenContextExtra.ADAPTER.decode(ffiResult)
            } finally {
                if (callCounter.decrementAndGet() == 0L) {
                    freeRustArcPtr()
                }
            }
        } catch (thrown: Throwable){
            throw rethrow(thrown)
        }
    }

    /**
     * Mirrors fetchInvitationLink with the same params type and callback type; only the method
     * name string and the native constant differ.
     */
    fun loadInvitationLinkFromCache(callback: OperationCallback ) {
        try {
            while (true) {
                val callCount = callCounter.get()
                if (callCount == 0L) {
                    throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
                }
                if (callCount == Long.MAX_VALUE) {
                    throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
                }
                if (callCounter.compareAndSet(callCount, callCount + 1L)) {
                    break
                }
            }
            try {
                val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon" , 4818237499998158279L , 1725644231 , null , "loadInvitationLinkFromCache"))
                val paramsBuf = FuncParamsCallback(callback.into() , extra).encode()
                val ffiResult = try {
                    MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.runtime,
                            pointer,
                            934272881334491732L,
                        paramsBuf
                    )
                } catch (e: RuntimeException) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
                }
                MoltenContextExtra.ADAPTER.decode(ffiResult)
            } finally {
                if (callCounter.decrementAndGet() == 0L) {
                    freeRustArcPtr()
                }
            }
        } catch (thrown: Throwable){
            throw rethrow(thrown)
        }
    }

    /**
     * Passes a BoolCallback through FuncParamsCallback in the same way as the other callback-only
     * methods.
     */
    fun fetchInvitationStatus(callback: BoolCallback ) {
        try {
            while (true) {
                val callCount = callCounter.get()
                if (callCount == 0L) {
                    throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
                }
                if (callCount == Long.MAX_VALUE) {
                    throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
                }
                if (callCounter.compareAndSet(callCount, callCount + 1L)) {
                    break
                }
            }
            try {
                val extra = MoltenFfiLibAxon.buildExtra(InvokeHookInfo("axon" , 4818237499998158279L , 1725644231 , null , "fetchInvitationStatus"))
                val paramsBuf = FuncParamsCallback(callback.into() , extra).encode()
                val ffiResult = try {
                    MoltenFfiLibAxon.molten_ffi_axon_call(
                            MoltenFfiLibAxon.runtime,
                            pointer,
                            1079947660225030059L,
                        paramsBuf
                    )
                } catch (e: RuntimeException) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
                }
                MoltenContextExtra.ADAPTER.decode(ffiResult)
            } finally {
                if (callCounter.decrementAndGet() == 0L) {
                    freeRustArcPtr()
                }
            }
        } catch (thrown: Throwable){
            throw rethrow(thrown)
        }
    }

    /**
     * Reached from the finally blocks once the count hits zero, and it hands the pointer and a
     * fixed constant to molten_ffi_axon_free. It neither checks nor changes callCounter; the zero
     * count left by the caller is what makes later calls refuse to start.
     */
    override fun freeRustArcPtr() {
        try {
            try {
                MoltenFfiLibAxon.molten_ffi_axon_free(MoltenFfiLibAxon.runtime, pointer, -2433362520967217152L)
            } catch (e: RuntimeException) {
                // A panic with no message is reported as UnhandledException("Rust panic").
                val message = e.message ?: throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                // A panic that carries a message is reported with that message, matching the ?:
                // fallback the call methods use.
                throw DefaultCallStatusErrorHandler.report(UnhandledException(message))
            }
        } catch (thrown: Throwable){
            throw rethrow(thrown)
        }
    }

    /**
     * Returns the raw pointer without touching callCounter, so the Long stays usable only while
     * the count is above zero.
     */
    internal fun into(): Long {
        return pointer
    }

    companion object {}

    /**
     * Declared as returning Nothing, so the throw rethrow(thrown) expression type-checks in every
     * method while rethrow itself does the throwing.
     */
    private fun rethrow(thrown:Throwable): Nothing {
        throw thrown
    }
}
