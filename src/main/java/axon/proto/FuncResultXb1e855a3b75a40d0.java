/*
 * Wire protobuf message carrying a FuncReturnListGatewayMessages, a FuncErrorX0bf8b5c665c57f35 and
 * a context byte string as final fields. The static FuncResultSecondAdapter given to the Message
 * base class encodes and decodes it. newBuilder copies the values, unknown fields included, into a
 * FuncResultDefaultBuilder.
 */
package axon.proto;

import app.proto.codec.FuncResultDefaultBuilder;
import app.proto.codec.FuncResultSecondAdapter;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultXb1e855a3b75a40d0 extends Message<FuncResultXb1e855a3b75a40d0, FuncResultDefaultBuilder> {
  /**
   * Created once and shared. LENGTH_DELIMITED writes this message as length-prefixed bytes when it
   * is nested.
   */
  public static final ProtoAdapter<FuncResultXb1e855a3b75a40d0> ADAPTER = new FuncResultSecondAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultXb1e855a3b75a40d0.class);

  private static final long serialVersionUID = 0L;

  /**
   * Zero-length default for the context field. The constructors keep whatever value they are given
   * instead.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnListGatewayMessages ret;

  public final FuncErrorX0bf8b5c665c57f35 err;

  public final ByteString _molten_ctx;

  public FuncResultXb1e855a3b75a40d0(FuncReturnListGatewayMessages ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx) {
    // Delegates with ByteString.EMPTY, so a new message has no unknown fields.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultXb1e855a3b75a40d0(FuncReturnListGatewayMessages ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx, ByteString unknownFields) {
    // The base class keeps the unknown field bytes and writes them back on encode.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultDefaultBuilder newBuilder() {
    FuncResultDefaultBuilder builder = new FuncResultDefaultBuilder();
    builder.ret = ret;
    builder.err = err;
    // The context is placed in the builder's moltenCtx field.
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Returns the class name and hex hash code only, so logs show no field values.
    return FuncResultXb1e855a3b75a40d0.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
