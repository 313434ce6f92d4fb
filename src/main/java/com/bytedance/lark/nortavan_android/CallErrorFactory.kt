/*
 * Turns a native CALL_ERROR status into an exception after freeing its error buffer.
 */
package com.bytedance.lark.nortavan_android

internal object CallErrorFactory {
    fun createCallError(error_buf: RustBuffer.ByValue): UnhandledException {
        RustBuffer.free(error_buf)
        return UnhandledException("Unexpected CALL_ERROR")
    }
}
