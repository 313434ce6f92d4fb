/*
 * Reads and writes CreateClawDefaultChat, a message of three strings at tags 1 to 3, plus any
 * unknown tags. decode fills a CreateClawDefaultChatBuilder, and encode writes all three tags and
 * then the unknown bytes. encodedSize sums the same pieces, and redact returns a copy without
 * unknown fields.
 */
package app.proto.codec;

import axon.proto.CreateClawDefaultChat;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CreateClawDefaultChatAdapter extends ProtoAdapter {
  public CreateClawDefaultChatAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    CreateClawDefaultChatBuilder createClawDefaultChatBuilder = new CreateClawDefaultChatBuilder();
    // The token must be passed to endMessage after nextTag returns -1.
    long token = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        break;
      } else if (nextTag == 1) {
        createClawDefaultChatBuilder.chatId = ProtoAdapter.STRING.decode(protoReader);
      } else if (nextTag == 2) {
        createClawDefaultChatBuilder.chatToken = ProtoAdapter.STRING.decode(protoReader);
      } else if (nextTag != 3) {
        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
        createClawDefaultChatBuilder.addUnknownField(
            nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
      } else {
        createClawDefaultChatBuilder.title = ProtoAdapter.STRING.decode(protoReader);
      }
    }
    protoReader.endMessage(token);
    return createClawDefaultChatBuilder.build();
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    CreateClawDefaultChat createClawDefaultChat = (CreateClawDefaultChat) obj;
    ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
    // None of the three strings is null-checked before being handed to the adapter.
    protoAdapter.encodeWithTag(protoWriter, 1, createClawDefaultChat.chat_id);
    protoAdapter.encodeWithTag(protoWriter, 2, createClawDefaultChat.chat_token);
    protoAdapter.encodeWithTag(protoWriter, 3, createClawDefaultChat.title);
    // Saved unknown bytes follow the three known tags so they survive a round trip.
    protoWriter.writeBytes(createClawDefaultChat.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    CreateClawDefaultChat createClawDefaultChat = (CreateClawDefaultChat) obj;
    ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
    int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(1, createClawDefaultChat.chat_id);
    int encodedSizeWithTag2 =
        protoAdapter.encodedSizeWithTag(2, createClawDefaultChat.chat_token) + encodedSizeWithTag;
    int encodedSizeWithTag3 =
        protoAdapter.encodedSizeWithTag(3, createClawDefaultChat.title) + encodedSizeWithTag2;
    // A chat_id of "abc" at tag 1 adds 5 bytes: 1 key byte, 1 length byte and 3 UTF-8 bytes.
    return createClawDefaultChat.unknownFields().size() + encodedSizeWithTag3;
  }

  @Override
  public Object redact(Object value) {
    CreateClawDefaultChatBuilder builder = ((CreateClawDefaultChat) value).newBuilder();
    // The three strings are kept; only unknown fields are removed.
    builder.clearUnknownFields();
    return builder.build();
  }
}
