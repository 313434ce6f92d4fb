/*
 * Immutable protobuf message describing one granted reward, with its RewardType, amount, creation
 * timestamp, PlanType and a nested RewardDuration; RewardInfoAdapter encodes it and newBuilder
 * yields a RewardInfoBuilder with the same values.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.RewardInfoBuilder;
import app.proto.codec.RewardInfoAdapter;

import okio.ByteString;

public final class RewardInfo extends Message<RewardInfo, RewardInfoBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<RewardInfo> ADAPTER = new RewardInfoAdapter(FieldEncoding.LENGTH_DELIMITED, RewardInfo.class);

  /**
   * The RewardType constant whose wire number is 0.
   */
  public static final RewardType DEFAULT_REWARD_TYPE = RewardType.VAR_REWARD_TYPE_UNKNOWN;

  public static final Integer DEFAULT_AMOUNT = 0;

  public static final Long DEFAULT_CREATED_AT = 0L;

  public static final PlanType DEFAULT_PLAN_TYPE = PlanType.VAR_PLAN_TYPE_UNKNOWN;

  /**
   * 奖励类型
   */
  public final RewardType reward_type;

  /**
   * 奖励数量
   */
  public final Integer amount;

  /**
   * 奖励创建时间戳
   */
  public final Long created_at;

  /**
   * 奖励的 Plan 类型
   */
  public final PlanType plan_type;

  /**
   * 持续时间
   */
  public final RewardDuration duration;

  public RewardInfo(RewardType reward_type, Integer amount, Long created_at, PlanType plan_type,
      RewardDuration duration) {
    this(reward_type, amount, created_at, plan_type, duration, ByteString.EMPTY);
  }

  public RewardInfo(RewardType reward_type, Integer amount, Long created_at, PlanType plan_type,
      RewardDuration duration, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.reward_type = reward_type;
    this.amount = amount;
    this.created_at = created_at;
    this.plan_type = plan_type;
    // The nested RewardDuration has no default constant here and is stored by reference; that
    // type's fields are final.
    this.duration = duration;
  }

  @Override
  public RewardInfoBuilder newBuilder() {
    RewardInfoBuilder builder = new RewardInfoBuilder();
    builder.rewardType = reward_type;
    builder.amount = amount;
    builder.createdAt = created_at;
    builder.planType = plan_type;
    // The builder receives the same RewardDuration instance, not a copy.
    builder.duration = duration;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only class name and hash code, not amounts or types.
    return RewardInfo.class.getName() +
      "@" + 
      Integer.toHexString(hashCode());
  }
}
