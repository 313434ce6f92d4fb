/*
 * Converts AnyClawProfilePlanItem messages to and from the protobuf wire format for the Wire
 * runtime, using sixteen numbered string, bool, int64 and int32 fields. decode reads tags into a
 * mutable builder until the reader reports the end of the message, then builds the immutable
 * value. encode writes the same fields in tag order from the value and appends any retained
 * unknown bytes last. encodedSize must add up to exactly the bytes encode writes, because the
 * runtime relies on it when it length-prefixes this message inside another. redact returns a copy
 * with only the unknown fields dropped.
 */
package app.proto.codec;

import axon.proto.AnyClawProfilePlanItem;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AnyClawProfilePlanItemAdapter extends ProtoAdapter<AnyClawProfilePlanItem> {
  public AnyClawProfilePlanItemAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public AnyClawProfilePlanItem decode(ProtoReader reader) throws IOException {
    AnyClawProfilePlanItemBuilder result = new AnyClawProfilePlanItemBuilder();

    // The token returned here must be passed to endMessage once the loop ends; it marks where this
    // message's bytes stop, so a nested message is read only up to its own length.
    long token = reader.beginMessage();
    while (true) {
      // nextTag gives -1 once the message's bytes are used up, which ends the loop. A tag that
      // appears twice overwrites the earlier value, so the last occurrence wins.
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      switch (tag) {
        case 1:
          result.id = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          result.name = ProtoAdapter.STRING.decode(reader);
          break;
        case 3:
          result.planType = ProtoAdapter.STRING.decode(reader);
          break;
        case 4:
          result.icon = ProtoAdapter.STRING.decode(reader);
          break;
        case 5:
          result.desc = ProtoAdapter.STRING.decode(reader);
          break;
        case 6:
          result.schedule = ProtoAdapter.STRING.decode(reader);
          break;
        case 7:
          result.scheduleTz = ProtoAdapter.STRING.decode(reader);
          break;
        case 8:
          result.isActive = ProtoAdapter.BOOL.decode(reader);
          break;
        case 9:
          result.createdAt = ProtoAdapter.INT64.decode(reader);
          break;
        case 10:
          result.updatedAt = ProtoAdapter.INT64.decode(reader);
          break;
        case 11:
          result.lastRunAt = ProtoAdapter.INT64.decode(reader);
          break;
        case 12:
          result.nextRunAt = ProtoAdapter.INT64.decode(reader);
          break;
        case 13:
          result.lastRunStatus = ProtoAdapter.STRING.decode(reader);
          break;
        case 14:
          result.lastDurationMs = ProtoAdapter.INT64.decode(reader);
          break;
        case 15:
          result.consecutiveErrors = ProtoAdapter.INT32.decode(reader);
          break;
        case 16:
          result.lastError = ProtoAdapter.STRING.decode(reader);
          break;
        // Tags outside 1 to 16 are kept as raw values together with their wire encoding, so they
        // survive a decode and re-encode. They are written back after all known fields, not in
        // their original position.
        default:
          FieldEncoding encoding = reader.peekFieldEncoding();
          result.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          break;
      }
    }
    reader.endMessage(token);

    return result.build();
  }

  @Override
  public void encode(ProtoWriter writer, AnyClawProfilePlanItem value) throws IOException {
    // Fields are written in ascending tag order. encodedSize makes the same sixteen calls, so a
    // field added here must be added there too or the computed length will be wrong.
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);

    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);

    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.plan_type);

    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon);

    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.desc);

    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.schedule);

    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.schedule_tz);

    ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_active);

    ProtoAdapter.INT64.encodeWithTag(writer, 9, value.created_at);

    ProtoAdapter.INT64.encodeWithTag(writer, 10, value.updated_at);

    ProtoAdapter.INT64.encodeWithTag(writer, 11, value.last_run_at);

    ProtoAdapter.INT64.encodeWithTag(writer, 12, value.next_run_at);

    ProtoAdapter.STRING.encodeWithTag(writer, 13, value.last_run_status);

    ProtoAdapter.INT64.encodeWithTag(writer, 14, value.last_duration_ms);

    ProtoAdapter.INT32.encodeWithTag(writer, 15, value.consecutive_errors);

    ProtoAdapter.STRING.encodeWithTag(writer, 16, value.last_error);

    // Unknown fields captured by decode are appended verbatim after the known fields.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(AnyClawProfilePlanItem value) {
    int idSize = ProtoAdapter.STRING.encodedSizeWithTag(1, value.id);

    int nameSize = ProtoAdapter.STRING.encodedSizeWithTag(2, value.name);

    int planTypeSize = ProtoAdapter.STRING.encodedSizeWithTag(3, value.plan_type);

    int iconSize = ProtoAdapter.STRING.encodedSizeWithTag(4, value.icon);

    int descSize = ProtoAdapter.STRING.encodedSizeWithTag(5, value.desc);

    int scheduleSize = ProtoAdapter.STRING.encodedSizeWithTag(6, value.schedule);

    int scheduleTzSize = ProtoAdapter.STRING.encodedSizeWithTag(7, value.schedule_tz);

    int isActiveSize = ProtoAdapter.BOOL.encodedSizeWithTag(8, value.is_active);

    int createdAtSize = ProtoAdapter.INT64.encodedSizeWithTag(9, value.created_at);

    int updatedAtSize = ProtoAdapter.INT64.encodedSizeWithTag(10, value.updated_at);

    int lastRunAtSize = ProtoAdapter.INT64.encodedSizeWithTag(11, value.last_run_at);

    int nextRunAtSize = ProtoAdapter.INT64.encodedSizeWithTag(12, value.next_run_at);

    int lastRunStatusSize = ProtoAdapter.STRING.encodedSizeWithTag(13, value.last_run_status);

    int lastDurationMsSize = ProtoAdapter.INT64.encodedSizeWithTag(14, value.last_duration_ms);

    // INT32 sign-extends negative numbers, so a consecutive_errors of -1 takes a 10-byte varint
    // plus the 1-byte key, 11 bytes in all.
    int consecutiveErrorsSize = ProtoAdapter.INT32.encodedSizeWithTag(15, value.consecutive_errors);

    // Tags 16 and above need a two-byte key: for tag 16 with length-delimited encoding the key is
    // 16 * 8 + 2 = 130, which is above 127, so last_error costs one byte more than the same string
    // under tag 13.
    int lastErrorSize = ProtoAdapter.STRING.encodedSizeWithTag(16, value.last_error);

    // Unknown fields are already encoded bytes, so their size is simply the byte count.
    int unknownFieldsSize = value.unknownFields().size();
    return idSize + nameSize + planTypeSize + iconSize + descSize + scheduleSize + scheduleTzSize
        + isActiveSize + createdAtSize + updatedAtSize + lastRunAtSize + nextRunAtSize
        + lastRunStatusSize + lastDurationMsSize + consecutiveErrorsSize + lastErrorSize
        + unknownFieldsSize;
  }

  @Override
  public AnyClawProfilePlanItem redact(AnyClawProfilePlanItem value) {
    // Only unknown fields are removed; every known field is copied unchanged.
    AnyClawProfilePlanItemBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
