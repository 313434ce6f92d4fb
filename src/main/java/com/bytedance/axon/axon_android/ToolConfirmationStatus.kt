/*
 * Three tool confirmation states, each mapped one-to-one by into() to its protobuf counterpart.
 */
package com.bytedance.axon.axon_android

enum class ToolConfirmationStatus {
    Unconfirmed,
    Confirmed,
    Skipped,
    ;

    /**
     * The when is exhaustive, so adding a state fails to compile until it gets a protobuf mapping.
     */
    fun into(): axon.proto.ToolConfirmationStatus = when (this) {
        Unconfirmed -> axon.proto.ToolConfirmationStatus.VAR_TOOL_CONFIRMATION_STATUS_UNCONFIRMED
        Confirmed -> axon.proto.ToolConfirmationStatus.VAR_TOOL_CONFIRMATION_STATUS_CONFIRMED
        Skipped -> axon.proto.ToolConfirmationStatus.VAR_TOOL_CONFIRMATION_STATUS_SKIPPED
    }
}
