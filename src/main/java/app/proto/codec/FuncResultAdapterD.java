/*
 * Serialises FuncResultX9c1982531f5e70f6 with Wire, carrying a DeleteScheduleFuncReturn ret under
 * tag 1, a FuncErrorXeced0ab617acf7e1 err under tag 2 and optional _molten_ctx bytes under tag
 * 0xFF. Only non-null fields are written, in that order, followed by the unknown fields.
 * encodedSize counts the same pieces. decode fills a ResultBuilderFourth, and redact drops unknown
 * fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX9c1982531f5e70f6;
import axon.proto.DeleteScheduleFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncResultAdapterD extends ProtoAdapter<FuncResultX9c1982531f5e70f6> {
    public FuncResultAdapterD(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public int encodedSize(FuncResultX9c1982531f5e70f6 value) {
        DeleteScheduleFuncReturn ret = value.ret;
        int size = ret != null ? DeleteScheduleFuncReturn.ADAPTER.encodedSizeWithTag(1, ret) : 0;
        FuncErrorXeced0ab617acf7e1 err = value.err;
        size += err != null ? FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, err) : 0;
        ByteString moltenCtx = value._molten_ctx;
        // With both ret and err null and a 4-byte _molten_ctx, the total before unknown fields is
        // 2 + 1 + 4 = 7 bytes.
        size += moltenCtx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(0xFF, moltenCtx) : 0;
        size += value.unknownFields().size();
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, FuncResultX9c1982531f5e70f6 value) throws IOException {
        DeleteScheduleFuncReturn ret = value.ret;
        if (ret != null) {
            DeleteScheduleFuncReturn.ADAPTER.encodeWithTag(writer, 1, ret);
        }
        FuncErrorXeced0ab617acf7e1 err = value.err;
        if (err != null) {
            FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, err);
        }
        ByteString moltenCtx = value._molten_ctx;
        if (moltenCtx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 0xFF, moltenCtx);
        }
        // Unknown fields go last as pre-encoded bytes, matching the raw byte count added in
        // encodedSize.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public FuncResultX9c1982531f5e70f6 decode(ProtoReader reader) throws IOException {
        ResultBuilderFourth builder = new ResultBuilderFourth();
        long token = reader.beginMessage();
        // The loop runs until nextTag returns -1 at this message's end. beginMessage and
        // endMessage must be paired with the same token.
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                case 1 -> builder.returnValue = DeleteScheduleFuncReturn.ADAPTER.decode(reader);
                case 2 -> builder.error = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader);
                case 0xFF -> builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                default -> {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }
        reader.endMessage(token);
        return new FuncResultX9c1982531f5e70f6(
            builder.returnValue,
            builder.error,
            builder.moltenCtx,
            builder.buildUnknownFields()
        );
    }

    @Override
    public FuncResultX9c1982531f5e70f6 redact(FuncResultX9c1982531f5e70f6 value) {
          // Building from newBuilder() after clearUnknownFields gives a result without unknown
          // fields.
          ResultBuilderFourth builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
