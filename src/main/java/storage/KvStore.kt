/*
 * Typed puts and gets over string keys; Kotlin callers may omit the default, which is then null,
 * zero or false by type.
 */
package storage

/**
 * A key-value store; io.mirozo.app.kv.MMKVStorage is the one implementation. A getter returns its
 * default when the key is absent.
 */
interface KvStore {
    fun putString(key: String, value: String?)

    fun getString(key: String, defaultValue: String? = null): String?

    fun getInt(key: String, defaultValue: Int = 0): Int

    fun putLong(key: String, value: Long)

    fun getLong(key: String, defaultValue: Long = 0L): Long

    fun getFloat(key: String, defaultValue: Float = 0f): Float

    fun getDouble(key: String, defaultValue: Double = 0.0): Double

    fun putBoolean(key: String, value: Boolean)

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean

    fun getBytes(key: String, defaultValue: ByteArray? = null): ByteArray?

    fun putStringSet(key: String, value: Set<String>?)

    fun getStringSet(key: String, defaultValue: Set<String>? = null): Set<String>?

    fun remove(key: String)

    fun clear()

    /**
     * contains tells an absent key from one stored with the same value as the default, which the
     * getters cannot.
     */
    fun contains(key: String): Boolean
}
