/*
 * Handles wire conversion for FuncReturnLongCount: decode reads a required int64 ret on tag 1 and
 * optional bytes on tag 255 into a LongCountFuncReturnBuilder and throws if ret is absent. encode
 * writes ret, then tag 255 when non-null, then the raw unknown fields, and encodedSize adds up
 * exactly those pieces.
 */
package app.proto.codec;

import axon.proto.FuncReturnLongCount;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncReturnInt64Adapter3 extends ProtoAdapter<FuncReturnLongCount> {
  public FuncReturnInt64Adapter3(FieldEncoding fieldEncoding, Class<FuncReturnLongCount> type) {
    super(fieldEncoding, type);
  }

  @Override
  public final FuncReturnLongCount decode(ProtoReader reader) throws IOException {
    final LongCountFuncReturnBuilder builder = new LongCountFuncReturnBuilder();
    long token = reader.beginMessage();
    // The loop ends when nextTag returns -1. endMessage then closes the scope that beginMessage
    // opened.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          builder.ret = ProtoAdapter.INT64.decode(reader); break;
        }
        case 255: {
          // If tag 255 appears more than once, the last value replaces the earlier ones.
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value); break;
        }
      }
    }
    reader.endMessage(token);
    // ret is required, so a message without tag 1 is rejected here.
    if (builder.ret == null) {
      throw Internal.missingRequiredFields(builder.ret, "ret");
    }
    return new FuncReturnLongCount(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final int encodedSize(FuncReturnLongCount value) {
    // For example, ret 0 with 4 bytes on tag 255 gives 2 + (2 + 1 + 4) = 9 bytes.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, FuncReturnLongCount value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncReturnLongCount redact(FuncReturnLongCount value) {
    // Only unknown fields are cleared; ret and moltenCtx survive.
    LongCountFuncReturnBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
