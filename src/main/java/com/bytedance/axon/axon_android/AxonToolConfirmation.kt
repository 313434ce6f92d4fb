/*
 * Pairs a tool name with its confirmation status; into() converts both into the proto form.
 */
package com.bytedance.axon.axon_android

data class AxonToolConfirmation (
    var toolName: String,
    var status: ToolConfirmationStatus
) {
    fun into(): axon.proto.AxonToolConfirmation {
        return axon.proto.AxonToolConfirmation(
            toolName,
            status.into()
        )
    }
}
