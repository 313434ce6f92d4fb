/*
 * Builds purchase params from a purchase token, subscription id and order id, all required, plus
 * an optional byte context.
 */
package app.proto.codec;

import axon.proto.PurchaseFuncParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class PurchaseFuncParamsBuilder extends Message.Builder<PurchaseFuncParams, PurchaseFuncParamsBuilder> {
  public String purchaseToken;

  public String subscriptionId;

  public String googleOrderId;

  public ByteString moltenCtx;

  public PurchaseFuncParamsBuilder() {
  }

  @Override
  public PurchaseFuncParams build() {
    // The exception names only the null fields by their proto names; for example, it names just
    // "google_order_id" when that alone is missing.
    if (purchaseToken == null || subscriptionId == null || googleOrderId == null) {
      throw Internal.missingRequiredFields(purchaseToken, "purchase_token", subscriptionId, "subscription_id", googleOrderId, "google_order_id");
    }
    return new PurchaseFuncParams(purchaseToken, subscriptionId, googleOrderId, moltenCtx, super.buildUnknownFields());
  }
}
