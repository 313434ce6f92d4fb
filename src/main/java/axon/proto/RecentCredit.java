/*
 * Immutable protobuf message holding two Long values, an available amount and an expire time,
 * encoded by RecentCreditAdapter.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.RecentCreditBuilder;
import app.proto.codec.RecentCreditAdapter;

import okio.ByteString;

public final class RecentCredit extends Message<RecentCredit, RecentCreditBuilder> {
  public static final ProtoAdapter<RecentCredit> ADAPTER = new RecentCreditAdapter(FieldEncoding.LENGTH_DELIMITED, 
      RecentCredit.class);

  private static final long serialVersionUID = 0L;

  /**
   * The defaults are boxed zeros. Because the fields are Long objects, an unset field can be null,
   * and unboxing it to long throws NullPointerException.
   */
  public static final Long DEFAULT_AVAILABLE = 0L;

  public static final Long DEFAULT_EXPIRE_TIME = 0L;

  public final Long available;

  public final Long expire_time;

  public RecentCredit(Long available, Long expire_time) {
    this(available, expire_time, ByteString.EMPTY);
  }

  public RecentCredit(Long available, Long expire_time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored as passed; a null here isn't replaced by DEFAULT_AVAILABLE.
    this.available = available;
    this.expire_time = expire_time;
  }

  @Override
  public RecentCreditBuilder newBuilder() {
    RecentCreditBuilder result = new RecentCreditBuilder();
    result.available = available;
    result.expireTime = expire_time;
    result.addUnknownFields(unknownFields());
    return result;
  }

  @Override
  public String toString() {
    return RecentCredit.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
