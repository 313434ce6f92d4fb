/*
 * Maps a three-state connection status to its axon.proto counterpart and to or from a plain
 * integer.
 */
package com.bytedance.axon.axon_android

enum class ConnectStatus {
    Unauthorized,
    Authorized,
    Expires,
    ;

    fun into(): axon.proto.ConnectStatus {
        return when (this) {
            Unauthorized -> axon.proto.ConnectStatus.VAR_CONNECT_STATUS_UNAUTHORIZED
            Authorized -> axon.proto.ConnectStatus.VAR_CONNECT_STATUS_AUTHORIZED
            Expires -> axon.proto.ConnectStatus.VAR_CONNECT_STATUS_EXPIRES
        }
    }

    /**
     * The number is the declaration position, so reordering constants changes it and breaks
     * fromInt, which hard-codes 0 to 2.
     */
    fun intoInt(): Int = this.ordinal

    companion object {
        /**
         * Reverses intoInt, so 1 gives Authorized; any value outside 0..2 throws a
         * RuntimeException.
         */
        @JvmStatic
        fun fromInt(value: Int): ConnectStatus = when (value) {
            0 -> Unauthorized
            1 -> Authorized
            2 -> Expires
            else -> throw RuntimeException("Unmatched primitive enum value: ConnectStatus with ")
        }
    }
}
