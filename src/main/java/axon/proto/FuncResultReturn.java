/*
 * Immutable Wire protobuf message pairing a FuncReturnScreenSafeArea result with an err value and
 * an opaque _molten_ctx byte string. Each instance passes the class-wide ADAPTER to Message, so
 * that adapter encodes and decodes every instance. The three-argument constructor forwards to the
 * full one with no unknown fields, and newBuilder hands the same state, _molten_ctx as ctx, to a
 * mutable FuncResultReturnBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncResultReturnBuilder;
import app.proto.codec.FuncResultReturnAdapter;

import okio.ByteString;

public final class FuncResultReturn extends Message<FuncResultReturn, FuncResultReturnBuilder> {
  /**
   * Created once when the class loads; every constructor call reuses this same adapter instance.
   */
  public static final ProtoAdapter<FuncResultReturn> ADAPTER = new FuncResultReturnAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultReturn.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnScreenSafeArea ret;

  public final FuncErrorX0bf8b5c665c57f35 err;

  public final ByteString _molten_ctx;

  public FuncResultReturn(FuncReturnScreenSafeArea ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx) {
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // The output shows identity only: class name plus hashCode in hex, never a field value.
    return FuncResultReturn.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public FuncResultReturn(FuncReturnScreenSafeArea ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultReturnBuilder newBuilder() {
    FuncResultReturnBuilder builder = new FuncResultReturnBuilder();
    builder.ret = ret;
    builder.err = err;
    builder.ctx = _molten_ctx;
    // Copying the unknown fields keeps tags without a matching field attached to the builder.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
