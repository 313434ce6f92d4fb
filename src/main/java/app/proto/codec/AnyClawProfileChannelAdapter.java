/*
 * Converts AnyClawProfileChannel messages to and from protobuf bytes through Wire's ProtoAdapter.
 * decode reads tags into an AnyClawProfileChannelBuilder and builds it. encode writes strings at
 * tags 1 to 3, a bool at 4 and an int64 at 5 (only when non-null), then the saved unknown fields.
 * encodedSize counts the same parts, and redact returns a copy with unknown fields cleared.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileChannel;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AnyClawProfileChannelAdapter extends ProtoAdapter {
    public AnyClawProfileChannelAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        AnyClawProfileChannelBuilder builder = new AnyClawProfileChannelBuilder();

        // The token from beginMessage must go back to endMessage after the loop. nextTag returns
        // -1 once this message's bytes are used up, so a nested message stops at its own length.
        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            if (tag == 1) {
                builder.id = STRING.decode(reader);
            } else if (tag == 2) {
                builder.channelType = STRING.decode(reader);
            } else if (tag == 3) {
                builder.name = STRING.decode(reader);
            } else if (tag == 4) {
                builder.isConnected = BOOL.decode(reader);
            } else if (tag != 5) {
                // Tags outside 1 to 5 are read with the raw adapter for their peeked wire encoding
                // and kept on the builder, so a later encode writes them back.
                FieldEncoding encoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            } else {
                // Tag 5 decodes as int64 into the builder's connectedAt field. A repeated tag
                // overwrites the earlier value, as with the other scalar tags.
                builder.connectedAt = INT64.decode(reader);
            }
        }

        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
        AnyClawProfileChannel channel = (AnyClawProfileChannel) value;
        STRING.encodeWithTag(writer, 1, channel.id);
        STRING.encodeWithTag(writer, 2, channel.channel_type);
        STRING.encodeWithTag(writer, 3, channel.name);
        BOOL.encodeWithTag(writer, 4, channel.is_connected);
        if (channel.last_refresh_at != null) {
            INT64.encodeWithTag(writer, 5, channel.last_refresh_at);
        }

        writer.writeBytes(channel.unknownFields());
    }

    @Override
    public int encodedSize(Object value) {
        AnyClawProfileChannel channel = (AnyClawProfileChannel) value;
        int fieldsSize = STRING.encodedSizeWithTag(1, channel.id) + STRING.encodedSizeWithTag(2, channel.channel_type) + STRING.encodedSizeWithTag(3, channel.name) + BOOL.encodedSizeWithTag(4, channel.is_connected);
        // Must match encode byte for byte, since Wire uses it for length prefixes. For example, a
        // last_refresh_at of 1 adds one key byte plus one varint byte, 2 in all.
        Long lastRefreshAt = channel.last_refresh_at;
        int lastRefreshSize = 0;
        if (lastRefreshAt != null) {
            lastRefreshSize = INT64.encodedSizeWithTag(5, lastRefreshAt);
        }

        return fieldsSize + lastRefreshSize + channel.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          AnyClawProfileChannelBuilder builder = ((AnyClawProfileChannel) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
