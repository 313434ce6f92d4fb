/*
 * Converts CreateGatewayChatResponse messages to and from the protobuf wire format using Wire.
 * decode reads three string fields by tag into a builder, and encode writes them back in tag order
 * followed by any unknown fields. encodedSize must add up exactly the bytes encode writes. redact
 * returns a copy with the unknown fields removed.
 */
package app.proto.codec;

import axon.proto.CreateGatewayChatResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CreateGatewayChatResponseAdapter extends ProtoAdapter<CreateGatewayChatResponse> {
  public CreateGatewayChatResponseAdapter(FieldEncoding fieldEncoding, Class<CreateGatewayChatResponse> type) {
    super(fieldEncoding, type);
  }

  @Override
  public CreateGatewayChatResponse decode(ProtoReader reader) throws IOException {
    CreateGatewayChatResponseBuilder builder = new CreateGatewayChatResponseBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 once the message's bytes are used up. If a tag appears twice, the later
    // value overwrites the earlier one, so the last occurrence wins.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.chatId = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          builder.chatToken = ProtoAdapter.STRING.decode(reader);
          break;
        case 3:
          builder.title = ProtoAdapter.STRING.decode(reader);
          break;
        // Unrecognised tags are decoded raw according to their wire type and kept on the builder,
        // so re-encoding writes them back instead of losing them.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, CreateGatewayChatResponse value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.chat_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.chat_token);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title);
    // Unknown fields are held already encoded, so their bytes are copied as they are after the
    // known fields.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(CreateGatewayChatResponse value) {
    int result = 0;
    // For example, a chat_id of "abc" costs 1 key byte, 1 length byte and 3 data bytes, 5 in all.
    result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.chat_id);
    result += ProtoAdapter.STRING.encodedSizeWithTag(2, value.chat_token);
    result += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title);
    result += value.unknownFields().size();
    return result;
  }

  @Override
  public CreateGatewayChatResponse redact(CreateGatewayChatResponse value) {
    CreateGatewayChatResponseBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
