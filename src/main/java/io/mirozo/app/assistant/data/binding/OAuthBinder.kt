package io.mirozo.app.assistant.data.binding

/**
 * Optional interface for platforms that use OAuth-based binding.
 * Platforms using OAuth web-view flow implement this in addition to [ChannelBinder].
 */
interface OAuthBinder {
    /**
     * Complete the OAuth flow with the query parameters extracted from the redirect URL.
     * [params] keys are query parameter names (e.g. "code"), values are their values.
     * Returns `true` if binding is complete, `false` if it failed or was rejected.
     */
    suspend fun completeOAuth(params: Map<String, String>): Boolean
}
