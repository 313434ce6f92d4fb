/*
 * Server-validation outcome with optional auth URL and error text, copied field by field into its
 * protobuf message.
 */
package com.bytedance.axon.axon_android

data class McpValidateServerResult(
    var ok: Boolean,
    var needsOauth: Boolean,
    var authUrl: String?,
    var error: String?,
) {
    fun into(): axon.proto.McpValidateServerResult = axon.proto.McpValidateServerResult(
        ok,
        needsOauth,
        authUrl,
        error,
    )
}
