/*
 * Converts UpdateAccessRulesResponse messages to and from protobuf bytes. The message has one bool
 * field, success, as tag 1, and unknown fields are kept after it. decode throws when success never
 * appears, and redact returns a copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.UpdateAccessRulesResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

public final class UpdateAccessRulesResponseAdapter extends ProtoAdapter<UpdateAccessRulesResponse> {
  public UpdateAccessRulesResponseAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(UpdateAccessRulesResponse value) {
    int size = 0;
    
    // success takes 1 key byte plus 1 value byte, so 2 bytes before unknown fields.
    size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success);
    
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, UpdateAccessRulesResponse value) throws java.io.IOException {
    
    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
    
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public UpdateAccessRulesResponse decode(ProtoReader reader) throws java.io.IOException {
    UpdateAccessRulesResponseBuilder builder = new UpdateAccessRulesResponseBuilder();
    long token = reader.beginMessage();
    int tag;
    
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1:
          // If tag 1 appears more than once, the last value wins.
          builder.success = ProtoAdapter.BOOL.decode(reader);
          break;
        default: {
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    
    reader.endMessage(token);
    // A decoded false still counts as present; only a missing field fails.
    if (builder.success == null) {
      throw Internal.missingRequiredFields(builder.success, "success");
    }
    return new UpdateAccessRulesResponse(builder.success, builder.buildUnknownFields());
  }

  @Override
  public UpdateAccessRulesResponse redact(UpdateAccessRulesResponse value) {
    // success is kept; only unknown fields are removed.
    UpdateAccessRulesResponseBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
