/*
 * Converts ListGatewayMessagesResponse messages to and from the protobuf wire format through
 * Wire's ProtoAdapter contract. decode walks the tags of one message and fills a
 * ListGatewayMessagesResponseBuilder. encode writes fields 1 to 4 in tag order and then the
 * preserved unknown bytes. encodedSize must add up exactly the same pieces, so that a parent
 * message can write a correct length prefix. redact rebuilds the message without its unknown
 * fields.
 */
package app.proto.codec;

import axon.proto.ActiveStream;
import axon.proto.GatewayMessage;
import axon.proto.ListGatewayMessagesResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/** Wire adapter for {@link ListGatewayMessagesResponse}. */
public final class ListGatewayMessagesResponseAdapter extends ProtoAdapter {
  public ListGatewayMessagesResponseAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    ListGatewayMessagesResponseBuilder builder = new ListGatewayMessagesResponseBuilder();
    long token = reader.beginMessage();
    // Loops until nextTag reports -1, which marks the end of this message; endMessage must then be
    // called with the token from beginMessage before the builder is built.
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        reader.endMessage(token);
        return builder.build();
      }

      switch (tag) {
        case 1:
          // Each tag-1 record appends one GatewayMessage, so repeated entries pile up in arrival
          // order instead of replacing each other.
          builder.messages.add((GatewayMessage)GatewayMessage.ADAPTER.decode(reader));
          break;
          case 2:
            // Tag-2 records are ActiveStream messages: decode keeps them in the builder's
            // pendingMessages list, and encode reads them from active_streams.
            builder.pendingMessages.add((ActiveStream)ActiveStream.ADAPTER.decode(reader));
            break;
        case 3:
          // Scalar tags overwrite, so if tag 3 appears twice the last value wins.
          builder.nextCursor = ProtoAdapter.INT64.decode(reader);
          break;
        case 4:
          builder.hasMore = ProtoAdapter.BOOL.decode(reader);
          break;
        // An unrecognized tag is read with its own wire encoding and kept, so encode can write it
        // back unchanged after the known fields.
        default:
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
      }
    }
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    ListGatewayMessagesResponse message = (ListGatewayMessagesResponse)value;
    GatewayMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1, message.messages);
    ActiveStream.ADAPTER.asRepeated().encodeWithTag(writer, 2, message.active_streams);
    ProtoAdapter.INT64.encodeWithTag(writer, 3, message.next_cursor);
    ProtoAdapter.BOOL.encodeWithTag(writer, 4, message.has_more);
    writer.writeBytes(message.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    ListGatewayMessagesResponse message = (ListGatewayMessagesResponse)value;
    int size = 0;
    size += GatewayMessage.ADAPTER.asRepeated().encodedSizeWithTag(1, message.messages);
    size += ActiveStream.ADAPTER.asRepeated().encodedSizeWithTag(2, message.active_streams);
    // For example, a next_cursor of 5 costs two bytes here, one for the tag-3 key and one varint
    // byte; a negative value takes a ten-byte varint.
    size += ProtoAdapter.INT64.encodedSizeWithTag(3, message.next_cursor);
    size += ProtoAdapter.BOOL.encodedSizeWithTag(4, message.has_more);
    size += message.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    ListGatewayMessagesResponseBuilder builder = ((ListGatewayMessagesResponse) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
