/*
 * Encodes and decodes FileShareInfoResponse, whose share URL (tag 1) and share status (tag 2) are
 * strings and whose allow_workspace flag (tag 3) is a bool. decode routes each tag through a
 * nested if chain into a FileShareInfoBuilder and calls build at the end of the message, with no
 * required-field check of its own. encode and encodedSize list the same three fields in the same
 * order, followed by the preserved unknown-field bytes.
 */
package app.proto.codec;

import axon.proto.FileShareInfoResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FileShareInfoResponseAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    FileShareInfoBuilder builder = new FileShareInfoBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1) {
        protoReader.endMessage(token);
        return builder.build();
      }
      // Tags are tested in the order 1, 2, 3, and anything else falls through to the unknown-field
      // path. A repeated tag overwrites its earlier value.
      if (tag != 1) {
        if (tag != 2) {
          if (tag != 3) {
            FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
            Object object = fieldEncoding.rawProtoAdapter().decode(protoReader);
            builder.addUnknownField(tag, fieldEncoding, object);
            continue;
          }
          builder.allowWorkspace = ProtoAdapter.BOOL.decode(protoReader);
          continue;
        }
        builder.shareStatus = ProtoAdapter.STRING.decode(protoReader);
        continue;
      }
      builder.shareUrl = ProtoAdapter.STRING.decode(protoReader);
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object object) throws IOException {
    FileShareInfoResponse fileShareInfoResponse = (FileShareInfoResponse)object;
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, fileShareInfoResponse.share_url);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, fileShareInfoResponse.share_status);
    ProtoAdapter.BOOL.encodeWithTag(protoWriter, 3, fileShareInfoResponse.allow_workspace);
    protoWriter.writeBytes(fileShareInfoResponse.unknownFields());
  }

  @Override
  public final int encodedSize(Object object) {
    FileShareInfoResponse fileShareInfoResponse = (FileShareInfoResponse)object;
    // Example: an allow_workspace of true costs one key byte and one value byte, 2 bytes in all.
    int size = ProtoAdapter.STRING.encodedSizeWithTag(1, fileShareInfoResponse.share_url) + ProtoAdapter.STRING.encodedSizeWithTag(2, fileShareInfoResponse.share_status) + ProtoAdapter.BOOL.encodedSizeWithTag(3, fileShareInfoResponse.allow_workspace);
    return size + fileShareInfoResponse.unknownFields().size();
  }

  public FileShareInfoResponseAdapter(FieldEncoding fieldEncoding, Class clazz) {
    super(fieldEncoding, clazz);
  }

  @Override
  public Object redact(Object value) {
    // Only unknown fields are removed; the URL, status and flag stay as they were.
    FileShareInfoBuilder builder = ((FileShareInfoResponse) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
