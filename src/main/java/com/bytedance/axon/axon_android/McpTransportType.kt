/*
 * Converts the two transport kinds to proto values and to integers, with Http as 0 and Stdio as 1,
 * and fromInt reverses intoInt.
 */
package com.bytedance.axon.axon_android

enum class McpTransportType {
    Http,
    Stdio,
    ;

    fun into(): axon.proto.McpTransportType {
        return when (this) {
            Http -> axon.proto.McpTransportType.VAR_MCP_TRANSPORT_TYPE_HTTP
            Stdio -> axon.proto.McpTransportType.VAR_MCP_TRANSPORT_TYPE_STDIO
        }
    }

    fun intoInt(): Int {
        return when (this) {
            Http -> 0
            Stdio -> 1
        }
    }

    companion object {
        @JvmStatic
        fun fromInt(value: Int): McpTransportType {
            // Unknown integers throw a RuntimeException rather than returning a default.
            return when (value) {
                0 -> Http
                1 -> Stdio
                else -> throw RuntimeException("Unmatched primitive enum value: McpTransportType with ")
            }
        }
    }
}
