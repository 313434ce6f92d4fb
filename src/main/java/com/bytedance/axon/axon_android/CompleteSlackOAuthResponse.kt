package com.bytedance.axon.axon_android

data class CompleteSlackOAuthResponse(
    var connectionId: String,
    var displayName: String,
    var teamId: String,
    var teamName: String,
    var alreadyInstalled: Boolean,
) {
    /**
     * Builds the axon.proto counterpart field by field, so a field added to this class must also
     * be passed here.
     */
    fun into(): axon.proto.CompleteSlackOAuthResponse {
        return axon.proto.CompleteSlackOAuthResponse(
            connectionId = this.connectionId,
            displayName = this.displayName,
            teamId = this.teamId,
            teamName = this.teamName,
            alreadyInstalled = this.alreadyInstalled,
        )
    }
}
