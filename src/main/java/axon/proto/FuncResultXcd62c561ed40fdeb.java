/*
 * Immutable Wire message bundling one call's return value, an error and the _molten_ctx bytes. The
 * constructors store the three fields and the unknown fields without checks, ADAPTER encodes and
 * decodes them length-delimited, and newBuilder copies all of them into a new builder.
 */
package axon.proto;

import app.proto.codec.FuncResultAdapter5;
import app.proto.codec.FuncResultAltBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultXcd62c561ed40fdeb extends Message<FuncResultXcd62c561ed40fdeb, FuncResultAltBuilder> {
  /**
   * Static final, so it is created at class load before any constructor passes it to Message.
   */
  public static final ProtoAdapter<FuncResultXcd62c561ed40fdeb> ADAPTER = new FuncResultAdapter5(FieldEncoding.LENGTH_DELIMITED, FuncResultXcd62c561ed40fdeb.class);

  private static final long serialVersionUID = 0L;

  /**
   * Declared only; no constructor replaces a null context with it.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnX0bab669ae332ddd3 ret;

  public final FuncErrorX1ff2c8cebe4681d8 err;

  public final ByteString _molten_ctx;

  public FuncResultXcd62c561ed40fdeb(FuncReturnX0bab669ae332ddd3 ret, FuncErrorX1ff2c8cebe4681d8 err, ByteString _molten_ctx) {
    // Delegates with EMPTY, so a message built in code carries no unknown fields.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultXcd62c561ed40fdeb(FuncReturnX0bab669ae332ddd3 ret, FuncErrorX1ff2c8cebe4681d8 err, ByteString _molten_ctx, ByteString unknownFields) {
    // Message stores unknownFields and hands them back from unknownFields().
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultAltBuilder newBuilder() {
    FuncResultAltBuilder builder = new FuncResultAltBuilder();
    builder.ret = ret;
    builder.err = err;
    builder.moltenCtx = _molten_ctx;
    // Copied last so decoded but unrecognized data survives a rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only class name and hex hash.
    return FuncResultXcd62c561ed40fdeb.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
