/*
 * Base exception for native call failures, with an empty default message.
 */
package com.bytedance.lark.nortavan_android

open class UnhandledException(message: String = "") : Exception(message)
