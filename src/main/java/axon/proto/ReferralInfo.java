/*
 * Immutable protobuf message describing one referred user (name, email, user id, a registration
 * timestamp and a ReferralRewardType); it is built through its constructors or a
 * ReferralInfoBuilder from newBuilder, and is encoded and decoded by the shared
 * ReferralInfoAdapter in ADAPTER.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ReferralInfoAdapter;
import app.proto.codec.ReferralInfoBuilder;

import okio.ByteString;

public final class ReferralInfo extends Message<ReferralInfo, ReferralInfoBuilder> {
  private static final long serialVersionUID = 0L;

  /**
   * Initialized with the class, before any constructor runs, because each constructor passes it to
   * Message so the instance knows how to encode itself.
   */
  public static final ProtoAdapter<ReferralInfo> ADAPTER = new ReferralInfoAdapter(FieldEncoding.LENGTH_DELIMITED, ReferralInfo.class);

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_EMAIL = "";

  public static final String DEFAULT_USER_ID = "";

  public static final Long DEFAULT_REGISTERED_AT = 0L;

  public static final ReferralRewardType DEFAULT_REWARD = ReferralRewardType.VAR_REFERRAL_REWARD_TYPE_NO_REWARD;

  /**
   * 用户名
   */
  public final String name;

  /**
   * 邮箱
   */
  public final String email;

  /**
   * 用户ID
   */
  public final String user_id;

  /**
   * 注册时间戳
   */
  public final Long registered_at;

  /**
   * 奖励类型: 0=无，1-- 有奖励
   */
  public final ReferralRewardType reward;

  public ReferralInfo(String name, String email, String user_id, Long registered_at,
      ReferralRewardType reward) {
    // Used for values built in code, which have no unrecognized wire bytes to carry.
    this(name, email, user_id, registered_at, reward, ByteString.EMPTY);
  }

  public ReferralInfo(String name, String email, String user_id, Long registered_at,
      ReferralRewardType reward, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.email = email;
    this.user_id = user_id;
    this.registered_at = registered_at;
    this.reward = reward;
  }

  @Override
  public ReferralInfoBuilder newBuilder() {
    // Copies every field plus the unknown bytes, so an edited copy keeps data this code could not
    // decode; builder names differ, e.g. user_id becomes userId and registered_at becomes
    // registeredAt.
    ReferralInfoBuilder builder = new ReferralInfoBuilder();
    builder.name = name;
    builder.email = email;
    builder.userId = user_id;
    builder.registeredAt = registered_at;
    builder.reward = reward;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Built only from the class name and the hexadecimal hash code, so this text never includes
    // name or email.
    return ReferralInfo.class.getName() +
      "@" + 
      Integer.toHexString(hashCode());
  }
}
