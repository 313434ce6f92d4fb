/*
 * Reads and writes FuncResultX31b0320f8ad48078, pairing an optional FuncReturnX1d6b299344bab347
 * under tag 1 with the shared error type under tag 2 and context bytes under tag 255. decode fills
 * a FuncResultBuilderTwo and builds the message itself without requiring ret or err. encode writes
 * only non-null fields in tag order and then the preserved unknown bytes, and encodedSize mirrors
 * those branches so its total equals what encode writes.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultX31b0320f8ad48078;
import axon.proto.FuncReturnX1d6b299344bab347;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire adapter for {@link FuncResultX31b0320f8ad48078}; same layout as {@link ReturnResultAdapter}.
 */
public final class ReturnResultAltAdapter extends ProtoAdapter<FuncResultX31b0320f8ad48078> {

    public ReturnResultAltAdapter(FieldEncoding fieldEncoding, Class<FuncResultX31b0320f8ad48078> type) {
        super(fieldEncoding, type);
    }

    @Override
    public FuncResultX31b0320f8ad48078 decode(ProtoReader reader) throws IOException {
        FuncResultBuilderTwo builder = new FuncResultBuilderTwo();
        long token = reader.beginMessage();
        while (true) {
            // A -1 tag marks the end of this message's fields.
            int tag = reader.nextTag();
            if (tag == -1) break;
            switch (tag) {
                case 1: builder.ret = FuncReturnX1d6b299344bab347.ADAPTER.decode(reader); break;
                case 2: builder.err = FuncErrorX0bf8b5c665c57f35.ADAPTER.decode(reader); break;
                case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
                default:
                    // peekFieldEncoding tells which raw adapter can read the value of a tag this
                    // adapter does not know.
                    FieldEncoding fe = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fe, fe.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        reader.endMessage(token);
        // Both ret and err may be set at once, or neither; decode leaves that choice to the
        // caller.
        return new FuncResultX31b0320f8ad48078(builder.ret, builder.err, builder.moltenCtx, builder.buildUnknownFields());
    }

    @Override
    public void encode(ProtoWriter writer, FuncResultX31b0320f8ad48078 value) throws IOException {
        // The order here fixes the byte layout: tag 1, then 2, then 255, then unknown fields.
        if (value.ret != null) {
            FuncReturnX1d6b299344bab347.ADAPTER.encodeWithTag(writer, 1, value.ret);
        }
        if (value.err != null) {
            FuncErrorX0bf8b5c665c57f35.ADAPTER.encodeWithTag(writer, 2, value.err);
        }
        if (value._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(FuncResultX31b0320f8ad48078 value) {
        int size = 0;
        // Example: if only a 4-byte context is set, the total is 2 key bytes + 1 length byte + 4 =
        // 7, plus the unknown-field bytes.
        if (value.ret != null) size += FuncReturnX1d6b299344bab347.ADAPTER.encodedSizeWithTag(1, value.ret);
        if (value.err != null) size += FuncErrorX0bf8b5c665c57f35.ADAPTER.encodedSizeWithTag(2, value.err);
        if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
        size += value.unknownFields().size();
        return size;
    }

    @Override
    public FuncResultX31b0320f8ad48078 redact(FuncResultX31b0320f8ad48078 value) {
          FuncResultBuilderTwo builder = value.newBuilder();
          // Clearing unknown fields leaves ret, err and the context untouched.
          builder.clearUnknownFields();
          return builder.build();
    }
}
