/*
 * Converts a message carrying an optional 64-bit integer (tag 1) and an optional byte blob (tag
 * 255) to and from the protobuf wire format through Wire's ProtoAdapter hooks. decode builds the
 * message directly from the builder's values, while encode and encodedSize skip each null field in
 * the same way.
 */
package app.proto.codec;

import axon.proto.Int64Return;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class Int64ReturnAdapter2 extends ProtoAdapter<Int64Return> {
  public Int64ReturnAdapter2(FieldEncoding fieldEncoding, Class<Int64Return> type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Int64Return decode(ProtoReader reader) throws IOException {
    LongValueFuncReturnBuilder builder = new LongValueFuncReturnBuilder();
    final long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // INT64 is a plain varint, so a negative value such as -1 takes ten bytes and 300 takes
        // two.
        case 1: builder.ret = ProtoAdapter.INT64.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // No field is required here: missing tags leave null values in the result.
    return new Int64Return(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, Int64Return value) throws IOException {
    // Only present fields are written, in the order tag 1, tag 255, then the unknown bytes.
    if (value.ret != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Int64Return value) {
    return (value.ret != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret) : 0)
         + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
         + value.unknownFields().size();
  }

  @Override
  public Int64Return redact(Int64Return value) {
    LongValueFuncReturnBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
