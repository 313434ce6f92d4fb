package io.mirozo.app.kv

// mode: 1 为单进程，2 为多进程
data class KVConfig(
    val mmapId: String,
    val mode: Int = 2,
    val cryptKey: String? = null
) {
    /**
     * Builder defaults match the constructor: mode 2, no crypt key. Only mmapId gets a default
     * here, "default".
     */
    class Builder {
        private var mmapId: String = "default"
        private var mode: Int = 2
        private var cryptKey: String? = null

        fun mmapId(id: String) = apply { this.mmapId = id }
        fun multiProcess() = apply { this.mode = 2 }
        fun singleProcess() = apply { this.mode = 1 }
        fun cryptKey(key: String?) = apply { this.cryptKey = key }
        
        fun build() = KVConfig(mmapId, mode, cryptKey)
    }
}
