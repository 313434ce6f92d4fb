/*
 * Converts DownloadedFlashNoteContent to and from the protobuf wire format: an optional string at
 * tag 1, repeated strings at tags 2 and 3, plus any tags it does not recognise. encodedSize and
 * encode walk the same fields in the same order with the same null test, so the size one predicts
 * matches the bytes the other writes. decode rebuilds the message through a builder, and redact
 * strips only the unrecognised tags.
 */
package app.proto.codec;

import axon.proto.DownloadedFlashNoteContent;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DownloadedFlashNoteContentAdapter extends ProtoAdapter<DownloadedFlashNoteContent> {
  public DownloadedFlashNoteContentAdapter(FieldEncoding fieldEncoding, Class<DownloadedFlashNoteContent> type) {
    super(fieldEncoding,  type);
  }

  @Override
  public int encodedSize(DownloadedFlashNoteContent downloadedFlashNoteContent) {
    int size = 0;
    // A null text adds nothing to the size; for "ab" the field costs 4 bytes: one key byte, one
    // length byte and two characters.
    size += downloadedFlashNoteContent.text != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, downloadedFlashNoteContent.text) : 0;
    // Each list element gets its own key and length, so an empty list adds 0.
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, downloadedFlashNoteContent.urls);
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, downloadedFlashNoteContent.images);
    size += downloadedFlashNoteContent.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, DownloadedFlashNoteContent downloadedFlashNoteContent) throws IOException {
    if (downloadedFlashNoteContent.text != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, downloadedFlashNoteContent.text);
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, downloadedFlashNoteContent.urls);
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, downloadedFlashNoteContent.images);
    writer.writeBytes(downloadedFlashNoteContent.unknownFields());
  }

  @Override
  public DownloadedFlashNoteContent decode(ProtoReader reader) throws IOException {
    DownloadedFlashNoteContentBuilder builder = new DownloadedFlashNoteContentBuilder();
    long bookmark = reader.beginMessage();
    int item;
    while ((item = reader.nextTag()) != -1) {
      switch (item) {
        case 1:
          // If tag 1 appears more than once, each entry overwrites the last, so the final one
          // wins; no check runs when it is absent.
          builder.noteTitle = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          builder.blocks.add(ProtoAdapter.STRING.decode(reader));
          break;
        case 3:
          builder.attachments.add(ProtoAdapter.STRING.decode(reader));
          break;
        default:
          // Decoding the raw value consumes it so the loop can move on to the next tag, and
          // keeping it lets encode write it back unchanged.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(item, fieldEncoding, value);
      }
    }
    reader.endMessage(bookmark);
    // The builder fields reach text, urls and images by their position in the constructor call.
    return new DownloadedFlashNoteContent(builder.noteTitle, builder.blocks, builder.attachments, builder.buildUnknownFields());
  }

  @Override
  public DownloadedFlashNoteContent redact(DownloadedFlashNoteContent value) {
    DownloadedFlashNoteContentBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
