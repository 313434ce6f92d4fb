package com.bytedance.lark.nortavan_android

import com.sun.jna.Callback

/**
 * The entry the native library calls back through; handed over once in molten_ffi_init.
 */
interface CallbackEntry : Callback {
    fun invoke(instanceId: Long, methodId: Long, params: RustBuffer.ByValue, outBuf: RustBufferByReference): Int
}
