/*
 * Wire message combining a return value, an error of type FuncErrorX0bf8b5c665c57f35 and context
 * bytes in final fields; a shared adapter encodes it and newBuilder copies it out.
 */
package axon.proto;

import app.proto.codec.FuncResultTwoAdapter;
import app.proto.codec.ResultBuilderSecond2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncResultX3195e3e6e23314a5   extends Message<FuncResultX3195e3e6e23314a5, ResultBuilderSecond2>     {
  private static final long serialVersionUID = 0L;

  /**
   * Shared across instances; LENGTH_DELIMITED gives it length-prefixed framing when embedded.
   */
  public static final ProtoAdapter<FuncResultX3195e3e6e23314a5> ADAPTER = new FuncResultTwoAdapter(
    FieldEncoding.LENGTH_DELIMITED,
    FuncResultX3195e3e6e23314a5.class
  );

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  public final InitFeishuAppFuncReturn ret;
  public final FuncErrorX0bf8b5c665c57f35 err;
  public final ByteString _molten_ctx;

  public FuncResultX3195e3e6e23314a5(InitFeishuAppFuncReturn ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx) {
    // Empty unknown fields, then the full constructor.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Class name and hex hash, without field contents.
    return FuncResultX3195e3e6e23314a5.class.getName() + '@'+  Integer.toHexString(hashCode());
  }

  public FuncResultX3195e3e6e23314a5(InitFeishuAppFuncReturn ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx, ByteString unknownFields) {
    // Message receives the adapter and unknown fields; no argument is validated.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ResultBuilderSecond2 newBuilder() {
      ResultBuilderSecond2 builder = new ResultBuilderSecond2();
              builder.ret = this.ret;
              builder.err = this.err;
              // Here the builder field keeps the underscore name _molten_ctx, unlike builders that
              // use moltenCtx or ctx.
              builder._molten_ctx = this._molten_ctx;
              builder.addUnknownFields(unknownFields());
              return builder;
  }
}
