/*
 * Serialises FuncResultX2e04f90d612df101 with Wire: ret is a FuncReturnProfilePlans under tag 1,
 * err is a FuncErrorXeced0ab617acf7e1 under tag 2, and _molten_ctx is optional bytes under tag
 * 0xFF. encode and encodedSize make the same null checks in the same order, which keeps the
 * computed size equal to the bytes written. decode fills a ResultBuilderSecond, and redact strips
 * unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX2e04f90d612df101;
import axon.proto.FuncReturnProfilePlans;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncResultAdapterB extends ProtoAdapter<FuncResultX2e04f90d612df101> {
    public FuncResultAdapterB(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public int encodedSize(FuncResultX2e04f90d612df101 value) {
        FuncReturnProfilePlans ret = value.ret;
        int size = ret != null ? FuncReturnProfilePlans.ADAPTER.encodedSizeWithTag(1, ret) : 0;
        FuncErrorXeced0ab617acf7e1 err = value.err;
        size += err != null ? FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, err) : 0;
        ByteString moltenCtx = value._molten_ctx;
        // A 3-byte _molten_ctx adds 6: two bytes for the tag 0xFF key, one for the length and
        // three of data.
        size += moltenCtx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(0xFF, moltenCtx) : 0;
        size += value.unknownFields().size();
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, FuncResultX2e04f90d612df101 value) throws IOException {
        // Fields are written in tag order 1, 2, 0xFF, with unknown fields last. The decode loop
        // accepts them in any order.
        FuncReturnProfilePlans ret = value.ret;
        if (ret != null) {
            FuncReturnProfilePlans.ADAPTER.encodeWithTag(writer, 1, ret);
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
    public FuncResultX2e04f90d612df101 decode(ProtoReader reader) throws IOException {
        ResultBuilderSecond builder = new ResultBuilderSecond();
        long token = reader.beginMessage();
        // Each recognised tag assigns its builder field, so a tag seen twice keeps its last value.
        // nextTag returning -1 ends the message.
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                case 1 -> builder.returnValue = FuncReturnProfilePlans.ADAPTER.decode(reader);
                case 2 -> builder.error = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader);
                case 0xFF -> builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                default -> {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }
        reader.endMessage(token);
        // Built by the constructor from the builder's fields and unknown fields rather than
        // through builder.build().
        return new FuncResultX2e04f90d612df101(
            builder.returnValue,
            builder.error,
            builder.moltenCtx,
            builder.buildUnknownFields()
        );
    }

    @Override
    public FuncResultX2e04f90d612df101 redact(FuncResultX2e04f90d612df101 value) {
          // Clearing unknown fields on the copied builder means the redacted message re-encodes
          // without them.
          ResultBuilderSecond builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
