/*
 * Holds one enabled flag for each of four connectors and copies them by position into
 * axon.proto.ConnectorStates, so field order must match.
 */
package com.bytedance.axon.axon_android

data class ConnectorStates(
    var webSearchEnabled: Boolean,
    var larkEnabled: Boolean,
    var googleDriveEnabled: Boolean,
    var slackEnabled: Boolean,
) {
    fun into(): axon.proto.ConnectorStates {
        return axon.proto.ConnectorStates(
            this.webSearchEnabled,
            this.larkEnabled,
            this.googleDriveEnabled,
            this.slackEnabled,
        )
    }
}
