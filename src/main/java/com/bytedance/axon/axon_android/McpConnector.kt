/*
 * Describes one MCP connector and converts it into axon.proto.McpConnector. The arguments are
 * passed by position, so their order must follow the proto constructor's parameters, or same-typed
 * strings would silently swap.
 */
package com.bytedance.axon.axon_android

data class McpConnector(
    var id: String,
    var name: String,
    var desc: String,
    var author: String,
    var website: String,
    var privacyPolicy: String,
    var iconBgColor: String,
    var iconText: String,
    var url: String,
    var enabled: Boolean,
    var status: McpServerStatus,
    var installed: Boolean,
    var source: McpServerSource,
    var authType: McpAuthType?,
    var toolsCount: Int,
    var error: String?
) {
    fun into(): axon.proto.McpConnector
    {
        // Status, source and authType convert through their own into() methods, and a null
        // authType stays null.
        return axon.proto.McpConnector(
            id,
            name,
            desc,
            author,
            website,
            privacyPolicy,
            iconBgColor,
            iconText,
            url,
            enabled,
            status.into(),
            installed,
            source.into(),
            authType?.into(),
            toolsCount,
            error,
        )
    }
}
