/*
 * Describes one MMKV store by its id, process mode and optional encryption key. The Builder
 * defaults to id "default", multi-process mode and no key.
 */
package io.mirozo.app.kv

import com.tencent.mmkv.MMKV

// mode: 1 为单进程，2 为多进程
data class KVConfig(
    val mmapId: String,
    val mode: Int = MMKV.MULTI_PROCESS_MODE,
    val cryptKey: String? = null
) {
    class Builder {
        private var mmapId: String = "default"
        private var mode: Int = MMKV.MULTI_PROCESS_MODE
        private var cryptKey: String? = null

        fun mmapId(id: String) = apply { this.mmapId = id }
        fun multiProcess() = apply { this.mode = MMKV.MULTI_PROCESS_MODE }
        fun singleProcess() = apply { this.mode = MMKV.SINGLE_PROCESS_MODE }
        /**
         * Passing null leaves the store unencrypted.
         */
        fun cryptKey(key: String?) = apply { this.cryptKey = key }
        
        fun build() = KVConfig(mmapId, mode, cryptKey)
    }
}
