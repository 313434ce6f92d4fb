/*
 * Immutable Wire protobuf message for one invoice entry: an integer plan type, a paid time held as
 * a Long, and an invoice id string. Values go in through the constructor. They come out through
 * ADAPTER encoding or a newBuilder copy that also keeps unknown fields.
 */
package axon.proto;

import app.proto.codec.InvoiceItemAdapter;
import app.proto.codec.InvoiceItemBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class InvoiceItem extends Message<InvoiceItem, InvoiceItemBuilder> {
  public static final ProtoAdapter<InvoiceItem> ADAPTER = new InvoiceItemAdapter(FieldEncoding.LENGTH_DELIMITED,
      InvoiceItem.class);

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_PLAN_TYPE = 0;

  public static final Long DEFAULT_PAID_TIME = 0L;

  public static final String DEFAULT_INVOICE_ID = "";

  /**
   * Plain Integer; this class defines no mapping from it to named plans.
   */
  public final Integer plan_type;

  /**
   * Stored exactly as passed; this class fixes no time unit or epoch.
   */
  public final Long paid_time;

  public final String invoice_id;

  public InvoiceItem(Integer plan_type, Long paid_time, String invoice_id) {
    this(plan_type, paid_time, invoice_id, ByteString.EMPTY);
  }

  /**
   * No argument is checked or defaulted; nulls are kept as they are.
   */
  public InvoiceItem(Integer plan_type, Long paid_time, String invoice_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.plan_type = plan_type;
    this.paid_time = paid_time;
    this.invoice_id = invoice_id;
  }

  @Override
  public InvoiceItemBuilder newBuilder() {
    InvoiceItemBuilder builder = new InvoiceItemBuilder();
    builder.planType = plan_type;
    builder.paidTime = paid_time;
    builder.invoiceId = invoice_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only the class name and hash code are printed, not the invoice data.
    return InvoiceItem.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
