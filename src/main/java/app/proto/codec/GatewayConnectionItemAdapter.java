/*
 * Converts GatewayConnectionItem messages to and from protobuf bytes, with an int64 at tag 1 and
 * four strings at tags 2 to 5. decode collects them in a GatewayConnectionItemBuilder, keeps
 * unrecognized tags, and builds the value without a required-field check of its own. encode and
 * encodedSize walk the same five tags in order, and redact drops the unknown fields.
 */
package app.proto.codec;

import axon.proto.GatewayConnectionItem;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/** ProtoAdapter for GatewayConnectionItem */
public final class GatewayConnectionItemAdapter extends ProtoAdapter<GatewayConnectionItem> {
    public GatewayConnectionItemAdapter(FieldEncoding fieldEncoding, Class<GatewayConnectionItem> type) {
        super(fieldEncoding, type);
    }

    @Override
    public GatewayConnectionItem decode(ProtoReader reader) throws IOException {
        GatewayConnectionItemBuilder builder = new GatewayConnectionItemBuilder();
        long token = reader.beginMessage();

        for (;;) {
            int tag = reader.nextTag();

            if (tag == -1) break;

            switch (tag) {
                // INT64 is a plain varint, so a negative id such as -1 takes 10 bytes while 5
                // takes 1.
                case 1: builder.connectionId = ProtoAdapter.INT64.decode(reader); break;
                case 2: builder.channelType = ProtoAdapter.STRING.decode(reader); break;
                case 3: builder.displayName = ProtoAdapter.STRING.decode(reader); break;
                case 4: builder.status = ProtoAdapter.STRING.decode(reader); break;
                case 5: builder.clawToken = ProtoAdapter.STRING.decode(reader); break;

                // Skipping a tag still consumes its bytes through the raw adapter for its wire
                // encoding, which keeps the reader aligned on the next key.
                default:
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    Object value = encoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, encoding, value);
            }
        }

        reader.endMessage(token);

        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, GatewayConnectionItem value) throws IOException {
        // Wire writes nothing for a null value, so absent fields add no bytes.
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.connection_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.channel_type);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.display_name);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.status);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.claw_token);

        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(GatewayConnectionItem value) {
        int size = ProtoAdapter.INT64.encodedSizeWithTag(1, value.connection_id);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.channel_type);
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.display_name);
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.status);
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.claw_token);

        // Unknown fields are stored already encoded, so their byte count is added as it is.
        size += value.unknownFields().size();
        return size;
    }

    @Override
    public GatewayConnectionItem redact(GatewayConnectionItem value) {
          // Only the unknown fields are removed; the five known fields, the token string included,
          // are copied unchanged.
          GatewayConnectionItemBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
