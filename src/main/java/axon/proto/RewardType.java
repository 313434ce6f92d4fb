/*
 * Wire enum naming where a reward came from, with an unknown value at 0 and referral, registration
 * and campaign at 1 to 3.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum RewardType implements WireEnum {
  VAR_REWARD_TYPE_UNKNOWN(0),

  /**
   * 邀请奖励
   */
  VAR_REWARD_TYPE_REFERRAL(1),

  /**
   * 注册
   */
  VAR_REWARD_TYPE_REGISTRATION(2),

  /**
   * 福利发放
   */
  VAR_REWARD_TYPE_CAMPAIGN(3);

  public static final ProtoAdapter<RewardType> ADAPTER = ProtoAdapter.newEnumAdapter(RewardType.class);

  private final int value;

  private RewardType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static RewardType fromValue(int value) {
    switch (value) {
      case 0: return VAR_REWARD_TYPE_UNKNOWN;
      case 1: return VAR_REWARD_TYPE_REFERRAL;
      case 2: return VAR_REWARD_TYPE_REGISTRATION;
      case 3: return VAR_REWARD_TYPE_CAMPAIGN;
      // Numbers outside 0 to 3 give null rather than VAR_REWARD_TYPE_UNKNOWN, so fromValue(4)
      // returns null and callers must not treat it as the unknown constant.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
