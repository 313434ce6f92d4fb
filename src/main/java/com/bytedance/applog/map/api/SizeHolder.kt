package com.bytedance.applog.map.api

import org.json.JSONObject

/**
 * Keeps a running byte total against maxSize and adds JSON or map entries only while the total
 * stays within it.
 */
class SizeHolder(val maxSize: Int, var currentSize: Int = 0) {

    /**
     * The size is added even when it passes the limit, so a rejected entry still uses up budget;
     * for example, max 10 and current 8 plus 5 gives 13 and returns false.
     */
    fun addSize(size: Int): Boolean {
        currentSize += size
        return currentSize <= maxSize
    }

    /**
     * Uses >=, so a total of exactly maxSize counts as overflow even though addSize accepted it.
     */
    fun isOverflow(): Boolean {
        return currentSize >= maxSize
    }

    fun putBySizeHolder(json: JSONObject, key: String, value: Any?) {
        value ?: return
        // The cost is the escaped key plus the escaped value text plus a fixed 6.
        addSize(getEscapedUtf8StringLength(key) + getEscapedUtf8StringLength(value.toString()) + 6)
            .takeIf { it }
            ?.run {
                json.put(key, value)
            }
    }

    fun putBySizeHolder(map: MutableMap<String, Any>, key: String, value: Any?) {
        value ?: return
        addSize(getEscapedUtf8StringLength(key) + getEscapedUtf8StringLength(value.toString()) + 6)
            .takeIf { it }
            ?.run {
                map[key] = value
            }
    }
}
