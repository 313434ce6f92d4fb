package com.bytedance.axon.axon_android

data class ConnectorStates(
    var webSearchEnabled: Boolean,
    var larkEnabled: Boolean,
    var googleDriveEnabled: Boolean,
    var slackEnabled: Boolean,
) {
    /**
     * There is one flag per ConnectorType entry, and each is passed to the proto field of the same
     * name.
     */
    fun into(): axon.proto.ConnectorStates {
        return axon.proto.ConnectorStates(
            webSearchEnabled = this.webSearchEnabled,
            larkEnabled = this.larkEnabled,
            googleDriveEnabled = this.googleDriveEnabled,
            slackEnabled = this.slackEnabled,
        )
    }
}
