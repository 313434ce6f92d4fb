/*
 * Converts FuncParamsX7019a31ff9c39e4f to and from protobuf bytes with Wire. decode collects the
 * fields into an InvokeRequestBuilder and finishes by calling its build(). encode writes the two
 * strings, the optional context and the kept unknown fields. encodedSize must sum to the same byte
 * count that encode writes.
 */
package app.proto.codec;

import axon.proto.FuncParamsX7019a31ff9c39e4f;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for FuncParamsX7019a31ff9c39e4f. Field 1 is the request id, field 2 is the action JSON
 * and field 255 is the context bytes. Any other tag is kept as an unknown field.
 */
public final class InvokeRequestAdapter extends ProtoAdapter {

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        InvokeRequestBuilder builder = new InvokeRequestBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            // -1 marks the end of this message's bytes; each other tag is consumed once per loop
            // pass.
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 255) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        // An unrecognized tag is read with the adapter for its peeked wire type
                        // and stored on the builder, and encode later writes it back.
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        builder.context = ProtoAdapter.BYTES.decode(protoReader);
                    }
                } else {
                    builder.actionJson = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                builder.requestId = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        // Takes the token from beginMessage so the reader returns to the enclosing message's
        // bounds.
        protoReader.endMessage(beginMessage);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsX7019a31ff9c39e4f message = (FuncParamsX7019a31ff9c39e4f) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Request id and action JSON are passed to the writer without null checks, unlike the
        // context below.
        protoAdapter.encodeWithTag(protoWriter, 1, message.request_id);
        protoAdapter.encodeWithTag(protoWriter, 2, message.action_json);
        ByteString context = message._molten_ctx;
        if (context != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, context);
        }
        protoWriter.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsX7019a31ff9c39e4f message = (FuncParamsX7019a31ff9c39e4f) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // The sum must equal what encode writes. For example, a 36-character ASCII request id adds
        // 38 bytes: one key byte, one length byte and the characters.
        int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(1, message.request_id) + protoAdapter.encodedSizeWithTag(2, message.action_json);
        ByteString context = message._molten_ctx;
        if (context != null) {
            encodedSizeWithTag += ProtoAdapter.BYTES.encodedSizeWithTag(255, context);
        }
        return message.unknownFields().size() + encodedSizeWithTag;
    }

    public InvokeRequestAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          InvokeRequestBuilder builder = ((FuncParamsX7019a31ff9c39e4f) value).newBuilder();
          // Clears only unknown fields; request id, action JSON and context stay.
          builder.clearUnknownFields();
          return builder.build();
    }
}
