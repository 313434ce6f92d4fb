/*
 * Binds a lark channel through one of two flows, chosen from the current user. Users in a Lark or
 * Feishu tenant get an app created by the gateway and a Completed result with its client id and
 * two links. Other users get an app link that wraps the QR URL from initFeishuApp, and their
 * binding is confirmed by polling the profile's channels. isInAppFlow records which branch ran,
 * appLinkUrl caches the app link so repeated starts skip the gateway, and pollInterval exposes the
 * server's polling period; reset returns all three to their defaults.
 */
package io.mirozo.app.assistant.data.binding

import com.bytedance.axon.axon_android.GatewayError

import io.mirozo.app.assistant.data.AnyclawGatewayRepository
import io.mirozo.app.assistant.data.ProfileRepository
import io.mirozo.app.assistant.data.displayMessage
import io.mirozo.app.user.User
import io.mirozo.app.user.api.IUser
import io.mirozo.app.user.isLarkOrFeishuTenant

import java.net.URLEncoder

import logging.Logger2

private const val TAG = "LarkBinder"

/**
 * Fallback polling interval, used before initFeishuApp succeeds and whenever the server reports
 * zero or less.
 */
private const val DEFAULT_POLL_INTERVAL = 5

class LarkBinder(
    private val gatewayRepository: AnyclawGatewayRepository,
    private val profileRepository: ProfileRepository,
) : ChannelBinder {

    override val channelType: String = "lark"

    /**
     * Only startAppLinkBinding and reset change this value; callers can read it but not set it.
     */
    var pollInterval: Int = DEFAULT_POLL_INTERVAL
        private set

    /**
     * While this is non-null, startAppLinkBinding returns it without calling the gateway, until
     * reset clears it.
     */
    private var appLinkUrl: String? = null
    private var isInAppFlow: Boolean = false

    /**
     * Recomputed on every read from the current user; it is false when there is no user.
     */
    override val requiresLoadingOverlay: Boolean
        get() {
            val u = IUser.get().user ?: return false
            return u.isLarkOrFeishuTenant()
        }

    /**
     * A null user falls through to the app-link flow. Neither token is used by either flow.
     */
    override suspend fun startBinding(clawToken: String, accessToken: String): BindingStartResult {
        val user = IUser.get().user
        if (user != null && user.isLarkOrFeishuTenant()) {
            return startInAppBinding(user)
        }
        return startAppLinkBinding()
    }

    private suspend fun startInAppBinding(user: User): BindingStartResult {
        Logger2.info(TAG, "startBinding: creating feishu app (in-app flow)")
        // This is set before the gateway call, so pollCompletion returns true even if creation
        // fails or is pending.
        isInAppFlow = true
        // Any provider other than "feishu" is sent as "lark"; a null tenantId is sent as an empty
        // string.
        val provider = if (user.provider == "feishu") "feishu" else "lark"
        return gatewayRepository.createFeishuApp(provider, user.id, user.tenantId.orEmpty()).fold(
            onSuccess = { result ->
                Logger2.info(TAG, "createFeishuApp success: clientId=${result.clientId}")
                BindingStartResult.Completed(
                    result.clientId,
                    "lark://applink/client/bot/open?appId=${result.clientId}",
                    "https://applink.norriren.com/client/bot/open?appId=${result.clientId}",
                )
            },
            onFailure = { error ->
                if (error is GatewayError && error.errorCode == 100008004) {
                    Logger2.info(TAG, "createFeishuApp: pending admin approval (100008004)")
                    BindingStartResult.PendingApproval
                } else {
                    Logger2.error(TAG, "createFeishuApp failed: ${error.message}", error)
                    BindingStartResult.Error(error.displayMessage() ?: "Failed to create Feishu app")
                }
            },
        )
    }

    private suspend fun startAppLinkBinding(): BindingStartResult {
        Logger2.info(TAG, "startBinding: applink flow for non-Lark tenant")
        // Cleared here so that pollCompletion queries the channel list instead of returning true
        // at once.
        isInAppFlow = false

        // If already initialized, reuse cached appLinkUrl
        appLinkUrl?.let { cached ->
            Logger2.info(TAG, "startBinding: already initialized, reusing cached appLink")
            return BindingStartResult.OpenUrl(cached)
        }

        return gatewayRepository.initFeishuApp("feishu").fold(
            onSuccess = { result ->
                pollInterval = if (result.interval > 0) result.interval else DEFAULT_POLL_INTERVAL
                val appLink = "https://applink.feishu.cn/client/web_url/open?url=${URLEncoder.encode(
                    result.qrUrl,
                    "UTF-8",
                )}"
                appLinkUrl = appLink
                Logger2.info(TAG, "initFeishuApp success: interval=${pollInterval}, appLinkUrl=$appLink")
                BindingStartResult.OpenUrl(appLink)
            },
            onFailure = { error ->
                Logger2.error(TAG, "initFeishuApp failed: ${error.message}", error)
                BindingStartResult.Error(error.message ?: "Failed to initialize Lark binding")
            },
        )
    }

    override suspend fun pollCompletion(clawToken: String): Boolean {
        // The in-app flow has nothing to wait for here, so it reports completion without fetching
        // channels.
        if (isInAppFlow) return true
        return profileRepository.fetchChannels().fold(
            onSuccess = { channels ->
                val connected = channels.any { it.channelType == "lark" && it.isConnected }
                if (connected) Logger2.info(TAG, "pollCompletion: lark channel connected")
                connected
            },
            onFailure = { error ->
                Logger2.warn(TAG, "pollCompletion failed: ${error.message}")
                false
            },
        )
    }

    /**
     * After reset, the next app-link start calls initFeishuApp again, and pollInterval is back at
     * 5 until that call succeeds.
     */
    override fun reset() {
        Logger2.info(TAG, "reset")
        appLinkUrl = null
        pollInterval = DEFAULT_POLL_INTERVAL
        isInAppFlow = false
    }
}
