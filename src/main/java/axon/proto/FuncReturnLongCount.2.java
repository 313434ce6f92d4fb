package axon.proto;

import app.proto.codec.FuncReturnAdapter8;
import app.proto.codec.FuncReturnLongCountBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Same shape as DurationReturn, except that its builder keeps the field name ret.
 */
public final class FuncReturnLongCount extends Message<FuncReturnLongCount, FuncReturnLongCountBuilder> {
  public static final ProtoAdapter<FuncReturnLongCount> ADAPTER = new FuncReturnAdapter8(
    FieldEncoding.LENGTH_DELIMITED,
    FuncReturnLongCount.class);

  /**
   * This is a reference value only. Neither constructor puts it in place of null.
   */
  public static final Long DEFAULT_RET = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  private static final long serialVersionUID = 0L;

  public final Long ret;

  public final ByteString _molten_ctx;

  public FuncReturnLongCount(Long ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncReturnLongCount.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  /**
   * unknownFields is kept so that re-encoding does not drop fields this class cannot read.
   */
  public FuncReturnLongCount(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  /**
   * Every member and the unknown fields are copied, so a rebuilt message loses nothing.
   */
  @Override
  public FuncReturnLongCountBuilder newBuilder() {
    FuncReturnLongCountBuilder builder = new FuncReturnLongCountBuilder();
    builder.ret = ret;
    builder._molten_ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
