/*
 * Wraps KVStorageManager so that callers need only a Context. Each request initialises the manager
 * first, and getDefaultStorage caches the "axon" store.
 */
package io.mirozo.app.kv

import android.content.Context
import android.util.Log
import storage.KvStore

object KVStorageProvider {

    @Volatile
    private var cachedStorage: KvStore? = null

    /**
     * 获取 KV 存储实例
     *
     * @param context Application 或 Activity 上下文
     * @param mmapId 存储 ID
     * @return KV 存储实例
     */
    fun getStorage(context: Context, mmapId: String): KvStore {
        try {
            KVStorageManager.initialize(context.applicationContext ?: context)
        } catch (e: Exception) {
            // The failure is only logged, and initialized stays false, so the getStorage call
            // below then throws IllegalStateException.
            Log.e("KVStore", "Failed to initialize KVStorageManager", e)
        }
        return KVStorageManager.getStorage(mmapId)
    }

    fun getDefaultStorage(context: Context): KvStore {
        if (cachedStorage == null) {
            synchronized(this) {
                // Checked again under the lock so that concurrent first calls store one instance.
                if (cachedStorage == null) {
                    cachedStorage = getStorage(context, "axon")
                }
            }
        }
        return cachedStorage!!
    }

}
