/*
 * Converts FuncParamsXa86b056fa7a9668f to and from protobuf bytes with Wire, keeping tags other
 * than 1 and 255 as unknown fields. decode collects into a TranscribedTextBuilder but constructs
 * the message itself, so the required-text check happens here. encode and encodedSize walk the
 * same fields and must give the same byte count.
 */
package app.proto.codec;

import axon.proto.FuncParamsXa86b056fa7a9668f;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for FuncParamsXa86b056fa7a9668f. Field 1 is the required transcribed text and field
 * 255 the optional context bytes.
 */
public final class TranscriptionResultAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        TranscribedTextBuilder builder = new TranscribedTextBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            // -1 signals that this message's bytes are exhausted.
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Unrecognized tags are decoded raw by their peeked wire type and held so that
                    // encode can write them back.
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    // Tag 255 is held in builder._molten_ctx and passed as the second constructor
                    // argument.
                    builder._molten_ctx = ProtoAdapter.BYTES.decode(protoReader);
                }
            } else {
                builder.transcribedText = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        // Closes the message begun above; the token ties the two calls together.
        protoReader.endMessage(beginMessage);
        String transcribedText = builder.transcribedText;
        if (transcribedText != null) {
            return new FuncParamsXa86b056fa7a9668f(builder.transcribedText, builder._molten_ctx, builder.buildUnknownFields());
        }
        // Reached only when tag 1 never appeared, so decoding fails naming transcribed_text. An
        // empty string in tag 1 still passes.
        throw Internal.missingRequiredFields(transcribedText, "transcribed_text");
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsXa86b056fa7a9668f message = (FuncParamsXa86b056fa7a9668f) obj;
        // The text is written unconditionally. For example, "hello" costs 7 bytes: 1 key byte, 1
        // length byte and 5 characters.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, message.transcribed_text);
        ByteString payload = message._molten_ctx;
        if (payload != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, payload);
        }
        protoWriter.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsXa86b056fa7a9668f message = (FuncParamsXa86b056fa7a9668f) obj;
        int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, message.transcribed_text);
        ByteString payload = message._molten_ctx;
        if (payload != null) {
            encodedSizeWithTag += ProtoAdapter.BYTES.encodedSizeWithTag(255, payload);
        }
        // Adds the raw size of the kept unknown fields, the same bytes encode appends last.
        return message.unknownFields().size() + encodedSizeWithTag;
    }

    public TranscriptionResultAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          TranscribedTextBuilder builder = ((FuncParamsXa86b056fa7a9668f) value).newBuilder();
          // Only unknown fields are dropped; the text and the context stay.
          builder.clearUnknownFields();
          return builder.build();
    }
}
