/*
 * Handles clicks on the task link detect page, where branch picks the action and target holds
 * either a task token or a web view. Branches 0 and 1 log a page click event with the CLOSE or
 * OPEN_TASK click type and the token, then run the callback. Any other branch steps the web view
 * back through its history and runs the callback only when there is no page to go back to.
 */
package io.mirozo.app.home.components

import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.monitor.HomeBusinessMonitor.TaskLinkDetectClickType
import io.mirozo.app.web_component.AxonWebView

class TaskLinkDetectClickHandler(
    private val branch: Int,
    private val callback: () -> Unit,
    private val target: kotlin.Any,
) : () -> Unit {
    override fun invoke() {
        when (branch) {
            0 -> {
                // For this branch, target must be a String or the cast throws.
                val taskToken = target as String
                AppLogEventSink.onEvent(
                    "axon_mobile_task_link_detect_page_click",
                    mapOf(
                        "click" to TaskLinkDetectClickType.CLOSE.value,
                        "task_token" to taskToken
                    )
                )
                callback()
            }
            1 -> {
                val taskToken = target as String
                AppLogEventSink.onEvent(
                    "axon_mobile_task_link_detect_page_click",
                    mapOf(
                        "click" to TaskLinkDetectClickType.OPEN_TASK.value,
                        "task_token" to taskToken
                    )
                )
                callback()
            }
            else -> {
                val webView = target as AxonWebView
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    callback()
                }
            }
        }
    }
}
