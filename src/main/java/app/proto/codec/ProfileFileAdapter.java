/*
 * Maps a profile file record of twelve fields to and from protobuf bytes: nine strings, an INT32
 * size on tag 3 and two INT64 times on tags 4 and 5. decode collects each tag into an
 * AnyClawProfileFileBuilder and finishes with that builder's build(). encode and encodedSize pass
 * every field to its scalar adapter in tag order 1 to 12, with no null checks in this class, and
 * then append the unknown fields. encodedSize must total exactly what encode writes.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileFile;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ProfileFileAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    AnyClawProfileFileBuilder builder = new AnyClawProfileFileBuilder();
    long token = reader.beginMessage();
    // Each case assigns, so a repeated tag keeps only its last value, and any tag outside 1 to 12
    // falls to the default branch and is kept as an unknown field.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.name = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.path = ProtoAdapter.STRING.decode(reader); break;
        case 3: builder.size = ProtoAdapter.INT32.decode(reader); break;
        case 4: builder.createdTime = ProtoAdapter.INT64.decode(reader); break;
        case 5: builder.modifiedTime = ProtoAdapter.INT64.decode(reader); break;
        case 6: builder.driveToken = ProtoAdapter.STRING.decode(reader); break;
        case 7: builder.driveVersion = ProtoAdapter.STRING.decode(reader); break;
        case 8: builder.chatToken = ProtoAdapter.STRING.decode(reader); break;
        case 9: builder.content = ProtoAdapter.STRING.decode(reader); break;
        case 10: builder.folderVisibility = ProtoAdapter.STRING.decode(reader); break;
        case 11: builder.openUrl = ProtoAdapter.STRING.decode(reader); break;
        case 12: builder.downloadUrl = ProtoAdapter.STRING.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Here the value comes from the builder's own build() rather than from a direct constructor
    // call as in the result adapters.
    return builder.build();
  }

  @Override
  public final void encode(ProtoWriter writer, Object origin) throws IOException {
    AnyClawProfileFile value = (AnyClawProfileFile) origin;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.path);
    // INT32 is a plain varint, so a size of 300 takes a 1-byte key plus 2 value bytes, while a
    // negative size is sign-extended to a 10-byte varint.
    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.size);
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.created_time);
    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.modified_time);
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.drive_token);
    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.drive_version);
    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.chat_token);
    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.content);
    ProtoAdapter.STRING.encodeWithTag(writer, 10, value.folder_visibility);
    ProtoAdapter.STRING.encodeWithTag(writer, 11, value.open_url);
    ProtoAdapter.STRING.encodeWithTag(writer, 12, value.download_url);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object origin) {
    AnyClawProfileFile value = (AnyClawProfileFile) origin;
    // The running total starts from field 1 rather than 0, and each term uses the same adapter and
    // tag that encode uses for that field.
    int size = ProtoAdapter.STRING.encodedSizeWithTag(1, value.name);
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.path);
    size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.size);
    size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.created_time);
    size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.modified_time);
    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.drive_token);
    size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.drive_version);
    size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.chat_token);
    size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.content);
    size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.folder_visibility);
    size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.open_url);
    size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.download_url);
    // unknownFields() holds bytes that are already encoded with their keys, so their raw length is
    // added with no further tag overhead.
    size += value.unknownFields().size();
    return size;
  }

  public ProfileFileAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object redact(Object value) {
    AnyClawProfileFileBuilder builder = ((AnyClawProfileFile) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
