/*
 * Handles FuncResultXa312aaf868ae9f3a on the wire: tag 1 is a FuncReturnList result, tag 2 the
 * shared error type, tag 255 context bytes, and anything else is kept as unknown fields. decode
 * accumulates into a FuncResultBuilderFour and constructs the message without checking that either
 * ret or err is present. encode and encodedSize share the same null checks and tag order, so the
 * computed size matches the output.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultXa312aaf868ae9f3a;
import axon.proto.FuncReturnList;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire adapter for {@link FuncResultXa312aaf868ae9f3a}; same layout as {@link ReturnResultAdapter}.
 */
public final class ReturnResultThirdAdapter extends ProtoAdapter<FuncResultXa312aaf868ae9f3a> {

    public ReturnResultThirdAdapter(FieldEncoding fieldEncoding, Class<FuncResultXa312aaf868ae9f3a> type) {
        super(fieldEncoding, type);
    }

    @Override
    public FuncResultXa312aaf868ae9f3a decode(ProtoReader reader) throws IOException {
        FuncResultBuilderFour builder = new FuncResultBuilderFour();
        long token = reader.beginMessage();
        while (true) {
            // Tags may arrive in any order; the switch handles each as it comes.
            int tag = reader.nextTag();
            if (tag == -1) break;
            switch (tag) {
                // A later tag-1 entry overwrites an earlier one instead of merging with it.
                case 1: builder.ret = FuncReturnList.ADAPTER.decode(reader); break;
                case 2: builder.err = FuncErrorX0bf8b5c665c57f35.ADAPTER.decode(reader); break;
                case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
                default:
                    FieldEncoding fe = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fe, fe.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        reader.endMessage(token);
        // Unknown fields collected in the default branch become part of the new message.
        return new FuncResultXa312aaf868ae9f3a(builder.ret, builder.err, builder.moltenCtx, builder.buildUnknownFields());
    }

    @Override
    public void encode(ProtoWriter writer, FuncResultXa312aaf868ae9f3a value) throws IOException {
        // Skipping null fields means decoding the output gives back nulls for the same fields.
        if (value.ret != null) {
            FuncReturnList.ADAPTER.encodeWithTag(writer, 1, value.ret);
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
    public int encodedSize(FuncResultXa312aaf868ae9f3a value) {
        int size = 0;
        // Example: a ret whose encoding is 10 bytes adds 1 key byte + 1 length byte + 10 = 12.
        if (value.ret != null) size += FuncReturnList.ADAPTER.encodedSizeWithTag(1, value.ret);
        if (value.err != null) size += FuncErrorX0bf8b5c665c57f35.ADAPTER.encodedSizeWithTag(2, value.err);
        if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
        size += value.unknownFields().size();
        return size;
    }

    @Override
    public FuncResultXa312aaf868ae9f3a redact(FuncResultXa312aaf868ae9f3a value) {
          FuncResultBuilderFour builder = value.newBuilder();
          // ret and err are not passed through their own redact here; only this level's unknown
          // fields are dropped.
          builder.clearUnknownFields();
          return builder.build();
    }
}
