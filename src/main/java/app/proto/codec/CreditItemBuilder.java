/*
 * Builds a CreditItem from three Long values set on the builder.
 */
package app.proto.codec;

import axon.proto.CreditItem;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class CreditItemBuilder extends Message.Builder<CreditItem, CreditItemBuilder> {
  public Long all;

  public Long available;

  public Long expireTime;

  @Override
  public CreditItem build() {
    // All three are required. Because they are boxed Longs, an unset value is null rather than 0,
    // and it makes build() throw.
    if (all == null
        || available == null
        || expireTime == null) {
      throw Internal.missingRequiredFields(all, "all",
          available, "available",
          expireTime, "expire_time");
    }
    return new CreditItem(all, available, expireTime, buildUnknownFields());
  }
}
