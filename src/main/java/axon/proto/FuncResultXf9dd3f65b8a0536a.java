/*
 * Immutable Wire message carrying one call's return value, an error and the _molten_ctx bytes. The
 * constructors store each value unchanged, ADAPTER does the length-delimited encoding and
 * decoding, and newBuilder copies the fields into a builder that names the context field ctx.
 */
package axon.proto;

import app.proto.codec.FuncResultAdapter15;
import app.proto.codec.FuncResultAltBuilder2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultXf9dd3f65b8a0536a extends Message<FuncResultXf9dd3f65b8a0536a, FuncResultAltBuilder2> {
  /**
   * Created once at class load, so it exists before the four-argument constructor hands it to
   * Message.
   */
  public static final ProtoAdapter<FuncResultXf9dd3f65b8a0536a> ADAPTER = new FuncResultAdapter15(FieldEncoding.LENGTH_DELIMITED, FuncResultXf9dd3f65b8a0536a.class);

  private static final long serialVersionUID = 0L;

  /**
   * Declared only; no constructor replaces a null context with it.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnGetAnyClawProfileSkills ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultXf9dd3f65b8a0536a(FuncReturnGetAnyClawProfileSkills ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // Uses EMPTY unknown fields for messages built in code.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultXf9dd3f65b8a0536a(FuncReturnGetAnyClawProfileSkills ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultAltBuilder2 newBuilder() {
    FuncResultAltBuilder2 builder = new FuncResultAltBuilder2();
    builder.ret = ret;
    builder.err = err;
    // This builder holds the context bytes in ctx.
    builder.ctx = _molten_ctx;
    // Keeps decoded unknown fields when the copy is encoded again.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only class name and hex hash.
    return FuncResultXf9dd3f65b8a0536a.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
