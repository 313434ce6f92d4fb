/*
 * Maps SendGatewayMessageResponse to and from protobuf: two optional GatewayMessage values at tags
 * 1 and 2, and a repeated ActiveStream at tag 3. decode fills a builder, then constructs the
 * response directly from builder.user_message, builder.bot_message and builder.messages together
 * with the kept unknown fields. encode and encodedSize read user_message, assistant_message and
 * active_streams for the same three tags.
 */
package app.proto.codec;

import axon.proto.ActiveStream;
import axon.proto.GatewayMessage;
import axon.proto.SendGatewayMessageResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SendGatewayMessageResponseAdapter extends ProtoAdapter {
  @Override public final Object decode(ProtoReader reader) throws IOException {
    SendGatewayMessageResponseBuilder builder = new SendGatewayMessageResponseBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) break;
      switch (tag) {
        case 1:
          // Nested messages are decoded by their own adapters; a repeated tag 1 or 2 replaces the
          // earlier value, while tag 3 appends.
          builder.user_message = GatewayMessage.ADAPTER.decode(reader);
          continue;
        case 2:
          builder.bot_message = GatewayMessage.ADAPTER.decode(reader);
          continue;
        case 3:
          builder.messages.add((ActiveStream) ActiveStream.ADAPTER.decode(reader));
          continue;
        default:
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          continue;
      }
    }
    reader.endMessage(token);
    // No fields are checked as required, so a message with none of the three tags yields null
    // messages and builder.messages with nothing added.
    return new SendGatewayMessageResponse(builder.user_message, builder.bot_message, builder.messages, builder.buildUnknownFields());
  }

  @Override public final void encode(ProtoWriter writer, Object value) throws IOException {
          SendGatewayMessageResponse obj = (SendGatewayMessageResponse) value;
      if (obj.user_message != null) GatewayMessage.ADAPTER.encodeWithTag(writer, 1, obj.user_message);
      if (obj.assistant_message != null) GatewayMessage.ADAPTER.encodeWithTag(writer, 2, obj.assistant_message);
      // The ActiveStream list is written without a null check, each element as its own
      // length-delimited tag-3 record.
      ActiveStream.ADAPTER.asRepeated().encodeWithTag(writer, 3, obj.active_streams);
      writer.writeBytes(obj.unknownFields());
  }

    @Override public final int encodedSize(Object value) {
          SendGatewayMessageResponse obj = (SendGatewayMessageResponse) value;
      return (obj.user_message != null ? GatewayMessage.ADAPTER.encodedSizeWithTag(1, obj.user_message) : 0)
        + (obj.assistant_message != null ? GatewayMessage.ADAPTER.encodedSizeWithTag(2, obj.assistant_message) : 0)
        + ActiveStream.ADAPTER.asRepeated().encodedSizeWithTag(3, obj.active_streams)
        + obj.unknownFields().size();
  }

    public SendGatewayMessageResponseAdapter(FieldEncoding fc, Class type) {
    super(fc, type);
  }

  @Override
  public Object redact(Object value) {
    // Strips only the unknown fields; nested GatewayMessage and ActiveStream values are carried
    // over as they are.
    SendGatewayMessageResponseBuilder builder = ((SendGatewayMessageResponse) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
