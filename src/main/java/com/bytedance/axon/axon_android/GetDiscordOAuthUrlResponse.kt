/*
 * Carries the Discord OAuth URL and passes it unchanged into the proto response.
 */
package com.bytedance.axon.axon_android

data class GetDiscordOAuthUrlResponse(
    var oauthUrl: String,
) {
    fun into(): axon.proto.GetDiscordOAuthUrlResponse = axon.proto.GetDiscordOAuthUrlResponse(
        this.oauthUrl,
    )
}
