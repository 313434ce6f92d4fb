/*
 * Translates DiscordOAuthCallbackResponse messages to and from protobuf bytes. The message has
 * five string fields, tags 1 to 5 in the order connection_id, channel_type, display_name,
 * guild_name, channel_id. decode gathers them in a DiscordOAuthCallbackResponseBuilder, and encode
 * writes them in tag order followed by unknown fields. encodedSize mirrors encode so both give the
 * same byte count, and redact strips only unknown fields.
 */
package app.proto.codec;

import axon.proto.DiscordOAuthCallbackResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DiscordOAuthCallbackResponseAdapter extends ProtoAdapter {

  public DiscordOAuthCallbackResponseAdapter(FieldEncoding encoding, Class type) {
    super(encoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    DiscordOAuthCallbackResponseBuilder builder = new DiscordOAuthCallbackResponseBuilder();
    // The token ties this message's bounds in the reader to the endMessage call made once nextTag
    // reports -1.
    long token = reader.beginMessage();

    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        reader.endMessage(token);
        return builder.build();
      }
      // The nested checks map tags 1 to 5 onto builder fields; each branch decodes one string and
      // loops again, so a tag seen twice keeps its last value.
      if (tag != 1) {
        if (tag != 2) {
          if (tag != 3) {
            if (tag != 4) {
              if (tag != 5) {
                // An unrecognised tag is read as a raw value of its own wire type and kept on the
                // builder, so it is not lost on re-encoding.
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, fieldEncoding, value);
              } else {
                builder.channelId = ProtoAdapter.STRING.decode(reader);
              }
            } else {
              builder.guildName = ProtoAdapter.STRING.decode(reader);
            }
          } else {
            builder.displayName = ProtoAdapter.STRING.decode(reader);
          }
        } else {
          builder.channelType = ProtoAdapter.STRING.decode(reader);
        }
      } else {
        builder.connectionId = ProtoAdapter.STRING.decode(reader);
      }
    }
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    DiscordOAuthCallbackResponse response = (DiscordOAuthCallbackResponse) value;
    ProtoAdapter adapter = ProtoAdapter.STRING;
    adapter.encodeWithTag(writer, 1, response.connection_id);
    adapter.encodeWithTag(writer, 2, response.channel_type);
    adapter.encodeWithTag(writer, 3, response.display_name);
    adapter.encodeWithTag(writer, 4, response.guild_name);
    adapter.encodeWithTag(writer, 5, response.channel_id);
    // Unknown fields are appended after tag 5 as raw bytes, so a decode followed by encode keeps
    // fields this adapter does not name.
    writer.writeBytes(response.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    DiscordOAuthCallbackResponse response = (DiscordOAuthCallbackResponse) value;
    ProtoAdapter adapter = ProtoAdapter.STRING;
    // A string at a tag up to 15 costs one key byte, a length varint and its UTF-8 bytes:
    // connection_id "abc" gives 1 + 1 + 3 = 5.
    int connectionIdSize = adapter.encodedSizeWithTag(1, response.connection_id);
    int channelTypeSize = adapter.encodedSizeWithTag(2, response.channel_type);
    int displayNameSize = adapter.encodedSizeWithTag(3, response.display_name);
    int guildNameSize = adapter.encodedSizeWithTag(4, response.guild_name);
    int channelIdSize = adapter.encodedSizeWithTag(5, response.channel_id);
    return connectionIdSize + channelTypeSize + displayNameSize + guildNameSize + channelIdSize + response.unknownFields().size();
  }
  

  @Override
  public Object redact(Object value) {
    DiscordOAuthCallbackResponseBuilder builder = ((DiscordOAuthCallbackResponse) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
