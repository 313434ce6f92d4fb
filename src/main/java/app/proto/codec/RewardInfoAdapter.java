/*
 * Serializes and parses RewardInfo with Wire: a RewardType enum at tag 1, an int32 amount at tag
 * 2, an int64 created_at at tag 3, a PlanType enum at tag 4 and a RewardDuration at tag 5.
 * encodedSize and encode visit the five fields in tag order and then append the unknown fields, so
 * the size matches the bytes written. decode fills a RewardInfoBuilder and builds after
 * endMessage. It keeps unrecognized enum numbers for tags 1 and 4, as well as any unknown tag.
 * redact clears only the unknown fields.
 */
package app.proto.codec;

import axon.proto.PlanType;
import axon.proto.RewardDuration;
import axon.proto.RewardInfo;
import axon.proto.RewardType;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RewardInfoAdapter extends ProtoAdapter<RewardInfo> {
  public RewardInfoAdapter(FieldEncoding fieldEncoding, Class<RewardInfo> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public int encodedSize(RewardInfo value) {
    RewardInfo info = value;
    int size = RewardType.ADAPTER.encodedSizeWithTag(1, info.reward_type);
    // INT32 uses a plain varint, so a negative amount is sign-extended: -1 takes 10 data bytes
    // plus 1 key byte, 11 in all, while 5 takes 2.
    size += ProtoAdapter.INT32.encodedSizeWithTag(2, info.amount);
    // created_at is written as a varint; a value of 300 takes 2 data bytes plus 1 key byte, 3 in
    // all.
    size += ProtoAdapter.INT64.encodedSizeWithTag(3, info.created_at);
    size += PlanType.ADAPTER.encodedSizeWithTag(4, info.plan_type);
    size += RewardDuration.ADAPTER.encodedSizeWithTag(5, info.duration);
    return size + info.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, RewardInfo value) throws IOException {
    RewardInfo info = value;
    RewardType.ADAPTER.encodeWithTag(writer, 1, info.reward_type);
    ProtoAdapter.INT32.encodeWithTag(writer, 2, info.amount);
    ProtoAdapter.INT64.encodeWithTag(writer, 3, info.created_at);
    PlanType.ADAPTER.encodeWithTag(writer, 4, info.plan_type);
    RewardDuration.ADAPTER.encodeWithTag(writer, 5, info.duration);
    writer.writeBytes(info.unknownFields());
  }

  @Override
  public RewardInfo decode(ProtoReader reader) throws IOException {
    RewardInfoBuilder builder = new RewardInfoBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          // An unknown reward type number is kept as a VARINT unknown field instead of failing the
          // decode, so encode writes it back.
          try {
            builder.rewardType = RewardType.ADAPTER.decode(reader);
          } catch (EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        case 2:
          builder.amount = ProtoAdapter.INT32.decode(reader);
          break;
        case 3:
          builder.createdAt = ProtoAdapter.INT64.decode(reader);
          break;
        case 4:
          // Plan type is handled the same way: an unmatched number is preserved rather than
          // rejected.
          try {
            builder.planType = PlanType.ADAPTER.decode(reader);
          } catch (EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        case 5:
          // Tag 5 is decoded without that fallback, so anything RewardDuration.ADAPTER throws
          // propagates out of decode.
          builder.duration = RewardDuration.ADAPTER.decode(reader);
          break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Other tags are read raw with their own wire encoding and kept for re-encoding.
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public RewardInfo redact(RewardInfo value) {
    RewardInfoBuilder builder = value.newBuilder();
    // All five known fields are kept; only unknown fields are removed.
    builder.clearUnknownFields();
    return builder.build();
  }
}
