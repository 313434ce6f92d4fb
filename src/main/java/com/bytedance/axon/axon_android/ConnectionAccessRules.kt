/*
 * Pairs a connection's identity with its access rules and converts both to
 * axon.proto.ConnectionAccessRules, using the rules' own into() result.
 */
package com.bytedance.axon.axon_android

data class ConnectionAccessRules(
    var connectionId: Long,
    var channelType: String,
    var displayName: String,
    var accessRules: AccessRules,
) {
    fun into(): axon.proto.ConnectionAccessRules {
        return axon.proto.ConnectionAccessRules(
            this.connectionId,
            this.channelType,
            this.displayName,
            this.accessRules.into(),
        )
    }
}
