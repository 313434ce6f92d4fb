/*
 * Encodes and decodes a return message holding a required 64-bit ret at tag 1 and optional context
 * bytes at tag 255, plus unknown fields. encode and encodedSize write ret unconditionally and the
 * context only when non-null, in the same order. decode fills a FuncReturnIdBuilder2 and then
 * checks ret itself before constructing the message.
 */
package app.proto.codec;

import axon.proto.FuncReturnId2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncReturnInt64Adapter7 extends ProtoAdapter<FuncReturnId2> {
  public FuncReturnInt64Adapter7(FieldEncoding fieldEncoding,
      Class<FuncReturnId2> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncReturnId2 value) {
    // For ret = 300 this term is 1 key byte plus 2 varint bytes, since 300 needs two 7-bit groups.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnId2 value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncReturnId2 decode(ProtoReader reader) throws IOException {
    FuncReturnIdBuilder2 builder = new FuncReturnIdBuilder2();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.ret = ProtoAdapter.INT64.decode(reader); break;
        case 255: builder.ctx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Input that never carried tag 1 leaves ret null, and decoding fails here rather than
    // producing a return without a value; a ret of 0 that was sent explicitly passes.
    if (builder.ret == null) {
      throw Internal.missingRequiredFields(builder.ret, "ret");
    }
    return new FuncReturnId2(builder.ret, builder.ctx, builder.buildUnknownFields());
  }

  @Override
  public FuncReturnId2 redact(FuncReturnId2 value) {
    FuncReturnIdBuilder2 builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
