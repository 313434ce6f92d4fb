/*
 * Reads and writes CreateClawResponse messages in protobuf form: two strings at tags 1 and 2 and a
 * nested CreateClawDefaultChat message at tag 3, whose bytes are handled by that type's own
 * ADAPTER. decode collects values into a CreateClawResponseBuilder until the reader signals the
 * end. encode writes tags 1, 2 and 3, then the retained unknown fields, and encodedSize adds up
 * the same parts so the output can be sized before writing.
 */
package app.proto.codec;

import axon.proto.CreateClawDefaultChat;
import axon.proto.CreateClawResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CreateClawResponseAdapter extends ProtoAdapter {

  public CreateClawResponseAdapter(FieldEncoding encoding, Class type) {
    super(encoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    CreateClawResponseBuilder builder = new CreateClawResponseBuilder();
    long token = reader.beginMessage();

    while (true) {
      int tag = reader.nextTag();
      // nextTag returns -1 at the end of this message, and endMessage must get the token from
      // beginMessage before the builder is built.
      if (tag == -1) {
        reader.endMessage(token);
        return builder.build();
      }
      // The nested checks send tag 1 to clawToken, 2 to accessToken and 3 to defaultChat, and
      // store every other tag as an unknown field. A repeated tag overwrites the earlier value.
      if (tag != 1) {
        if (tag != 2) {
          if (tag != 3) {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          } else {
            // The nested adapter consumes the whole length-delimited submessage in one call.
            builder.defaultChat = CreateClawDefaultChat.ADAPTER.decode(reader);
          }
        } else {
          builder.accessToken = ProtoAdapter.STRING.decode(reader);
        }
      } else {
        builder.clawToken = ProtoAdapter.STRING.decode(reader);
      }
    }
  }

  @Override
  public final void encode(ProtoWriter writer, Object msg) throws IOException {
    CreateClawResponse response = (CreateClawResponse) msg;
    ProtoAdapter adapter = ProtoAdapter.STRING;
    adapter.encodeWithTag(writer, 1, response.claw_token);
    adapter.encodeWithTag(writer, 2, response.access_token);
    CreateClawDefaultChat.ADAPTER.encodeWithTag(writer, 3, response.default_chat);
    writer.writeBytes(response.unknownFields());
  }

  @Override
  public final int encodedSize(Object msg) {
    CreateClawResponse response = (CreateClawResponse) msg;
    ProtoAdapter adapter = ProtoAdapter.STRING;
    int clawTokenSize = adapter.encodedSizeWithTag(1, response.claw_token);
    int accessTokenSize = adapter.encodedSizeWithTag(2, response.access_token);
    // The nested adapter's size with tag covers the key, the length prefix and the submessage
    // body.
    int defaultChatSize = CreateClawDefaultChat.ADAPTER.encodedSizeWithTag(3, response.default_chat);
    return clawTokenSize + accessTokenSize + defaultChatSize + response.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    // Rebuilds the response without unknown fields; both tokens and the nested chat stay as they
    // are.
    CreateClawResponseBuilder builder = ((CreateClawResponse) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
