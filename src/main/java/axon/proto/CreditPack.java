/*
 * Immutable Wire protobuf message describing a credit pack with four boxed Long values: quantity,
 * credit_amount, total_credit_amount and credit_expire_time. The code never computes
 * total_credit_amount or checks it against the other fields. Each value is stored exactly as
 * passed in. newBuilder copies the four values and the unknown fields into CreditPackBuilder,
 * whose fields keep the snake_case names.
 */
package axon.proto;

import app.proto.codec.CreditPackAdapter;
import app.proto.codec.CreditPackBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CreditPack extends Message<CreditPack, CreditPackBuilder> {
  public static final ProtoAdapter<CreditPack> ADAPTER = new CreditPackAdapter(FieldEncoding.LENGTH_DELIMITED, CreditPack.class);

  private static final long serialVersionUID = 0L;

  /**
   * Each default is 0L. The fields are boxed, so null remains possible.
   */
  public static final Long DEFAULT_QUANTITY = 0L;

  public static final Long DEFAULT_CREDIT_AMOUNT = 0L;

  public static final Long DEFAULT_TOTAL_CREDIT_AMOUNT = 0L;

  public static final Long DEFAULT_CREDIT_EXPIRE_TIME = 0L;

  public final Long quantity;

  public final Long credit_amount;

  public final Long total_credit_amount;

  public final Long credit_expire_time;

  /**
   * Four Long parameters in a row, so the compiler cannot catch swapped arguments. For example,
   * quantity 3 and credit_amount 100 given in the wrong order would silently produce quantity 100.
   */
  public CreditPack(Long quantity, Long credit_amount, Long total_credit_amount,
      Long credit_expire_time) {
    this(quantity, credit_amount, total_credit_amount, credit_expire_time, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Prints the class name and hash code only, without any amounts.
    return CreditPack.class.getName() + "@" +Integer.toHexString(hashCode());
  }

  public CreditPack(Long quantity, Long credit_amount, Long total_credit_amount,
      Long credit_expire_time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.quantity = quantity;
    this.credit_amount = credit_amount;
    this.total_credit_amount = total_credit_amount;
    this.credit_expire_time = credit_expire_time;
  }

  @Override
  public CreditPackBuilder newBuilder() {
    CreditPackBuilder builder = new CreditPackBuilder();
    builder.quantity = this.quantity;
    builder.credit_amount = this.credit_amount;
    builder.total_credit_amount = this.total_credit_amount;
    builder.credit_expire_time = this.credit_expire_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
