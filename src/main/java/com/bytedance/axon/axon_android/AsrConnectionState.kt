/*
 * Lists seven ASR connection states and converts each one three ways. into() gives the matching
 * axon.proto enum constant, intoInt() gives a code from 0 to 6 in declaration order, and fromInt
 * converts back from that code. AsrCallbackProxy hands values of this type to
 * onConnectionStateChanged.
 */
package com.bytedance.axon.axon_android

/** Connection state for ASR streaming */
enum class AsrConnectionState {
    /** Connecting to server */
    Connecting,
    /** Connected to server */
    Connected,
    /** Reconnecting after disconnection */
    Reconnecting,
    /** Closing connection */
    Closing,
    /** Disconnected from server */
    Disconnected,
    /** Connection closed */
    Closed,
    /** Connection error */
    Error,
    ;

    fun into(): axon.proto.AsrConnectionState {
        return when (this) {
            Connecting -> axon.proto.AsrConnectionState.VAR_ASR_CONNECTION_STATE_CONNECTING
            Connected -> axon.proto.AsrConnectionState.VAR_ASR_CONNECTION_STATE_CONNECTED
            Reconnecting -> axon.proto.AsrConnectionState.VAR_ASR_CONNECTION_STATE_RECONNECTING
            Closing -> axon.proto.AsrConnectionState.VAR_ASR_CONNECTION_STATE_CLOSING
            Disconnected -> axon.proto.AsrConnectionState.VAR_ASR_CONNECTION_STATE_DISCONNECTED
            Closed -> axon.proto.AsrConnectionState.VAR_ASR_CONNECTION_STATE_CLOSED
            Error -> axon.proto.AsrConnectionState.VAR_ASR_CONNECTION_STATE_ERROR
        }
    }

    /** @internal */
    fun intoInt(): Int {
        // Codes follow declaration order, so inserting a state in the middle would shift every
        // later code; this and fromInt must change together.
        return when (this) {
            Connecting -> 0
            Connected -> 1
            Reconnecting -> 2
            Closing -> 3
            Disconnected -> 4
            Closed -> 5
            Error -> 6
        }
    }

    /** @internal Companion object */
    companion object {
        /** @internal */
        @JvmStatic
        fun fromInt(value: Int): AsrConnectionState {
            // Example: 4 maps to Disconnected, and Disconnected.intoInt() returns 4; negative
            // values or values above 6 throw RuntimeException.
            return when (value) {
                0 -> Connecting
                1 -> Connected
                2 -> Reconnecting
                3 -> Closing
                4 -> Disconnected
                5 -> Closed
                6 -> Error
                else -> throw RuntimeException("Unmatched primitive enum value: AsrConnectionState with ")
            }
        }
    }
}
