/*
 * Assembles an OtherCredit from total and available amounts, plus an optional recent-credit entry.
 */
package app.proto.codec;

import axon.proto.OtherCredit;
import axon.proto.RecentCredit;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class OtherCreditBuilder extends Message.Builder<OtherCredit, OtherCreditBuilder> {
  public Long total;

  public Long available;

  public RecentCredit recent;

  @Override
  public final OtherCredit build() {
    Long total = this.total;
    // No relation between total and available is enforced. The error reports a null total under
    // the name all.
    if (total == null || available == null) {
      throw Internal.missingRequiredFields(total, "all",available, "available");
    }
    return new OtherCredit(this.total, this.available, this.recent, super.buildUnknownFields());
  }
}
