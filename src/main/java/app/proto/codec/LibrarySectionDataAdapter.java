/*
 * Converts LibrarySectionData messages to and from the protobuf wire format through Wire's
 * ProtoAdapter hooks. encodedSize and encode walk fields 1 to 5 in the same order and must agree
 * byte for byte, because a parent message writes the length from encodedSize before it calls
 * encode. decode reads tags until the message ends and fills a LibrarySectionDataBuilder. It keeps
 * unrecognized tags as unknown fields, so encode writes them back. redact copies the value and
 * drops only those unknown fields.
 */
package app.proto.codec;

import axon.proto.LibraryFile;
import axon.proto.LibrarySectionData;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LibrarySectionDataAdapter extends ProtoAdapter<LibrarySectionData> {
  public LibrarySectionDataAdapter(FieldEncoding fieldEncoding,
      Class<LibrarySectionData> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(LibrarySectionData value) {
    // String field 1 costs one key byte, a length varint and the UTF-8 bytes, so a page_token of
    // "abc" adds 1 + 1 + 3 = 5 bytes.
    int size = ProtoAdapter.STRING.encodedSizeWithTag(1, value.page_token);
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title);
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.date);
    size += value.sub_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.sub_type) : 0;
    // Each LibraryFile is sized as its own length-prefixed tag-5 entry, so an empty list adds
    // nothing.
    size += LibraryFile.ADAPTER.asRepeated().encodedSizeWithTag(5, value.files);
    return size + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, LibrarySectionData value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.page_token);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.date);
    if (value.sub_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.sub_type);
    LibraryFile.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.files);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public LibrarySectionData decode(ProtoReader reader) throws IOException {
    LibrarySectionDataBuilder builder = new LibrarySectionDataBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 once this message's bytes are used up; a singular tag seen twice keeps
    // the last value read.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.pageToken = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          builder.title = ProtoAdapter.STRING.decode(reader);
          break;
        case 3:
          builder.date = ProtoAdapter.STRING.decode(reader);
          break;
        case 4:
          builder.total = ProtoAdapter.INT32.decode(reader);
          break;
        case 5:
          // Every tag-5 occurrence appends one entry, so files keep their wire order.
          builder.files.add(LibraryFile.ADAPTER.decode(reader));
          break;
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
  public LibrarySectionData redact(LibrarySectionData value) {
    LibrarySectionDataBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
