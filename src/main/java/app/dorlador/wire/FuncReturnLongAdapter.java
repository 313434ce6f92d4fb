/*
 * Maps FuncReturnLong to and from protobuf, with a required int64 ret at tag 1 and an optional
 * moltenCtx byte string at tag 255. decode collects tags into a FuncReturnLongBuilder, retains
 * unknown ones, checks ret itself and calls the constructor. encode writes the known fields and
 * then the stored unknown bytes, and encodedSize counts the same parts.
 */
package app.dorlador.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import nortavan.proto.FuncReturnLong;

public final class FuncReturnLongAdapter extends ProtoAdapter<FuncReturnLong> {
  public FuncReturnLongAdapter(FieldEncoding fieldEncoding,
      Class<FuncReturnLong> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncReturnLong decode(ProtoReader reader) throws IOException {
    FuncReturnLongBuilder builder = new FuncReturnLongBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // A later tag 1 replaces an earlier one, so the last value read wins.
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
    // Input without tag 1 is rejected before any message is constructed.
    if (builder.ret == null) {
      throw Internal.missingRequiredFields(builder.ret, "ret");
    }
    return new FuncReturnLong(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnLong value) throws IOException {
    // INT64 writes negatives as ten-byte varints, so a ret of -1 costs 11 bytes with its key,
    // while 5 costs 2.
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncReturnLong value) {
    int size = 0;
    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret);
    if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public FuncReturnLong redact(FuncReturnLong value) {
    // Removes only unknown fields before rebuilding.
    FuncReturnLongBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
