/*
 * Immutable Wire message carrying a call's return value, an error and the _molten_ctx bytes.
 * Values go in through the constructors unchanged, ADAPTER turns the message into length-delimited
 * bytes and back, and newBuilder copies the fields and unknown fields out so a changed copy can be
 * made.
 */
package axon.proto;

import app.proto.codec.FuncResultBuilder2;
import app.proto.codec.FuncResultXd408bb57c027e66fAdapter;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultXd408bb57c027e66f extends Message<FuncResultXd408bb57c027e66f, FuncResultBuilder2> {
  /**
   * Created once at class load and given to Message by the four-argument constructor, so every
   * instance shares it.
   */
  public static final ProtoAdapter<FuncResultXd408bb57c027e66f> ADAPTER = new FuncResultXd408bb57c027e66fAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultXd408bb57c027e66f.class);

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the constructors; a null context is stored as null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final McpCompleteOAuthFuncReturn ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultXd408bb57c027e66f(McpCompleteOAuthFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // Passes EMPTY for the unknown fields, fitting messages made in code.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultXd408bb57c027e66f(McpCompleteOAuthFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilder2 newBuilder() {
    FuncResultBuilder2 builder = new FuncResultBuilder2();
    builder.ret = ret;
    builder.err = err;
    builder.moltenCtx = _molten_ctx;
    // Without this copy, a rebuilt message would drop the unknown fields it decoded.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // No field values appear here; only the class name and hex hash do.
    return FuncResultXd408bb57c027e66f.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
