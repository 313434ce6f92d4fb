/*
 * Drives the binding of a messaging channel to the assistant, from a user tap through a
 * per-channel binder to completion, OAuth return, cancellation or timeout. bindChannel picks a
 * binder by the channel's string value, runs its preCheck, rejects already-connected channels and
 * repeated taps, then launches the binding coroutine on the shared scope. Polling, the return
 * timeout and the bind job are held in separate Job fields, so cancelBinding can stop all of them
 * together. The UI reads the active channel, loading overlay and login state through read-only
 * StateFlows, while this class writes the MutableStateFlow behind each one.
 */
package io.mirozo.app.assistant.viewmodel


import io.mirozo.app.appdebugger.logError
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.assistant.data.AnyclawGatewayRepository
import io.mirozo.app.assistant.data.AssistantPageState
import io.mirozo.app.assistant.data.ChannelType
import io.mirozo.app.assistant.data.ProfileRepository
import io.mirozo.app.assistant.data.binding.ChannelBinder
import io.mirozo.app.assistant.data.binding.DiscordBinder
import io.mirozo.app.assistant.data.binding.LarkBinder
import io.mirozo.app.assistant.data.binding.LineBinder
import io.mirozo.app.assistant.data.binding.OAuthBinder
import io.mirozo.app.assistant.data.binding.PreCheckResult
import io.mirozo.app.assistant.data.binding.SlackBinder
import io.mirozo.app.assistant.data.binding.TelegramBinder
import io.mirozo.app.assistant.data.binding.WhatsAppBinder
import io.mirozo.app.assistant.monitor.AssistantSettingsTracker

import logging.Logger2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Channel binding flow controller for the assistant module.
 *
 * Coordinates binding of messaging channels (Telegram, Lark, etc.) through
 * the [ChannelBinder] implementations held in [binders].
 */
