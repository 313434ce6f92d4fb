package com.bytedance.lark.nortavan_android

/**
 * @suppress
 */
fun allocate(size: Int): RustBuffer.ByValue {
    // The native call fills in status; the returned buffer is only used when status reports
    // success.
    val status = RustCallStatus()
    val buffer = NativeLib.INSTANCE.uniffi_rustbuffer_alloc(size, status);
    return if (status.isSuccess()) {
        buffer
    } else if (status.isError()) {
        throw CallErrorFactory.createCallError(status.error_buf)
    } else if (status.isPanic()) {
        // when the rust code sees a panic, it tries to construct a rustbuffer
        // with the message.  but if that code panics, then it just sends back
        // an empty buffer.
        if (status.error_buf.len > 0) {
            // The panic message buffer belongs to this side, so the finally block frees it even if
            // reading or decoding throws.
            val message = try {
                status.error_buf.data?.getByteArray(0, status.error_buf.len)?.let { String(it, Charsets.UTF_8) }!!
            } finally {
                free(status.error_buf)
            }
            throw UnhandledException(message)
        } else {
            throw UnhandledException("Rust panic")
        }
    } else {
        throw UnhandledException("Unknown rust call status: $status.code")
    }
}

fun toByteArray(buf: RustBuffer.ByValue): ByteArray {
    val byteArr = buf.data?.getByteArray(0, buf.len)
    // The bytes are copied out before the native memory is released; buf must not be used after
    // this call.
    free(buf)
    return byteArr!!
}

/**
 * @suppress
 */
fun free(buf: RustBuffer.ByValue) {
    val status = RustCallStatus()
    NativeLib.INSTANCE.uniffi_rustbuffer_free(buf, status)
    if (status.isSuccess()) {
    } else if (status.isError()) {
        throw CallErrorFactory.createCallError(status.error_buf)
    } else if (status.isPanic()) {
        // when the rust code sees a panic, it tries to construct a rustbuffer
        // with the message.  but if that code panics, then it just sends back
        // an empty buffer.
        if (status.error_buf.len > 0) {
            val message = try {
                status.error_buf.data?.getByteArray(0, status.error_buf.len)?.let { String(it, Charsets.UTF_8) }!!
            } finally {
                // The error buffer is released through this same function.
                free(status.error_buf)
            }
            throw UnhandledException(message)
        } else {
            throw UnhandledException("Rust panic")
        }
    } else {
        throw UnhandledException("Unknown rust call status: $status.code")
    }
};
