/*
 * Polls a channel binder every five seconds until it reports completion or the scope stops, then
 * reports the outcome. Success is tracked for the known channel types, passed to
 * callback.onBindingSuccess and followed by a binder reset. Other exceptions show the failure
 * toast, track a polling_error and reset the binder, while cancellation is only logged. Whatever
 * the outcome, the finally block clears the active channel and cancels the stored return-timeout
 * job, so no five-second cancel fires after polling ends.
 */
package io.mirozo.app.assistant.viewmodel

import io.mirozo.app.assistant.R
import io.mirozo.app.assistant.data.BindingEvent
import io.mirozo.app.assistant.data.binding.ChannelBinder
import io.mirozo.app.assistant.monitor.AssistantSettingsTracker
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import logging.Logger2
import assistant.tracking.AssistantEventReporter

internal suspend fun ChannelBindingManager.pollBindingCompletion(
    binder: ChannelBinder,
    clawToken: String,
    scope: CoroutineScope
) {
    // Maps only the five listed channel types for tracking. Any other type, WhatsApp included,
    // skips tracking, and the binder is reset either way.
    fun reportPollingFailure() {
        val tracker = when (binder.channelType) {
            "telegram" -> AssistantSettingsTracker.ChannelType.TELEGRAM
            "lark" -> AssistantSettingsTracker.ChannelType.LARK
            "line" -> AssistantSettingsTracker.ChannelType.LINE
            "slack" -> AssistantSettingsTracker.ChannelType.SLACK
            "discord" -> AssistantSettingsTracker.ChannelType.DISCORD
            else -> null
        }
        if (tracker != null) {
            AssistantEventReporter.trackSettingsResult(
                clawToken, tracker,
                AssistantSettingsTracker.ChannelAction.CONNECT,
                AssistantSettingsTracker.ResultType.FAIL,
                "polling_error"
            )
        }
        binder.reset()
    }

    try {
        Logger2.info("ChannelBindingManager", "startBindingPolling: channelType=${binder.channelType}, interval=5000ms", null)
        var completed = false
        // The first poll happens only after a full five-second delay. Cancelling the scope makes
        // delay throw, which lands in the CancellationException branch.
        while (scope.isActive) {
            delay(5000L)
            if (binder.pollCompletion(clawToken)) {
                completed = true
                break
            }
        }
        // If the loop ends because the scope went inactive without completion, nothing is reported
        // here and only the finally block runs.
        if (completed) {
            Logger2.info("ChannelBindingManager", "bindingPolling: ${binder.channelType} binding completed!", null)
            val tracker = when (binder.channelType) {
                "telegram" -> AssistantSettingsTracker.ChannelType.TELEGRAM
                "lark" -> AssistantSettingsTracker.ChannelType.LARK
                "line" -> AssistantSettingsTracker.ChannelType.LINE
                "slack" -> AssistantSettingsTracker.ChannelType.SLACK
                "discord" -> AssistantSettingsTracker.ChannelType.DISCORD
                "whatsapp" -> AssistantSettingsTracker.ChannelType.WHATSAPP
                else -> null
            }
            if (tracker != null) {
                AssistantEventReporter.trackSettingsResult(
                    clawToken, tracker,
                    AssistantSettingsTracker.ChannelAction.CONNECT,
                    AssistantSettingsTracker.ResultType.SUCCESS,
                    null
                )
            }
            callback.onBindingSuccess(binder.channelType, clawToken)
            binder.reset()
        }
    } catch (e: CancellationException) {
        Logger2.info("ChannelBindingManager", "bindingPolling: cancelled", null)
    } catch (e: Exception) {
        Logger2.error("ChannelBindingManager", "bindingPolling: error", e)
        callback.sendBindingEvent(
            BindingEvent.ShowToast(messageResId = R.string.Axon_Assistant_BindingFailed_Toast)
        )
        reportPollingFailure()
    } finally {
        // Runs on success, error and cancellation alike.
        activeChannel.value = null
        returnTimeoutJob?.cancel()
        returnTimeoutJob = null
    }
}
