/*
 * Sends errors and info to LoggerImpl's global logger, with the constructor tag as the tag list
 * and the per-call tag prefixed to the text.
 */
package com.bytedance.applog.log

internal class GlobalLogger(tag: String) : AbsLogger {

    private val tags: List<String> by lazy { listOf(tag) }

    override fun err(
        tag: String,
        throwable: Throwable?,
        message: () -> String
    ) {
        // The lambda runs at once here, e.g. tag "Map" and message "x" log "Map: x".
        LoggerImpl.global().error(tags, "$tag: ${message()}", throwable)
    }

    override fun info(
        tag: String,
        message: () -> String
    ) {
        LoggerImpl.global().info(tags, "$tag: ${message()}")
    }

}
