/*
 * Immutable protobuf message of credit totals: all and available as longs, plus a nested
 * RecentCredit. newBuilder copies these into a builder whose fields are named total, available and
 * recent, along with the unknown fields.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.OtherCreditBuilder;
import app.proto.codec.OtherCreditAdapter;

import okio.ByteString;

public final class OtherCredit extends Message<OtherCredit, OtherCreditBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<OtherCredit> ADAPTER = new OtherCreditAdapter(FieldEncoding.LENGTH_DELIMITED, OtherCredit.class);

  /**
   * Zero defaults. Values passed as null stay null on the instance.
   */
  public static final Long DEFAULT_ALL = 0L;

  public static final Long DEFAULT_AVAILABLE = 0L;

  public final Long all;

  public final Long available;

  public final RecentCredit recent_credit;

  public OtherCredit(Long all, Long available, RecentCredit recent_credit) {
    this(all, available, recent_credit, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return OtherCredit.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public OtherCredit(Long all, Long available, RecentCredit recent_credit, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.all = all;
    this.available = available;
    this.recent_credit = recent_credit;
  }

  @Override
  public OtherCreditBuilder newBuilder() {
    OtherCreditBuilder builder = new OtherCreditBuilder();
    // The message's all maps to the builder's total, so code that edits the builder sets total.
    builder.total = all;
    builder.available = available;
    builder.recent = recent_credit;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
