/*
 * Binds a Slack channel through an OAuth web view. startBinding asks the gateway repository to
 * start Slack OAuth, reads redirect_uri out of the returned authorize URL and returns both for the
 * web view, or an Error result if either step fails. completeOAuth then sends the "code" from the
 * redirect's query parameters together with the clawToken kept by startBinding, so both calls must
 * happen in that order on the same instance; reset clears that token. pollCompletion checks
 * separately for a connected "slack" entry in the profile's channel list.
 */
package io.mirozo.app.assistant.data.binding

import android.net.Uri
import io.mirozo.app.appdebugger.logDebug
import io.mirozo.app.appdebugger.logWarn
import io.mirozo.app.assistant.data.AnyclawGatewayRepository
import io.mirozo.app.assistant.data.ProfileRepository
import logging.Logger2

private const val TAG = "SlackBinder"

class SlackBinder(
    private val gatewayRepository: AnyclawGatewayRepository,
    private val profileRepository: ProfileRepository,
) : ChannelBinder, OAuthBinder {

    override val channelType = "slack"

    /** Holds the clawToken set during [startBinding] for use in [completeOAuth]. */
    private var savedClawToken: String = ""

    override suspend fun startBinding(clawToken: String, accessToken: String): BindingStartResult {
        // Slack OAuth doesn't use the accessToken; the clawToken is kept for completeOAuth.
        Logger2.info(TAG, "startBinding: initiating Slack OAuth", null)
        // Kept before the gateway call, so it is stored even when initSlackOAuth fails.
        savedClawToken = clawToken

        return gatewayRepository.initSlackOAuth(clawToken).fold(
            onSuccess = { response ->
                val authorizeUrl = response.authorizeUrl
                Logger2.info(TAG, "startBinding: got authorize_url", null)

                // Extract the redirect_uri from the authorize_url query parameters.
                val redirectUri = try {
                    val uri = Uri.parse(authorizeUrl)
                    uri.getQueryParameter("redirect_uri") ?: ""
                } catch (e: Exception) {
                    Logger2.warn(TAG, "startBinding: failed to parse redirect_uri from authorize_url", e)
                    ""
                }

                if (redirectUri.isEmpty()) {
                    Logger2.warn(TAG, "startBinding: redirect_uri not found in authorize_url", null)
                    // Without a redirect URI the web view could not detect the redirect, so
                    // binding stops here.
                    return@fold BindingStartResult.Error("Invalid OAuth URL: missing redirect_uri")
                }

                BindingStartResult.OAuthWebView(
                    authorizeUrl,
                    redirectUri,
                )
            },
            onFailure = { e ->
                Logger2.error(TAG, "startBinding: initSlackOAuth failed: ${e.message}", e)
                val errorMsg = e.message ?: "Failed to initialize Slack OAuth"
                BindingStartResult.Error(errorMsg)
            },
        )
    }

    override suspend fun completeOAuth(params: Map<String, String>): Boolean {
        val code = params["code"].orEmpty()
        // A missing or empty code fails at once, without a gateway call.
        if (code.isEmpty()) {
            Logger2.error(TAG, "completeOAuth: missing code parameter", null)
            return false
        }

        Logger2.info(TAG, "completeOAuth: completing Slack OAuth", null)

        // Uses the token from the last startBinding, so calling this after reset or before any
        // start sends no real token.
        return gatewayRepository.completeSlackOAuth(code, savedClawToken).fold(
            onSuccess = { response ->
                Logger2.info(TAG, "completeOAuth: success, connectionId=${response.connectionId}", null)
                response.connectionId.isNotEmpty()
            },
            onFailure = { e ->
                logDebug("completeOAuth: failed: ", e.message, TAG, e)
                false
            },
        )
    }

    /**
     * The clawToken argument is not used; any connected "slack" channel counts, and a failed fetch
     * just reads as not connected yet.
     */
    override suspend fun pollCompletion(clawToken: String): Boolean =
        profileRepository.fetchChannels().fold(
            onSuccess = { channels ->
                val connected = channels.any { it.channelType == "slack" && it.isConnected }
                if (connected) {
                    Logger2.info(TAG, "pollCompletion: slack channel connected", null)
                }
                connected
            },
            onFailure = {
                logWarn("pollCompletion failed: ", it.message, TAG, null)
                false
            },
        )

    override fun reset() {
        // Keeps a later completeOAuth from reusing a token from an earlier flow.
        savedClawToken = ""
    }
}
