/*
 * Maps the two notice content kinds to their axon.proto counterparts and to the integer codes 0
 * and 1, and fromInt turns those codes back into enum values.
 */
package com.bytedance.axon.axon_android

enum class NoticeContentType {
    Comments,
    Changelog;

    fun into(): axon.proto.NoticeContentType {
        return when (this) {
            Comments -> axon.proto.NoticeContentType.VAR_NOTICE_CONTENT_TYPE_COMMENTS
            Changelog -> axon.proto.NoticeContentType.VAR_NOTICE_CONTENT_TYPE_CHANGELOG
        }
    }

    fun intoInt(): Int {
        return when (this) {
            Comments -> 0
            Changelog -> 1
        }
    }

    companion object {
        @JvmStatic
        fun fromInt(value: Int): NoticeContentType {
            // Any code other than 0 or 1 throws RuntimeException instead of falling back to a
            // default, so callers should pass only codes produced by intoInt.
            return when (value) {
                0 -> Comments
                1 -> Changelog
                else -> throw RuntimeException("Unmatched primitive enum value: NoticeContentType with ")
            }
        }
    }
}
