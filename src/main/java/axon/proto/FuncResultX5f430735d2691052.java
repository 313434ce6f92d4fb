/*
 * Immutable Wire result message with a FuncReturnProfileConfig return value, an error and opaque
 * context bytes, each a final field. ADAPTER is created once per class and bound in the
 * constructor. newBuilder maps the fields onto a SecondaryResultBuilder whose field names differ
 * from the message's.
 */
package axon.proto;

import app.proto.codec.FuncResultWithErrorAdapter;
import app.proto.codec.SecondaryResultBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultX5f430735d2691052 extends Message<FuncResultX5f430735d2691052, SecondaryResultBuilder> {
  /**
   * Built with LENGTH_DELIMITED encoding, which Wire uses for embedded messages.
   */
  public static final ProtoAdapter<FuncResultX5f430735d2691052> ADAPTER = new FuncResultWithErrorAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultX5f430735d2691052.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnProfileConfig ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultX5f430735d2691052(FuncReturnProfileConfig ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultX5f430735d2691052(FuncReturnProfileConfig ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public SecondaryResultBuilder newBuilder() {
    SecondaryResultBuilder builder = new SecondaryResultBuilder();
    // The builder names these returnValue and error rather than ret and err.
    builder.returnValue = ret;
    builder.error = err;
    builder.moltenCtx = _molten_ctx;
    // The unknown fields are copied too, so a message built from this builder still encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncResultX5f430735d2691052.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
