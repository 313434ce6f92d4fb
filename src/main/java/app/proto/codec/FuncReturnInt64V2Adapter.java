/*
 * Sizes, writes and reads OffsetFuncReturn. encodedSize and encode walk ret, the optional context
 * and the retained unknown bytes in one order, so their results agree. decode collects tags into
 * OffsetReturnBuilder and refuses input without tag 1.
 */
package app.proto.codec;

import axon.proto.OffsetFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Adapter for OffsetFuncReturn, with the same wire layout as FuncReturnSize: a required int64 at
 * tag 1 and optional bytes at tag 255.
 */
public final class FuncReturnInt64V2Adapter extends ProtoAdapter<OffsetFuncReturn> {
  public FuncReturnInt64V2Adapter(FieldEncoding fieldEncoding, Class<OffsetFuncReturn> type) {
    super(fieldEncoding,  type);
  }

  @Override
  public int encodedSize(OffsetFuncReturn funcReturnOffset) {
    int size = 0;
    // The varint length depends on ret: 127 fits in one byte and 128 needs two, so the field costs
    // 2 or 3 bytes including its key.
    size += ProtoAdapter.INT64.encodedSizeWithTag(1, funcReturnOffset.ret);
    size += funcReturnOffset._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, funcReturnOffset._molten_ctx) : 0;
    size += funcReturnOffset.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, OffsetFuncReturn funcReturnOffset) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, funcReturnOffset.ret);
    // Context is written only when non-null, mirroring the size computation above.
    if (funcReturnOffset._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, funcReturnOffset._molten_ctx);
    writer.writeBytes(funcReturnOffset.unknownFields());
  }

  @Override
  public OffsetFuncReturn decode(ProtoReader reader) throws IOException {
    OffsetReturnBuilder builder = new OffsetReturnBuilder();
    long bookmark = reader.beginMessage();
    int item;
    while ((item = reader.nextTag()) != -1) {
      switch (item) {
        case 1:
          // A later tag 1 overwrites an earlier one.
          builder.offset = ProtoAdapter.INT64.decode(reader);
          break;
        case 255:
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        default:
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(item, fieldEncoding, value);
      }
    }
    reader.endMessage(bookmark);
    // The check follows endMessage, so every tag has been seen before ret is judged missing.
    if (builder.offset == null) throw Internal.missingRequiredFields(builder.offset, "ret");
    return new OffsetFuncReturn(builder.offset, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public OffsetFuncReturn redact(OffsetFuncReturn value) {
    // Only unknown fields are cleared; ret and the context pass through unchanged.
    OffsetReturnBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
