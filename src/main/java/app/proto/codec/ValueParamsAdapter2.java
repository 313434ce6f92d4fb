/*
 * Translates a single-string parameter message to and from wire bytes through Wire's ProtoAdapter
 * contract. decode reads tag 1 as the string value and tag 255 as raw molten context bytes, keeps
 * other tags as unknown fields, and throws when the value never arrived. encode writes the value,
 * then the context only when it is non-null, then the unknown bytes, and encodedSize sums the same
 * parts in the same way. redact strips unknown fields and keeps the rest.
 */
package app.proto.codec;

import axon.proto.StringValueParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ValueParamsAdapter2 extends ProtoAdapter<StringValueParams> {
    public ValueParamsAdapter2(FieldEncoding fieldEncoding, Class<StringValueParams> cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public StringValueParams decode(ProtoReader protoReader) throws IOException {
        StringValueParamsBuilder builder = new StringValueParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                String str = builder.value;
                if (str != null) {
                    return new StringValueParams(builder.value, builder.moltenCtx, builder.buildUnknownFields());
                }
                // An empty string still counts as present; only a missing tag 1 leaves the value
                // null and reaches this throw.
                throw Internal.missingRequiredFields(str, "value");
            } else if (nextTag == 1) {
                builder.value = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 255) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // Tag 255 is read as opaque bytes, and a repeat replaces the earlier context.
                builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, StringValueParams value) throws IOException {
        StringValueParams params = value;
        // Written first, as tag 1, so the output follows tag-number order.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, params.value);
        ByteString byteString = params._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(params.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(StringValueParams value) {
        StringValueParams params = value;
        int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, params.value);
        ByteString byteString = params._molten_ctx;
        // A null context contributes zero, matching encode, which skips tag 255 entirely in that
        // case.
        return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + params.unknownFields().size();
    }

    @Override
    public StringValueParams redact(StringValueParams value) {
          StringValueParamsBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
