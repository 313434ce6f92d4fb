/*
 * Turns SkillOperationResponse into protobuf bytes and back, with a bool success at tag 1 and a
 * string message at tag 2. decode reads into SkillOperationResponseBuilder and builds it, and
 * encode writes both fields followed by any unknown fields. encodedSize must add up exactly the
 * bytes encode writes.
 */
package app.proto.codec;

import axon.proto.SkillOperationResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SkillOperationResponseAdapter extends ProtoAdapter {
  @Override public final Object decode(ProtoReader reader) throws IOException {
    SkillOperationResponseBuilder builder = new SkillOperationResponseBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      // A repeated tag keeps the last value read, as protobuf expects for scalar fields.
      if (tag == -1) break;
      switch (tag) {
        case 1:
          builder.success = ProtoAdapter.BOOL.decode(reader);
          continue;
        case 2:
          builder.message = ProtoAdapter.STRING.decode(reader);
          continue;
        default:
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          continue;
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override public final void encode(ProtoWriter writer, Object value) throws IOException {
          SkillOperationResponse obj = (SkillOperationResponse) value;
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, obj.success);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, obj.message);
      writer.writeBytes(obj.unknownFields());
  }

    @Override public final int encodedSize(Object value) {
          SkillOperationResponse obj = (SkillOperationResponse) value;
      // For success true and message "ok" this gives 2 bytes for tag 1 and 4 for tag 2 (key,
      // length and two characters), plus the unknown fields.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, obj.success)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, obj.message)
        + obj.unknownFields().size();
  }

    public SkillOperationResponseAdapter(FieldEncoding fc, Class type) {
    super(fc, type);
  }

  @Override
  public Object redact(Object value) {
    // The result keeps success and message and loses the unknown fields.
    SkillOperationResponseBuilder builder = ((SkillOperationResponse) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
