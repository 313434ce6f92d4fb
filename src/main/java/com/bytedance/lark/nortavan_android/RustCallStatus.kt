/*
 * Mirrors the native call status: code 0 means success, 1 an error and 2 a panic, and error_buf
 * holds the payload for the latter two.
 */
package com.bytedance.lark.nortavan_android

import com.sun.jna.Structure

@Structure.FieldOrder("code", "error_buf")
open class RustCallStatus : Structure() {
    @JvmField
    var code: Byte = 0
    @JvmField
    var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    fun isSuccess(): Boolean = this.code.toInt() == 0
    fun isError(): Boolean = this.code.toInt() == 1
    fun isPanic(): Boolean = this.code.toInt() == 2
}
