/*
 * Wire message whose final fields bundle a return value, an error and raw context bytes; an
 * instance changes only by copying it through newBuilder.
 */
package axon.proto;

import app.proto.codec.FuncResultBuilderOne2;
import app.proto.codec.ReturnErrorResultAdapter2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncResultX1d0c6afa5d9234a8   extends Message<FuncResultX1d0c6afa5d9234a8, FuncResultBuilderOne2>     {
  private static final long serialVersionUID = 0L;

  /**
   * Single adapter for all instances, built with LENGTH_DELIMITED so nested copies are
   * length-prefixed on the wire.
   */
  public static final ProtoAdapter<FuncResultX1d0c6afa5d9234a8> ADAPTER = new ReturnErrorResultAdapter2(
    FieldEncoding.LENGTH_DELIMITED,
    FuncResultX1d0c6afa5d9234a8.class
  );

  /**
   * Empty bytes exposed as the default for _molten_ctx.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  public final FuncReturnMessageFile ret;
  public final FuncErrorXeced0ab617acf7e1 err;
  public final ByteString _molten_ctx;

  public FuncResultX1d0c6afa5d9234a8(FuncReturnMessageFile ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // Starts with no unknown fields by passing ByteString.EMPTY.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Class name plus hex hash; no field values appear.
    return FuncResultX1d0c6afa5d9234a8.class.getName() + '@'+  Integer.toHexString(hashCode());
  }

  public FuncResultX1d0c6afa5d9234a8(FuncReturnMessageFile ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilderOne2 newBuilder() {
      FuncResultBuilderOne2 builder = new FuncResultBuilderOne2();
              builder.ret = this.ret;
              builder.err = this.err;
              // The builder names this field ctx, not moltenCtx, so renaming either side breaks
              // this copy.
              builder.ctx = this._molten_ctx;
              // Unknown fields move to the builder too.
              builder.addUnknownFields(unknownFields());
              return builder;
  }
}
