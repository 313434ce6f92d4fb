/*
 * Maps read state to its protobuf enum and to an integer code, and back from that code.
 */
package com.bytedance.axon.axon_android

enum class ReadStatus {
    Unread,
    Read,
    ;

    fun into(): axon.proto.ReadStatus {
        return when (this) {
            Unread ->
                axon.proto.ReadStatus.VAR_READ_STATUS_UNREAD
            Read ->
                axon.proto.ReadStatus.VAR_READ_STATUS_READ
        }
    }

    /**
     * Codes match fromInt: Unread is 0, Read is 1.
     */
    fun intoInt(): Int {
        return when (this) {
            Unread ->
                0
            Read ->
                1
        }
    }

    companion object {
        @JvmStatic
        fun fromInt(value: Int): ReadStatus {
            // Only 0 and 1 map back; any other value throws RuntimeException.
            return when (value) {
                0 ->
                    Unread
                1 ->
                    Read
                else ->
                    throw RuntimeException("Unmatched primitive enum value: ReadStatus with ")
            }
        }
    }
}
