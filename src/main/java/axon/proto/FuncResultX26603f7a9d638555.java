/*
 * Wire message that pairs a FuncReturnShareInfo return value with an error and opaque context
 * bytes in final fields, all encoded through one shared adapter.
 */
package axon.proto;

import app.proto.codec.FuncResultReturnAltAdapter;
import app.proto.codec.FuncResultReturnAltBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncResultX26603f7a9d638555   extends Message<FuncResultX26603f7a9d638555, FuncResultReturnAltBuilder>     {
  private static final long serialVersionUID = 0L;

  /**
   * Adapter built once with LENGTH_DELIMITED encoding and handed to super by each instance.
   */
  public static final ProtoAdapter<FuncResultX26603f7a9d638555> ADAPTER = new FuncResultReturnAltAdapter(
    FieldEncoding.LENGTH_DELIMITED,
    FuncResultX26603f7a9d638555.class
  );

  /**
   * Empty ByteString offered as the context default.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  public final FuncReturnShareInfo ret;
  public final FuncErrorXeced0ab617acf7e1 err;
  public final ByteString _molten_ctx;

  public FuncResultX26603f7a9d638555(FuncReturnShareInfo ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // No unknown fields: delegates with ByteString.EMPTY.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Reveals no field contents; only class name and hex hash.
    return FuncResultX26603f7a9d638555.class.getName() + '@'+  Integer.toHexString(hashCode());
  }

  public FuncResultX26603f7a9d638555(FuncReturnShareInfo ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    // Message stores the adapter and unknown fields; the declared fields are then set without null
    // checks.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultReturnAltBuilder newBuilder() {
      FuncResultReturnAltBuilder builder = new FuncResultReturnAltBuilder();
              builder.ret = this.ret;
              builder.err = this.err;
              // Context maps to ctx in this builder.
              builder.ctx = this._molten_ctx;
              builder.addUnknownFields(unknownFields());
              return builder;
  }
}
