/*
 * Initialises MMKV once under filesDir/mmkv and hands out KvStore instances cached by id, mode and
 * key hash, so repeated requests reuse one MMKVStorage.
 */
package io.mirozo.app.kv

import android.content.Context
import com.tencent.mmkv.MMKV
import storage.KvStore

object KVStorageManager {
    private var initialized = false
    
    // 存储实例缓存，避免重复创建
    private val storageCache = mutableMapOf<String, KvStore>()
    
    fun initialize(context: Context) {
        if (initialized) return
        
        // 初始化 MMKV
        MMKV.initialize(context, context.filesDir.absolutePath + "/mmkv")
        
        initialized = true
    }
    
    /**
     * 根据KVConfig获取存储实例
     */
    fun getStorage(config: KVConfig): KvStore {
        if (!initialized) throw IllegalStateException("KVStorageManager must be initialized before use")
        
        // For id "axon", multi-process mode (2) and no key, null.hashCode() is 0, which gives the
        // key "axon_2_0".
        val cacheKey = "${config.mmapId}_${config.mode}_${config.cryptKey.hashCode()}"
        return storageCache.getOrPut(cacheKey) {
            MMKVStorage(config.mmapId, config.mode, config.cryptKey)
        }
    }
    
    fun getStorage(mmapId: String): KvStore {
        return getStorage(KVConfig.Builder().mmapId(mmapId).cryptKey(null).build())
    }
}
