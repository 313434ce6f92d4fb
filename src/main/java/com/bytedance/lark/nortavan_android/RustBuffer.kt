/*
 * Mirrors the native buffer struct, with capacity, length and data pointer in that order, and
 * wraps its allocation, copy-out and release calls.
 */
package com.bytedance.lark.nortavan_android

import com.sun.jna.Pointer
import com.sun.jna.Structure

@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {

    @JvmField
    var capacity: Int = 0

    @JvmField
    var len: Int = 0

    @JvmField
    var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue

    companion object {
        /**
         * Throws when the status is not success; the returned buffer must later be released,
         * either directly through free or through toBytes.
         */
        fun alloc(size: Int): RustBuffer.ByValue {
            val status = RustCallStatus()
            val buffer = NativeLib.INSTANCE.uniffi_rustbuffer_alloc(size, status)
            if (!status.isSuccess()) {
                throw UnhandledException("RustBuffer allocation failed")
            }
            return buffer
        }

        // Copies the contents out and releases the native buffer
        fun toBytes(buffer: RustBuffer.ByValue): ByteArray {
            try {
                // A null data pointer yields an empty array; otherwise len bytes are copied
                // starting at offset 0.
                return buffer.data?.getByteArray(0L, buffer.len) ?: ByteArray(0)
            } finally {
                free(buffer)
            }
        }

        fun free(buffer: RustBuffer.ByValue) {
            val status = RustCallStatus()
            NativeLib.INSTANCE.uniffi_rustbuffer_free(buffer, status)
        }
    }
}
