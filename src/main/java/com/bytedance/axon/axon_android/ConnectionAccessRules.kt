package com.bytedance.axon.axon_android

data class ConnectionAccessRules(
    var connectionId: Long,
    var channelType: String,
    var displayName: String,
    var accessRules: AccessRules,
) {
    /**
     * accessRules goes through its own into(), so the nested rules reach the proto already
     * converted.
     */
    fun into(): axon.proto.ConnectionAccessRules {
        return axon.proto.ConnectionAccessRules(
            connectionId = this.connectionId,
            channelType = this.channelType,
            displayName = this.displayName,
            accessRules = this.accessRules.into(),
        )
    }
}
