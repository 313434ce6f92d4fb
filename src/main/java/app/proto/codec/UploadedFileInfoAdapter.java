/*
 * Converts UploadedFileInfo, which holds a file token, name, size and image flag under tags 1 to
 * 4, to and from protobuf bytes. decode fills an UploadedFileInfoBuilder tag by tag and then
 * builds it. encode writes the four fields in tag order and then the preserved unknown bytes.
 * encodedSize sums the same parts, so the reserved length matches the bytes encode produces.
 */
package app.proto.codec;

import axon.proto.UploadedFileInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class UploadedFileInfoAdapter extends ProtoAdapter {
  public UploadedFileInfoAdapter(FieldEncoding fieldEncoding, Class<?> cls) {
    super(fieldEncoding, (Class<Object>) cls);
  }

  @Override
  public final int encodedSize(Object obj) {
    UploadedFileInfo uploadedFileInfo = (UploadedFileInfo) obj;
    // All four fields count without null checks, just as encode writes them; unknown fields add
    // their stored byte length.
    return uploadedFileInfo.unknownFields().size() + ProtoAdapter.BOOL.encodedSizeWithTag(4, uploadedFileInfo.is_image) + ProtoAdapter.INT64.encodedSizeWithTag(3, uploadedFileInfo.file_size) + ProtoAdapter.STRING.encodedSizeWithTag(2, uploadedFileInfo.file_name) + ProtoAdapter.STRING.encodedSizeWithTag(1, uploadedFileInfo.file_token);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    UploadedFileInfoBuilder uploadedFileInfoBuilder = new UploadedFileInfoBuilder();
    long beginMessage = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        break;
      } else if (nextTag == 1) {
        uploadedFileInfoBuilder.fileToken = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag == 2) {
        uploadedFileInfoBuilder.fileName = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag == 3) {
        uploadedFileInfoBuilder.fileSize = ProtoAdapter.INT64.decode(reader);
      } else if (nextTag != 4) {
        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
        uploadedFileInfoBuilder
            .addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter()
                .decode(reader));
      } else {
        uploadedFileInfoBuilder.isImage = ProtoAdapter.BOOL.decode(reader);
      }
    }
    // Closes the scope opened by beginMessage before building the result.
    reader.endMessage(beginMessage);
    return uploadedFileInfoBuilder.build();
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    UploadedFileInfo uploadedFileInfo = (UploadedFileInfo) obj;
    ProtoAdapter.STRING
        .encodeWithTag(protoWriter, 1, uploadedFileInfo.file_token);
    ProtoAdapter.STRING
        .encodeWithTag(protoWriter, 2, uploadedFileInfo.file_name);
    ProtoAdapter.INT64
        .encodeWithTag(protoWriter, 3, uploadedFileInfo.file_size);
    ProtoAdapter.BOOL
        .encodeWithTag(protoWriter, 4, uploadedFileInfo.is_image);
    protoWriter.writeBytes(uploadedFileInfo.unknownFields());
  }

  @Override
  public Object redact(Object value) {
    // Redaction only clears unknown fields; the file token, name, size and image flag are kept.
    UploadedFileInfoBuilder builder = ((UploadedFileInfo) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
