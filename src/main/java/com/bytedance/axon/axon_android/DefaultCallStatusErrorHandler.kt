/*
 * Passes unhandled exceptions to an optional global reporter and returns them unchanged.
 */
package com.bytedance.axon.axon_android

object DefaultCallStatusErrorHandler {
  var reporter: UnhandledExceptionReporter? = null

  internal fun report(e: UnhandledException): UnhandledException {
    reporter?.report(e)
    return e
  }
}
