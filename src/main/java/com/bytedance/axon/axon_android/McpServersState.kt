/*
 * Carries the server list with loading and error flags. into() converts it to
 * axon.proto.McpServersState by mapping each McpServer through its own into().
 */
package com.bytedance.axon.axon_android

data class McpServersState (
    var servers: List<McpServer>,
    var isLoading: Boolean,
    var hasError: Boolean,
    var errorMessage: String?,
    var errorCode: Int?,
) {
    fun into(): axon.proto.McpServersState {
        return axon.proto.McpServersState(
            servers.map { it.into() },
            isLoading,
            hasError,
            errorMessage,
            errorCode,
        )
    }
}
