/*
 * Logger that drops every call without ever invoking the message lambda.
 */
package com.bytedance.applog.log

class EmptyLogger : AbsLogger {

    override fun err(tag: String, throwable: Throwable?, message: () -> String) {}

    override fun info(tag: String, message: () -> String) {}

}
