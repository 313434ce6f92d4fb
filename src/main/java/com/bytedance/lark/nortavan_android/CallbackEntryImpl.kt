/*
 * Callback entry handed to the native runtime by molten_ffi_init; invoke never returns normally
 * and throws in every case.
 */
package com.bytedance.lark.nortavan_android

internal class CallbackEntryImpl internal constructor() : CallbackEntry {
    companion object {
        @JvmStatic
        val entry: CallbackEntry = CallbackEntryImpl()
    }

    override fun invoke(
        instanceId: Long,
        methodId: Long,
        params: RustBuffer.ByValue,
        outBuf: RustBufferByReference
    ): Int {
        // The lookup runs under the cache's lock; a ClassCastException is thrown when instanceId
        // is present, otherwise a RuntimeException naming the id.
        synchronized(DorlaDorCache.INSTANCE) {
            // A registered instance is not a callback this entry can dispatch to
            if (DorlaDorCache.cache[instanceId] != null) {
                throw ClassCastException()
            }
        }
        throw RuntimeException("No registered callback<InstanceId($instanceId)>")
    }
}
