/*
 * Converts FuncReturnRecommend to and from protobuf bytes with Wire. decode fills a
 * RecommendResultBuilder field by field, and encode writes ret under tag 1 and _molten_ctx under
 * tag 255, followed by any unknown fields. encodedSize must add up to exactly what encode writes.
 */
package app.proto.codec;

import axon.proto.FuncReturnRecommend;
import axon.proto.GetRecommendResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * ProtoAdapter for FuncReturnRecommend.
 */
public final class RecommendReturnAdapter extends ProtoAdapter<FuncReturnRecommend> {

    public RecommendReturnAdapter(FieldEncoding fieldEncoding, Class<FuncReturnRecommend> msgType) {
        super(fieldEncoding, msgType);
    }

    @Override
    public FuncReturnRecommend decode(ProtoReader reader) throws IOException {
        RecommendResultBuilder builder = new RecommendResultBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // nextTag returns -1 once the message's fields run out, which ends the loop before
            // endMessage checks the token from beginMessage.
            if (tag == -1) break;
            switch (tag) {
                case 1: builder.response = GetRecommendResponse.ADAPTER.decode(reader); break;
                case 255: builder.extraBytes = ProtoAdapter.BYTES.decode(reader); break;
                default:
                    // Tags other than 1 and 255 are read with the raw adapter for their wire
                    // encoding and kept as unknown fields, so that encode can write them back
                    // unchanged.
                    FieldEncoding enc = reader.peekFieldEncoding();
                    Object val = enc.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, enc, val);
            }
        }
        reader.endMessage(token);
        // Constructed directly, so a missing "ret" is not rejected here
        return new FuncReturnRecommend(builder.response, builder.extraBytes, builder.buildUnknownFields());
    }

    @Override
    public void encode(ProtoWriter writer, FuncReturnRecommend value) throws IOException {
        if (value.ret != null) GetRecommendResponse.ADAPTER.encodeWithTag(writer, 1, value.ret);
        if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(FuncReturnRecommend value) {
        int size = 0;
        if (value.ret != null) size += GetRecommendResponse.ADAPTER.encodedSizeWithTag(1, value.ret);
        // Example: a 3-byte _molten_ctx adds 6 bytes, made of 2 bytes for the key of tag 255 (255
        // << 3 | 2 = 2042, a two-byte varint), 1 byte for the length and 3 bytes of data.
        if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
        size += value.unknownFields().size();
        return size;
    }

    @Override
    public FuncReturnRecommend redact(FuncReturnRecommend value) {
          RecommendResultBuilder builder = value.newBuilder();
          // Removes the unknown fields; unlike the result of decode, this result goes through
          // build.
          builder.clearUnknownFields();
          return builder.build();
    }
}
