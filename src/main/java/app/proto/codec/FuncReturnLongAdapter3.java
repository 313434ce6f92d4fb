/*
 * Decoding sends tag 1 to ret as an int64, tag 255 to moltenCtx and every other tag to unknown
 * fields, then refuses a result that has no ret. encode writes those fields in the same order,
 * encodedSize sums them, and redact copies the message without its unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncReturnLong4;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

import codec.FuncReturnLong4Builder;
/**
 * Wire codec for FuncReturnLong4. It holds a required int64 ret at tag 1 and optional _molten_ctx
 * bytes at tag 255.
 */
public final class FuncReturnLongAdapter3 extends ProtoAdapter {
    public FuncReturnLongAdapter3(com.squareup.wire.FieldEncoding encoding, Class type) {
        super(encoding, type);
    }
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
            FuncReturnLong4Builder builder = new FuncReturnLong4Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                // The nested ifs split tags three ways: 1 is ret, 255 is moltenCtx, and anything
                // else is stored in raw form.
                if (tag != 1) {
                    if (tag != 255) {
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                    } else {
                        builder.moltenCtx = BYTES.decode(reader);
                    }
                } else {
                    // A repeated tag 1 overwrites ret, so the last value read is kept.
                    builder.ret = INT64.decode(reader);
                }
            }
            reader.endMessage(token);
            Long ret = builder.ret;
            // The check comes only after the whole message is consumed; with no tag 1, decoding
            // throws rather than returning a null ret.
            if (ret == null) {
                throw Internal.missingRequiredFields(ret, "ret");
            }
            // Once ret is known to be present, the message is built directly from the builder's
            // values and its unknown bytes.
            return new FuncReturnLong4(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
        }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncReturnLong4 message = (FuncReturnLong4) value;
        INT64.encodeWithTag(writer, 1, message.ret);
        ByteString moltenCtx = message._molten_ctx;
        if (moltenCtx != null) {
            BYTES.encodeWithTag(writer, 255, moltenCtx);
        }
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncReturnLong4 message = (FuncReturnLong4) value;
        // INT64 is a plain varint, so ret = 300 costs 3 bytes (1 key byte and 2 varint bytes),
        // while any negative ret costs 11 bytes because its varint takes 10.
        int retSize = INT64.encodedSizeWithTag(1, message.ret);
        ByteString moltenCtx = message._molten_ctx;
        return retSize + (moltenCtx != null ? BYTES.encodedSizeWithTag(255, moltenCtx) : 0) + message.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          FuncReturnLong4Builder builder = ((FuncReturnLong4) value).newBuilder();
          // ret and moltenCtx are copied as they are, and only unknown fields are cleared.
          builder.clearUnknownFields();
          return builder.build();
    }
}
