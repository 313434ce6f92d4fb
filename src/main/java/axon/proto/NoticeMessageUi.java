/*
 * Holds one notice entry as an immutable Wire protobuf message. It records the notice id and time,
 * its status, type, read state and source type, and the comment and reply it refers to along with
 * a reply count. It also holds nested content, a source title and URL, and a flag marking a
 * full-text comment. Values enter through the constructors and pass through ADAPTER for encoding.
 * A change means copying them into a NoticeMessageUiBuilder through newBuilder and building again.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.NoticeMessageUiAdapter;
import app.proto.codec.NoticeMessageUiBuilder;

import okio.ByteString;

public final class NoticeMessageUi extends Message<NoticeMessageUi, NoticeMessageUiBuilder> {
    public static final ProtoAdapter<NoticeMessageUi> ADAPTER = new NoticeMessageUiAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            NoticeMessageUi.class);

    private static final long serialVersionUID = 0L;

    /**
     * The defaults are protobuf zero values: time 0, status normal, type unknown, read status
     * unread, counts 0, empty strings and false. The constructors do not fall back on them.
     */
    public static final Long DEFAULT_NOTICE_TIME = 0L;

    public static final NoticeStatus DEFAULT_NOTICE_STATUS = NoticeStatus.VAR_NOTICE_STATUS_NORMAL;

    public static final NoticeType DEFAULT_NOTICE_TYPE = NoticeType.VAR_NOTICE_TYPE_UNKNOWN;

    public static final Integer DEFAULT_SOURCE_TYPE = 0;

    public static final ReadStatus DEFAULT_READ_STATUS = ReadStatus.VAR_READ_STATUS_UNREAD;

    public static final String DEFAULT_NOTICE_ID = "";

    public static final String DEFAULT_COMMENT_ID = "";

    public static final String DEFAULT_REPLY_ID = "";

    public static final Integer DEFAULT_REPLY_LIST_LENGTH = 0;

    public static final String DEFAULT_SOURCE_TITLE = "";

    public static final String DEFAULT_SOURCE_URL = "";

    public static final Boolean DEFAULT_IS_GLOBAL_COMMENT = false;

    public final String notice_id;

    public final Long notice_time;

    public final NoticeStatus notice_status;

    public final NoticeType notice_type;

    public final Integer source_type;

    public final ReadStatus read_status;

    public final String comment_id;

    public final String reply_id;

    /**
     * A plain stored count that the constructors do not check against any other field.
     */
    public final Integer reply_list_length;

    /**
     * May be null, because the constructor stores it without a check, so readers must test it
     * before looking into the nested data.
     */
    public final NoticeMessageUiContent content;

    public final String source_title;

    public final String source_url;

    /**
     * 是否为全文评论
     */
    public final Boolean is_global_comment;

    /**
     * Shorthand constructor that records no unknown fields.
     */
    public NoticeMessageUi(String notice_id, Long notice_time, NoticeStatus notice_status, NoticeType notice_type,
            Integer source_type, ReadStatus read_status, String comment_id, String reply_id, Integer reply_list_length,
            NoticeMessageUiContent content, String source_title, String source_url, Boolean is_global_comment) {
        this(notice_id, notice_time, notice_status, notice_type, source_type, read_status, comment_id, reply_id,
                reply_list_length, content, source_title, source_url, is_global_comment, ByteString.EMPTY);
    }

    /**
     * Stores all thirteen values as passed, including nulls. unknownFields preserves tags that
     * have no field here, so a decode followed by an encode does not lose them.
     */
    public NoticeMessageUi(String notice_id, Long notice_time, NoticeStatus notice_status, NoticeType notice_type,
            Integer source_type, ReadStatus read_status, String comment_id, String reply_id, Integer reply_list_length,
            NoticeMessageUiContent content, String source_title, String source_url, Boolean is_global_comment,
            ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.notice_id = notice_id;
        this.notice_time = notice_time;
        this.notice_status = notice_status;
        this.notice_type = notice_type;
        this.source_type = source_type;
        this.read_status = read_status;
        this.comment_id = comment_id;
        this.reply_id = reply_id;
        this.reply_list_length = reply_list_length;
        this.content = content;
        this.source_title = source_title;
        this.source_url = source_url;
        this.is_global_comment = is_global_comment;
    }

    /**
     * Copies each field into a fresh builder under a camelCase name. content is handed over as the
     * same object, whose own fields are also final.
     */
    @Override public NoticeMessageUiBuilder newBuilder() {
        NoticeMessageUiBuilder builder = new NoticeMessageUiBuilder();
        builder.noticeId = notice_id;
        builder.noticeTime = notice_time;
        builder.noticeStatus = notice_status;
        builder.noticeType = notice_type;
        builder.sourceType = source_type;
        builder.readStatus = read_status;
        builder.commentId = comment_id;
        builder.replyId = reply_id;
        builder.replyListLength = reply_list_length;
        builder.content = content;
        builder.sourceTitle = source_title;
        builder.sourceUrl = source_url;
        builder.isGlobalComment = is_global_comment;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints only the class name and hex hash, so titles and URLs stay out of logs.
        return NoticeMessageUi.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
