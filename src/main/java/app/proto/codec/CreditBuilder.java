/*
 * Builds a Credit from two CreditItem parts (daily, base) and two OtherCredit parts (other,
 * addition); all four are required, so build throws while any one is null.
 */
package app.proto.codec;

import axon.proto.Credit;
import axon.proto.CreditItem;
import axon.proto.OtherCredit;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class CreditBuilder extends Message.Builder<Credit, CreditBuilder> {
  public CreditItem daily;
  public CreditItem base;
  public OtherCredit other;
  public OtherCredit addition;

  @Override
  public final Credit build() {
    CreditItem creditItem = this.daily;
    // The exception lists only the null ones, for example just "addition" when the other three are
    // set.
    if (creditItem == null || this.base == null || this.other == null || this.addition == null) {
      throw Internal.missingRequiredFields(this.daily, "daily", this.base, "base", this.other, "other", this.addition, "addition");
    }
    return new Credit(this.daily, this.base, this.other, this.addition, buildUnknownFields());
  }
}
