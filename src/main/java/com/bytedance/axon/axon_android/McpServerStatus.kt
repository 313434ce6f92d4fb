/*
 * Lists the six server states and converts them to proto values and to the integers 0 through 5.
 * fromInt and intoInt are exact inverses, so fromInt(x.intoInt()) returns x for every status.
 */
package com.bytedance.axon.axon_android

enum class McpServerStatus {
    Idle,
    Connecting,
    AwaitingOAuth,
    ListingTools,
    Connected,
    Error,
    ;

    fun into(): axon.proto.McpServerStatus {
        return when (this) {
            Idle -> axon.proto.McpServerStatus.VAR_MCP_SERVER_STATUS_IDLE
            Connecting -> axon.proto.McpServerStatus.VAR_MCP_SERVER_STATUS_CONNECTING
            // The proto name splits OAuth as O_AUTH.
            AwaitingOAuth -> axon.proto.McpServerStatus.VAR_MCP_SERVER_STATUS_AWAITING_O_AUTH
            ListingTools -> axon.proto.McpServerStatus.VAR_MCP_SERVER_STATUS_LISTING_TOOLS
            Connected -> axon.proto.McpServerStatus.VAR_MCP_SERVER_STATUS_CONNECTED
            Error -> axon.proto.McpServerStatus.VAR_MCP_SERVER_STATUS_ERROR
        }
    }

    /**
     * The integers follow declaration order, so AwaitingOAuth is 2 and Error is 5; any change to
     * this order must be matched in fromInt.
     */
    fun intoInt(): Int {
        return when (this) {
            Idle -> 0
            Connecting -> 1
            AwaitingOAuth -> 2
            ListingTools -> 3
            Connected -> 4
            Error -> 5
        }
    }

    companion object {
        @JvmStatic
        fun fromInt(value: Int): McpServerStatus {
            // Values outside 0..5 throw a RuntimeException.
            return when (value) {
                0 -> Idle
                1 -> Connecting
                2 -> AwaitingOAuth
                3 -> ListingTools
                4 -> Connected
                5 -> Error
                else -> throw RuntimeException("Unmatched primitive enum value: McpServerStatus with ")
            }
        }
    }
}
