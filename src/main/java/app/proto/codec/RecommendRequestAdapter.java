/*
 * Converts RecommendRequestFuncParams to and from protobuf wire format: three strings, a callback
 * message and optional _molten_ctx bytes. encodedSize and encode walk the fields in the same
 * ascending tag order and then append unknown fields, so the computed size matches the written
 * bytes. decode fills a RecommendRequestBuilder and leaves any required-field checks to its build
 * method. redact returns a copy whose unknown fields are cleared.
 */
package app.proto.codec;

import axon.proto.RecommendRequestFuncParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire adapter for RecommendRequestFuncParams. Tags 1 to 4 carry the request fields, and tag 255
 * carries the optional _molten_ctx bytes.
 */
public final class RecommendRequestAdapter extends ProtoAdapter<RecommendRequestFuncParams> {
  public RecommendRequestAdapter(FieldEncoding fieldEncoding, Class<RecommendRequestFuncParams> type) {
    super(fieldEncoding, type);
  }

  @Override public int encodedSize(RecommendRequestFuncParams value) {
    // recommend_type, id and extra add nothing when null; a 3-byte id costs key 18 ((2 << 3) | 2),
    // a length byte and 3 bytes: 5 in all.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.recommend_type)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.id)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.extra)
        + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(4, value.callback)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0) + value.unknownFields().size();
  }

  @Override public void encode(ProtoWriter writer, RecommendRequestFuncParams value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.recommend_type);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.extra);
    // The callback is written as a length-delimited nested message under key (4 << 3) | 2 = 34.
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 4, value.callback);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override public RecommendRequestFuncParams decode(ProtoReader reader) throws IOException {
    RecommendRequestBuilder builder = new RecommendRequestBuilder();
    long token = reader.beginMessage();
    // Tags may appear in any order; repeated tags overwrite, so the last callback read wins
    // instead of being merged.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.recommendType = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.id = ProtoAdapter.STRING.decode(reader); break;
        case 3: builder.extra = ProtoAdapter.STRING.decode(reader); break;
        case 4: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          // Unrecognised tags keep their wire encoding so encode can emit them again after the
          // known fields.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Unlike the adapters that call the constructor directly, the result here depends on whatever
    // RecommendRequestBuilder.build enforces.
    return builder.build();
  }

  @Override
  public RecommendRequestFuncParams redact(RecommendRequestFuncParams value) {
    RecommendRequestBuilder builder = value.newBuilder();
    // This clears only the unknown fields of this message and does not redact the nested callback.
    builder.clearUnknownFields();
    return builder.build();
  }
}
