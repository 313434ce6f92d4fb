/*
 * Encodes and decodes FuncParamsX36d61e2527499311 messages: an obj_token string at tag 1, a nested
 * MoltenFfiInstanceMsg callback at tag 2, and optional _molten_ctx bytes at tag 255. encode writes
 * the fields in tag order with unknown fields last, and encodedSize computes the same total.
 * decode reads tags in any order into a FuncParamsX36d61e2527499311Builder and keeps unmatched
 * ones. redact clears only unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX36d61e2527499311;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/** ProtoAdapter for {@link FuncParamsX36d61e2527499311}. */
public final class FuncParamsObjAdapter extends ProtoAdapter<FuncParamsX36d61e2527499311> {
  public FuncParamsObjAdapter(FieldEncoding fieldEncoding,
      Class<FuncParamsX36d61e2527499311> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncParamsX36d61e2527499311 value) {
    int size = 0;
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.obj_token);
    // The callback, unlike _molten_ctx, is handed to its adapter whether or not it is set; its
    // cost is one key byte, a length prefix and the nested message's own encoded size.
    size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, value.callback);
    if (value._molten_ctx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    }
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsX36d61e2527499311 value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.obj_token);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, value.callback);
    // This null check matches the one in encodedSize, so the computed size and the bytes written
    // agree.
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsX36d61e2527499311 decode(ProtoReader reader) throws IOException {
    FuncParamsX36d61e2527499311Builder builder = new FuncParamsX36d61e2527499311Builder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.objToken = ProtoAdapter.STRING.decode(reader); break;
        // The nested adapter reads the callback's whole length-delimited body; a second tag 2
        // replaces the first rather than merging with it.
        case 2: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Unmatched tags are decoded raw by their peeked encoding and kept as unknown fields.
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public FuncParamsX36d61e2527499311 redact(FuncParamsX36d61e2527499311 value) {
    FuncParamsX36d61e2527499311Builder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