class ChannelBindingManager(
    val repository: AnyclawGatewayRepository,
    profileRepository: ProfileRepository,
    val scope: CoroutineScope,
    val callback: ChannelBindingCallback,
) {
    // ── Internal state ────────────────────────────────────────────────────

    val binders: Map<String, ChannelBinder> = mapOf(
        "telegram" to TelegramBinder(repository, profileRepository),
        "line"     to LineBinder(repository, profileRepository),
        "lark"     to LarkBinder(repository, profileRepository),
        "slack"    to SlackBinder(repository, profileRepository),
        "discord"  to DiscordBinder(repository, profileRepository),
        "whatsapp" to WhatsAppBinder(profileRepository),
    )

    /**
     * Holds the channel value of the binding in progress, or null when idle; bindChannel uses a
     * non-null value to decide whether an earlier binding must be cancelled first.
     */
    val activeChannel = MutableStateFlow<String?>(null)

    val activeChannelFlow: StateFlow<String?> = activeChannel.asStateFlow()

    val showLoadingOverlay = MutableStateFlow(false)

    val showLoadingOverlayFlow: StateFlow<Boolean> = showLoadingOverlay.asStateFlow()

    val loadingInProgress = MutableStateFlow(false)

    val loadingInProgressFlow: StateFlow<Boolean> = loadingInProgress.asStateFlow()

    val needsLogin = MutableStateFlow(false)

    val needsLoginFlow: StateFlow<Boolean> = needsLogin.asStateFlow()

    var bindJob: Job? = null

    var pollingJob: Job? = null

    var returnTimeoutJob: Job? = null

    /**
     * Deferred work that is stored and consumed elsewhere; resetLoadingState drops it together
     * with the overlay flags.
     */
    var pendingResult: (suspend () -> Unit)? = null

    // ── Public API ────────────────────────────────────────────────────────

    /**
     * Registers the channel update listener and (re)starts the polling job for [binder].
     */
    fun startBindingPolling(binder: ChannelBinder, channelId: String) {
        // Cancels any earlier polling first, so only one poll loop runs for this manager at a
        // time.
        pollingJob?.cancel(null)
        val binderChannelType = binder.channelType
        // Registers under the same fixed key that cancelBinding unregisters, so the listener lives
        // exactly as long as the binding flow.
        repository.registerChannelUpdateListener(
            "assistant_messenger_binding",
            ChannelUpdateHandler(binderChannelType, this, channelId),
        )
        pollingJob = scope.launch { pollBindingCompletion(binder, channelId, this) }
    }

    /**
     * Begin binding a channel: preCheck, then the binder's own binding flow.
     */
    fun bindChannel(channelType: ChannelType) {
        val channelId = channelType.value
        // The lookup uses ChannelType.value, so it only works if that value equals one of the keys
        // in binders; for example "telegram" finds TelegramBinder, and any other value takes the
        // coming-soon path.
        val binder = binders[channelId]
        if (binder == null) {
            Logger2.warn("ChannelBindingManager", "bindChannel: unsupported channel type: $channelId", null)
            scope.launch { sendComingSoonToast(channelId) }
            return
        }

        // The login check runs before the connected check and the duplicate-tap guard, so a user
        // who is not logged in gets the login prompt even when the channel is already bound.
        when (val preCheckResult = binder.preCheck()) {
            is PreCheckResult.Ready -> { /* proceed with startBinding below */ }
            is PreCheckResult.NeedLogin -> {
                logError("bindChannel: preCheck requires login for ", channelId, "ChannelBindingManager", null)
                needsLogin.value = true
                return
            }
        }

        // Reads the connected set from the callback's local state rather than asking the
        // repository, so a stale set can mistake a channel for connected or not.
        val isConnected = channelId in callback.connectedChannels
        if (isConnected) {
            Logger2.info("ChannelBindingManager", "bindChannel: $channelId already connected (local state)", null)
            scope.launch { sendAlreadyConnectedToast(channelId) }
            return
        }

        val existingBindJob = bindJob
        // A new binding starts only when no bind job exists or the previous one has finished; a
        // tap during an active job is only logged.
        if (existingBindJob == null || !existingBindJob.isActive) {
            if (activeChannel.value != null) {
                Logger2.info("ChannelBindingManager", "bindChannel: cancelling previous binding, starting new for $channelId", null)
                // Clears state from a finished binding whose activeChannel was never reset,
                // including unregistering the listener and resetting every binder, not just the
                // one being replaced.
                cancelBinding()
            }

            if (binder.requiresLoadingOverlay) {
                showLoadingOverlay.value = true
                // The overlay is shown while loadingInProgress starts false, so the UI can tell a
                // newly opened overlay from one where loading has actually begun.
                loadingInProgress.value = false
            }

            // Set before the job launches, so activeChannelFlow collectors see the new channel
            // before any binder work runs.
            activeChannel.value = channelId

            // Channels without a tracker mapping still bind, but they send no click event.
            val analyticsChannelType = when (channelId) {
                "telegram" -> AssistantSettingsTracker.ChannelType.TELEGRAM
                "line"     -> AssistantSettingsTracker.ChannelType.LINE
                "lark"     -> AssistantSettingsTracker.ChannelType.LARK
                "slack"    -> AssistantSettingsTracker.ChannelType.SLACK
                "discord"  -> AssistantSettingsTracker.ChannelType.DISCORD
                "whatsapp" -> AssistantSettingsTracker.ChannelType.WHATSAPP
                else       -> null
            }
            if (analyticsChannelType != null) {
                val pageState = callback.pageState
                // If the page is neither Main nor MessengerBinding, or its token is null, the
                // event sends an empty claw_token instead of omitting the key.
                val analyticsClawToken = when (pageState) {
                    is AssistantPageState.Main -> pageState.clawToken
                    is AssistantPageState.MessengerBinding -> pageState.clawToken
                    else -> null
                } ?: ""
                val analyticsChannelStatus = if (isConnected) {
                    AssistantSettingsTracker.ChannelStatus.CONNECTED
                } else {
                    AssistantSettingsTracker.ChannelStatus.DISCONNECTED
                }
                AppLogEventSink.onEvent(
                    "axon_mobile_assistant_settings_click",
                    mapOf(
                        "claw_token" to analyticsClawToken,
                        "channel_type" to analyticsChannelType.value,
                        "channel_status" to analyticsChannelStatus.value,
                    ),
                )
            }

            // bindJob is assigned synchronously, so a second tap in the same frame sees an active
            // job and is ignored.
            bindJob = scope.launch { runChannelBinding(channelId, binder, analyticsChannelType) }
        } else {
            Logger2.info("ChannelBindingManager", "bindChannel: startBinding in progress, ignoring duplicate click", null)
        }
    }

    fun commitLarkBindingTransition() {
        Logger2.info("ChannelBindingManager", "commitLarkBindingTransition", null)
        scope.launch { finishLarkBindingTransition() }
    }

    /**
     * Start the return timeout when the app comes back while polling is still active.
     */
    fun onAppReturnedFromBinding() {
        val existingPollingJob = pollingJob
        // The timeout only starts while polling is still running; if polling has already finished,
        // returning to the app changes nothing.
        if (existingPollingJob != null && existingPollingJob.isActive) {
            Logger2.info("ChannelBindingManager", "onAppReturnedFromBinding: starting 5s timeout", null)
            val existingReturnJob = returnTimeoutJob
            if (existingReturnJob != null) {
                // Replacing a running timeout restarts it from zero, so several returns in a row
                // leave one timer, measured from the last return.
                existingReturnJob.cancel(null)
            }
            returnTimeoutJob = scope.launch { cancelBindingAfterTimeout() }
        }
    }

    /**
     * Process the result received from an OAuth callback deep link.
     */
    fun onOAuthResult(channelId: String, params: LinkedHashMap<String, String>) {
        val error = params["error"]
        // A present but empty error parameter counts as success and falls through to the binder
        // check.
        if (error != null && error.length != 0) {
            Logger2.warn("ChannelBindingManager", "onOAuthResult: OAuth error=$error", null)
            activeChannel.value = null
            scope.launch { showOAuthErrorToast(params, error) }
            return
        }
        val binder = binders[channelId]
        // The smart cast lets completeOAuthBinding receive the binder as an OAuthBinder; a missing
        // binder also fails this check, since null is not an OAuthBinder.
        if (binder !is OAuthBinder) {
            Logger2.error("ChannelBindingManager", "onOAuthResult: binder for $channelId is not OAuthBinder", null)
            activeChannel.value = null
            return
        }
        scope.launch { completeOAuthBinding(binder, params, channelId) }
    }

    /**
     * Manually reset loading overlay state.
     */
    fun resetLoadingState() {
        showLoadingOverlay.value = false
        loadingInProgress.value = false
        // Also drops any pending result, so a result queued before the reset is never delivered
        // afterwards.
        pendingResult = null
    }

    fun signOutAndContinueWithLark() {
        // Cleared before the sign-out coroutine runs, so the login prompt closes at once rather
        // than after the relogin finishes.
        needsLogin.value = false
        scope.launch { signOutAndReloginWithLark() }
    }

    /** Cancel the current binding flow, its polling and timeout jobs, and reset all binders. */
    fun cancelBinding() {
        bindJob?.cancel(null)
        // Each job field is nulled after cancel, so later checks in bindChannel and
        // onAppReturnedFromBinding read the manager as idle.
        bindJob = null
        pollingJob?.cancel(null)
        pollingJob = null
        returnTimeoutJob?.cancel(null)
        returnTimeoutJob = null
        activeChannel.value = null
        repository.unregisterChannelUpdateListener("assistant_messenger_binding")
        // Resets every binder rather than only the active one, so no binder keeps per-flow state
        // into the next binding.
        binders.values.forEach { it.reset() }
    }

}
