package com.bytedance.applog.priority

import android.content.Context
import com.bytedance.applog.log.AbsLogger

/**
 * Priority context, for internal dependency injection
 */
internal data class PriorityContext(
    val context: Context,
    val config: PriorityConfig,
    val logger: AbsLogger,
    val dbDir: String,
    val defaultReportHost: String,
    val defaultReportPath: String,
)
