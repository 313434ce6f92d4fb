/*
 * Collects the goal ID, title and status for an AnyClawProfileGoal; build requires all three.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileGoal;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final
class ProfileGoalBuilder extends Message.Builder<AnyClawProfileGoal, ProfileGoalBuilder> {
  public String goalId;

  public String title;

  public String status;

  public ProfileGoalBuilder() {
  }

  @Override
  public AnyClawProfileGoal build() {
    if (goalId == null
        || title == null
        || status == null) {
      // The exception uses the proto name "id" for goalId, so a missing goalId is reported as
      // "id".
      throw Internal.missingRequiredFields(goalId, "id",
          title, "title",
          status, "status");
    }
    return new AnyClawProfileGoal(goalId, title, status, buildUnknownFields());
  }
}
