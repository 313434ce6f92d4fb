/*
 * Converts a three-string note task message (tags 1 to 3) between the protobuf wire format and its
 * object through Wire's ProtoAdapter hooks. decode goes through the builder, and encode writes the
 * tags in ascending order followed by the unknown bytes. encodedSize mirrors encode.
 */
package app.proto.codec;

import axon.proto.FlashNoteTask;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FlashNoteTaskAdapter extends ProtoAdapter<FlashNoteTask> {
  public FlashNoteTaskAdapter(FieldEncoding fieldEncoding, Class<FlashNoteTask> type) {
    super(fieldEncoding, type);
  }

  @Override
  public final FlashNoteTask decode(ProtoReader reader) throws IOException {
    FlashNoteTaskBuilder builder = new FlashNoteTaskBuilder();
    final long token = reader.beginMessage();
    // Reads until nextTag returns -1; a repeated tag keeps the last string.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.pageToken = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.title = ProtoAdapter.STRING.decode(reader); break;
        case 3: builder.pageUrl = ProtoAdapter.STRING.decode(reader); break;
        // Unrecognised tags are kept raw with their wire type so that encode writes them back.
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
  public final void encode(ProtoWriter writer, FlashNoteTask value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.page_token);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.page_url);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(FlashNoteTask value) {
    // Each part must match what encode emits; for example, a title of "hi" adds a 1-byte key, a
    // 1-byte length and 2 bytes, 4 in all.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.page_token)
         + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
         + ProtoAdapter.STRING.encodedSizeWithTag(3, value.page_url)
         + value.unknownFields().size();
  }

  /**
   * Returns a copy with the unknown fields cleared and the three strings untouched.
   */
  @Override
  public FlashNoteTask redact(FlashNoteTask value) {
    FlashNoteTaskBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
