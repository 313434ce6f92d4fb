/*
 * Converts FuncResultWithRetErrF between objects and protobuf bytes with Wire. Tag 1 holds a
 * ListClawsFuncReturn, tag 2 a FuncErrorX0bf8b5c665c57f35 and tag 255 context bytes. All three are
 * optional, and other tags are kept as unknown fields. decode builds the result directly without
 * checks, while encode and encodedSize skip each null field, so both agree on which fields count.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultWithRetErrF;
import axon.proto.ListClawsFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire adapter for {@link FuncResultWithRetErrF}.
 * Fields are sub-messages (return/error), both optional; tag 255 holds the optional context bytes.
 */
public final class ResultEnvelopeAdapter extends ProtoAdapter {

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        FuncResultBuilder8 builder = new FuncResultBuilder8();
        long token = reader.beginMessage();
        // Reading stops when nextTag returns -1. If tag 1 or tag 2 appears twice, the later value
        // overwrites the earlier one rather than merging with it.
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: builder.ret = ListClawsFuncReturn.ADAPTER.decode(reader); break;
                case 2: builder.err = FuncErrorX0bf8b5c665c57f35.ADAPTER.decode(reader); break;
                case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
                default: {
                    FieldEncoding fe = reader.peekFieldEncoding();
                    // Unknown fields are read with the raw adapter for their wire encoding and
                    // held on the builder, so encode can write them back.
                    builder.addUnknownField(tag, fe, fe.rawProtoAdapter().decode(reader));
                }
            }
        }
        reader.endMessage(token);
        // Nothing is required, so a message holding both a return and an error, or neither, is
        // returned as it was read.
        return new FuncResultWithRetErrF(builder.ret, builder.err, builder.moltenCtx, builder.buildUnknownFields());
    }

    @Override
    public void encode(ProtoWriter writer, Object o) throws IOException {
        FuncResultWithRetErrF value = (FuncResultWithRetErrF) o;
        // Each field is written only when it is non-null. A value with no return, no error, no
        // context and no unknown fields encodes to 0 bytes and decodes back with all three null.
        if (value.ret != null) ListClawsFuncReturn.ADAPTER.encodeWithTag(writer, 1, value.ret);
        if (value.err != null) FuncErrorX0bf8b5c665c57f35.ADAPTER.encodeWithTag(writer, 2, value.err);
        if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(Object o) {
        FuncResultWithRetErrF value = (FuncResultWithRetErrF) o;
        int size = 0;
        // These null checks mirror those in encode; if the two drifted apart, the reported size
        // would not match the bytes written.
        if (value.ret != null) size += ListClawsFuncReturn.ADAPTER.encodedSizeWithTag(1, value.ret);
        if (value.err != null) size += FuncErrorX0bf8b5c665c57f35.ADAPTER.encodedSizeWithTag(2, value.err);
        // Tag 255 has a two-byte key, so three context bytes add 2 + 1 + 3 = 6.
        if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
        size += value.unknownFields().size();
        return size;
    }

    public ResultEnvelopeAdapter(FieldEncoding fe, Class type) {
        super(fe, type);
    }

    @Override
    public Object redact(Object value) {
          // The return and error are carried over unchanged; only the unknown fields are cleared
          // before rebuilding.
          FuncResultBuilder8 builder = ((FuncResultWithRetErrF) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
