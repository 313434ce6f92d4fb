/*
 * Wire protobuf message carrying a FuncReturnX21df7cabbeede206 result, a
 * FuncErrorXeced0ab617acf7e1 error and raw context bytes. The static FuncResultAdapter12 given to
 * the Message base class encodes and decodes it. newBuilder moves the same values, plus unknown
 * fields, into a FuncResultFailBuilder.
 */
package axon.proto;

import app.proto.codec.FuncResultAdapter12;
import app.proto.codec.FuncResultFailBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultX8613f42f8b42b531 extends Message<FuncResultX8613f42f8b42b531, FuncResultFailBuilder> {
  /**
   * Built once per class and shared. LENGTH_DELIMITED makes a nested copy a length-prefixed byte
   * run.
   */
  public static final ProtoAdapter<FuncResultX8613f42f8b42b531> ADAPTER = new FuncResultAdapter12(FieldEncoding.LENGTH_DELIMITED, FuncResultX8613f42f8b42b531.class);

  private static final long serialVersionUID = 0L;

  /**
   * Zero-length default for the context. The constructors store their argument directly and do not
   * fall back to this value.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnX21df7cabbeede206 ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultX8613f42f8b42b531(FuncReturnX21df7cabbeede206 ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultX8613f42f8b42b531(FuncReturnX21df7cabbeede206 ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    // Unknown field bytes stay with the base class, so a decode and re-encode round trip keeps
    // fields the adapter did not recognise.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultFailBuilder newBuilder() {
    FuncResultFailBuilder builder = new FuncResultFailBuilder();
    builder.ret = ret;
    builder.err = err;
    builder.moltenCtx = _molten_ctx;
    // Carries those preserved bytes into the builder, so a message rebuilt from it keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Returns only the class name and hex hash code, not ret, err or the context.
    return FuncResultX8613f42f8b42b531.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
