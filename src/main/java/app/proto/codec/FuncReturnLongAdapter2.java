/*
 * Serialises LongValueFuncReturn messages, which carry a required 64-bit ret value on tag 1 and an
 * optional byte string, moltenCtx, on tag 255. decode reads both into a builder, saves other tags
 * as unknown fields and throws if ret never arrived. encode and encodedSize cover the same two
 * fields and then the unknown bytes.
 */
package app.proto.codec;

import axon.proto.LongValueFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncReturnLongAdapter2 extends ProtoAdapter<LongValueFuncReturn> {
    public FuncReturnLongAdapter2(FieldEncoding fieldEncoding, Class<LongValueFuncReturn> type) {
        super(fieldEncoding, type);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LongValueFuncReturn decode(ProtoReader reader) throws IOException {
        FuncReturnX355c780e7184450cBuilder builder = new FuncReturnX355c780e7184450cBuilder();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    builder.ret = ProtoAdapter.INT64.decode(reader);
                } else if (nextTag != 255) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(nextTag, fieldEncoding, value);
                } else {
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                }
            } else {
                reader.endMessage(token);
                // A message that ends without tag 1 reaches the throw below. An explicit zero on
                // tag 1 still counts as present, because the decoded value is non-null.
                if (builder.ret != null) {
                    return new LongValueFuncReturn(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(builder.ret, "ret");
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter writer, LongValueFuncReturn value) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
        if (value._molten_ctx != null) {
            // Tag 255 with the length-delimited wire type gives the key 255 × 8 + 2 = 2042, which
            // needs two varint bytes instead of one.
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(LongValueFuncReturn value) {
        // A negative ret such as -1 costs 10 varint bytes plus a one-byte key for tag 1.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret) + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0) + value.unknownFields().size();
    }

    @Override
    public LongValueFuncReturn redact(LongValueFuncReturn value) {
          FuncReturnX355c780e7184450cBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
