/*
 * Collects the available amount and expireTime and builds a RecentCredit message, requiring both.
 */
package app.proto.codec;

import axon.proto.RecentCredit;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class RecentCreditBuilder extends Message.Builder<RecentCredit, RecentCreditBuilder> {
  public Long available;

  public Long expireTime;

  @Override
  public RecentCredit build() {
    // Only null is rejected, so a zero or negative available value still builds.
    if (available == null || expireTime == null) {
      throw Internal.missingRequiredFields(available, "available", expireTime, "expire_time");
    }
    return new RecentCredit(available, expireTime, buildUnknownFields());
  }
}
