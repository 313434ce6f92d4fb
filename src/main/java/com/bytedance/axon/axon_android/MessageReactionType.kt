/*
 * Three reaction values with two encodings: proto enum constants through `into`, and integers 0–2
 * through `intoInt`/`fromInt`.
 */
package com.bytedance.axon.axon_android

public enum class MessageReactionType {
    Like,
    Dislike,
    None;

    public fun into(): axon.proto.MessageReactionType {
        return when (this) {
            Like -> axon.proto.MessageReactionType.VAR_MESSAGE_REACTION_TYPE_LIKE

            Dislike -> axon.proto.MessageReactionType.VAR_MESSAGE_REACTION_TYPE_DISLIKE

            None -> axon.proto.MessageReactionType.VAR_MESSAGE_REACTION_TYPE_NONE
        }
    }

    /**
     * The order is Like=0, Dislike=1, None=2, and `fromInt` must mirror it.
     */
    public fun intoInt(): Int = when (this) {
        Like -> 0
        Dislike -> 1
        None -> 2

    }

    public companion object {
        @JvmStatic
        public fun fromInt(value: Int): MessageReactionType = when (value) {
            0 -> Like
            1 -> Dislike
            2 -> None
            else -> throw RuntimeException("Unmatched primitive enum value: MessageReactionType with ")
        }
    }
}
