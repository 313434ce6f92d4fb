/*
 * Serializes a return message whose only known fields are a required int64 ret (tag 1) and
 * optional context bytes (tag 255), using Wire's ProtoAdapter methods. Size and encode follow
 * identical steps: ret, then context if present, then unknown-field bytes. decode collects fields
 * in a FuncReturnIdBuilderTwo, rejects input without ret and constructs the message from the
 * builder's values.
 */
package app.proto.codec;

import axon.proto.FuncReturnX63e6eac32f82177d;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncReturnInt64AltAdapter extends ProtoAdapter<FuncReturnX63e6eac32f82177d> {
  public FuncReturnInt64AltAdapter(FieldEncoding fieldEncoding,
      Class<FuncReturnX63e6eac32f82177d> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncReturnX63e6eac32f82177d value) {
    // INT64 uses plain varints, so a negative ret always costs 10 bytes of payload; ret = -1 takes
    // 1 key byte plus 10.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnX63e6eac32f82177d value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncReturnX63e6eac32f82177d decode(ProtoReader reader) throws IOException {
    FuncReturnIdBuilderTwo builder = new FuncReturnIdBuilderTwo();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.ret = ProtoAdapter.INT64.decode(reader); break;
        // Context bytes are stored as read; when tag 255 repeats, only the last occurrence is
        // kept.
        case 255: builder.ctx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // The check runs after endMessage, so the whole message has been consumed before the failure
    // naming the missing field ret is thrown.
    if (builder.ret == null) {
      throw Internal.missingRequiredFields(builder.ret, "ret");
    }
    return new FuncReturnX63e6eac32f82177d(builder.ret, builder.ctx, builder.buildUnknownFields());
  }

  @Override
  public FuncReturnX63e6eac32f82177d redact(FuncReturnX63e6eac32f82177d value) {
    FuncReturnIdBuilderTwo builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
