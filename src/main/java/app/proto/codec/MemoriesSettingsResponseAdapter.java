/*
 * Converts a four-flag boolean settings message to and from protobuf bytes. decode reads tags 1 to
 * 4 into a builder and then calls the message constructor directly, while encode and encodedSize
 * read the four message fields and write or count each one only when it is non-null. Any tag
 * outside 1 to 4 is kept as an unknown field, so it is written back out when the message is
 * encoded again. encodedSize has to match the bytes that encode writes field for field.
 */
package app.proto.codec;

import axon.proto.MemoriesSettingsResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MemoriesSettingsResponseAdapter extends ProtoAdapter {
    public MemoriesSettingsResponseAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        final MemoriesSettingsResponseBuilder builder = new MemoriesSettingsResponseBuilder();
        // The token from beginMessage must reach endMessage below, which closes the nested-message
        // scope that was opened here.
        final long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // nextTag returns -1 once the message's bytes are used up, and that ends the loop.
            if (tag == -1) {
                break;
            }
            switch (tag) {
                case 1:
                    builder.enabled = BOOL.decode(reader);
                    break;
                case 2:
                    builder.autoSave = BOOL.decode(reader);
                    break;
                case 3:
                    builder.autoRecall = BOOL.decode(reader);
                    break;
                case 4:
                    builder.showTips = BOOL.decode(reader);
                    break;
                default:
                    // For an unrecognised tag, the wire type is peeked first so that its raw
                    // adapter can read exactly one value. The tag, encoding and value are then
                    // stored so they survive a round trip.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                    break;
            }
        }
        reader.endMessage(token);
        // The four flags are passed in tag order 1 to 4, followed by the retained unknown fields.
        return new MemoriesSettingsResponse(
                builder.enabled,
                builder.autoSave,
                builder.autoRecall,
                builder.showTips,
                builder.buildUnknownFields()
        );
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
        MemoriesSettingsResponse response = (MemoriesSettingsResponse) value;
        // An unset (null) flag writes nothing, so it costs zero bytes on the wire.
        if (response.enable_core_memory != null) {
            BOOL.encodeWithTag(writer, 1, response.enable_core_memory);
        }
        if (response.enable_chat_history != null) {
            BOOL.encodeWithTag(writer, 2, response.enable_chat_history);
        }
        if (response.enable_system_daily != null) {
            BOOL.encodeWithTag(writer, 3, response.enable_system_daily);
        }
        if (response.enable_ai_revise != null) {
            BOOL.encodeWithTag(writer, 4, response.enable_ai_revise);
        }
        // Retained unknown fields are appended after all the known tags.
        writer.writeBytes(response.unknownFields());
    }

    @Override
    public int encodedSize(Object value) {
        MemoriesSettingsResponse response = (MemoriesSettingsResponse) value;
        int size = 0;
        // Each set flag adds 2 bytes: a 1-byte key (tag 4 gives 4<<3 = 32, which is under 128) and
        // a 1-byte value. All four set gives 8 bytes plus the unknown-field byte count.
        if (response.enable_core_memory != null) {
            size += BOOL.encodedSizeWithTag(1, response.enable_core_memory);
        }
        if (response.enable_chat_history != null) {
            size += BOOL.encodedSizeWithTag(2, response.enable_chat_history);
        }
        if (response.enable_system_daily != null) {
            size += BOOL.encodedSizeWithTag(3, response.enable_system_daily);
        }
        if (response.enable_ai_revise != null) {
            size += BOOL.encodedSizeWithTag(4, response.enable_ai_revise);
        }
        return size + response.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          MemoriesSettingsResponseBuilder builder = ((MemoriesSettingsResponse) value).newBuilder();
          // Only the unknown fields are dropped, and the four flags are copied unchanged.
          builder.clearUnknownFields();
          return builder.build();
    }
}
