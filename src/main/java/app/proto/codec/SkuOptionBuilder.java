/*
 * Collects the four product identifiers of a SkuOption and builds the message, requiring every one
 * of them.
 */
package app.proto.codec;

import axon.proto.SkuOption;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class SkuOptionBuilder extends Message.Builder<SkuOption, SkuOptionBuilder> {
  public String period;

  public String iosProductId;

  public String androidSubscriptionId;

  public String androidBasePlanId;

  @Override
  public SkuOption build() {
    // Each field is checked for null on its own, and the thrown exception names every field still
    // missing, for example "ios_product_id" and "android_base_plan_id" together.
    if (period == null || iosProductId == null || androidSubscriptionId == null || androidBasePlanId == null) {
      throw Internal.missingRequiredFields(period, "period", iosProductId, "ios_product_id", androidSubscriptionId, "android_subscription_id", androidBasePlanId, "android_base_plan_id");
    }
    return new SkuOption(period, iosProductId, androidSubscriptionId, androidBasePlanId, buildUnknownFields());
  }
}
