/*
 * Picks one of three pending-task actions by kind. Kinds 0 and 1 set the Boolean state held in
 * value to false. Any other kind treats value as a task token, logs an upgrade click and opens the
 * subscription screen.
 */
package io.mirozo.app.home.task.hometab

import androidx.compose.runtime.MutableState
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.billing.api.BillingServiceProvider
import io.mirozo.app.billing.api.SubscriptionSource
import io.mirozo.app.home.monitor.HomeBusinessMonitor.ChatPageClickType

class TaskPendingActionListener(
    val value: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * Each branch casts value to the type its kind expects, so a value of the wrong type throws
     * ClassCastException. Every branch yields Unit.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val showTemplatesHereTip = value as MutableState<Boolean>
            showTemplatesHereTip.value = false
        }
        1 -> {
            val showUpgradeDialog = value as MutableState<Boolean>
            showUpgradeDialog.value = false
        }
        else -> {
            val taskToken = value as String
            AppLogEventSink.onEvent(
                "axon_mobile_chat_page_click",
                mapOf(
                    "click" to ChatPageClickType.UPGRADE.value,
                    "task_token" to taskToken
                )
            )
            BillingServiceProvider.instance().openSubscription(SubscriptionSource.UPGRADE)
            Unit
        }
    }
}
