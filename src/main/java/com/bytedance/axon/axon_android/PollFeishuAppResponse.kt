/*
 * Holds a mutable poll result and converts it to its protobuf form.
 */
package com.bytedance.axon.axon_android

data class PollFeishuAppResponse(
    var status: String,
    var clientId: String,
    var clientSecret: String,
    var userInfo: FeishuUserInfo?,
    var error: String,
    var connectionId: String,
    var displayName: String,
) {
    /**
     * Passes the fields positionally, so their order must match the protobuf constructor. A null
     * userInfo stays null; otherwise userInfo is converted with its own into().
     */
    fun into(): axon.proto.PollFeishuAppResponse {
        return axon.proto.PollFeishuAppResponse(
            this.status,
            this.clientId,
            this.clientSecret,
            this.userInfo?.into(),
            this.error,
            this.connectionId,
            this.displayName,
        )
    }
}
