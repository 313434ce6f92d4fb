/*
 * Implements KvStore over one MMKV instance, which is opened by id, mode and key the first time
 * any method touches it. Writes of a null string, byte array or string set turn into key removal,
 * and reads pass their defaults straight to MMKV's decode calls. Members without override, such as
 * putInt, putFloat, putDouble, putBytes and the sync and size helpers, are not part of KvStore.
 * They can only be reached through an MMKVStorage reference.
 */
package io.mirozo.app.kv

import com.tencent.mmkv.MMKV
import storage.KvStore

class MMKVStorage(
    private val mmapId: String,
    private val mode: Int = MMKV.MULTI_PROCESS_MODE,
    private val cryptKey: String? = null
) : KvStore {
    
    /**
     * Opening is deferred until first use, so creating the object, as KVStorageManager's cache
     * does, does not touch MMKV storage.
     */
    private val mmkv: MMKV by lazy { MMKV.mmkvWithID(mmapId, mode, cryptKey) }
    
    override fun putString(key: String, value: String?) {
        // Storing null removes the key, so a later getString returns the caller's default.
        if (value == null) {
            mmkv.removeValueForKey(key)
        } else {
            mmkv.encode(key, value)
        }
    }
    
    override fun getString(key: String, defaultValue: String?): String? = mmkv.decodeString(key, defaultValue)
    
    fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }
    
    override fun getInt(key: String, defaultValue: Int): Int = mmkv.decodeInt(key, defaultValue)
    
    override fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }
    
    override fun getLong(key: String, defaultValue: Long): Long = mmkv.decodeLong(key, defaultValue)
    
    fun putFloat(key: String, value: Float) {
        mmkv.encode(key, value)
    }
    
    override fun getFloat(key: String, defaultValue: Float): Float = mmkv.decodeFloat(key, defaultValue)
    
    fun putDouble(key: String, value: Double) {
        mmkv.encode(key, value)
    }
    
    override fun getDouble(key: String, defaultValue: Double): Double = mmkv.decodeDouble(key, defaultValue)
    
    override fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }
    
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmkv.decodeBool(key, defaultValue)
    
    fun putBytes(key: String, value: ByteArray?) {
        if (value == null) {
            mmkv.removeValueForKey(key)
        } else {
            mmkv.encode(key, value)
        }
    }
    
    override fun getBytes(key: String, defaultValue: ByteArray?): ByteArray? = mmkv.decodeBytes(key, defaultValue)
    
    override fun putStringSet(key: String, value: Set<String>?) {
        if (value == null) {
            mmkv.removeValueForKey(key)
        } else {
            mmkv.encode(key, value)
        }
    }
    
    override fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>? {
        return mmkv.decodeStringSet(key, defaultValue)
    }
    
    override fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }
    
    override fun clear() {
        mmkv.clearAll()
    }
    
    override fun contains(key: String): Boolean = mmkv.containsKey(key)
    
    /**
     * A null from allKeys becomes an empty array.
     */
    fun getAllKeys(): Array<String> = mmkv.allKeys() ?: emptyArray()
    
    /**
     * sync writes pending data before it returns, while async schedules the write instead.
     */
    fun sync() {
        mmkv.sync()
    }
    
    fun async() {
        mmkv.async()
    }
    
    fun count(): Long = mmkv.count()
    
    fun totalSize(): Long = mmkv.totalSize()
}
