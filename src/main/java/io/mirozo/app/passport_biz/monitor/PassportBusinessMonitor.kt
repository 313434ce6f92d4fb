/*
 * Reports each login outcome as one analytics event named by the constant below, with the outcome
 * carried under a "result" key.
 */
package io.mirozo.app.passport_biz.monitor

import io.mirozo.app.appdebugger.singletonStringMap
import io.mirozo.app.applogapi.AppLogEventSink

/**
 * Passport business monitor.
 */
object PassportBusinessMonitor {

    private const val EVENT_AXON_MOBILE_LOGIN_DID_RESULT = "axon_mobile_login_did_result"

    /**
     * Reports the result of a login.
     */
    fun monitorLoginDidResult(result: LoginDidResultType) {
        // Sends the enum's wire string rather than its name, so the reported value is the
        // lowercase text given in each constant.
        AppLogEventSink.onEvent(
            EVENT_AXON_MOBILE_LOGIN_DID_RESULT,
            singletonStringMap("result", result.value)
        )
    }

    enum class LoginDidResultType(val value: String) {
        DIRECT_SUCCESS("direct_success"),
        RETRY_SUCCESS("retry_success"),
        FALLBACK_SUCCESS("fallback_success"),
        FAILED("failed"),
    }
}
