/*
 * Converts ListGatewayChatsResponse, a repeated GatewayChatItem field at tag 1, between objects
 * and wire bytes. decode appends each incoming item to a ListGatewayChatsResponseBuilder list,
 * then passes that list and the retained unknown fields to the constructor. encode writes every
 * chat with its own tag and then the unknown bytes, and encodedSize totals the same parts.
 */
package app.proto.codec;

import axon.proto.GatewayChatItem;
import axon.proto.ListGatewayChatsResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ListGatewayChatsResponseAdapter extends ProtoAdapter {
  public ListGatewayChatsResponseAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final ListGatewayChatsResponse decode(ProtoReader reader) throws IOException {
    ListGatewayChatsResponseBuilder builder = new ListGatewayChatsResponseBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // Each tag 1 adds one item in wire order. Items are not deduplicated.
        case 1: builder.chats.add(GatewayChatItem.ADAPTER.decode(reader)); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    return new ListGatewayChatsResponse(builder.chats, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, Object o) throws IOException {
    ListGatewayChatsResponse value = (ListGatewayChatsResponse) o;
    GatewayChatItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.chats);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object o) {
    ListGatewayChatsResponse value = (ListGatewayChatsResponse) o;
    // Counts the key and length prefix of each chat separately, matching the per-element writes in
    // encode.
    return GatewayChatItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.chats)
        + value.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    // Nested chat items are not redacted. Only the response's own unknown fields are cleared.
    ListGatewayChatsResponseBuilder builder = ((ListGatewayChatsResponse) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
