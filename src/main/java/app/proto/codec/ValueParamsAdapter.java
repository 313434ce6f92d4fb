/*
 * Converts FuncParamsValue to and from protobuf bytes with Wire. Tag 1 is a string, tag 255 is
 * optional context bytes, and other tags are kept as unknown fields. Both fields are optional, so
 * decode builds the message directly from a TokenRequestBuilder and encode skips nulls.
 */
package app.proto.codec;

import axon.proto.FuncParamsValue;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ValueParamsAdapter extends ProtoAdapter {

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        TokenRequestBuilder builder = new TokenRequestBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Unrecognized tags are decoded raw by their peeked wire type so that encode
                    // can write them back.
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    builder.context = ProtoAdapter.BYTES.decode(protoReader);
                }
            } else {
                // The builder keeps this string as token. It becomes the message's first
                // constructor argument, which encode reads back as value.
                builder.token = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        // There is no required-field check, so an empty input yields a message with a null value
        // and null context.
        return new FuncParamsValue(builder.token, builder.context, builder.buildUnknownFields());
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsValue message = (FuncParamsValue) obj;
        String value = message.value;
        // A null value is left out, so decoding the output returns null again rather than an empty
        // string.
        if (value != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, value);
        }
        ByteString context = message._molten_ctx;
        if (context != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, context);
        }
        protoWriter.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsValue message = (FuncParamsValue) obj;
        String value = message.value;
        int encodedSizeWithTag = value != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value) : 0;
        ByteString context = message._molten_ctx;
        if (context != null) {
            encodedSizeWithTag += ProtoAdapter.BYTES.encodedSizeWithTag(255, context);
        }
        // Unknown fields add their raw byte length, matching writeBytes in encode.
        return message.unknownFields().size() + encodedSizeWithTag;
    }

    public ValueParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          TokenRequestBuilder builder = ((FuncParamsValue) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
