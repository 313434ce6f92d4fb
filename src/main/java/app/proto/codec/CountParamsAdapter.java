/*
 * Converts CountParams messages to and from protobuf bytes through Wire's adapter API. decode
 * reads tagged fields into a CountParamsBuilder until the message ends. encode and encodedSize
 * walk the same fields in the same order, so the size they compute matches the bytes written.
 * Field 1 is a required int32 count and field 255 is an optional byte string kept as _molten_ctx.
 * Any other tag is kept as an unknown field, so it survives a decode and re-encode.
 */
package app.proto.codec;

import axon.proto.CountParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class CountParamsAdapter extends ProtoAdapter {
    public CountParamsAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        CountParamsBuilder builder = new CountParamsBuilder();
        // The token from beginMessage must be passed back to endMessage once the fields run out,
        // so the reader can check that the message ended at its declared length.
        long moltenToken = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // A tag of -1 means no fields remain. count is checked only here, after every field,
            // because tags can arrive in any order and a repeated tag 1 overwrites the earlier
            // value.
            if (tag == -1) {
                reader.endMessage(moltenToken);
                Integer num = builder.count;
                if (num != null) {
                    return new CountParams(builder.count, builder.moltenCtx, builder.buildUnknownFields());
                }
                // The exception names "count", so a message without field 1 never yields a
                // CountParams.
                throw Internal.missingRequiredFields(num, "count");
            } else if (tag != 1) {
                if (tag != 255) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    // The peeked wire type picks a raw adapter that can consume the field's bytes
                    // without knowing their meaning, and the value is stored so encode can write
                    // it back.
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                }
            } else {
                builder.count = ProtoAdapter.INT32.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        CountParams params = (CountParams) value;
        // Example: count 5 takes 2 bytes, 1 tag byte plus a 1-byte varint. A negative count takes
        // 11 bytes, because int32 varints are sign-extended to 10 bytes.
        ProtoAdapter.INT32.encodeWithTag(writer, 1, params.count);
        if (params._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, params._molten_ctx);
        }
        writer.writeBytes(params.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        CountParams params = (CountParams) value;
        int encodedFieldWithTag = ProtoAdapter.INT32.encodedSizeWithTag(1, params.count);
        if (params._molten_ctx != null) {
            // Tag 255 needs a 2-byte key, so a 3-byte context adds 2 + 1 length byte + 3 = 6
            // bytes.
            encodedFieldWithTag += ProtoAdapter.BYTES.encodedSizeWithTag(255, params._molten_ctx);
        }
        return encodedFieldWithTag + params.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Both known fields are kept; only the unknown fields are dropped.
          CountParamsBuilder builder = ((CountParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
