/*
 * Wire message whose result is a boxed Long, ret, alongside the byte string _molten_ctx; ADAPTER
 * is passed to the Message base, and newBuilder copies both fields and the unknown fields into
 * FuncReturnBuilder4.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnAdapter9;
import app.proto.codec.FuncReturnBuilder4;

import okio.ByteString;

public final class FuncReturnX16862d7d10ad1e98 extends Message<FuncReturnX16862d7d10ad1e98, FuncReturnBuilder4> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncReturnX16862d7d10ad1e98> ADAPTER = new FuncReturnAdapter9(FieldEncoding.LENGTH_DELIMITED, FuncReturnX16862d7d10ad1e98.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Zero default for ret, published as a constant; because ret is a boxed Long, a null passed to
   * the constructor stays null rather than becoming 0.
   */
  public static final Long DEFAULT_RET = Long.valueOf(0L);

  public final Long ret;

  public final ByteString _molten_ctx;

  public FuncReturnX16862d7d10ad1e98(Long ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnX16862d7d10ad1e98(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnBuilder4 newBuilder() {
    FuncReturnBuilder4 builder = new FuncReturnBuilder4();
    builder.ret = ret;
    builder.ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name and hex hash code only, never the numeric result.
    return FuncReturnX16862d7d10ad1e98.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
