/*
 * Immutable Wire protobuf message grouping four nested credit messages: two CreditItem values
 * (daily and base) and two OtherCredit values (other and addition). It has no scalar fields and no
 * DEFAULT_ constants. The constructors only store the nested references, and newBuilder passes the
 * same references to CreditBuilder.
 */
package axon.proto;

import app.proto.codec.CreditAdapter;
import app.proto.codec.CreditBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class Credit extends Message<Credit, CreditBuilder> {
  public static final ProtoAdapter<Credit> ADAPTER = new CreditAdapter(FieldEncoding.LENGTH_DELIMITED, Credit.class);

  private static final long serialVersionUID = 0L;

  public final CreditItem daily;

  public final CreditItem base;

  public final OtherCredit other;

  public final OtherCredit addition;

  public Credit(CreditItem daily, CreditItem base, OtherCredit other, OtherCredit addition) {
    // A message built in code has no unknown fields.
    this(daily, base, other, addition, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // None of the four nested messages are included in the output.
    return Credit.class.getName() + "@" +Integer.toHexString(hashCode());
  }

  public Credit(CreditItem daily, CreditItem base, OtherCredit other, OtherCredit addition,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.daily = daily;
    this.base = base;
    this.other = other;
    this.addition = addition;
  }

  @Override
  public CreditBuilder newBuilder() {
    CreditBuilder builder = new CreditBuilder();
    // References are shared, not copied. Unknown fields are added after them below.
    builder.daily = this.daily;
    builder.base = this.base;
    builder.other = this.other;
    builder.addition = this.addition;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
