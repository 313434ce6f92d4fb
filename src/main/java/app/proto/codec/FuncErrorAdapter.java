/*
 * Serializes FuncErrorX0bf8b5c665c57f35 messages, which carry a string at tag 1 and raw bytes at
 * tag 255 in the _molten_ctx field. decode collects values in a FuncErrorBuilder and will not
 * produce a message without the tag-1 string. encode writes the string, then the bytes when
 * present, then the stored unknown fields. encodedSize mirrors encode term by term, so a nested
 * copy of this message gets the correct length prefix.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for FuncErrorX0bf8b5c665c57f35. Field 1 is the required error string and field 255 holds context bytes.
 * All other tags are kept as unknown fields.
 */
public final class FuncErrorAdapter extends ProtoAdapter {
    public FuncErrorAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        FuncErrorBuilder funcErrorBuilder = new FuncErrorBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                String str = funcErrorBuilder.error;
                // If tag 1 never arrives, the error string stays null and decoding fails by
                // throwing instead of returning a partial message. An empty string still counts as
                // present.
                if (str != null) {
                    return new FuncErrorX0bf8b5c665c57f35(funcErrorBuilder.error, funcErrorBuilder.extraBytes, funcErrorBuilder.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(str, "err");
            } else if (nextTag != 1) {
                // Tag 255 needs a two-byte key, since (255 << 3) | 2 = 2042 does not fit in one
                // varint byte.
                if (nextTag != 255) {
                    FieldEncoding fieldEncodingPeekFieldEncoding = reader.peekFieldEncoding();
                    funcErrorBuilder.addUnknownField(nextTag, fieldEncodingPeekFieldEncoding, fieldEncodingPeekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    funcErrorBuilder.extraBytes = ProtoAdapter.BYTES.decode(reader);
                }
            } else {
                funcErrorBuilder.error = ProtoAdapter.STRING.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        FuncErrorX0bf8b5c665c57f35 funcError = (FuncErrorX0bf8b5c665c57f35) obj;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, funcError.err);
        ByteString byteString = funcError._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(funcError.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncErrorX0bf8b5c665c57f35 funcError = (FuncErrorX0bf8b5c665c57f35) obj;
        int iEncodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, funcError.err);
        ByteString byteString = funcError._molten_ctx;
        // For example, a three-byte _molten_ctx adds 2 key bytes, 1 length byte and 3 data bytes,
        // 6 in all. A null one adds 0, which matches the skip in encode.
        return iEncodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + funcError.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          FuncErrorBuilder builder = ((FuncErrorX0bf8b5c665c57f35) value).newBuilder();
          // Keeps err and _molten_ctx and clears only the unknown fields.
          builder.clearUnknownFields();
          return builder.build();
    }
}
