/*
 * Converts GatewayChatItem messages to and from protobuf bytes through Wire's ProtoAdapter. decode
 * switches on each tag, storing six strings and two int64 values (tags 5 and 7) into a
 * GatewayChatItemBuilder. encode writes tags 1 through 8 in order and then the saved unknown
 * fields. encodedSize adds the same pieces, and redact returns a copy with unknown fields cleared.
 */
package app.proto.codec;

import axon.proto.GatewayChatItem;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GatewayChatItemAdapter extends ProtoAdapter {
    public GatewayChatItemAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        GatewayChatItemBuilder builder = new GatewayChatItemBuilder();

        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            // Each case overwrites its builder field, so a tag repeated in the input keeps only
            // its last value.
            switch (tag) {
                case 1:
                    builder.chatId = STRING.decode(reader);
                    break;
                case 2:
                    builder.chatToken = STRING.decode(reader);
                    break;
                case 3:
                    builder.title = STRING.decode(reader);
                    break;
                case 4:
                    builder.channelType = STRING.decode(reader);
                    break;
                case 5:
                    builder.connectionId = INT64.decode(reader);
                    break;
                case 6:
                    builder.displayName = STRING.decode(reader);
                    break;
                case 7:
                    builder.updatedAt = INT64.decode(reader);
                    break;
                case 8:
                    builder.status = STRING.decode(reader);
                    break;
                default:
                    // Any tag outside 1 to 8 is read with the raw adapter for its wire encoding
                    // and kept on the builder, letting encode write it back after the known
                    // fields.
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
        }

        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
        GatewayChatItem item = (GatewayChatItem) value;
        // No null checks are needed here because Wire's encodeWithTag writes nothing for a null
        // value, and encodedSizeWithTag counts zero for it.
        STRING.encodeWithTag(writer, 1, item.chat_id);
        STRING.encodeWithTag(writer, 2, item.chat_token);
        STRING.encodeWithTag(writer, 3, item.title);
        STRING.encodeWithTag(writer, 4, item.channel_type);
        INT64.encodeWithTag(writer, 5, item.connection_id);
        STRING.encodeWithTag(writer, 6, item.display_name);
        INT64.encodeWithTag(writer, 7, item.updated_at);
        STRING.encodeWithTag(writer, 8, item.status);
        writer.writeBytes(item.unknownFields());
    }

    @Override
    public int encodedSize(Object value) {
        GatewayChatItem item = (GatewayChatItem) value;
        // The total must equal what encode writes. For example, a chat_id of "abc" costs 1 key
        // byte, 1 length byte and 3 data bytes, 5 in all; strings count UTF-8 bytes, not
        // characters.
        return STRING.encodedSizeWithTag(1, item.chat_id) + STRING.encodedSizeWithTag(2, item.chat_token) + STRING.encodedSizeWithTag(3, item.title) + STRING.encodedSizeWithTag(4, item.channel_type) + INT64.encodedSizeWithTag(5, item.connection_id) + STRING.encodedSizeWithTag(6, item.display_name) + INT64.encodedSizeWithTag(7, item.updated_at) + STRING.encodedSizeWithTag(8, item.status) + item.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          GatewayChatItemBuilder builder = ((GatewayChatItem) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
