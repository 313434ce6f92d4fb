/*
 * Records whether a named tool was confirmed; into() copies both fields into the proto message.
 */
package com.bytedance.axon.axon_android

data class AxonToolConfirmationResponse (
    var confirmed: Boolean,
    var toolName: String
) {
    fun into(): axon.proto.AxonToolConfirmationResponse {
        return axon.proto.AxonToolConfirmationResponse(
            confirmed,
            toolName
        )
    }
}
