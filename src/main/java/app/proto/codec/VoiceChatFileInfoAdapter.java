/*
 * Converts a four-field record, three strings and a 64-bit integer at tags 1 to 4, to and from
 * protobuf bytes, with no context field. encode writes the fields in tag order followed by unknown
 * fields, and encodedSize sums the same parts. decode gathers them in a builder whose build()
 * yields the record, and redact drops only the unknown fields.
 */
package app.proto.codec;

import axon.proto.VoiceChatFileInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * 语音对话文件信息
 */
public final class VoiceChatFileInfoAdapter extends ProtoAdapter<VoiceChatFileInfo> {
  public VoiceChatFileInfoAdapter(FieldEncoding fieldEncoding, Class<VoiceChatFileInfo> type) {
    super(fieldEncoding, type);
  }

  @Override public int encodedSize(VoiceChatFileInfo value) {
    // file_size is a plain varint: a size of 1000 takes two data bytes plus a one-byte key, and a
    // negative value would take ten data bytes.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.modified_time)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.file_path)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.duration_label)
        + ProtoAdapter.INT64.encodedSizeWithTag(4, value.file_size)
        + value.unknownFields().size();
  }

  @Override public void encode(ProtoWriter writer, VoiceChatFileInfo value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.modified_time);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.file_path);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.duration_label);
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.file_size);
    writer.writeBytes(value.unknownFields());
  }

  @Override public VoiceChatFileInfo decode(ProtoReader reader) throws IOException {
    VoiceChatFileInfoBuilder builder = new VoiceChatFileInfoBuilder();
    long token = reader.beginMessage();
    // Tags 1 to 4 go to the builder, with a repeated tag overwriting the earlier one; any other
    // tag is kept as an unknown field and re-emitted by encode.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.modified_time = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.file_path = ProtoAdapter.STRING.decode(reader); break;
        case 3: builder.duration_label = ProtoAdapter.STRING.decode(reader); break;
        case 4: builder.file_size = ProtoAdapter.INT64.decode(reader); break;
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
  public VoiceChatFileInfo redact(VoiceChatFileInfo value) {
    VoiceChatFileInfoBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
