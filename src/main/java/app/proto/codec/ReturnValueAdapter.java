/*
 * Converts LongReturnFuncReturn messages to and from protobuf bytes: a required int64 ret at tag 1
 * and optional bytes at tag 255. decode collects them in a LongReturnBuilder, keeps unknown tags,
 * and throws when ret is missing. encode and encodedSize handle the same fields in order, and
 * redact strips the unknown fields.
 */
package app.proto.codec;

import axon.proto.LongReturnFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/** ProtoAdapter for LongReturnFuncReturn */
public final class ReturnValueAdapter extends ProtoAdapter<LongReturnFuncReturn> {
    public ReturnValueAdapter(FieldEncoding fieldEncoding, Class<LongReturnFuncReturn> type) {
        super(fieldEncoding, type);
    }

    @Override
    public LongReturnFuncReturn decode(ProtoReader reader) throws IOException {
        LongReturnBuilder builder = new LongReturnBuilder();
        long token = reader.beginMessage();

        for (;;) {
            int tag = reader.nextTag();

            if (tag == -1) break;

            switch (tag) {
                // ret is boxed, so null marks an absent tag 1, while 0 is a value that was
                // actually sent.
                case 1: builder.ret = ProtoAdapter.INT64.decode(reader); break;

                case 255:
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                    break;

                default:
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    Object value = encoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, encoding, value);
            }
        }

        reader.endMessage(token);

        // Zero still passes this check; only a missing tag 1 fails.
        if (builder.ret == null) {
            throw Internal.missingRequiredFields(builder.ret, "ret");
        }

        return new LongReturnFuncReturn(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
    }

    @Override
    public void encode(ProtoWriter writer, LongReturnFuncReturn value) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);

        if (value._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
        }

        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(LongReturnFuncReturn value) {
        // For example, a ret of 300 is a two-byte varint, so tag 1 costs 1 + 2 = 3 bytes, while a
        // ret of -1 costs 1 + 10 = 11.
        int size = ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret);
        if (value._molten_ctx != null) {
            size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
        }
        size += value.unknownFields().size();
        return size;
    }

    @Override
    public LongReturnFuncReturn redact(LongReturnFuncReturn value) {
          // The returned copy keeps ret and the context bytes and loses only the unknown fields.
          LongReturnBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
