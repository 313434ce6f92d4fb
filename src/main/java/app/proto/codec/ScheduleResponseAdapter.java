/*
 * Converts ScheduleResponse to and from protobuf bytes. It handles eight string fields and one
 * bool on tags 1 to 9. decode assigns each tag into a ScheduleResponseBuilder, and builds after
 * endMessage. Tags outside 1 to 9 are kept as unknown fields. encode writes all nine fields in tag
 * order without null checks of its own, then writes the unknown bytes. encodedSize sums the same
 * nine terms plus the unknown-field size, so the two stay in step only while their field lists
 * match.
 */
package app.proto.codec;

import axon.proto.ScheduleResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ScheduleResponseAdapter extends ProtoAdapter<ScheduleResponse> {
  public ScheduleResponseAdapter(FieldEncoding fieldEncoding, Class<ScheduleResponse> type) {
    super(fieldEncoding, type);
  }

  @Override
  public ScheduleResponse decode(ProtoReader reader) throws IOException {
    ScheduleResponseBuilder builder = new ScheduleResponseBuilder();
    long token = reader.beginMessage();
    // The loop ends when nextTag returns -1. Because each case assigns rather than appends, a tag
    // repeated in the input keeps its last value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.id = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.name = ProtoAdapter.STRING.decode(reader); break;
        case 3: builder.cronExpr = ProtoAdapter.STRING.decode(reader); break;
        case 4: builder.timezone = ProtoAdapter.STRING.decode(reader); break;
        case 5: builder.prompt = ProtoAdapter.STRING.decode(reader); break;
        case 6: builder.status = ProtoAdapter.STRING.decode(reader); break;
        // Tag 7 is the only non-string field and is read as a varint bool.
        case 7: builder.runOnce = ProtoAdapter.BOOL.decode(reader); break;
        case 8: builder.createdAt = ProtoAdapter.STRING.decode(reader); break;
        case 9: builder.updatedAt = ProtoAdapter.STRING.decode(reader); break;
        default: {
          // Unrecognized tags are decoded with the raw adapter for their wire type and saved.
          // encode then writes them back after tag 9.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, ScheduleResponse value) throws IOException {
    // Fields go out in ascending tag order 1 to 9. decode accepts them in any order.
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cron_expr);
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.timezone);
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.prompt);
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.status);
    ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.run_once);
    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.created_at);
    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.updated_at);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(ScheduleResponse value) {
    // Example: a cron_expr of "0 9 * * *" adds 1 byte of key, 1 byte of length and 9 bytes of
    // text, so 11 bytes for tag 3.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
      + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
      + ProtoAdapter.STRING.encodedSizeWithTag(3, value.cron_expr)
      + ProtoAdapter.STRING.encodedSizeWithTag(4, value.timezone)
      + ProtoAdapter.STRING.encodedSizeWithTag(5, value.prompt)
      + ProtoAdapter.STRING.encodedSizeWithTag(6, value.status)
      + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.run_once)
      + ProtoAdapter.STRING.encodedSizeWithTag(8, value.created_at)
      + ProtoAdapter.STRING.encodedSizeWithTag(9, value.updated_at)
      + value.unknownFields().size();
  }

  @Override
  public ScheduleResponse redact(ScheduleResponse value) {
    // Only unknown fields are dropped. All nine known fields go to build as they are on the
    // builder from newBuilder.
    ScheduleResponseBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
