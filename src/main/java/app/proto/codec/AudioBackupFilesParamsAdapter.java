/*
 * Reads and writes the protobuf wire form of a parameter message that holds a repeated list of
 * AudioBackupFileInfo at tag 1 and optional context bytes at tag 255. decode fills a
 * ValueListBuilder field by field, and encode writes the same tags back. encodedSize must add up
 * exactly the bytes that encode writes. Fields with other tags are kept as unknown fields, so
 * decoding and then encoding carries them through.
 */
package app.proto.codec;

import axon.proto.AudioBackupFileInfo;
import axon.proto.FuncParamsXf4665bfe656e3d05;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final
class AudioBackupFilesParamsAdapter extends ProtoAdapter<FuncParamsXf4665bfe656e3d05> {
  public AudioBackupFilesParamsAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncParamsXf4665bfe656e3d05 decode(ProtoReader reader) throws IOException {
    ValueListBuilder builder = new ValueListBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 once this message's bytes are used up. The token from beginMessage must
    // be handed back to endMessage after the loop.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // Each tag-1 occurrence appends one element, so three tag-1 fields yield a three-item list
        // in wire order.
        case 1: builder.values.add(AudioBackupFileInfo.ADAPTER.decode(reader)); break;
        case 255: builder.context = BYTES.decode(reader); break;
        default: {
          // Unknown tags are decoded with the adapter for their raw wire encoding and stored, not
          // dropped.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return new FuncParamsXf4665bfe656e3d05(
        builder.values,
        builder.context,
        builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsXf4665bfe656e3d05 value) throws IOException {
    // An empty file list writes nothing for tag 1.
    AudioBackupFileInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.files);
    ByteString context = value._molten_ctx;
    if (context != null) {
      BYTES.encodeWithTag(writer, 255, context);
    }
    // Unknown fields are written last, as their raw bytes.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncParamsXf4665bfe656e3d05 value) {
    int size = AudioBackupFileInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.files);
    ByteString context = value._molten_ctx;
    if (context != null) {
      // The tag-255 key is (255 << 3) | 2 = 2042, which takes two varint bytes. A 10-byte context
      // therefore adds 2 + 1 + 10 = 13 bytes.
      size += BYTES.encodedSizeWithTag(255, context);
    }
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public FuncParamsXf4665bfe656e3d05 redact(FuncParamsXf4665bfe656e3d05 value) {
    // Only unknown fields are removed; the file list and context are kept as they stand.
    ValueListBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
