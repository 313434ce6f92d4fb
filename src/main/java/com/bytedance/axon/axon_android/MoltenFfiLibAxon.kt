/*
 * Declares the JNI entry points of the axon native library and loads that library when the
 * companion is first initialized. molten_ffi_init creates the runtime handle lazily, passing
 * CallbackEntry as the callback class. The optional contextHook can be set only inside the module.
 * It receives context buffers around each invoked callback and builds call extras, and while it is
 * null those helpers return null or do nothing.
 */
package com.bytedance.axon.axon_android

import okio.ByteString
import okio.ByteString.Companion.toByteString

class MoltenFfiLibAxon private constructor() {
    companion object {
        @JvmStatic
        external fun molten_ffi_init(library_id: Long, callback_entry: Class<*>): Long

        @JvmStatic
        external fun molten_ffi_axon_call(
            runtime: Long,
            instance: Long,
            method: Long,
            params: ByteArray
        ): ByteArray

        @JvmStatic
        external fun molten_ffi_axon_async_call(
            cont: Long,
            runtime: Long,
            instance: Long,
            method: Long,
            params: ByteArray
        )

        @JvmStatic
        external fun molten_ffi_axon_free(runtime: Long, instance: Long, method: Long)

        /**
         * A RuntimeException from the native free is rethrown as an UnhandledException reported
         * through DefaultCallStatusErrorHandler, using "Rust panic" when it has no message.
         */
        fun molten_ffi_axon_free_arc_ref__class_AnyClawProfileVm(pointer: Long) {
            try {
                molten_ffi_axon_free(runtime, pointer, 6529483156263796736L)
            } catch (e: RuntimeException) {
                if (e.message == null) {
                    throw DefaultCallStatusErrorHandler.report(UnhandledException("Rust panic"))
                }
                throw DefaultCallStatusErrorHandler.report(UnhandledException(e.message!!))
            }
        }

        var contextHook: ContextHook? = null
            internal set

        /**
         * A null buffer or a null hook gives null, which makes the matching onInvokeeEnd call a
         * no-op.
         */
        fun onInvokeeStart(buf: ByteString?): Any? {
            return buf?.let { contextHook?.onInvokeeStart(it.toByteArray()) }
        }

        fun onInvokeeEnd(obj: Any?) {
            obj?.let {
                contextHook?.onInvokeeEnd(it)
            }
        }

        fun buildExtra(info: InvokeHookInfo): ByteString? {
            return contextHook?.onInvoke(info)?.toByteString()
        }

        init {
            // This runs before runtime can be read, so the external functions are bound before
            // molten_ffi_init is called.
            System.loadLibrary(findLibraryName("axon"))
        }

        /**
         * Computed once on first read under lazy's default synchronization, so concurrent first
         * callers share a single init call.
         */
        internal val runtime: Long by lazy {
            val libraryId = 4818237499998158279L
            molten_ffi_init(libraryId, CallbackEntry::class.java)
        }

        fun getRuntime(): Long = runtime
    }
}
