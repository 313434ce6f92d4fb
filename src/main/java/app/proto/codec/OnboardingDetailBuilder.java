/*
 * Holds a page token and builds an OnboardingDetail message from it.
 */
package app.proto.codec;

import axon.proto.OnboardingDetail;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class OnboardingDetailBuilder extends Message.Builder<OnboardingDetail, OnboardingDetailBuilder> {
  public String pageToken;

  @Override
  public OnboardingDetail build() {
    // The token is required, and an empty string passes because only null is rejected.
    if (pageToken == null) {
      throw Internal.missingRequiredFields(pageToken, "page_token");
    }
    return new OnboardingDetail(pageToken, buildUnknownFields());
  }
}
