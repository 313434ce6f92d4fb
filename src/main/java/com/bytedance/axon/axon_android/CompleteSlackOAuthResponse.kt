/*
 * Holds the result of finishing a Slack OAuth flow and converts it to the axon.proto type of the
 * same name. into() passes all five fields by position, so their order must match that
 * constructor.
 */
package com.bytedance.axon.axon_android

data class CompleteSlackOAuthResponse(
    var connectionId: String,
    var displayName: String,
    var teamId: String,
    var teamName: String,
    var alreadyInstalled: Boolean,
) {
    fun into(): axon.proto.CompleteSlackOAuthResponse {
        return axon.proto.CompleteSlackOAuthResponse(
            this.connectionId,
            this.displayName,
            this.teamId,
            this.teamName,
            this.alreadyInstalled,
        )
    }
}
