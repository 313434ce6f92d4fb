/*
 * Hooks for counting keyed occurrences, one by default, and reporting errors.
 */
package com.bytedance.applog.map.api

interface IMapMonitor {

    fun count(key: String, count: Int = 1)
    fun error(message: String, tr: Throwable?)

}
