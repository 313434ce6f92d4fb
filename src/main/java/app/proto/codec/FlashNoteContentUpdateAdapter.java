/*
 * Translates FlashNoteContentUpdate between wire bytes and objects using Wire. Tag 1 is a single
 * string, and tags 2 and 3 are repeated strings. Tags 4 and 5 repeat LocalImageInfo and
 * MeetingSegment messages, each handled by that type's own ADAPTER. decode gathers values in a
 * FlashNoteContentUpdateBuilder and passes them to the constructor, while encode and encodedSize
 * walk the same five tags in the same order.
 */
package app.proto.codec;

import axon.proto.FlashNoteContentUpdate;
import axon.proto.LocalImageInfo;
import axon.proto.MeetingSegment;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FlashNoteContentUpdateAdapter extends ProtoAdapter<FlashNoteContentUpdate> {
  public FlashNoteContentUpdateAdapter(FieldEncoding fieldEncoding,
      Class<FlashNoteContentUpdate> type) {
    super(fieldEncoding, type);
  }

  @Override
  public final FlashNoteContentUpdate decode(ProtoReader reader) throws IOException {
    final FlashNoteContentUpdateBuilder builder = new FlashNoteContentUpdateBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          builder.noteId = ProtoAdapter.STRING.decode(reader); break;
        }
        case 2: {
          // Each occurrence of a repeated tag appends one element, so wire order and duplicates
          // are kept. For example, two tag 2 entries give a two-element list.
          builder.inserted.add(ProtoAdapter.STRING.decode(reader)); break;
        }
        case 3: {
          builder.updated.add(ProtoAdapter.STRING.decode(reader)); break;
        }
        case 4: {
          // Each element is a length-delimited nested message, decoded by the element type's own
          // adapter.
          builder.deleted.add(LocalImageInfo.ADAPTER.decode(reader)); break;
        }
        case 5: {
          builder.moved.add(MeetingSegment.ADAPTER.decode(reader)); break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value); break;
        }
      }
    }
    reader.endMessage(token);
    // If tag 1 never arrives, its field stays null; the repeated fields get whatever the builder
    // collected, which may be empty.
    return new FlashNoteContentUpdate(builder.noteId, builder.inserted, builder.updated,
        builder.deleted, builder.moved, builder.buildUnknownFields());
  }

  @Override
  public final int encodedSize(FlashNoteContentUpdate value) {
    // Tag 1 counts only when text is non-null, matching the guard in encode. The repeated adapters
    // add a key and a value for every element, so an empty list adds 0. For example, urls of ab
    // and c cost (1+1+2)+(1+1+1) = 7 bytes.
    return (value.text != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.text) : 0)
        + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.urls)
        + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.existing_image_tokens)
        + LocalImageInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.local_images)
        + MeetingSegment.ADAPTER.asRepeated().encodedSizeWithTag(5, value.meeting)
        + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, FlashNoteContentUpdate value) throws IOException {
    if (value.text != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text);
    }
    // Repeated strings are written one tagged element at a time, in list order.
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.urls);
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.existing_image_tokens);
    LocalImageInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.local_images);
    MeetingSegment.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.meeting);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FlashNoteContentUpdate redact(FlashNoteContentUpdate value) {
    // Only unknown fields are dropped. This method does not call the nested adapters' redact on
    // the tag 4 and tag 5 elements.
    FlashNoteContentUpdateBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
