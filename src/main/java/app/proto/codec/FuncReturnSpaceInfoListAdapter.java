/*
 * Converts a return message holding a list of SpaceInfo entries at tag 1 and optional context
 * bytes at tag 255 to and from the wire format. encodedSize and encode share the same field order,
 * so the size matches the bytes written. decode appends each tag-1 entry to the builder's list in
 * the order it arrives.
 */
package app.proto.codec;

import axon.proto.FuncReturnX1c733bf8a7cad9ba;
import axon.proto.SpaceInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncReturnSpaceInfoListAdapter extends ProtoAdapter<FuncReturnX1c733bf8a7cad9ba> {
  public FuncReturnSpaceInfoListAdapter(FieldEncoding fieldEncoding,
      Class<FuncReturnX1c733bf8a7cad9ba> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncReturnX1c733bf8a7cad9ba value) {
    int size = 0;
    // asRepeated sizes each list element as its own tag-1 field; an empty list adds nothing.
    size += SpaceInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.ret);
    if (value._molten_ctx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    }
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnX1c733bf8a7cad9ba value) throws IOException {
    // Each SpaceInfo is written as a separate tag-1 record in list order.
    SpaceInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncReturnX1c733bf8a7cad9ba decode(ProtoReader reader) throws IOException {
    FuncReturnX1c733bf8a7cad9baBuilder builder = new FuncReturnX1c733bf8a7cad9baBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          // Every tag-1 occurrence adds one element rather than replacing, so three tag-1 records
          // produce a list of three in that order.
          builder.items.add(SpaceInfo.ADAPTER.decode(reader));
          break;
        }
        case 255: {
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        }
        // Other tags are kept raw with their wire encoding, so they survive a round trip.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // The list is passed on with no emptiness check, so a message without tag 1 decodes to an
    // empty list.
    return new FuncReturnX1c733bf8a7cad9ba(builder.items,
        builder.moltenCtx,
        builder.buildUnknownFields());
  }

  @Override
  public FuncReturnX1c733bf8a7cad9ba redact(FuncReturnX1c733bf8a7cad9ba value) {
    // Only the outer unknown fields are cleared; the SpaceInfo items are not passed to
    // SpaceInfo.ADAPTER.redact.
    FuncReturnX1c733bf8a7cad9baBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
