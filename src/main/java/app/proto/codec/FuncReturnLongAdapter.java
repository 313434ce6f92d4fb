/*
 * Converts FuncReturnX43c04a6aff5aaf3a messages to and from protobuf wire bytes for Wire. decode
 * reads the number and context into a FuncReturnLongBuilder, keeps other tags as unknown fields,
 * and throws if no number arrived. encode and encodedSize write or count the number, the context
 * when present and the unknown bytes, in that order. redact keeps the number and context and drops
 * unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncReturnX43c04a6aff5aaf3a;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * adapter for FuncReturnX43c04a6aff5aaf3a. Tag 1 is the required int64 ret and tag 255 is the optional
 * _molten_ctx bytes.
 */
public final class FuncReturnLongAdapter extends ProtoAdapter {
    public FuncReturnLongAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        FieldEncoding fieldEncoding;
        FuncReturnLongBuilder builder = new FuncReturnLongBuilder();
        long token = reader.beginMessage();
        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                break;
            }

            if(tag != 1) {
                if(tag != 0xFF) {
                    fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    continue;
                }

                builder.ctx = ProtoAdapter.BYTES.decode(reader);
                continue;
            }

            // A repeated tag 1 replaces the earlier value; the null check below treats an unset
            // value as missing.
            builder.value = ProtoAdapter.INT64.decode(reader);
        }

        reader.endMessage(token);
        if(builder.value == null) {
            // A zero result still counts as present, since the check is for null, not for 0.
            throw Internal.missingRequiredFields(builder.value, "ret");
        }

        return new FuncReturnX43c04a6aff5aaf3a(builder.value, builder.ctx, builder.buildUnknownFields());
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncReturnX43c04a6aff5aaf3a result = (FuncReturnX43c04a6aff5aaf3a)value;
        ProtoAdapter.INT64.encodeWithTag(writer, 1, result.ret);
        if(result._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 0xFF, result._molten_ctx);
        }

        writer.writeBytes(result.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncReturnX43c04a6aff5aaf3a result = (FuncReturnX43c04a6aff5aaf3a)value;
        // Example: ret of 1 costs 2 bytes, a key and one varint byte; ret of -1 costs 11, since
        // negative int64 values take 10 varint bytes.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, result.ret) + (result._molten_ctx == null ? 0 : ProtoAdapter.BYTES.encodedSizeWithTag(0xFF, result._molten_ctx)) + result.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          FuncReturnLongBuilder builder = ((FuncReturnX43c04a6aff5aaf3a) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
