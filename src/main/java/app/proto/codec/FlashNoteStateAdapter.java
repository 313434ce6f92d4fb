/*
 * Converts FlashNoteState messages to and from protobuf wire bytes. decode reads tags 1 to 4 into
 * a builder: repeated notes, a has-more flag, a cursor string and a 64-bit timestamp. encode
 * writes them back in tag order, and encodedSize sums the same fields. Fields with other tags are
 * kept as unknown fields on decode and appended unchanged on encode, so they survive a round trip.
 * encodedSize must stay in step with encode, since Wire uses it to size the length prefixes of
 * embedded messages.
 */
package app.proto.codec;

import axon.proto.FlashNote;
import axon.proto.FlashNoteState;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FlashNoteStateAdapter extends ProtoAdapter {
  public FlashNoteStateAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    FlashNoteStateBuilder builder = new FlashNoteStateBuilder();
    // beginMessage returns a token that endMessage must get back after the loop, and nextTag
    // yields -1 once this message's bytes are used up.
    long token = reader.beginMessage();
    int tag;
    while((tag = reader.nextTag()) != -1) {
      switch(tag) {
        case 1: {
          // Tag 1 repeats, and each occurrence appends one more note, so three tag-1 entries give
          // a list of three in wire order.
          builder.items.add(FlashNote.ADAPTER.decode(reader));
          break;
        }
        case 2: {
          builder.hasMore = ProtoAdapter.BOOL.decode(reader);
          break;
        }
        case 3: {
          builder.nextCursor = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 4: {
          builder.lastUpdated = ProtoAdapter.INT64.decode(reader);
          break;
        }
        default: {
          // An unrecognised tag is read with the adapter for its wire encoding, so it is kept
          // rather than skipped.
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
  public void encode(ProtoWriter writer, Object thiz) throws IOException {
    FlashNoteState message = (FlashNoteState)thiz;
    FlashNote.ADAPTER.asRepeated().encodeWithTag(writer, 1, message.notes);
    ProtoAdapter.BOOL.encodeWithTag(writer, 2, message.has_more);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, message.next_cursor);
    ProtoAdapter.INT64.encodeWithTag(writer, 4, message.last_updated);
    // Unknown fields go last, as raw bytes that already hold their own tags.
    writer.writeBytes(message.unknownFields());
  }

  @Override
  public int encodedSize(Object thiz) {
    FlashNoteState message = (FlashNoteState)thiz;
    int size = 0;
    size += FlashNote.ADAPTER.asRepeated().encodedSizeWithTag(1, message.notes);
    size += ProtoAdapter.BOOL.encodedSizeWithTag(2, message.has_more);
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, message.next_cursor);
    size += ProtoAdapter.INT64.encodedSizeWithTag(4, message.last_updated);
    // Unknown fields count as their raw byte length, which matches what writeBytes emits in
    // encode.
    size += message.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    // Redaction here only drops unknown fields, and the known fields stay as they were.
    FlashNoteStateBuilder builder = ((FlashNoteState) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
