package com.bytedance.lark.nortavan_android

import com.sun.jna.Structure
import java.io.OutputStream

/**
 * Field order must match the native struct layout: code first, then the buffer.
 */
@Structure.FieldOrder("code", "data")
open class BufferCallStatus(
    @JvmField var code: Int = 0,
    @JvmField var data: RustBuffer.ByValue = RustBuffer.ByValue()
) : Structure() {
    companion object {
        // Writes the given panic message bytes into a stream
        fun panic(bytes: ByteArray): (OutputStream) -> Unit = { it.write(bytes) }
    }
}
