/*
 * Converts AnyClawProfileConfigHeartbeat, a message with one required int32 at tag 1, to and from
 * protobuf bytes. decode reads the value into the builder, keeps unknown tags and throws if tag 1
 * was never seen. encode and encodedSize both write or measure interval_min and the unknown bytes.
 * redact copies the value without its unknown fields.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileConfigHeartbeat;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class HeartbeatConfigAdapter extends ProtoAdapter<AnyClawProfileConfigHeartbeat> {
  public HeartbeatConfigAdapter(FieldEncoding fieldEncoding,
      Class<AnyClawProfileConfigHeartbeat> type) {
    super(fieldEncoding, type);
  }

  @Override
  public AnyClawProfileConfigHeartbeat decode(ProtoReader reader) throws IOException {
    AnyClawProfileConfigHeartbeatBuilder builder = new AnyClawProfileConfigHeartbeatBuilder();
    long token = reader.beginMessage();
    // A repeated tag 1 overwrites intervalMin, so the last value read wins.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          builder.intervalMin = ProtoAdapter.INT32.decode(reader);
          break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    Integer intervalMin = builder.intervalMin;
    // intervalMin is a boxed Integer, so null means tag 1 never appeared. A message that sends 0
    // explicitly still passes this check.
    if (intervalMin == null) {
      throw Internal.missingRequiredFields(intervalMin, "interval_min");
    }
    return new AnyClawProfileConfigHeartbeat(builder.intervalMin, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, AnyClawProfileConfigHeartbeat value) throws IOException {
    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.interval_min);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(AnyClawProfileConfigHeartbeat value) {
    // Sizes follow the varint length. For example, 15 takes 1 key byte and 1 value byte, 2 in all;
    // 300 takes 1 and 2, 3 in all; a negative value is sign-extended to a 10-byte varint, 11 in
    // all.
    return ProtoAdapter.INT32.encodedSizeWithTag(1, value.interval_min)
        + value.unknownFields().size();
  }

  @Override
  public AnyClawProfileConfigHeartbeat redact(AnyClawProfileConfigHeartbeat value) {
    AnyClawProfileConfigHeartbeatBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
