package com.valreria.business.markdown.impl.common.utils

import android.util.Log
import com.valreria.business.markdown.api.depend.IMarkdownLogger

/**
 * The markdown service's logger (MarkdownLoggerDelegate creates it by its class): log lines go to the system log.
 */
class MarkdownLogger : IMarkdownLogger {
    override fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
