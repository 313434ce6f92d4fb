package com.bytedance.axon.axon_android

import axon.proto.FuncParamsName
import axon.proto.FuncResultAnyClawProfileFile
import axon.proto.FuncResultAnyClawProfilePlansResponse
import axon.proto.FuncResultGetAnyClawProfileResponse
import axon.proto.MoltenContextExtra

import kotlin.coroutines.suspendCoroutine

/**
 * Kotlin handle to a reference-counted native object; callCounter counts this handle plus every
 * call in flight, and zero means the native reference is already freed.
 */
class AnyClawProfileVm
internal constructor(pointer: Long) : RustArcClass(pointer) {
    override fun freeRustArcPtr() = MoltenFfiLibAxon.molten_ffi_axon_free_arc_ref__class_AnyClawProfileVm(this.pointer)

    @Throws(AxonCommonError::class)
    suspend fun getPlansFromCache(): GetAnyClawProfilePlansResponse? {
        // Take a reference on the native object for the duration of the call
        do {
            val count = this.callCounter.get()
            // A zero count means the native reference was freed; incrementing from here would
            // touch a dangling pointer.
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            // Refuse rather than wrap to a negative count, which would break the zero check that
            // frees the object.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1L))
        try {
            // Read the pointer once, after the counter is raised, and use that copy across the
            // suspension.
            val pointer = this.pointer
            val structInst = MoltenFfiLibAxon.Companion
            val __extra = structInst.buildExtra(InvokeHookInfo(moduleName = "axon", hookSignature = 4818237499998158279L, hook = 1725644231, outputSignature = null, methodName = "getPlansFromCache"))
            val __var0 = MoltenContextExtra(__extra).encode()
            val __result = try {
                // The continuation is handed to native code through ContProxy and resumed with the
                // encoded result bytes.
                suspendCoroutine<ByteArray> { __cont ->
                    val __contPtr = ContProxy(__cont).into()
                    val __runtimePtr = structInst.getRuntime()
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(__contPtr, __runtimePtr, pointer, 6311978677153951793L, __var0)
                }
            } catch(e: RuntimeException) {
                // A RuntimeException from the native call is reported and rethrown as
                // UnhandledException, with "Rust panic" used when it has no message.
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
            }
            val __funcResult = FuncResultAnyClawProfilePlansResponse.ADAPTER.decode(__result)
            // An error result is thrown before ret is read, so ret is only needed on success.
            __funcResult.err?.let { err -> throw err.err.into() }
            // A result with neither err nor ret throws NullPointerException here.
            val __rawReturn = __funcResult.ret!!
            // An absent inner ret returns null, meaning nothing is cached.
            return __rawReturn.ret?.into()
        } finally {
            // Whichever decrement reaches zero frees the native reference, so the object stays
            // alive until this call has returned.
            if (this.callCounter.decrementAndGet() == 0L) {
                this.freeRustArcPtr()
            }
        }
    }

    /** Get the profile data from the cache. Returns null if there is no profile. */
    @Throws(AxonCommonError::class)
    suspend fun getProfileDataFromCache(): GetAnyClawProfileResponse? {
        // Take a reference on the native object for the duration of the call
        do {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1L))
        try {
            val pointer = this.pointer
            val structInst = MoltenFfiLibAxon.Companion
            val __extra = structInst.buildExtra(InvokeHookInfo(moduleName = "axon", hookSignature = 4818237499998158279L, hook = 1725644231, outputSignature = null, methodName = "getProfileDataFromCache"))
            val __var0 = MoltenContextExtra(__extra).encode()
            val __result = try {
                suspendCoroutine<ByteArray> { __cont ->
                    val __contPtr = ContProxy(__cont).into()
                    val __runtimePtr = structInst.getRuntime()
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(__contPtr, __runtimePtr, pointer, -1821699802208197240L, __var0)
                }
            } catch(e: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
            }
            val __funcResult = FuncResultGetAnyClawProfileResponse.ADAPTER.decode(__result)
            __funcResult.err?.let { err -> throw err.err.into() }
            val __rawReturn = __funcResult.ret!!
            return __rawReturn.ret?.into()
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.freeRustArcPtr()
            }
        }
    }

    @Throws(AxonCommonError::class)
    suspend fun getProfileFileFromCache(name: String): AnyClawProfileFile? {
        // Take a reference on the native object for the duration of the call
        do {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("$this object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("$this call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1L))
        try {
            val pointer = this.pointer
            val structInst = MoltenFfiLibAxon.Companion
            val __extra = structInst.buildExtra(InvokeHookInfo(moduleName = "axon", hookSignature = 4818237499998158279L, hook = 1725644231, outputSignature = null, methodName = "getProfileFileFromCache"))
            // Unlike the other calls, the name is encoded together with the context extra in a
            // single parameter message.
            val __var1 = FuncParamsName(name, __extra)
            val __param = __var1.encode()
            val __result = try {
                suspendCoroutine<ByteArray> { __cont ->
                    val __contPtr = ContProxy(__cont).into()
                    val __runtimePtr = structInst.getRuntime()
                    MoltenFfiLibAxon.molten_ffi_axon_async_call(__contPtr, __runtimePtr, pointer, 153704812229503290L, __param)
                }
            } catch(e: RuntimeException) {
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message ?: "Rust panic"))
            }
            val __funcResult = FuncResultAnyClawProfileFile.ADAPTER.decode(__result)
            __funcResult.err?.let { err -> throw err.err.into() }
            val __rawReturn = __funcResult.ret!!
            return __rawReturn.ret?.into()
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.freeRustArcPtr()
            }
        }
    }

    companion object {
    }
}
