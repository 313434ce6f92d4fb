/*
 * Maps each auth kind to a fixed integer code (OAuth 0, Other 1) and to its axon.proto enum
 * constant, and maps codes back, so intoInt and fromInt round-trip.
 */
package com.bytedance.axon.axon_android

enum class McpAuthType {
    OAuth,
    Other,
    ;

    fun intoInt(): Int
        {
        return when (this)
        {
           OAuth ->  0 
           Other ->  1 
        }
    }

    fun into(): axon.proto.McpAuthType
    {
    
       return when (this)
       {
           OAuth -> axon.proto.McpAuthType.VAR_MCP_AUTH_TYPE_O_AUTH
           Other -> axon.proto.McpAuthType.VAR_MCP_AUTH_TYPE_OTHER
       }
        
    }

    companion object {

        @JvmStatic
        fun fromInt(value : Int): McpAuthType
        {
        // Any code other than 0 or 1 throws a RuntimeException instead of falling back to a
        // default.
        when (value)
        {
            0 -> return OAuth
            1 -> return Other
            else -> throw RuntimeException("Unmatched primitive enum value: McpAuthType with ")
        }
        }

    }
}
