/*
 * Assembles a GetPlansResponse holding the current plan, credit, subscription flag and daily
 * check-in state, with an optional order plan, plan label and credit source.
 */
package app.proto.codec;

import axon.proto.Credit;
import axon.proto.CurrentCreditSource;
import axon.proto.CurrentPlan;
import axon.proto.GetPlansResponse;
import axon.proto.OrderPlan;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class GetPlansResponseBuilder extends Message.Builder<GetPlansResponse, GetPlansResponseBuilder> {
  public CurrentPlan currentPlan;

  public OrderPlan orderPlan;

  public Credit credit;

  public Boolean isSubscribed;

  public String planLabel;

  public Integer checkinStreakDay;

  public Boolean checkinClaimedToday;

  public Boolean needCheckinClaim;

  public Integer checkinRewardToday;

  public CurrentCreditSource creditSource;

  @Override
  public final GetPlansResponse build() {
    CurrentPlan currentPlan = this.currentPlan;
    // Seven fields are required, and orderPlan, planLabel and creditSource may stay null. Zero
    // counts and false flags pass, since only null is rejected, and the error names each unset
    // field by its proto name.
    if (currentPlan == null || credit == null || isSubscribed == null || checkinStreakDay == null || checkinClaimedToday == null || needCheckinClaim == null || checkinRewardToday == null) {
      throw Internal.missingRequiredFields(currentPlan, "current_plan",credit, "credit",isSubscribed, "is_subscribed",checkinStreakDay, "checkin_streak_day",checkinClaimedToday, "checkin_claimed_today",needCheckinClaim, "need_checkin_claim",checkinRewardToday, "checkin_reward_today");
    }
    // The arguments follow the constructor's positional order, so a new field must be inserted at
    // the matching position.
    return new GetPlansResponse(this.currentPlan, this.orderPlan, this.credit, this.isSubscribed, this.planLabel, this.checkinStreakDay, this.checkinClaimedToday, this.needCheckinClaim, this.checkinRewardToday, this.creditSource, super.buildUnknownFields());
  }
}
