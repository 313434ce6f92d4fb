/*
 * Wire message bundling a FuncReturnX1d6b299344bab347 return value, an error and opaque context
 * bytes, encoded through one shared adapter and edited only through builder copies.
 */
package axon.proto;

import app.proto.codec.FuncResultBuilderTwo;
import app.proto.codec.ReturnResultAltAdapter;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncResultX31b0320f8ad48078   extends Message<FuncResultX31b0320f8ad48078, FuncResultBuilderTwo>     {
  private static final long serialVersionUID = 0L;

  /**
   * Built once with LENGTH_DELIMITED encoding; every constructor passes it to Message.
   */
  public static final ProtoAdapter<FuncResultX31b0320f8ad48078> ADAPTER = new ReturnResultAltAdapter(
    FieldEncoding.LENGTH_DELIMITED,
    FuncResultX31b0320f8ad48078.class
  );

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  /**
   * Public final fields; any may hold null because the constructors do not check.
   */
  public final FuncReturnX1d6b299344bab347 ret;
  public final FuncErrorX0bf8b5c665c57f35 err;
  public final ByteString _molten_ctx;

  public FuncResultX31b0320f8ad48078(FuncReturnX1d6b299344bab347 ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx) {
    // Uses empty unknown fields.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // String holds only the class name and hex hash.
    return FuncResultX31b0320f8ad48078.class.getName() + '@'+  Integer.toHexString(hashCode());
  }

  public FuncResultX31b0320f8ad48078(FuncReturnX1d6b299344bab347 ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilderTwo newBuilder() {
      FuncResultBuilderTwo builder = new FuncResultBuilderTwo();
              builder.ret = this.ret;
              builder.err = this.err;
              // Context is copied into moltenCtx.
              builder.moltenCtx = this._molten_ctx;
              // Unknown fields go along so the builder keeps them.
              builder.addUnknownFields(unknownFields());
              return builder;
  }
}
