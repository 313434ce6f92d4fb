/*
 * Converts VoiceChatPageInfo to and from protobuf bytes. The fields are page token (tag 1), title
 * (2) and page URL (3) as strings, and created_at (4) as int64. decode assigns each known tag to a
 * VoiceChatPageInfoBuilder field, keeps other tags as unknown fields and calls build at the end of
 * the message. encode writes the four fields in tag order followed by the unknown bytes, and
 * encodedSize adds up the same parts.
 */
package app.proto.codec;

import axon.proto.VoiceChatPageInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class VoiceChatPageInfoAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    VoiceChatPageInfoBuilder builder = new VoiceChatPageInfoBuilder();
    long beginMessage = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      // -1 marks the end of this message's bytes. The message must be closed with endMessage
      // before the builder runs.
      if (nextTag == -1) {
        reader.endMessage(beginMessage);
        return builder.build();
      }
      if (nextTag == 1) {
        builder.pageToken = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag == 2) {
        builder.title = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag == 3) {
        builder.pageUrl = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag != 4) {
        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
      } else {
        // INT64 reads a plain varint, so a negative timestamp takes ten bytes on the wire.
        builder.createdAt = ProtoAdapter.INT64.decode(reader);
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    VoiceChatPageInfo voiceChatPageInfo = (VoiceChatPageInfo) obj;
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, voiceChatPageInfo.page_token);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, voiceChatPageInfo.title);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, voiceChatPageInfo.page_url);
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 4, voiceChatPageInfo.created_at);
    protoWriter.writeBytes(voiceChatPageInfo.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    VoiceChatPageInfo voiceChatPageInfo = (VoiceChatPageInfo) obj;
    // Must match encode byte for byte. For example, created_at 1000 needs a two-byte varint
    // because 1000 uses 10 bits, and with its one-byte key it costs 3 bytes.
    return voiceChatPageInfo.unknownFields().size() + ProtoAdapter.INT64.encodedSizeWithTag(4, voiceChatPageInfo.created_at) + ProtoAdapter.STRING.encodedSizeWithTag(3, voiceChatPageInfo.page_url) + ProtoAdapter.STRING.encodedSizeWithTag(2, voiceChatPageInfo.title) + ProtoAdapter.STRING.encodedSizeWithTag(1, voiceChatPageInfo.page_token);
  }

  public VoiceChatPageInfoAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    VoiceChatPageInfoBuilder builder = ((VoiceChatPageInfo) value).newBuilder();
    // Redaction clears only the unknown fields; the four known fields are rebuilt as they were.
    builder.clearUnknownFields();
    return builder.build();
  }
}
