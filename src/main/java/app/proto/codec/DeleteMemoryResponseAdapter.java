/*
 * Converts the delete-memory reply between protobuf wire bytes and DeleteMemoryResponse, with
 * field 1 as a bool and field 2 as a string. decode reads tags until the reader reports the end
 * and collects the values in a DeleteMemoryResponseBuilder. encode writes both fields and then any
 * preserved unknown bytes, and encodedSize must add up to exactly what encode writes. redact
 * returns a copy without the unknown fields.
 */
package app.proto.codec;

import axon.proto.DeleteMemoryResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DeleteMemoryResponseAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    DeleteMemoryResponseBuilder builder = new DeleteMemoryResponseBuilder();
    long beginMessage = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      // nextTag returns -1 once this message's bytes are used up, which ends the loop.
      if (nextTag == -1) {
        break;
      } else if (nextTag == 1) {
        builder.success = ProtoAdapter.BOOL.decode(reader);
      } else if (nextTag != 2) {
        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
      } else {
        builder.message = ProtoAdapter.STRING.decode(reader);
      }
    }
    reader.endMessage(beginMessage);
    return builder.build();
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    DeleteMemoryResponse deleteMemoryResponse = (DeleteMemoryResponse) obj;
    ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, deleteMemoryResponse.success);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, deleteMemoryResponse.message);
    protoWriter.writeBytes(deleteMemoryResponse.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    DeleteMemoryResponse deleteMemoryResponse = (DeleteMemoryResponse) obj;
    // Example: success true and message "ok" with no unknown bytes gives 2 bytes for field 1 (key,
    // value) plus 4 for field 2 (key, length, 2 chars), so 6.
    return ProtoAdapter.STRING.encodedSizeWithTag(2, deleteMemoryResponse.message) + ProtoAdapter.BOOL.encodedSizeWithTag(1, deleteMemoryResponse.success) + deleteMemoryResponse.unknownFields().size();
  }

  public DeleteMemoryResponseAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    DeleteMemoryResponseBuilder builder = ((DeleteMemoryResponse) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
