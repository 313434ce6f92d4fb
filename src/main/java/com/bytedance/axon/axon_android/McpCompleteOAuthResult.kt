/*
 * Holds the result of completing an OAuth flow and copies it positionally into the axon.proto
 * counterpart; refresh token and expiry may be null.
 */
package com.bytedance.axon.axon_android

data class McpCompleteOAuthResult(
    var accessToken: String,
    var refreshToken: String?,
    var expiresAt: Long?,
    var configUpdated: Boolean
) {
    fun into(): axon.proto.McpCompleteOAuthResult
    {
        return axon.proto.McpCompleteOAuthResult(
            accessToken,
            refreshToken,
            expiresAt,
            configUpdated,
        )
    }
}
