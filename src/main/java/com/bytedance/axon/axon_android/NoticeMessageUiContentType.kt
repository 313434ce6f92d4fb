/*
 * Maps the three message content layouts to axon.proto enum values and to the integer codes 0 to
 * 2, and fromInt reverses intoInt so each constant round-trips through its code.
 */
package com.bytedance.axon.axon_android

enum class NoticeMessageUiContentType {
    Normal,
    MultiLevel,
    Gift;

    fun into(): axon.proto.NoticeMessageUiContentType {
        return when (this) {
            Normal -> axon.proto.NoticeMessageUiContentType.VAR_NOTICE_MESSAGE_UI_CONTENT_TYPE_NORMAL
            MultiLevel -> axon.proto.NoticeMessageUiContentType.VAR_NOTICE_MESSAGE_UI_CONTENT_TYPE_MULTI_LEVEL
            Gift -> axon.proto.NoticeMessageUiContentType.VAR_NOTICE_MESSAGE_UI_CONTENT_TYPE_GIFT
        }
    }

    /**
     * The codes match declaration order, so Gift gives 2, but they are written out by hand, so
     * reordering the constants leaves them unchanged.
     */
    fun intoInt(): Int {
        return when (this) {
            Normal -> 0
            MultiLevel -> 1
            Gift -> 2
        }
    }

    companion object {
        @JvmStatic
        fun fromInt(value: Int): NoticeMessageUiContentType {
            // Codes outside 0 to 2, such as 3 or -1, throw RuntimeException instead of returning a
            // default.
            return when (value) {
                0 -> Normal
                1 -> MultiLevel
                2 -> Gift
                else -> throw RuntimeException("Unmatched primitive enum value: NoticeMessageUiContentType with ")
            }
        }
    }
}
