/*
 * Converts SendUserFollowUp, which holds three strings (text, suggestion_id and suggestion_type at
 * tags 1 to 3), to and from protobuf bytes. decode reads tags until -1, filling a
 * SendUserFollowUpBuilder and saving other tags as unknown fields. encode writes the three strings
 * in tag order and then the saved bytes. encodedSize must add up the same parts. redact returns a
 * copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.SendUserFollowUp;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SendUserFollowUpAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    SendUserFollowUpBuilder builder = new SendUserFollowUpBuilder();
    long pos = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        protoReader.endMessage(pos);
        return builder.build();
      } else if (nextTag == 1) {
        builder.text = ProtoAdapter.STRING.decode(protoReader);
      } else if (nextTag == 2) {
        builder.suggestionId = ProtoAdapter.STRING.decode(protoReader);
      } else if (nextTag != 3) {
        FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
        // The encoding is peeked first so that the raw adapter consumes only this field and the
        // next nextTag lands on a key.
        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
      } else {
        builder.suggestionType = ProtoAdapter.STRING.decode(protoReader);
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    SendUserFollowUp value = (SendUserFollowUp) obj;
    ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
    protoAdapter.encodeWithTag(protoWriter, 1, value.text);
    protoAdapter.encodeWithTag(protoWriter, 2, value.suggestion_id);
    protoAdapter.encodeWithTag(protoWriter, 3, value.suggestion_type);
    // Unknown fields always follow the three strings, whatever their position in the input.
    protoWriter.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    SendUserFollowUp value = (SendUserFollowUp) obj;
    ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
    // A string costs its key, a length varint and its UTF-8 bytes. For example, text "hi" adds 1 +
    // 1 + 2 = 4.
    return value.unknownFields().size() + protoAdapter.encodedSizeWithTag(3, value.suggestion_type) + protoAdapter.encodedSizeWithTag(2, value.suggestion_id) + protoAdapter.encodedSizeWithTag(1, value.text);
  }

  public SendUserFollowUpAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    SendUserFollowUpBuilder builder = ((SendUserFollowUp) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
