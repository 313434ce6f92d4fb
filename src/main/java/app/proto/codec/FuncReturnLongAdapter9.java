/*
 * Encodes and decodes FuncReturnLongValue, whose int64 result at tag 1 must be present and whose
 * bytes context at tag 255 may be absent. The fields that decode reads pass through a builder and
 * are checked before the message is constructed. encode and encodedSize walk the same fields in
 * the same order with the same null test, so their byte counts agree. Unknown fields survive a
 * decode-then-encode round trip and are removed only by redact.
 */
package app.proto.codec;

import axon.proto.FuncReturnLongValue;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for FuncReturnLongValue. Tag 1 is a required int64 result, and tag 255 is an optional bytes
 * context.
 */
public final class FuncReturnLongAdapter9 extends ProtoAdapter<FuncReturnLongValue> {
  public FuncReturnLongAdapter9(FieldEncoding fieldEncoding, Class<FuncReturnLongValue> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncReturnLongValue decode(ProtoReader reader) throws IOException {
    FuncReturnLongValueBuilder2 builder = new FuncReturnLongValueBuilder2();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          // A zero result still counts as present, because the check below tests for null rather
          // than for 0.
          builder.ret = ProtoAdapter.INT64.decode(reader);
          break;
        case 255:
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // builder.ret is a boxed Long, so null here means tag 1 never appeared.
    if (builder.ret == null) {
      throw Internal.missingRequiredFields(builder.ret, "ret");
    }
    return new FuncReturnLongValue(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnLongValue value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
    ByteString _molten_ctx = value._molten_ctx;
    if (_molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, _molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncReturnLongValue value) {
    int result = 0;
    // For example, ret 300 is the varint bytes 0xAC 0x02, so with the 1-byte key the field takes 3
    // bytes. A negative ret takes 1 + 10 bytes.
    result += ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret);
    ByteString _molten_ctx = value._molten_ctx;
    result += _molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, _molten_ctx) : 0;
    result += value.unknownFields().size();
    return result;
  }

  @Override
  public FuncReturnLongValue redact(FuncReturnLongValue value) {
    FuncReturnLongValueBuilder2 builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
