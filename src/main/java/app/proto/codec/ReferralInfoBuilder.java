/*
 * Collects the five fields of a ReferralInfo message, all of them required, and builds the message
 * only when none of them is null.
 */
package app.proto.codec;

import axon.proto.ReferralInfo;
import axon.proto.ReferralRewardType;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class ReferralInfoBuilder extends Message.Builder<ReferralInfo, ReferralInfoBuilder> {
  public String email;

  public String name;

  public Long registeredAt;

  public ReferralRewardType reward;

  public String userId;

  @Override
  public final ReferralInfo build() {
    String name = this.name;
    if (name == null || this.email == null || this.userId == null || this.registeredAt == null || this.reward == null) {
      // The arguments alternate value and proto field name, so the exception names exactly the
      // fields still null.
      throw Internal.missingRequiredFields(name, "name", this.email, "email", this.userId, "user_id", this.registeredAt, "registered_at", this.reward, "reward");
    }
    // The constructor order is name, email, userId, registeredAt, reward, which differs from the
    // order of the fields above. Keep it when editing.
    return new ReferralInfo(this.name, this.email, this.userId, this.registeredAt, this.reward, buildUnknownFields());
  }
}
