/*
 * Holds one notice message as mutable fields and converts it into axon.proto.NoticeMessageUi,
 * passing plain values through and converting each enum and the content object with its own into
 * method.
 */
package com.bytedance.axon.axon_android

data class NoticeMessageUi(
    var noticeId: String,
    var noticeTime: Long,
    var noticeStatus: NoticeStatus,
    var noticeType: NoticeType,
    var sourceType: Int,
    var readStatus: ReadStatus,
    var commentId: String?,
    var replyId: String?,
    var replyListLength: Int?,
    var content: NoticeMessageUiContent,
    var sourceTitle: String?,
    var sourceUrl: String?,
    var isGlobalComment: Boolean,
)
{
    /**
     * Arguments are passed by position, so their order must match the proto constructor's
     * parameters; nullable fields such as commentId, replyId and replyListLength go through as
     * they are, null included.
     */
    fun into(): axon.proto.NoticeMessageUi {
        return axon.proto.NoticeMessageUi(
            noticeId,
            noticeTime,
            noticeStatus.into(),
            noticeType.into(),
            sourceType,
            readStatus.into(),
            commentId,
            replyId,
            replyListLength,
            content.into(),
            sourceTitle,
            sourceUrl,
            isGlobalComment,
        )
    }
}
