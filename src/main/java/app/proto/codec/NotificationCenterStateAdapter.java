/*
 * Converts a notification-centre state message to and from protobuf bytes. It holds an int32
 * count, two int64 values and two nested tab-notice messages. decode fills a builder tag by tag
 * and keeps unrecognised tags as unknown fields. encode and encodedSize pass all five fields to
 * their adapters without any null checks, in tag order, and then add the retained unknown bytes.
 * The size they report must equal what encode writes.
 */
package app.proto.codec;

import axon.proto.NotificationCenterState;
import axon.proto.TabNoticeData;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class NotificationCenterStateAdapter extends ProtoAdapter {
    public NotificationCenterStateAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        final NotificationCenterStateBuilder builder = new NotificationCenterStateBuilder();
        final long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            switch (tag) {
                case 1:
                    // INT32 reads a plain varint, so a negative count is accepted as it is.
                    builder.unreadCount = INT32.decode(reader);
                    break;
                case 2:
                    builder.unreadVersion = INT64.decode(reader);
                    break;
                case 3:
                    // Tags 3 and 4 share the nested TabNoticeData adapter. Only the tag decides
                    // which builder field is set.
                    builder.commentsData = TabNoticeData.ADAPTER.decode(reader);
                    break;
                case 4:
                    builder.changelogData = TabNoticeData.ADAPTER.decode(reader);
                    break;
                case 5:
                    builder.lastUpdated = INT64.decode(reader);
                    break;
                default:
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                    break;
            }
        }
        reader.endMessage(token);
        // The builder is built here, unlike the memories adapter, which calls a constructor
        // directly.
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
        NotificationCenterState state = (NotificationCenterState) value;
        // Every known field is handed to its adapter unconditionally, in ascending tag order 1 to
        // 5.
        INT32.encodeWithTag(writer, 1, state.unread_count);
        INT64.encodeWithTag(writer, 2, state.unread_version);
        TabNoticeData.ADAPTER.encodeWithTag(writer, 3, state.comments_data);
        TabNoticeData.ADAPTER.encodeWithTag(writer, 4, state.changelog_data);
        INT64.encodeWithTag(writer, 5, state.last_updated);
        writer.writeBytes(state.unknownFields());
    }

    @Override
    public int encodedSize(Object value) {
        NotificationCenterState state = (NotificationCenterState) value;
        int size = 0;
        // A negative int32 is sign-extended to a 10-byte varint. For example, unread_count = -1
        // costs 1 key byte + 10 = 11 bytes.
        size += INT32.encodedSizeWithTag(1, state.unread_count);
        size += INT64.encodedSizeWithTag(2, state.unread_version);
        size += TabNoticeData.ADAPTER.encodedSizeWithTag(3, state.comments_data);
        size += TabNoticeData.ADAPTER.encodedSizeWithTag(4, state.changelog_data);
        size += INT64.encodedSizeWithTag(5, state.last_updated);
        // The unknown-field byte count is added last, which matches the writeBytes call at the end
        // of encode.
        return size + state.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          NotificationCenterStateBuilder builder = ((NotificationCenterState) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
