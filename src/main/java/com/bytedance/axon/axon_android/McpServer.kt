/*
 * Holds one MCP server's settings as mutable fields. into() converts them to the
 * axon.proto.McpServer message, passing each field over in declaration order.
 */
package com.bytedance.axon.axon_android

data class McpServer (
    var name: String,
    var url: String,
    var desc: String?,
    var transportType: McpTransportType,
    var command: String?,
    var args: List<String>,
    var env: Map<String, String>,
    var headers: Map<String, String>,
    var source: McpServerSource,
    var authType: McpAuthType?,
    var enabled: Boolean,
) {
    /**
     * Each enum field is converted through its own into(), and authType stays null when it is
     * unset.
     */
    fun into(): axon.proto.McpServer {
        return axon.proto.McpServer(
            name,
            url,
            desc,
            transportType.into(),
            command,
            args,
            env,
            headers,
            source.into(),
            authType?.into(),
            enabled,
        )
    }
}
