/*
 * Two-valued wire enum telling whether a referral earned a reward, with each constant carrying the
 * number written on the wire.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ReferralRewardType implements WireEnum {
  /**
   * 无奖励
   */
  VAR_REFERRAL_REWARD_TYPE_NO_REWARD(0),

  /**
   * 有奖励
   */
  VAR_REFERRAL_REWARD_TYPE_HAS_REWARD(1);

  public static final ProtoAdapter<ReferralRewardType> ADAPTER = ProtoAdapter.newEnumAdapter(ReferralRewardType.class);

  private final int value;

  private ReferralRewardType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ReferralRewardType fromValue(int value) {
    // Any number other than 0 or 1, for example 2, yields null, so callers decoding data with new
    // values must handle a missing constant.
    switch (value) {
      case 0: return VAR_REFERRAL_REWARD_TYPE_NO_REWARD;
      case 1: return VAR_REFERRAL_REWARD_TYPE_HAS_REWARD;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
