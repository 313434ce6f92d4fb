/*
 * Reads and writes EditFlashNoteRequest messages in protobuf wire form. Tag 1 is a required
 * string, tag 2 an optional string, and tag 3 a nested FlashNoteContentUpdate message decoded by
 * its own adapter. decode gathers the fields into a builder and calls the request constructor only
 * after checking that tag 1 was present. encode and encodedSize skip null optional fields with
 * matching checks. redact drops unknown fields and keeps the rest.
 */
package app.proto.codec;

import axon.proto.EditFlashNoteRequest;
import axon.proto.FlashNoteContentUpdate;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class EditFlashNoteRequestAdapter2 extends ProtoAdapter<EditFlashNoteRequest> {
  public EditFlashNoteRequestAdapter2(FieldEncoding fieldEncoding, Class<EditFlashNoteRequest> type) {
    super(fieldEncoding, type);
  }

  @Override
  public EditFlashNoteRequest decode(ProtoReader reader) throws IOException {
    EditFlashNoteRequestBuilder builder = new EditFlashNoteRequestBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.objToken = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          builder.extraToken = ProtoAdapter.STRING.decode(reader);
          break;
        case 3:
          // The nested message is read by FlashNoteContentUpdate.ADAPTER, which consumes its
          // length-delimited bytes before the loop moves on to the next outer tag.
          builder.update = FlashNoteContentUpdate.ADAPTER.decode(reader);
          break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    // The required-field check has to come after endMessage, because tag 1 may appear anywhere in
    // the stream, including after tags 2 and 3.
    reader.endMessage(token);
    if (builder.objToken == null) {
      // A message without tag 1 fails here with the exception built by
      // Internal.missingRequiredFields, which names obj_token, instead of producing a request with
      // a null token.
      throw Internal.missingRequiredFields(builder.objToken, "obj_token");
    }
    return new EditFlashNoteRequest(builder.objToken, builder.extraToken, builder.update, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, EditFlashNoteRequest value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.obj_token);
    if (value.title != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
    }
    if (value.content != null) {
      FlashNoteContentUpdate.ADAPTER.encodeWithTag(writer, 3, value.content);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(EditFlashNoteRequest value) {
    int result = 0;
    result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.obj_token);
    // Each null check here mirrors the one in encode. If the two differ, the size reported no
    // longer matches the bytes written.
    result += value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) : 0;
    result += value.content != null ? FlashNoteContentUpdate.ADAPTER.encodedSizeWithTag(3, value.content) : 0;
    result += value.unknownFields().size();
    return result;
  }

  @Override
  public EditFlashNoteRequest redact(EditFlashNoteRequest value) {
    EditFlashNoteRequestBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
