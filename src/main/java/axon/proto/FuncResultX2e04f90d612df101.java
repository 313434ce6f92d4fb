/*
 * Wire message carrying a FuncReturnProfilePlans return value, an error and context bytes in final
 * fields, with a single shared adapter and a builder for edited copies.
 */
package axon.proto;

import app.proto.codec.FuncResultAdapterB;
import app.proto.codec.ResultBuilderSecond;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncResultX2e04f90d612df101   extends Message<FuncResultX2e04f90d612df101, ResultBuilderSecond>     {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncResultX2e04f90d612df101> ADAPTER = new FuncResultAdapterB(
    FieldEncoding.LENGTH_DELIMITED,
    FuncResultX2e04f90d612df101.class
  );

  /**
   * Empty bytes stand as the published default for the context field.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  public final FuncReturnProfilePlans ret;
  public final FuncErrorXeced0ab617acf7e1 err;
  public final ByteString _molten_ctx;

  public FuncResultX2e04f90d612df101(FuncReturnProfilePlans ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // Adds empty unknown fields and delegates.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncResultX2e04f90d612df101.class.getName() + '@'+  Integer.toHexString(hashCode());
  }

  public FuncResultX2e04f90d612df101(FuncReturnProfilePlans ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    // Passes the shared ADAPTER up to Message; ret, err and context are stored exactly as given.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ResultBuilderSecond newBuilder() {
      ResultBuilderSecond builder = new ResultBuilderSecond();
              // Names differ in this builder: ret becomes returnValue, err becomes error, context
              // becomes moltenCtx.
              builder.returnValue = this.ret;
              builder.error = this.err;
              builder.moltenCtx = this._molten_ctx;
              // Unknown fields follow into the builder.
              builder.addUnknownFields(unknownFields());
              return builder;
  }
}
