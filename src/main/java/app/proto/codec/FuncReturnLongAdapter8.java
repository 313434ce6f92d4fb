/*
 * Converts CountReturn messages to and from protobuf bytes with Wire, with tag 1 read and written
 * as INT64. decode collects tags into a CountReturnBuilder and throws if tag 1 never arrived.
 * encode writes tag 1, then tag 255 when it is present, then the unknown bytes, and encodedSize
 * sums the same parts.
 */
package app.proto.codec;

import axon.proto.CountReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for CountReturn. Tag 1 is a required int64, and tag 255 is an optional byte
 * payload.
 */
public final class FuncReturnLongAdapter8 extends ProtoAdapter {
    public FuncReturnLongAdapter8(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }


    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        CountReturnBuilder builder = new CountReturnBuilder();
        // The token pairs with endMessage after nextTag returns -1.
        long token = reader.beginMessage();

        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                // The check runs after the last tag. A count of 0 still counts as present, since
                // only null fails.
                Long count = builder.count;
                if (count != null) {
                    return new CountReturn(builder.count, builder.moltenCtx, builder.buildUnknownFields());
                }

                // Without tag 1, missingRequiredFields builds an exception naming "ret", which is
                // thrown.
                throw Internal.missingRequiredFields(count, "ret");
            }

            if (tag != 1) {
                if (tag != 255) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    // Unrecognized tags are kept raw and written back out by encode.
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                }
            } else {
                // A repeated tag 1 overwrites the earlier count.
                builder.count = ProtoAdapter.INT64.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) throws IOException {
        CountReturn value = (CountReturn) o;
        // There is no null check here because decode never yields a message without tag 1.
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
        ByteString moltenCtx = value._molten_ctx;
        if (moltenCtx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, moltenCtx);
        }

        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final int encodedSize(Object o) {
        CountReturn value = (CountReturn) o;
        // INT64 is a plain varint, so negative values take ten bytes: ret = -1 costs 1 + 10 = 11,
        // while ret = 5 costs 1 + 1 = 2.
        int retSize = ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret);
        ByteString moltenCtx = value._molten_ctx;
        int moltenCtxSize;
        if (moltenCtx != null) {
            // Tag 255 has a two-byte key, so a 3-byte payload costs 2 + 1 + 3 = 6.
            moltenCtxSize = ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx);
        } else {
            moltenCtxSize = 0;
        }

        return moltenCtxSize + retSize + value.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Only unknown fields are cleared; the count and the tag 255 bytes stay.
          CountReturnBuilder builder = ((CountReturn) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
