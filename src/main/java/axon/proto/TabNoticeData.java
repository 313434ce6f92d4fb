/*
 * Immutable Wire protobuf message holding a list of notice entries for display, a has_more flag
 * and a page_token string. Instances come from either constructor or from decoding through
 * ADAPTER. newBuilder copies every field, including unknown fields kept from decoding, into a
 * mutable builder, so an edited copy can be built without changing this instance.
 */
package axon.proto;

import app.proto.codec.TabNoticeDataAdapter;
import app.proto.codec.TabNoticeDataBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class TabNoticeData extends Message<TabNoticeData, TabNoticeDataBuilder> {
    /**
     * Created with LENGTH_DELIMITED encoding, the wire form every protobuf message takes when
     * nested in another.
     */
    public static final ProtoAdapter<TabNoticeData> ADAPTER = new TabNoticeDataAdapter(FieldEncoding.LENGTH_DELIMITED, TabNoticeData.class);

    private static final long serialVersionUID = 0L;

    /**
     * The constructors do not substitute these defaults, so a null has_more or page_token stays
     * null here.
     */
    public static final Boolean DEFAULT_HAS_MORE = false;

    public static final String DEFAULT_PAGE_TOKEN = "";

    public final Boolean has_more;

    public final String page_token;

    public final List<NoticeMessageUi> notice_list_for_ui;

    public TabNoticeData(Boolean has_more, String page_token,
                         List<NoticeMessageUi> notice_list_for_ui) {
        this(has_more, page_token, notice_list_for_ui, ByteString.EMPTY);
    }

    public TabNoticeData(Boolean has_more, String page_token,
                         List<NoticeMessageUi> notice_list_for_ui,
                         ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.has_more = has_more;
        this.page_token = page_token;
        // Stores an unmodifiable copy, so later changes to the caller's list do not show in this
        // message.
        this.notice_list_for_ui = Internal.immutableCopyOf("notice_list_for_ui", notice_list_for_ui);
    }

    @Override
    public TabNoticeDataBuilder newBuilder() {
        TabNoticeDataBuilder builder = new TabNoticeDataBuilder();
        builder.hasMore = has_more;
        builder.pageToken = page_token;
        // The builder gets a mutable copy under a different name: notice_list_for_ui lands in
        // notices.
        builder.notices = Internal.copyOf("notice_list_for_ui", notice_list_for_ui);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints only the class name and hash, so the page token and notices stay out of log
        // output.
        return TabNoticeData.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
