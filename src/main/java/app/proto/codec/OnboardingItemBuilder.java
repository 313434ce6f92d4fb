/*
 * Builds an OnboardingItem from an item type string, an id and an OnboardingDetail, all three
 * required.
 */
package app.proto.codec;

import axon.proto.OnboardingDetail;
import axon.proto.OnboardingItem;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class OnboardingItemBuilder extends Message.Builder<OnboardingItem, OnboardingItemBuilder> {
  public String itemType;

  public String id;

  public OnboardingDetail onboarding;

  /**
   * Any null among the three stops the build with an exception listing the missing proto names.
   */
  @Override
  public final OnboardingItem build() {    if (itemType == null
        || id == null
        || onboarding == null) {
      throw Internal.missingRequiredFields(itemType, "item_type",
          id, "id", onboarding, "onboarding");
    }
    return new OnboardingItem(itemType, id, onboarding, buildUnknownFields());
  }
}
