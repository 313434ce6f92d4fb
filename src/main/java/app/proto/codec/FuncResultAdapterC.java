/*
 * Serialises FuncResultX74954b0474a9bb3f with Wire: a ListGatewayChatsFuncReturn ret under tag 1,
 * a FuncErrorX0bf8b5c665c57f35 err under tag 2 and optional _molten_ctx bytes under tag 0xFF,
 * followed by unknown fields. decode collects fields in a ResultBuilderThird, and encode writes
 * only non-null fields. encodedSize totals exactly those fields, and redact returns a copy with
 * unknown fields cleared.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultX74954b0474a9bb3f;
import axon.proto.ListGatewayChatsFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncResultAdapterC extends ProtoAdapter<FuncResultX74954b0474a9bb3f> {
    public FuncResultAdapterC(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public int encodedSize(FuncResultX74954b0474a9bb3f value) {
        ListGatewayChatsFuncReturn ret = value.ret;
        // Each set field costs its tag key, a length prefix and its own encoded size. An absent
        // field costs 0, matching encode's skip.
        int size = ret != null ? ListGatewayChatsFuncReturn.ADAPTER.encodedSizeWithTag(1, ret) : 0;
        FuncErrorX0bf8b5c665c57f35 err = value.err;
        size += err != null ? FuncErrorX0bf8b5c665c57f35.ADAPTER.encodedSizeWithTag(2, err) : 0;
        ByteString moltenCtx = value._molten_ctx;
        // Tag 0xFF needs a two-byte key, one more than tags 1 and 2, so a 10-byte _molten_ctx adds
        // 2 + 1 + 10 = 13.
        size += moltenCtx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(0xFF, moltenCtx) : 0;
        size += value.unknownFields().size();
        return size;
    }

    @Override
    public void encode(ProtoWriter writer, FuncResultX74954b0474a9bb3f value) throws IOException {
        ListGatewayChatsFuncReturn ret = value.ret;
        if (ret != null) {
            ListGatewayChatsFuncReturn.ADAPTER.encodeWithTag(writer, 1, ret);
        }
        FuncErrorX0bf8b5c665c57f35 err = value.err;
        if (err != null) {
            FuncErrorX0bf8b5c665c57f35.ADAPTER.encodeWithTag(writer, 2, err);
        }
        ByteString moltenCtx = value._molten_ctx;
        if (moltenCtx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 0xFF, moltenCtx);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public FuncResultX74954b0474a9bb3f decode(ProtoReader reader) throws IOException {
        ResultBuilderThird builder = new ResultBuilderThird();
        long token = reader.beginMessage();
        // Tags other than 1, 2 and 0xFF are decoded raw by wire type and stored as unknown fields,
        // which encode later writes back.
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                case 1 -> builder.returnValue = ListGatewayChatsFuncReturn.ADAPTER.decode(reader);
                case 2 -> builder.error = FuncErrorX0bf8b5c665c57f35.ADAPTER.decode(reader);
                case 0xFF -> builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                default -> {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }
        reader.endMessage(token);
        // Constructed straight from the builder's returnValue, error, moltenCtx and unknown
        // fields, bypassing builder.build().
        return new FuncResultX74954b0474a9bb3f(
            builder.returnValue,
            builder.error,
            builder.moltenCtx,
            builder.buildUnknownFields()
        );
    }

    @Override
    public FuncResultX74954b0474a9bb3f redact(FuncResultX74954b0474a9bb3f value) {
          // The copy keeps whatever newBuilder carries over, except the unknown fields, which are
          // cleared before build.
          ResultBuilderThird builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
