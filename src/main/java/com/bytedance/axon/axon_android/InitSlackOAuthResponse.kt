/*
 * Wraps one authorization URL and copies it into the matching wire message.
 */
package com.bytedance.axon.axon_android

data class InitSlackOAuthResponse(var authorizeUrl: String) {
    fun into(): axon.proto.InitSlackOAuthResponse = axon.proto.InitSlackOAuthResponse(
        this.authorizeUrl,
    )
}
