/*
 * Handles a message whose field 1 is a repeated list of AxonMessage entries, plus optional
 * _molten_ctx bytes at 255 and preserved unknown fields. Each tag-1 occurrence on the wire is one
 * element. encode writes one tagged record per list item, and decode appends one decoded item per
 * record, in order. decode checks no field for presence.
 */
package app.proto.codec;

import axon.proto.AxonMessage;
import axon.proto.FuncParamsXd714dadb31416782;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MessageListAdapter extends ProtoAdapter<FuncParamsXd714dadb31416782> {
  public MessageListAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override public int encodedSize(FuncParamsXd714dadb31416782 value) {
    // The repeated adapter sums over the elements. Three messages of 10 bytes each give 3 × (1 + 1
    // + 10) = 36 bytes.
    return AxonMessage.ADAPTER.asRepeated().encodedSizeWithTag(1, value.messages)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override public void encode(ProtoWriter writer, FuncParamsXd714dadb31416782 value) throws IOException {
    AxonMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.messages);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override public FuncParamsXd714dadb31416782 decode(ProtoReader reader) throws IOException {
    ItemsBuilder builder = new ItemsBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // This appends rather than assigns, so the order on the wire becomes the order in the
        // list.
        case 1: builder.items.add(AxonMessage.ADAPTER.decode(reader)); break;
        case 255: builder.extraBytes = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return new FuncParamsXd714dadb31416782(builder.items, builder.extraBytes, builder.buildUnknownFields());
  }

  @Override
  public FuncParamsXd714dadb31416782 redact(FuncParamsXd714dadb31416782 value) {
    ItemsBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
