/*
 * Binds the native library through JNA and declares its entry points: freeing an object, calls
 * with and without an object pointer, a constructor returning a pointer, and buffer allocation,
 * release and copying.
 */
package com.bytedance.lark.nortavan_android

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer

internal interface NativeLib : Library {
    companion object {
        /**
         * Loaded on first use; the library name comes from the molten_ffi.nortavan.lib_name system
         * property, with a fixed default when that property is unset.
         */
        val INSTANCE: NativeLib by lazy {
            val libName = synchronized(CodecErrorMapper::class.java) {
                System.getProperty("molten_ffi.nortavan.lib_name") ?: "lark"
            }
            Native.load(libName, NativeLib::class.java)
        }

        /**
         * Initialized once, lazily, by molten_ffi_init with the callback entry; every native call
         * passes this value, so the first call triggers both the library load and the init.
         */
        val runtime: Long by lazy {
            INSTANCE.molten_ffi_init(0, 4232888363562487496L, CallbackEntryImpl.entry)
        }
    }

    fun molten_ffi_init(frontend: Int, library_id: Long, entry: CallbackEntry): Long

    fun molten_ffi_nortavan_free(runtime: Long, pointer: Pointer, method: Long, out_err: RustCallStatus)

    fun molten_ffi_nortavan_call5(runtime: Long, pointer: Pointer, method: Long, param: RustBuffer.ByValue, out_err: RustCallStatus)

    fun molten_ffi_nortavan_call7(runtime: Long, pointer: Pointer, method: Long, param: RustBuffer.ByValue, out_err: RustCallStatus): RustBuffer.ByValue

    fun molten_ffi_nortavan_call3(runtime: Long, method: Long, param: RustBuffer.ByValue, out_err: RustCallStatus): RustBuffer.ByValue

    fun molten_ffi_nortavan_call1(runtime: Long, method: Long, param: RustBuffer.ByValue, out_err: RustCallStatus)

    fun molten_ffi_nortavan_new1(runtime: Long, method: Long, bytes: RustBuffer.ByValue, out_err: RustCallStatus): Pointer

    fun uniffi_rustbuffer_alloc(capacity: Int, out_err: RustCallStatus): RustBuffer.ByValue

    fun uniffi_rustbuffer_free(buf: RustBuffer.ByValue, out_err: RustCallStatus)

    fun uniffi_rustbuffer_from_bytes(bytes: ForeignBytes.ByValue, out_err: RustCallStatus): RustBuffer.ByValue
}
