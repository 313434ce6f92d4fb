package app.proto.codec;

import axon.proto.NoticeMessageUi;
import axon.proto.NoticeMessageUiContent;
import axon.proto.NoticeStatus;
import axon.proto.NoticeType;
import axon.proto.ReadStatus;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class NoticeMessageUiBuilder extends Message.Builder<NoticeMessageUi, NoticeMessageUiBuilder> {

    public String noticeId;

    public Long noticeTime;

    public NoticeStatus noticeStatus;

    public NoticeType noticeType;

    public Integer sourceType;

    public ReadStatus readStatus;

    public String commentId;

    public String replyId;

    public Integer replyListLength;

    public NoticeMessageUiContent content;

    public String sourceTitle;

    public String sourceUrl;

    public Boolean isGlobalComment;

    public NoticeMessageUiBuilder() {
        super();
    }

    @Override
    public NoticeMessageUi build() {
        // Eight fields are required, while commentId, replyId, replyListLength, sourceTitle and sourceUrl
        // may stay null. Values are boxed, so 0 or false count as set and only null fails.
        if (this.noticeId == null || this.noticeTime == null || this.noticeStatus == null || this.noticeType == null || this.sourceType == null || this.readStatus == null || this.content == null || this.isGlobalComment == null) {
            throw Internal.missingRequiredFields(this.noticeId, "notice_id", this.noticeTime, "notice_time", this.noticeStatus, "notice_status", this.noticeType, "notice_type", this.sourceType, "source_type", this.readStatus, "read_status", this.content, "content", this.isGlobalComment, "is_global_comment");
        }
        // Arguments follow the constructor's order, which mixes optional and required fields. A
        // swap between same-typed neighbours such as commentId and replyId would still compile.
        return new NoticeMessageUi(
            this.noticeId,
            this.noticeTime,
            this.noticeStatus,
            this.noticeType,
            this.sourceType,
            this.readStatus,
            this.commentId,
            this.replyId,
            this.replyListLength,
            this.content,
            this.sourceTitle,
            this.sourceUrl,
            this.isGlobalComment,
            this.buildUnknownFields()
        );
    }
}
