/*
 * Immutable Wire message with a call's return value, an error and the _molten_ctx bytes. Fields
 * are stored exactly as passed, ADAPTER encodes and decodes them length-delimited, and newBuilder
 * moves them into a builder whose context field has a different name.
 */
package axon.proto;

import app.proto.codec.FuncResultAdapter11;
import app.proto.codec.FuncResultBuilder4;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultXe4f430c23ccaaeef extends Message<FuncResultXe4f430c23ccaaeef, FuncResultBuilder4> {
  /**
   * One static adapter, built at class load and handed to Message by the four-argument
   * constructor.
   */
  public static final ProtoAdapter<FuncResultXe4f430c23ccaaeef> ADAPTER = new FuncResultAdapter11(FieldEncoding.LENGTH_DELIMITED, FuncResultXe4f430c23ccaaeef.class);

  private static final long serialVersionUID = 0L;

  /**
   * Declared only; a null context passed in stays null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnList ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultXe4f430c23ccaaeef(FuncReturnList ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // Supplies EMPTY unknown fields for locally created messages.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultXe4f430c23ccaaeef(FuncReturnList ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilder4 newBuilder() {
    FuncResultBuilder4 builder = new FuncResultBuilder4();
    builder.ret = ret;
    builder.err = err;
    // The builder stores the context bytes in context, not moltenCtx.
    builder.context = _molten_ctx;
    // Keeps unknown fields across a rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only the class name and hex hash.
    return FuncResultXe4f430c23ccaaeef.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
