/*
 * Converts ConnectChannelResponse messages to and from protobuf wire bytes for Wire. decode fills
 * a ConnectChannelResponseBuilder from tag 1, an int64 connection id, and tags 2 to 4, which are
 * three strings. Any other tag is saved as an unknown field. encode writes the four tags in that
 * order and then the saved bytes, encodedSize mirrors encode, and redact drops unknown fields.
 */
package app.proto.codec;

import axon.proto.ConnectChannelResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ConnectChannelResponseAdapter extends ProtoAdapter {
    public ConnectChannelResponseAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        FieldEncoding fieldEncoding;
        ConnectChannelResponseBuilder builder = new ConnectChannelResponseBuilder();
        long token = reader.beginMessage();
        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                break;
            }

            switch(tag) {
                case 1: {
                    // If tag 1 appears more than once, the last value read replaces the earlier
                    // ones; the same holds for the string tags.
                    builder.connection_id = ProtoAdapter.INT64.decode(reader);
                    continue;
                }
                case 2: {
                    builder.channel_type = ProtoAdapter.STRING.decode(reader);
                    continue;
                }
                case 3: {
                    builder.display_name = ProtoAdapter.STRING.decode(reader);
                    continue;
                }
                case 4: {
                    builder.status = ProtoAdapter.STRING.decode(reader);
                    continue;
                }
                default: {
                    fieldEncoding = reader.peekFieldEncoding();
                    // The raw value keeps its wire encoding, so an unrecognised tag survives a
                    // decode and re-encode round trip.
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        ConnectChannelResponse response = (ConnectChannelResponse)value;
        ProtoAdapter.INT64.encodeWithTag(writer, 1, response.connection_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, response.channel_type);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, response.display_name);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, response.status);
        // Unknown bytes are written after the known tags, so a re-encoded message may order fields
        // differently from its input.
        writer.writeBytes(response.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        ConnectChannelResponse response = (ConnectChannelResponse)value;
        // Example: connection id 300 needs a 1-byte key and a 2-byte varint, 3 bytes; a negative
        // id needs a 10-byte varint, 11 bytes.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, response.connection_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, response.channel_type) + ProtoAdapter.STRING.encodedSizeWithTag(3, response.display_name) + ProtoAdapter.STRING.encodedSizeWithTag(4, response.status) + response.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          ConnectChannelResponseBuilder builder = ((ConnectChannelResponse) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
