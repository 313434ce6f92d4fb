/*
 * Reads and writes DeleteScheduleResponse, whose only known field is a required bool success on
 * tag 1. decode collects tags into a builder, rejects input that never carried success, and keeps
 * all other tags as unknown fields. encodedSize and encode write that one tag followed by the raw
 * unknown-field bytes.
 */
package app.proto.codec;

import axon.proto.DeleteScheduleResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class DeleteScheduleResponseAdapter extends ProtoAdapter<DeleteScheduleResponse> {
  public DeleteScheduleResponseAdapter(FieldEncoding fieldEncoding,
      Class<DeleteScheduleResponse> type) {
    super(fieldEncoding, type);
  }

  @Override
  public final DeleteScheduleResponse decode(ProtoReader reader) throws IOException {
    final DeleteScheduleResponseBuilder builder = new DeleteScheduleResponseBuilder();
    long token = reader.beginMessage();
    // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          builder.success = ProtoAdapter.BOOL.decode(reader); break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value); break;
        }
      }
    }
    reader.endMessage(token);
    // Input with no tag 1 fails here instead of producing a message with a null success.
    if (builder.success == null) {
      throw Internal.missingRequiredFields(builder.success, "success");
    }
    return new DeleteScheduleResponse(builder.success, builder.buildUnknownFields());
  }

  @Override
  public final int encodedSize(DeleteScheduleResponse value) {
    // A present success takes 2 bytes on tag 1: one key byte and one byte for the 0 or 1 value.
    return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
        + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, DeleteScheduleResponse value) throws IOException {
    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public DeleteScheduleResponse redact(DeleteScheduleResponse value) {
    // Clears only unknown fields; success is carried over unchanged.
    DeleteScheduleResponseBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
