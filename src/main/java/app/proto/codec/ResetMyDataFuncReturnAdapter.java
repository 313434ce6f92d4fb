/*
 * Encodes and decodes a return wrapper whose required field ret (tag 1) is a nested reset-data
 * response message, along with optional context bytes at tag 255. encodedSize and encode handle
 * ret, the context when non-null and then unknown fields in one fixed order, and ret is delegated
 * to the response type's own adapter. decode builds with FuncReturnResetMyDataBuilder and fails if
 * tag 1 never appeared.
 */
package app.proto.codec;

import axon.proto.FuncReturnResetMyData;
import axon.proto.ResetMyDataResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class ResetMyDataFuncReturnAdapter extends ProtoAdapter<FuncReturnResetMyData> {
  public ResetMyDataFuncReturnAdapter(FieldEncoding fieldEncoding,
      Class<FuncReturnResetMyData> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncReturnResetMyData value) {
    // The nested response is length-delimited: its encoded size plus one key byte and a varint
    // length prefix, so a 20-byte response costs 1 + 1 + 20 = 22 bytes.
    return ResetMyDataResponse.ADAPTER.encodedSizeWithTag(1, value.ret)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnResetMyData value) throws IOException {
    ResetMyDataResponse.ADAPTER.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncReturnResetMyData decode(ProtoReader reader) throws IOException {
    FuncReturnResetMyDataBuilder builder = new FuncReturnResetMyDataBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // Each tag 1 occurrence decodes a fresh response and replaces the previous one; parts of
        // earlier occurrences are not merged.
        case 1: builder.ret = ResetMyDataResponse.ADAPTER.decode(reader); break;
        case 255: builder.ctx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    if (builder.ret == null) {
      throw Internal.missingRequiredFields(builder.ret, "ret");
    }
    return new FuncReturnResetMyData(builder.ret, builder.ctx, builder.buildUnknownFields());
  }

  @Override
  public FuncReturnResetMyData redact(FuncReturnResetMyData value) {
    FuncReturnResetMyDataBuilder builder = value.newBuilder();
    // Only this wrapper's unknown fields are cleared; the nested response is passed to the rebuilt
    // message as it is.
    builder.clearUnknownFields();
    return builder.build();
  }
}
