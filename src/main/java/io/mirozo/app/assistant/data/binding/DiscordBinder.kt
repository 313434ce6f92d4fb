/*
 * Runs a Discord channel binding through OAuth. startBinding asks the gateway for an authorization
 * URL, pulls redirect_uri and state out of it, and returns a web-view result. completeOAuth later
 * hands the returned code and state back to the gateway, and pollCompletion checks whether the
 * profile's channel list shows a connected discord entry. The state is kept in savedState between
 * these calls, so startBinding must run first on the same instance; reset clears it.
 */
package io.mirozo.app.assistant.data.binding

import android.net.Uri

import io.mirozo.app.assistant.data.AnyclawGatewayRepository
import io.mirozo.app.assistant.data.ProfileRepository

import logging.Logger2

private const val TAG = "DiscordBinder"

class DiscordBinder(
    private val gatewayRepository: AnyclawGatewayRepository,
    private val profileRepository: ProfileRepository,
) : ChannelBinder, OAuthBinder {

    override val channelType: String = "discord"

    /**
     * State query parameter from the last URL that startBinding parsed; empty before that and
     * after reset.
     */
    private var savedState: String = ""

    override suspend fun startBinding(clawToken: String, accessToken: String): BindingStartResult {
        Logger2.info(TAG, "startBinding: initiating Discord OAuth")
        return gatewayRepository.getDiscordOAuthUrl(clawToken).fold(
            onSuccess = { result ->
                val oauthUrl = result.oauthUrl
                Logger2.info(TAG, "startBinding: got oauth_url")
                val redirectUri = try {
                    val uri = Uri.parse(oauthUrl)
                    val redirect = uri.getQueryParameter("redirect_uri") ?: ""
                    // savedState is written before the redirect check, so a URL lacking
                    // redirect_uri still overwrites it. For example,
                    // "...?redirect_uri=x&state=abc" yields redirect "x" and savedState "abc".
                    savedState = uri.getQueryParameter("state") ?: ""
                    redirect
                } catch (e: Exception) {
                    Logger2.warn(TAG, "startBinding: failed to parse oauth_url", e)
                    // The labelled return ends only the onSuccess lambda, but its value becomes
                    // fold's result and so what startBinding returns.
                    return@fold BindingStartResult.Error("Invalid OAuth URL")
                }
                if (redirectUri.isEmpty()) {
                    Logger2.warn(TAG, "startBinding: redirect_uri not found in oauth_url")
                    return@fold BindingStartResult.Error("Invalid OAuth URL: missing redirect_uri")
                }
                BindingStartResult.OAuthWebView(oauthUrl, redirectUri)
            },
            onFailure = { error ->
                Logger2.error(TAG, "startBinding: getDiscordOAuthUrl failed: ${error.message}", error)
                BindingStartResult.Error(error.message ?: "Failed to initialize Discord OAuth")
            },
        )
    }

    /**
     * Returns true only when a non-empty code is present and the gateway callback succeeds.
     */
    override suspend fun completeOAuth(params: Map<String, String>): Boolean {
        val code = params["code"]
        if (code.isNullOrEmpty()) {
            Logger2.error(TAG, "completeOAuth: missing code parameter")
            return false
        }
        // A non-empty state from the callback takes precedence; otherwise the value saved by
        // startBinding is sent.
        val state = params["state"]?.takeIf { it.isNotEmpty() } ?: savedState
        Logger2.info(TAG, "completeOAuth: completing Discord OAuth")
        return gatewayRepository.discordOAuthCallback(code, state).fold(
            onSuccess = { result ->
                Logger2.info(TAG, "completeOAuth: success, connectionId=${result.connectionId}, guildName=${result.guildName}")
                true
            },
            onFailure = { error ->
                Logger2.warn(TAG, "completeOAuth: failed: ${error.message}", error)
                false
            },
        )
    }

    /**
     * clawToken is not used. A failed fetch counts as not yet connected, so the caller can simply
     * poll again.
     */
    override suspend fun pollCompletion(clawToken: String): Boolean {
        return profileRepository.fetchChannels().fold(
            onSuccess = { channels ->
                val connected = channels.any { it.channelType == "discord" && it.isConnected }
                if (connected) Logger2.info(TAG, "pollCompletion: discord channel connected")
                connected
            },
            onFailure = { error ->
                Logger2.warn(TAG, "pollCompletion failed: ${error.message}")
                false
            },
        )
    }

    /**
     * Only the saved state is cleared; the result of pollCompletion does not depend on it.
     */
    override fun reset() {
        savedState = ""
    }
}
