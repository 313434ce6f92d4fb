/*
 * Immutable message that returns a boxed Long result with a context byte string, serialized by
 * FuncReturnInt64Adapter8. newBuilder copies both fields and the unknown fields into a
 * FuncReturnIdBuilderThree, so a changed copy can be built.
 */
package axon.proto;

import app.proto.codec.FuncReturnIdBuilderThree;
import app.proto.codec.FuncReturnInt64Adapter8;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncReturnLong3 extends Message<FuncReturnLong3, FuncReturnIdBuilderThree> {
  public static final ProtoAdapter<FuncReturnLong3> ADAPTER = new FuncReturnInt64Adapter8(FieldEncoding.LENGTH_DELIMITED, FuncReturnLong3.class);

  private static final long serialVersionUID = 0L;

  /**
   * Boxed zero default. Constructors leave ret as passed, including null.
   */
  public static final Long DEFAULT_RET = Long.valueOf(0L);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long ret;

  public final ByteString _molten_ctx;

  public FuncReturnLong3(Long ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnLong3(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnIdBuilderThree newBuilder() {
    FuncReturnIdBuilderThree builder = new FuncReturnIdBuilderThree();
    builder.ret = ret;
    // This builder names the context field ctx, while other builders here use moltenCtx.
    builder.ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncReturnLong3.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
