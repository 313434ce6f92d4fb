/*
 * Collects the five parts of a reward record and builds a RewardInfo; every field is required, and
 * build throws naming each one still null.
 */
package app.proto.codec;

import axon.proto.PlanType;
import axon.proto.RewardDuration;
import axon.proto.RewardInfo;
import axon.proto.RewardType;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class RewardInfoBuilder extends Message.Builder<RewardInfo, RewardInfoBuilder> {
    public RewardType rewardType;
    public RewardDuration duration;
    public PlanType planType;
    public Integer amount;
    public Long createdAt;

    @Override
    public RewardInfo build() {
        if (rewardType == null || amount == null || createdAt == null || planType == null || duration == null) {
            throw Internal.missingRequiredFields(rewardType, "reward_type", amount, "amount", createdAt, "created_at", planType, "plan_type", duration, "duration");
        }
        // Arguments follow the constructor order of type, amount, creation time, plan type and
        // duration, not the field declaration order.
        return new RewardInfo(rewardType, amount, createdAt, planType, duration, buildUnknownFields());
    }
}
