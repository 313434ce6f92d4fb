/*
 * Maps the two server sources to their proto values and to the fixed integers 0 and 1, and fromInt
 * reverses intoInt.
 */
package com.bytedance.axon.axon_android

enum class McpServerSource {
    Official,
    Custom,
    ;

    fun into(): axon.proto.McpServerSource {
        return when (this) {
            Official -> axon.proto.McpServerSource.VAR_MCP_SERVER_SOURCE_OFFICIAL
            Custom -> axon.proto.McpServerSource.VAR_MCP_SERVER_SOURCE_CUSTOM
        }
    }

    fun intoInt(): Int {
        return when (this) {
            Official -> 0
            Custom -> 1
        }
    }

    companion object {
        @JvmStatic
        fun fromInt(value: Int): McpServerSource {
            // Any value other than 0 or 1, such as 2 or -1, throws instead of falling back to a
            // default.
            return when (value) {
                0 -> Official
                1 -> Custom
                else -> throw RuntimeException("Unmatched primitive enum value: McpServerSource with ")
            }
        }
    }
}
