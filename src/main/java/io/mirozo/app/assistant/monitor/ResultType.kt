package io.mirozo.app.assistant.monitor

/**
 * Two outcomes; FAIL gives "fail" and SUCCESS gives "success" in value.
 */
enum class ResultType(val value: String) {
    SUCCESS("success"),
    FAIL("fail")
}
