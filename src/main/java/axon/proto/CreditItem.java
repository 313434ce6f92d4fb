/*
 * Immutable Wire protobuf message with three boxed Long values: all, available and expire_time.
 * The constructors store them exactly as given, and newBuilder copies them into CreditItemBuilder
 * together with any unknown fields.
 */
package axon.proto;

import app.proto.codec.CreditItemAdapter;
import app.proto.codec.CreditItemBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CreditItem extends Message<CreditItem, CreditItemBuilder> {
  public static final ProtoAdapter<CreditItem> ADAPTER = new CreditItemAdapter(FieldEncoding.LENGTH_DELIMITED, CreditItem.class);

  private static final long serialVersionUID = 0L;

  /**
   * All three defaults are 0L. Because the fields are boxed Long, a null passed by a caller is
   * kept, and unboxing it into a long would throw NullPointerException.
   */
  public static final Long DEFAULT_ALL = 0L;

  public static final Long DEFAULT_AVAILABLE = 0L;

  public static final Long DEFAULT_EXPIRE_TIME = 0L;

  public final Long all;

  public final Long available;

  public final Long expire_time;

  public CreditItem(Long all, Long available, Long expire_time) {
    // Nothing here relates available to all. For example, available 50 with all 20 is stored
    // unchanged.
    this(all, available, expire_time, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Output holds no counter values, only the class name and hash code.
    return CreditItem.class.getName() + "@" +Integer.toHexString(hashCode());
  }

  public CreditItem(Long all, Long available, Long expire_time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.all = all;
    this.available = available;
    this.expire_time = expire_time;
  }

  @Override
  public CreditItemBuilder newBuilder() {
    CreditItemBuilder builder = new CreditItemBuilder();
    builder.all = this.all;
    builder.available = this.available;
    builder.expireTime = this.expire_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
