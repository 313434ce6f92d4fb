/*
 * Starts binding a messenger channel: it reads the claw and access tokens from the page state,
 * asks the binder to start, and acts on the kind of start result. Immediate outcomes (already
 * bound, completed, error) clear the active channel and reset loading, except for a deferred
 * deeplink. URL and WhatsApp sheet results start polling with the claw token. OAuth WebView and
 * pending approval only send a UI event and leave the active channel set for a later step.
 * Settings tracking is sent only when a tracker channel type is given.
 */
package io.mirozo.app.assistant.viewmodel

import io.mirozo.app.appdebugger.logError
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.appdebugger.singletonStringMap
import io.mirozo.app.assistant.R
import io.mirozo.app.assistant.data.AssistantPageState
import io.mirozo.app.assistant.data.BindingEvent
import io.mirozo.app.assistant.data.binding.BindingStartResult
import io.mirozo.app.assistant.data.binding.ChannelBinder
import io.mirozo.app.assistant.monitor.AssistantSettingsTracker
import logging.Logger2
import assistant.tracking.AssistantEventReporter

internal suspend fun ChannelBindingManager.runChannelBinding(
    channelType: String,
    binder: ChannelBinder,
    trackerChannelType: AssistantSettingsTracker.ChannelType?
) {
    // Both tokens must be non-empty and the page must be Main or MessengerBinding. Otherwise the
    // run block clears state, shows the invalid-state toast and returns without calling the
    // binder.
    val (clawToken, accessToken) = when (val state = callback.pageState) {
        is AssistantPageState.Main -> {
            if (state.clawToken.isNotEmpty() && state.accessToken.isNotEmpty()) {
                state.clawToken to state.accessToken
            } else null
        }
        is AssistantPageState.MessengerBinding -> {
            if (state.clawToken.isNotEmpty() && state.accessToken.isNotEmpty()) {
                state.clawToken to state.accessToken
            } else null
        }
        else -> null
    } ?: run {
        activeChannel.value = null
        resetLoadingState()
        callback.sendBindingEvent(BindingEvent.ShowToast(messageResId = R.string.Axon_Assistant_InvalidBindingState_Toast))
        return
    }

    logError("bindChannel: channelType=", channelType, "ChannelBindingManager", null)

    when (val result = binder.startBinding(clawToken, accessToken)) {
        is BindingStartResult.AlreadyBound -> {
            Logger2.info("ChannelBindingManager", "bindChannel: $channelType already connected (server confirmed)", null)
            activeChannel.value = null
            resetLoadingState()
            callback.sendBindingEvent(
                BindingEvent.ShowToast(
                    messageResId = R.string.Axon_Assistant_AlreadyConnected_Toast,
                    formatArgs = singletonStringMap("channelType", channelType)
                )
            )
            // An already-bound channel is tracked as a failed connect, with reason
            // already_connected.
            if (trackerChannelType != null) {
                AssistantEventReporter.trackSettingsResult(
                    clawToken, trackerChannelType, AssistantSettingsTracker.ChannelAction.CONNECT,
                    AssistantSettingsTracker.ResultType.FAIL, "already_connected"
                )
            }
        }
        is BindingStartResult.OpenUrl -> {
            logError("bindChannel: opening URL for ", channelType, "ChannelBindingManager", null)
            callback.sendBindingEvent(BindingEvent.OpenUrl(result.url, result.fallbackUrl))
            // Polling gets the same binder, so its reset and channel type match this run.
            startBindingPolling(binder, clawToken)
        }
        is BindingStartResult.OAuthWebView -> {
            // The active channel stays set here; completeOAuthBinding clears it when called.
            logError("bindChannel: opening OAuth WebView for ", channelType, "ChannelBindingManager", null)
            callback.sendBindingEvent(
                BindingEvent.OpenOAuthWebView(result.oauthUrl, result.callbackUrlPrefix, channelType)
            )
        }
        is BindingStartResult.Completed -> {
            Logger2.info("ChannelBindingManager", "bindChannel: $channelType binding completed in-app, appId=${result.appId}", null)
            activeChannel.value = null
            // Success is tracked as soon as the binder reports completion, even while the deeplink
            // step is still deferred.
            if (trackerChannelType != null) {
                AssistantEventReporter.trackSettingsResult(
                    clawToken, trackerChannelType, AssistantSettingsTracker.ChannelAction.CONNECT,
                    AssistantSettingsTracker.ResultType.SUCCESS, null
                )
            }
            // With a deeplink, success is deferred into pendingResult and loading stays on until
            // finishLarkBindingTransition runs it. Without one, loading ends and success is
            // reported at once.
            if (result.deeplink != null) {
                // Run later, once the Lark binding transition is committed
                pendingResult = { completeDeeplinkBinding(result, channelType, clawToken) }
                loadingInProgress.value = true
            } else {
                resetLoadingState()
                callback.onBindingSuccess(channelType, clawToken)
            }
        }
        is BindingStartResult.ShowWhatsAppWebBindingSheet -> {
            logError("bindChannel: showing web binding sheet for ", channelType, "ChannelBindingManager", null)
            callback.sendBindingEvent(BindingEvent.ShowWhatsAppConnectSheet)
            startBindingPolling(binder, clawToken)
        }
        is BindingStartResult.PendingApproval -> {
            // Neither clears the active channel nor resets loading, and no polling is started for
            // pending approval.
            Logger2.info("ChannelBindingManager", "bindChannel: lark bot pending admin approval", null)
            callback.sendBindingEvent(BindingEvent.ShowPendingApprovalDialog)
        }
        is BindingStartResult.Error -> {
            // Shows the binder's message verbatim and tracks every start error as network_error,
            // whatever its cause.
            logError("bindChannel: error - ", result.message, "ChannelBindingManager", null)
            activeChannel.value = null
            resetLoadingState()
            callback.sendBindingEvent(BindingEvent.ShowRawToast(result.message))
            if (trackerChannelType != null) {
                AssistantEventReporter.trackSettingsResult(
                    clawToken, trackerChannelType, AssistantSettingsTracker.ChannelAction.CONNECT,
                    AssistantSettingsTracker.ResultType.FAIL, "network_error"
                )
            }
        }
    }
}
