/*
 * Serialises LibraryFile records: string fields at tags 1 to 4 and 6 to 11, plus a FileType enum
 * at tag 5. decode fills a LibraryFileBuilder per tag and returns builder.build() at end of
 * message, with no required-field check here. encode writes tags in ascending order and skips tags
 * 6, 7 and 8 when their values are null. encodedSize mirrors that by counting zero for those
 * three, so the size matches the written bytes. Unknown tags are kept and written last.
 */
package app.proto.codec;

import axon.proto.FileType;
import axon.proto.LibraryFile;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LibraryFileAdapter extends ProtoAdapter {
  public LibraryFileAdapter(FieldEncoding encoding, Class type) {
    super(encoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    LibraryFileBuilder builder = new LibraryFileBuilder();
    long token = reader.beginMessage();

    while(true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        reader.endMessage(token);
        // Unlike the other adapters in this package, construction goes through the builder, so any
        // validation is whatever build() performs.
        return builder.build();
      }

      // Each known tag assigns one builder field, so a repeated tag keeps its last value.
      switch (tag) {
        case 1:
          builder.id = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          builder.md5 = ProtoAdapter.STRING.decode(reader);
          break;
        case 3:
          builder.name = ProtoAdapter.STRING.decode(reader);
          break;
        case 4:
          builder.displayName = ProtoAdapter.STRING.decode(reader);
          break;
        case 5:
          try {
            builder.fileType = FileType.ADAPTER.decode(reader);
          } catch (EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
          }
          break;
        case 6:
          builder.fileSize = ProtoAdapter.STRING.decode(reader);
          break;
        case 7:
          builder.mimeType = ProtoAdapter.STRING.decode(reader);
          break;
        case 8:
          builder.thumbnailUrl = ProtoAdapter.STRING.decode(reader);
          break;
        case 9:
          builder.pageToken = ProtoAdapter.STRING.decode(reader);
          break;
        case 10:
          builder.openUrl = ProtoAdapter.STRING.decode(reader);
          break;
        case 11:
          builder.downloadUrl = ProtoAdapter.STRING.decode(reader);
          break;
        default:
          // Any other tag is decoded raw by its wire type, which advances the reader and keeps the
          // bytes.
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
      }
    }
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    LibraryFile file = (LibraryFile) value;
    ProtoAdapter<String> adapter = ProtoAdapter.STRING;

    adapter.encodeWithTag(writer, 1, file.id);
    adapter.encodeWithTag(writer, 2, file.md5);
    adapter.encodeWithTag(writer, 3, file.name);
    adapter.encodeWithTag(writer, 4, file.display_name);
    FileType.ADAPTER.encodeWithTag(writer, 5, file.file_type);

    // One variable is reused for the three optional strings, and each is written only when
    // non-null.
    String optional;
    if (file.preview_url != null) {
      optional = file.preview_url;
      adapter.encodeWithTag(writer, 6, optional);
    }

    if (file.drive_token != null) {
      optional = file.drive_token;
      adapter.encodeWithTag(writer, 7, optional);
    }

    if (file.path != null) {
      optional = file.path;
      adapter.encodeWithTag(writer, 8, optional);
    }

    adapter.encodeWithTag(writer, 9, file.page_token);
    adapter.encodeWithTag(writer, 10, file.open_url);
    adapter.encodeWithTag(writer, 11, file.download_url);
    writer.writeBytes(file.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    LibraryFile file = (LibraryFile) value;
    ProtoAdapter<String> adapter = ProtoAdapter.STRING;

    // Running total of the five leading fields. For example, an id of "abc" adds 5 bytes: one key
    // byte, one length byte and three characters.
    int size = adapter.encodedSizeWithTag(1, file.id);
    size += adapter.encodedSizeWithTag(2, file.md5);
    size += adapter.encodedSizeWithTag(3, file.name);
    size += adapter.encodedSizeWithTag(4, file.display_name);
    size += FileType.ADAPTER.encodedSizeWithTag(5, file.file_type);
    int previewSize;
    if (file.preview_url != null) {
      previewSize = adapter.encodedSizeWithTag(6, file.preview_url);
    } else {
      previewSize = 0;
    }

    int driveTokenSize;
    if (file.drive_token != null) {
      driveTokenSize = adapter.encodedSizeWithTag(7, file.drive_token);
    } else {
      driveTokenSize = 0;
    }

    int pathSize;
    if (file.path != null) {
      pathSize = adapter.encodedSizeWithTag(8, file.path);
    } else {
      pathSize = 0;
    }

    // Adds the three optional sizes, the last three string fields and the unknown bytes, in the
    // same tag order encode uses.
    return size + previewSize + driveTokenSize + pathSize + adapter.encodedSizeWithTag(9, file.page_token) + adapter.encodedSizeWithTag(10, file.open_url) + adapter.encodedSizeWithTag(11, file.download_url) + file.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    LibraryFileBuilder builder = ((LibraryFile) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
