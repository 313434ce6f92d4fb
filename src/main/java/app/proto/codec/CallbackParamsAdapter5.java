/*
 * Converts CallbackParams5 to and from protobuf bytes with Wire. decode collects tags on a
 * CallbackRequestBuilder2. encode writes the callback, the optional context and any kept unknown
 * fields. encodedSize must match encode byte for byte.
 */
package app.proto.codec;

import axon.proto.CallbackParams5;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for CallbackParams5. Field 1 is a nested MoltenFfiInstanceMsg callback and field 255
 * is the context bytes.
 */
public final class CallbackParamsAdapter5 extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        // A tag seen twice keeps its last value, so a second callback replaces the first instead
        // of merging with it.
        CallbackRequestBuilder2 builder = new CallbackRequestBuilder2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Unrecognized tags are decoded raw by their peeked wire type and stored, so
                    // encode writes them back through unknownFields().
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    builder.context = ProtoAdapter.BYTES.decode(protoReader);
                }
            } else {
                builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        MoltenFfiInstanceMsg moltenFfiInstanceMsg = builder.callback;
        if (moltenFfiInstanceMsg != null) {
            // Tag 1 is required. Without it, decoding ends in a missing-field exception naming
            // callback, while an absent context just stays null.
            return new CallbackParams5(builder.callback, builder.context, builder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "callback");
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        CallbackParams5 message = (CallbackParams5) obj;
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 1, message.callback);
        // Context is written only when set. For example, 4 context bytes cost 7: tag 255 with the
        // length-delimited type makes key 2042, a 2-byte varint, followed by 1 length byte and the
        // 4 data bytes.
        ByteString context = message._molten_ctx;
        if (context != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, context);
        }
        protoWriter.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        CallbackParams5 message = (CallbackParams5) obj;
        int encodedSizeWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, message.callback);
        ByteString context = message._molten_ctx;
        if (context != null) {
            encodedSizeWithTag += ProtoAdapter.BYTES.encodedSizeWithTag(255, context);
        }
        return message.unknownFields().size() + encodedSizeWithTag;
    }

    public CallbackParamsAdapter5(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          CallbackRequestBuilder2 builder = ((CallbackParams5) value).newBuilder();
          // Only unknown fields are dropped; callback and context carry over into the rebuilt
          // message.
          builder.clearUnknownFields();
          return builder.build();
    }
}
