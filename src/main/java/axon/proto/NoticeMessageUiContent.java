/*
 * Wraps the body of a notice as an immutable Wire protobuf message: a content type plus two slots,
 * one for render data and one for gift data. The constructors store all three as given and ADAPTER
 * encodes them. newBuilder copies them into a NoticeMessageUiContentBuilder when a change is
 * needed.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.NoticeMessageUiContentAdapter;
import app.proto.codec.NoticeMessageUiContentBuilder;

import okio.ByteString;

public final class NoticeMessageUiContent extends Message<NoticeMessageUiContent, NoticeMessageUiContentBuilder> {
    public static final ProtoAdapter<NoticeMessageUiContent> ADAPTER = new NoticeMessageUiContentAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            NoticeMessageUiContent.class);

    private static final long serialVersionUID = 0L;

    /**
     * The default type is NORMAL. Nothing here checks that data_type agrees with which of data and
     * gift_data is set, so both, one or neither may be present.
     */
    public static final NoticeMessageUiContentType DEFAULT_DATA_TYPE = NoticeMessageUiContentType.VAR_NOTICE_MESSAGE_UI_CONTENT_TYPE_NORMAL;

    public final NoticeMessageUiContentType data_type;

    public final NoticeMessageUiRenderData data;

    public final NoticeMessageUiContentGift gift_data;

    /**
     * Passes ByteString.EMPTY to the full constructor, so a new instance carries no unknown
     * fields.
     */
    public NoticeMessageUiContent(NoticeMessageUiContentType data_type, NoticeMessageUiRenderData data,
            NoticeMessageUiContentGift gift_data) {
        this(data_type, data, gift_data, ByteString.EMPTY);
    }

    public NoticeMessageUiContent(NoticeMessageUiContentType data_type, NoticeMessageUiRenderData data,
            NoticeMessageUiContentGift gift_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.data_type = data_type;
        this.data = data;
        this.gift_data = gift_data;
    }

    /**
     * gift_data is copied into the builder's gift field, and the unknown fields follow so they
     * survive a rebuild.
     */
    @Override public NoticeMessageUiContentBuilder newBuilder() {
        NoticeMessageUiContentBuilder builder = new NoticeMessageUiContentBuilder();
        builder.dataType = data_type;
        builder.data = data;
        builder.gift = gift_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return NoticeMessageUiContent.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
