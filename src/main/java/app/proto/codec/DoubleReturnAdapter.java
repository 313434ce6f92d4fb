/*
 * Converts a message carrying an optional double (tag 1) and an optional byte blob (tag 255) to
 * and from the protobuf wire format with Wire's ProtoAdapter hooks. Unlike the string adapters,
 * encode and encodedSize test each field for null themselves. decode builds the message straight
 * from the builder's values.
 */
package app.proto.codec;

import axon.proto.DoubleFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DoubleReturnAdapter extends ProtoAdapter<DoubleFuncReturn> {
  public DoubleReturnAdapter(FieldEncoding fieldEncoding, Class<DoubleFuncReturn> type) {
    super(fieldEncoding, type);
  }

  @Override
  public final DoubleFuncReturn decode(ProtoReader reader) throws IOException {
    DoubleFuncReturnBuilder builder = new DoubleFuncReturnBuilder();
    final long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // A double travels as fixed64, so a present value costs a one-byte key plus eight bytes,
        // nine in all.
        case 1: builder.value = ProtoAdapter.DOUBLE.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // An absent tag 1 leaves the value null rather than failing.
    return new DoubleFuncReturn(builder.value, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, DoubleFuncReturn value) throws IOException {
    if (value.ret != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(DoubleFuncReturn value) {
    // This must skip the same null fields as encode, or the size would not match the bytes
    // written.
    return (value.ret != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.ret) : 0)
         + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
         + value.unknownFields().size();
  }

  @Override
  public DoubleFuncReturn redact(DoubleFuncReturn value) {
    DoubleFuncReturnBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
