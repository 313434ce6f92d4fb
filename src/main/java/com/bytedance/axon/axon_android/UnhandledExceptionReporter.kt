package com.bytedance.axon.axon_android

/**
 * Receives every unhandled native failure before it is thrown.
 */
fun interface UnhandledExceptionReporter {
    fun report(e: UnhandledException)
}
