/*
 * Builds an OnboardingTaskResult from four boxed values, every one of which is required before
 * build() succeeds.
 */
package app.proto.codec;

import axon.proto.OnboardingTaskResult;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class OnboardingTaskResultBuilder extends Message.Builder<OnboardingTaskResult, OnboardingTaskResultBuilder> {
  /**
   * Boxed types let null mean unset, separate from a real value of 0.
   */
  public Integer taskCode;

  public Integer rewardAmount;

  public Integer status;

  public Boolean isRepeat;

  @Override
  public OnboardingTaskResult build() {
    Integer taskCode = this.taskCode;
    Integer rewardAmount = this.rewardAmount;
    Integer status = this.status;
    Boolean isRepeat = this.isRepeat;
    // Zero and false count as set: taskCode 0, rewardAmount 0, status 0 and isRepeat false build
    // without error, and only null throws.
    if (taskCode == null || rewardAmount == null || status == null || isRepeat == null) {
      throw Internal.missingRequiredFields(taskCode, "task_code", rewardAmount, "reward_amount", status, "status", isRepeat, "is_repeat");
    }
    return new OnboardingTaskResult(taskCode, rewardAmount, status, isRepeat, buildUnknownFields());
  }
}
