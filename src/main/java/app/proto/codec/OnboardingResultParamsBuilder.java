/*
 * Builds OnboardingResultParams from an OnboardingTaskResult and optional context bytes, failing
 * when the result is missing.
 */
package app.proto.codec;

import axon.proto.OnboardingResultParams;
import axon.proto.OnboardingTaskResult;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for OnboardingResultParams. The result field is required and moltenCtx is optional.
 */
public final class OnboardingResultParamsBuilder extends Message.Builder<OnboardingResultParams, OnboardingResultParamsBuilder> {
  public OnboardingTaskResult result;
  public ByteString moltenCtx;

  @Override
  public final OnboardingResultParams build() {
    OnboardingTaskResult onboardingTaskResult = this.result;
    // The exception names "result"; moltenCtx is never checked, so a null context is simply passed
    // to the constructor.
    if (onboardingTaskResult != null) {
      return new OnboardingResultParams(this.result, this.moltenCtx, buildUnknownFields());
    }
    throw Internal.missingRequiredFields(onboardingTaskResult, "result");
  }
}
