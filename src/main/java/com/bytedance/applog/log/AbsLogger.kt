/*
 * Logging contract whose messages are lambdas, so implementations can skip building unused text.
 */
package com.bytedance.applog.log

interface AbsLogger {

    fun err(
        tag: String,
        throwable: Throwable?,
        message: () -> String
    )

    fun info(
        tag: String,
        message: () -> String
    )

}
