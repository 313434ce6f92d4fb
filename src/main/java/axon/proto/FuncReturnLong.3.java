package axon.proto;

import app.proto.codec.FuncReturnCtxAdapter;
import app.proto.codec.LongSizeFuncReturnBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Wire message holding a Long result and an opaque context byte string. Both are stored unchanged.
 */
public final class FuncReturnLong extends Message<FuncReturnLong, LongSizeFuncReturnBuilder> {
  public static final ProtoAdapter<FuncReturnLong> ADAPTER = new FuncReturnCtxAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnLong.class);

  private static final long serialVersionUID = 0L;

  /**
   * Zero is only the declared default. The constructor never substitutes it, so a null ret stays
   * null.
   */
  public static final Long DEFAULT_RET = Long.valueOf(0L);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long ret;

  public final ByteString _molten_ctx;

  public FuncReturnLong(Long ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnLong(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public LongSizeFuncReturnBuilder newBuilder() {
    LongSizeFuncReturnBuilder builder = new LongSizeFuncReturnBuilder();
    builder.ret = ret;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Field values never reach this string; only the class name and hex hash do.
    return FuncReturnLong.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
