/*
 * Assembles an InvoiceItem from a plan type, a paid time and an invoice id, all of them required.
 */
package app.proto.codec;

import axon.proto.InvoiceItem;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class InvoiceItemBuilder extends Message.Builder<InvoiceItem, InvoiceItemBuilder> {
  public Integer planType;

  public Long paidTime;

  public String invoiceId;

  @Override
  public final InvoiceItem build() {
    Integer planType = this.planType;
    // A zero plan type or paid time is accepted; only null values raise the missing-fields error.
    if (planType == null || paidTime == null || invoiceId == null) {
      throw Internal.missingRequiredFields(planType, "plan_type",paidTime, "paid_time",invoiceId, "invoice_id");
    }
    return new InvoiceItem(this.planType, this.paidTime, this.invoiceId, super.buildUnknownFields());
  }
}
