/*
 * Three send states with two encodings: proto enum constants through `into`, and integers 0–2
 * through `intoInt`/`fromInt`.
 */
package com.bytedance.axon.axon_android

public enum class MessageSendStatus {
    None,
    Sending,
    Failed;

    public fun into(): axon.proto.MessageSendStatus {
        return when (this) {
            None -> axon.proto.MessageSendStatus.VAR_MESSAGE_SEND_STATUS_NONE

            Sending -> axon.proto.MessageSendStatus.VAR_MESSAGE_SEND_STATUS_SENDING

            Failed -> axon.proto.MessageSendStatus.VAR_MESSAGE_SEND_STATUS_FAILED
        }
    }

    /**
     * The order is None=0, Sending=1, Failed=2; `fromInt` reverses this exactly.
     */
    public fun intoInt(): Int = when (this) {
        None -> 0
        Sending -> 1
        Failed -> 2

    }

    public companion object {
        @JvmStatic
        public fun fromInt(value: Int): MessageSendStatus = when (value) {
            0 -> None
            1 -> Sending
            2 -> Failed
            else -> throw RuntimeException("Unmatched primitive enum value: MessageSendStatus with ")
        }
    }
}
