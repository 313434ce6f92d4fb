/*
 * Immutable message that returns a boxed Integer result with a context byte string, serialized by
 * FuncReturnInt32Adapter. newBuilder copies both fields and the unknown fields into a
 * FuncReturnIntegerBuilder, so a changed copy can be built.
 */
package axon.proto;

import app.proto.codec.FuncReturnInt32Adapter;
import app.proto.codec.FuncReturnIntegerBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncReturnInteger extends Message<FuncReturnInteger, FuncReturnIntegerBuilder> {
  public static final ProtoAdapter<FuncReturnInteger> ADAPTER = new FuncReturnInt32Adapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnInteger.class);

  private static final long serialVersionUID = 0L;

  /**
   * Boxed zero used as the default. ret is an Integer and the constructors accept null, so ret may
   * differ from this default.
   */
  public static final Integer DEFAULT_RET = Integer.valueOf(0);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Integer ret;

  public final ByteString _molten_ctx;

  public FuncReturnInteger(Integer ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnInteger(Integer ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnIntegerBuilder newBuilder() {
    FuncReturnIntegerBuilder builder = new FuncReturnIntegerBuilder();
    builder.ret = ret;
    // The builder calls the context field ctx.
    builder.ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncReturnInteger.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
