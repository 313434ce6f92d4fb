/*
 * Gathers the four Long fields of a CreditPack and builds it; each must be set, since the check
 * rejects any null.
 */
package app.proto.codec;

import axon.proto.CreditPack;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class CreditPackBuilder extends Message.Builder<CreditPack, CreditPackBuilder> {
  /**
   * Boxed Long, so an unset value can be told apart from zero.
   */
  public Long quantity;

  public Long credit_amount;

  public Long total_credit_amount;

  public Long credit_expire_time;

  @Override
  public CreditPack build() {
    // The check tests for null only, so zero or negative amounts and times pass through unchanged.
    if (quantity == null
        || credit_amount == null
        || total_credit_amount == null
        || credit_expire_time == null) {
      throw Internal.missingRequiredFields(quantity,
          "quantity",
          credit_amount,
          "credit_amount",
          total_credit_amount,
          "total_credit_amount",
          credit_expire_time,
          "credit_expire_time");
    }
    return new CreditPack(quantity,
        credit_amount,
        total_credit_amount,
        credit_expire_time,
        super.buildUnknownFields());
  }
}
