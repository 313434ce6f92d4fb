/*
 * Completes an OAuth channel binding from the callback parameters. The binder turns the parameters
 * into a success flag. Success is reported to the callback, and failure shows the generic
 * binding-failed toast. Slack and Discord outcomes also go to the settings tracker, with the claw
 * token taken from the page state. Both paths end by clearing the active channel and resetting the
 * binder, so a later binding starts from an empty state.
 */
package io.mirozo.app.assistant.viewmodel

import io.mirozo.app.assistant.R
import io.mirozo.app.assistant.data.AssistantPageState
import io.mirozo.app.assistant.data.BindingEvent
import io.mirozo.app.assistant.data.binding.ChannelBinder
import io.mirozo.app.assistant.data.binding.OAuthBinder
import io.mirozo.app.assistant.monitor.AssistantSettingsTracker
import logging.Logger2
import assistant.tracking.AssistantEventReporter

internal suspend fun ChannelBindingManager.completeOAuthBinding(
    binder: ChannelBinder,
    params: Map<String, String>,
    channelType: String
) {
    // Any page state other than Main or MessengerBinding yields an empty token, which is still
    // passed to tracking and to onBindingSuccess.
    val clawToken = when (val state = callback.pageState) {
        is AssistantPageState.Main -> state.clawToken
        is AssistantPageState.MessengerBinding -> state.clawToken
        else -> ""
    }
    // The cast throws ClassCastException if the binder is not an OAuthBinder, so the caller must
    // pass one.
    val succeeded = (binder as OAuthBinder).completeOAuth(params)
    if (succeeded) {
        Logger2.info("ChannelBindingManager", "onOAuthResult: $channelType OAuth completed successfully", null)
        val trackerChannelType = when (channelType) {
            "slack" -> AssistantSettingsTracker.ChannelType.SLACK
            "discord" -> AssistantSettingsTracker.ChannelType.DISCORD
            else -> null
        }
        if (trackerChannelType != null) {
            AssistantEventReporter.trackSettingsResult(
                clawToken,
                trackerChannelType,
                AssistantSettingsTracker.ChannelAction.CONNECT,
                AssistantSettingsTracker.ResultType.SUCCESS,
                null
            )
        }
        callback.onBindingSuccess(channelType, clawToken)
    } else {
        Logger2.error("ChannelBindingManager", "onOAuthResult: $channelType OAuth completion failed", null)
        callback.sendBindingEvent(
            BindingEvent.ShowToast(
                messageResId = R.string.Axon_Assistant_BindingFailed_Toast
            )
        )
        val trackerChannelType = when (channelType) {
            "slack" -> AssistantSettingsTracker.ChannelType.SLACK
            "discord" -> AssistantSettingsTracker.ChannelType.DISCORD
            else -> null
        }
        if (trackerChannelType != null) {
            AssistantEventReporter.trackSettingsResult(
                clawToken,
                trackerChannelType,
                AssistantSettingsTracker.ChannelAction.CONNECT,
                AssistantSettingsTracker.ResultType.FAIL,
                "oauth_completion_failed"
            )
        }
    }
    // Runs after either branch, but a throw from the cast or from completeOAuth skips it.
    activeChannel.value = null
    binder.reset()
}
