package io.mirozo.app.kv

import com.tencent.mmkv.MMKV
import storage.KvStore

/**
 * A KvStore over one MMKV instance. mode follows KVConfig: 1 means single-process, 2 means
 * multi-process.
 */
class MMKVStorage(
    private val mmapId: String,
    private val mode: Int = 2,
    private val cryptKey: String? = null
) : KvStore {
    
    /**
     * Created on first read or write, not at construction. Kotlin's lazy is synchronized by
     * default, so concurrent first calls share one instance.
     */
    private val mmkv: MMKV by lazy { MMKV.x(mode, mmapId, cryptKey) }
    
    override fun putString(key: String, value: String?) {
        // A null value goes to the same call as remove, so putting null and removing the key have
        // the same effect.
        if (value == null) {
            mmkv.y(key)
        } else {
            mmkv.r(key, value)
        }
    }
    
    override fun getString(key: String, defaultValue: String?): String? = mmkv.k(key, defaultValue)
    
    /**
     * The put methods without override, and the extras below, are reachable only through an
     * MMKVStorage reference, not through KvStore.
     */
    fun putInt(key: String, value: Int) {
        mmkv.o(value, key)
    }
    
    override fun getInt(key: String, defaultValue: Int): Int = mmkv.i(defaultValue, key)
    
    override fun putLong(key: String, value: Long) {
        mmkv.p(value, key)
    }
    
    override fun getLong(key: String, defaultValue: Long): Long = mmkv.j(defaultValue, key)
    
    fun putFloat(key: String, value: Float) {
        mmkv.n(value, key)
    }
    
    override fun getFloat(key: String, defaultValue: Float): Float = mmkv.h(defaultValue, key)
    
    fun putDouble(key: String, value: Double) {
        mmkv.q(key, value)
    }
    
    override fun getDouble(key: String, defaultValue: Double): Double = mmkv.g(key, defaultValue)
    
    override fun putBoolean(key: String, value: Boolean) {
        mmkv.t(key, value)
    }
    
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmkv.e(key, defaultValue)
    
    fun putBytes(key: String, value: ByteArray?) {
        if (value == null) {
            mmkv.y(key)
        } else {
            mmkv.u(key, value)
        }
    }
    
    override fun getBytes(key: String, defaultValue: ByteArray?): ByteArray? = mmkv.f(key, defaultValue)
    
    override fun putStringSet(key: String, value: Set<String>?) {
        if (value == null) {
            mmkv.y(key)
        } else {
            mmkv.s(key, value)
        }
    }
    
    override fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>? {
        return mmkv.l(key, defaultValue)
    }
    
    override fun remove(key: String) {
        mmkv.y(key)
    }
    
    override fun clear() {
        mmkv.clearAll()
    }
    
    override fun contains(key: String): Boolean = mmkv.c(key)
    
    /**
     * A null key array becomes empty, so callers never see null.
     */
    fun getAllKeys(): Array<String> = mmkv.a() ?: emptyArray()
    
    fun sync() {
        mmkv.A()
    }
    
    fun async() {
        mmkv.b()
    }
    
    fun count(): Long = mmkv.d()
    
    fun totalSize(): Long = mmkv.B()
}
