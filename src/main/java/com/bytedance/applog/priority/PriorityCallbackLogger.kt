/*
 * Adapts AbsLogger to a PriorityCallback: each log becomes one printLog call, with "Priority-" put
 * before the tag.
 */
package com.bytedance.applog.priority

import com.bytedance.applog.log.AbsLogger

/**
 * Proxy [AbsLogger] forward logs to [PriorityCallback.printLog]
 */
internal class PriorityCallbackLogger(val priorityCallback: PriorityCallback) : AbsLogger {

    override fun info(tag: String, message: () -> String) {
        priorityCallback.printLog(2, "Priority-${tag}: ${message.invoke()}")
    }

    override fun err(tag: String, throwable: Throwable?, message: () -> String) {
        // Errors go at level 4 and info at level 2; a null throwable prints as "throwable: null".
        priorityCallback.printLog(4, "Priority-${tag}: ${message.invoke()}, throwable: $throwable")
    }
}
