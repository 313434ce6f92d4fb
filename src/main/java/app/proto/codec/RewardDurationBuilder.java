/*
 * Collects years, months and days and builds a RewardDuration message, all three being required.
 */
package app.proto.codec;

import axon.proto.RewardDuration;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class RewardDurationBuilder extends Message.Builder<RewardDuration, RewardDurationBuilder> {
  public Integer years;

  public Integer months;

  public Integer days;

  @Override
  public RewardDuration build() {
    // Only null is rejected, so zero or any other int value passes and is handed to RewardDuration
    // as it is.
    if (years == null || months == null || days == null) {
      throw Internal.missingRequiredFields(years, "years", months, "months", days, "days");
    }
    return new RewardDuration(years, months, days, buildUnknownFields());
  }
}
