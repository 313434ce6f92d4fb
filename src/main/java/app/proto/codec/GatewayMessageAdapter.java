/*
 * Serializes GatewayMessage with Wire: four string fields at tags 1–4, two 64-bit integer fields
 * at tags 5–6, and any unknown fields carried over from decoding. encode writes the tags in
 * ascending order, and encodedSize adds the same terms one for one, so the two must change
 * together. decode assigns each recognised tag to a builder and returns its build(); no field is
 * checked for presence in this class.
 */
package app.proto.codec;

import axon.proto.GatewayMessage;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GatewayMessageAdapter extends ProtoAdapter<GatewayMessage> {
    public GatewayMessageAdapter(final FieldEncoding fieldEncoding, final Class<GatewayMessage> clazz) {
        super(fieldEncoding, clazz);
    }
    
    @Override
    public void encode(final ProtoWriter protoWriter, final GatewayMessage gatewayMessage) throws IOException {
        // Each of the six fields goes straight to encodeWithTag, with no null check of its own in
        // this method.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, gatewayMessage.message_id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, gatewayMessage.role);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, gatewayMessage.content);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, gatewayMessage.status);
        // INT64 uses a plain varint: a created_at of 300 costs 1 tag byte (5 << 3 = 40) plus 2
        // varint bytes, 3 in all, while any negative value takes the full 10 varint bytes.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 5, gatewayMessage.created_at);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 6, gatewayMessage.updated_at);
        // Unknown fields go last, as raw bytes, matching the unknownFields().size() term in
        // encodedSize.
        protoWriter.writeBytes(gatewayMessage.unknownFields());
    }
    
    @Override
    public int encodedSize(final GatewayMessage gatewayMessage) {
        // Strings are length-delimited: a content of "hi" costs 1 tag byte + 1 length byte + 2
        // UTF-8 bytes = 4 bytes.
        return 0 + ProtoAdapter.STRING.encodedSizeWithTag(1, gatewayMessage.message_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, gatewayMessage.role) + ProtoAdapter.STRING.encodedSizeWithTag(3, gatewayMessage.content) + ProtoAdapter.STRING.encodedSizeWithTag(4, gatewayMessage.status) + ProtoAdapter.INT64.encodedSizeWithTag(5, gatewayMessage.created_at) + ProtoAdapter.INT64.encodedSizeWithTag(6, gatewayMessage.updated_at) + gatewayMessage.unknownFields().size();
    }
    
    @Override
    public GatewayMessage decode(final ProtoReader protoReader) throws IOException {
        final GatewayMessageBuilder gatewayMessageBuilder = new GatewayMessageBuilder();
        final long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            // Known tags continue the loop; only tags outside 1–6 fall through to the
            // unknown-field path below.
            switch (nextTag) {
                case 1: {
                    // A repeated tag overwrites the earlier value, so the last occurrence wins.
                    gatewayMessageBuilder.message_id = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 2: {
                    gatewayMessageBuilder.role = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 3: {
                    gatewayMessageBuilder.content = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 4: {
                    gatewayMessageBuilder.status = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 5: {
                    gatewayMessageBuilder.created_at = ProtoAdapter.INT64.decode(protoReader);
                    continue;
                }
                case 6: {
                    gatewayMessageBuilder.updated_at = ProtoAdapter.INT64.decode(protoReader);
                    continue;
                }
            }
            // The wire type of the tag just read selects the raw adapter, so an unrecognised field
            // of any type is captured whole and re-emitted by encode.
            final FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
            gatewayMessageBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
        }
        // Closing with the beginMessage token returns the reader to the enclosing scope.
        protoReader.endMessage(beginMessage);
        return gatewayMessageBuilder.build();
    }

    @Override
    public GatewayMessage redact(GatewayMessage value) {
          GatewayMessageBuilder builder = value.newBuilder();
          // Unknown fields are all that redact removes here; the six known fields pass through the
          // builder.
          builder.clearUnknownFields();
          return builder.build();
    }
}
