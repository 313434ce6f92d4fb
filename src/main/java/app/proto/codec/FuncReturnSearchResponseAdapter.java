/*
 * Handles the wire format of FuncReturnSearch, a wrapper with a required nested SearchResponse
 * message as ret on tag 1 and optional moltenCtx bytes on tag 255. decode hands the nested message
 * to SearchResponse.ADAPTER, keeps other tags as unknown fields and rejects input that lacks ret.
 * encode and encodedSize apply the same two tags and then the unknown bytes.
 */
package app.proto.codec;

import axon.proto.FuncReturnSearch;
import axon.proto.SearchResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncReturnSearchResponseAdapter extends ProtoAdapter<FuncReturnSearch> {
    public FuncReturnSearchResponseAdapter(FieldEncoding fieldEncoding, Class<FuncReturnSearch> type) {
        super(fieldEncoding, type);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public FuncReturnSearch decode(ProtoReader reader) throws IOException {
        FuncReturnX466908c02e425addBuilder builder = new FuncReturnX466908c02e425addBuilder();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    // SearchResponse.ADAPTER reads the whole nested message. A later tag 1
                    // replaces this one rather than merging into it.
                    builder.ret = SearchResponse.ADAPTER.decode(reader);
                } else if (nextTag != 255) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(nextTag, fieldEncoding, value);
                } else {
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                }
            } else {
                reader.endMessage(token);
                // A missing tag 1 leads to the missingRequiredFields throw, so a FuncReturnSearch
                // built here always carries a response.
                if (builder.ret != null) {
                    return new FuncReturnSearch(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(builder.ret, "ret");
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter writer, FuncReturnSearch value) throws IOException {
        // Any change to how SearchResponse encodes also changes this message's size, because the
        // response is nested whole under tag 1.
        SearchResponse.ADAPTER.encodeWithTag(writer, 1, value.ret);
        if (value._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(FuncReturnSearch value) {
        // The nested term covers the key, the length prefix and the SearchResponse bytes.
        // moltenCtx adds nothing when null.
        return SearchResponse.ADAPTER.encodedSizeWithTag(1, value.ret) + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0) + value.unknownFields().size();
    }

    @Override
    public FuncReturnSearch redact(FuncReturnSearch value) {
          FuncReturnX466908c02e425addBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
