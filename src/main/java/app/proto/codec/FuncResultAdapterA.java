/*
 * Serialises ResultFirst with Wire: ret under tag 1, err under tag 2 and the optional _molten_ctx
 * bytes under tag 0xFF, each written only when non-null, then any unknown fields. encodedSize
 * makes the same null checks as encode, field by field, so the two agree. decode gathers fields
 * into a ResultBuilderFirst, and redact drops unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.ResultFirst;
import axon.proto.FuncReturnX1b3e33dc33e30bb2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire codec for ResultFirst. ret (tag 1) and err (tag 2) are both optional, and
 * nothing here requires exactly one of them to be set.
 */
public final class FuncResultAdapterA extends ProtoAdapter<ResultFirst> {
    public FuncResultAdapterA(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public int encodedSize(ResultFirst value) {
        FuncReturnX1b3e33dc33e30bb2 ret = value.ret;
        // A null ret contributes 0 bytes, just as encode writes nothing for it. A set ret costs
        // its own encoded size plus a tag key and a length prefix.
        int size = ret != null ? FuncReturnX1b3e33dc33e30bb2.ADAPTER.encodedSizeWithTag(1, ret) : 0;
        FuncErrorXeced0ab617acf7e1 err = value.err;
        size += err != null ? FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, err) : 0;
        ByteString moltenCtx = value._molten_ctx;
        size += moltenCtx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(0xFF, moltenCtx) : 0;
        // Unknown fields are counted by raw byte length because encode appends those bytes without
        // re-encoding them.
        size += value.unknownFields().size();
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, ResultFirst value) throws IOException {
        FuncReturnX1b3e33dc33e30bb2 ret = value.ret;
        if (ret != null) {
            FuncReturnX1b3e33dc33e30bb2.ADAPTER.encodeWithTag(writer, 1, ret);
        }
        FuncErrorXeced0ab617acf7e1 err = value.err;
        if (err != null) {
            FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, err);
        }
        ByteString moltenCtx = value._molten_ctx;
        if (moltenCtx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 0xFF, moltenCtx);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public ResultFirst decode(ProtoReader reader) throws IOException {
        ResultBuilderFirst builder = new ResultBuilderFirst();
        long token = reader.beginMessage();
        // The loop ends when nextTag returns -1 at the end of this message. If a tag repeats, the
        // later value overwrites the earlier one in the builder.
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                case 1 -> builder.returnValue = FuncReturnX1b3e33dc33e30bb2.ADAPTER.decode(reader);
                case 2 -> builder.error = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader);
                case 0xFF -> builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                default -> {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }
        reader.endMessage(token);
        // The result is constructed here from the builder's fields and unknown fields instead of
        // by calling builder.build().
        return new ResultFirst(
            builder.returnValue,
            builder.error,
            builder.moltenCtx,
            builder.buildUnknownFields()
        );
    }

    @Override
    public ResultFirst redact(ResultFirst value) {
          // Starts from value.newBuilder() and clears unknown fields before building, so the
          // returned message carries none of them.
          ResultBuilderFirst builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
