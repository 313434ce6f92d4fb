/*
 * Immutable Wire message carrying a call's return value, its error and the _molten_ctx bytes. The
 * constructors store the fields unchanged, ADAPTER encodes them, and newBuilder copies them back
 * out so a changed copy can be built.
 */
package axon.proto;

import app.proto.codec.FuncResultAdapter14;
import app.proto.codec.FuncResultBuilderFour2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultXb4ddadcac9dc2187 extends Message<FuncResultXb4ddadcac9dc2187, FuncResultBuilderFour2> {
  /**
   * Created once when the class loads and handed to the superclass by the four-argument
   * constructor, so every instance shares this adapter.
   */
  public static final ProtoAdapter<FuncResultXb4ddadcac9dc2187> ADAPTER = new FuncResultAdapter14(FieldEncoding.LENGTH_DELIMITED, FuncResultXb4ddadcac9dc2187.class);

  private static final long serialVersionUID = 0L;

  /**
   * Declared default only: neither constructor applies it, so a null _molten_ctx stays null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnPlans ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultXb4ddadcac9dc2187(FuncReturnPlans ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // Starts with EMPTY unknown fields, for a message made in code rather than decoded.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultXb4ddadcac9dc2187(FuncReturnPlans ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilderFour2 newBuilder() {
    FuncResultBuilderFour2 builder = new FuncResultBuilderFour2();
    builder.ret = ret;
    builder.err = err;
    // This builder names the context field ctx, not moltenCtx.
    builder.ctx = _molten_ctx;
    // Copying the unknown fields keeps them when the rebuilt message is encoded again.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncResultXb4ddadcac9dc2187.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
