/*
 * Converts SessionRequest to and from protobuf bytes with Wire. decode fills a
 * SessionRequestBuilder tag by tag and returns its build(). encode writes the known fields in tag
 * order, followed by the preserved unknown fields. encodedSize must add up to the same byte count.
 */
package app.proto.codec;

import axon.proto.SessionRequest;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for SessionRequest. Field 1 is the session id, 2 the format, 3 a nested
 * MoltenFfiInstanceMsg callback and 255 the context bytes.
 */
public final class SessionCallbackAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        // Fields start unset on the builder, and a repeated tag overwrites. A second tag 3
        // therefore replaces the callback instead of merging with it.
        SessionRequestBuilder builder = new SessionRequestBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        if (nextTag != 255) {
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            // Unrecognized tags are kept raw by their peeked wire type so they
                            // survive a decode and re-encode.
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        } else {
                            builder.context = ProtoAdapter.BYTES.decode(protoReader);
                        }
                    } else {
                        // The nested message is read by its own adapter, which consumes the
                        // length-delimited bytes as a sub-message.
                        builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
                    }
                } else {
                    builder.format = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                builder.sessionId = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        SessionRequest message = (SessionRequest) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // The three known fields go out in tag order with no null checks here, unlike the context.
        protoAdapter.encodeWithTag(protoWriter, 1, message.session_id);
        protoAdapter.encodeWithTag(protoWriter, 2, message.format);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 3, message.callback);
        ByteString context = message._molten_ctx;
        if (context != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, context);
        }
        protoWriter.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        SessionRequest message = (SessionRequest) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Terms are summed in the reverse of encode's order, which does not change the total.
        int encodedSizeWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, message.callback) + protoAdapter.encodedSizeWithTag(2, message.format) + protoAdapter.encodedSizeWithTag(1, message.session_id);
        ByteString context = message._molten_ctx;
        if (context != null) {
            encodedSizeWithTag += ProtoAdapter.BYTES.encodedSizeWithTag(255, context);
        }
        // Unknown fields count as their raw byte length, the same bytes encode appends last.
        return message.unknownFields().size() + encodedSizeWithTag;
    }

    public SessionCallbackAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          SessionRequestBuilder builder = ((SessionRequest) value).newBuilder();
          // Only unknown fields of this message are cleared before rebuilding.
          builder.clearUnknownFields();
          return builder.build();
    }
}
