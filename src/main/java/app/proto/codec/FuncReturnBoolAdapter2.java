/*
 * Converts FuncReturnBool messages to and from protobuf bytes with Wire. decode collects tags into
 * a BooleanReturnBuilder and builds the message only if tag 1 was seen, throwing otherwise. encode
 * writes tag 1, then tag 255 when it is present, then the unknown bytes, and encodedSize sums the
 * same parts.
 */
package app.proto.codec;

import axon.proto.FuncReturnBool;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for FuncReturnBool. Tag 1 is a required bool, and tag 255 is an optional byte
 * payload passed through unchanged.
 */
public final class FuncReturnBoolAdapter2 extends ProtoAdapter {
    public FuncReturnBoolAdapter2(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }


    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        BooleanReturnBuilder builder = new BooleanReturnBuilder();
        // The token pairs with endMessage after nextTag returns -1.
        long token = reader.beginMessage();

        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                // The check runs after the last tag because tag 1 can appear anywhere. A false
                // value still counts as present, since the test is for null and not for true.
                Boolean result = builder.result;
                if (result != null) {
                    return new FuncReturnBool(builder.result, builder.moltenCtx, builder.buildUnknownFields());
                }

                // Without tag 1, missingRequiredFields builds an exception naming "ret", which is
                // thrown.
                throw Internal.missingRequiredFields(result, "ret");
            }

            if (tag != 1) {
                if (tag != 255) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    // Tags other than 1 and 255 are kept raw as unknown fields.
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                }
            } else {
                // A repeated tag 1 overwrites the earlier value.
                builder.result = ProtoAdapter.BOOL.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) throws IOException {
        FuncReturnBool value = (FuncReturnBool) o;
        // There is no null check here because decode never yields a message without tag 1.
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.ret);
        ByteString moltenCtx = value._molten_ctx;
        if (moltenCtx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, moltenCtx);
        }

        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final int encodedSize(Object o) {
        FuncReturnBool value = (FuncReturnBool) o;
        // A bool at tag 1 is always 1 key byte + 1 value byte = 2, so with no tag 255 and no
        // unknown fields the total is 2.
        int retSize = ProtoAdapter.BOOL.encodedSizeWithTag(1, value.ret);
        ByteString moltenCtx = value._molten_ctx;
        int moltenCtxSize;
        if (moltenCtx != null) {
            moltenCtxSize = ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx);
        } else {
            moltenCtxSize = 0;
        }

        return moltenCtxSize + retSize + value.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Only unknown fields are cleared; ret and the tag 255 bytes stay.
          BooleanReturnBuilder builder = ((FuncReturnBool) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
