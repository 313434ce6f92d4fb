/*
 * Immutable message holding a Long result and a context byte string, serialized by
 * FuncReturnLongAdapter3. newBuilder copies both values and the unknown fields into a
 * FuncReturnLong4Builder for editing.
 */
package axon.proto;

import codec.FuncReturnLong4Builder;
import app.proto.codec.FuncReturnLongAdapter3;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncReturnLong4 extends Message<FuncReturnLong4, FuncReturnLong4Builder> {
  public static final ProtoAdapter<FuncReturnLong4> ADAPTER = new FuncReturnLongAdapter3(FieldEncoding.LENGTH_DELIMITED, FuncReturnLong4.class);

  private static final long serialVersionUID = 0L;

  /**
   * Boxed zero default. The constructors do not fill it in for a null ret.
   */
  public static final Long DEFAULT_RET = Long.valueOf(0L);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long ret;

  public final ByteString _molten_ctx;

  public FuncReturnLong4(Long ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnLong4(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnLong4Builder newBuilder() {
    // The builder class is imported from the codec package, while the adapter comes from
    // app.proto.codec.
    FuncReturnLong4Builder builder = new FuncReturnLong4Builder();
    builder.ret = ret;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncReturnLong4.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
