/*
 * Immutable Wire result message pairing a FuncReturnSkill return value with an error and an opaque
 * context. All three are final and set only in the constructors, and ADAPTER handles the wire
 * form. newBuilder is the way to derive a changed copy, moving the fields into a
 * FuncResultBuilderTwo2 that names the context ctx.
 */
package axon.proto;

import app.proto.codec.AltReturnErrorResultAdapter;
import app.proto.codec.FuncResultBuilderTwo2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultX54fc354a2ba1faae extends Message<FuncResultX54fc354a2ba1faae, FuncResultBuilderTwo2> {
  public static final ProtoAdapter<FuncResultX54fc354a2ba1faae> ADAPTER = new AltReturnErrorResultAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultX54fc354a2ba1faae.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnSkill ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultX54fc354a2ba1faae(FuncReturnSkill ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // Supplies ByteString.EMPTY as the unknown fields and otherwise defers to the four-argument
    // constructor.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultX54fc354a2ba1faae(FuncReturnSkill ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilderTwo2 newBuilder() {
    FuncResultBuilderTwo2 builder = new FuncResultBuilderTwo2();
    builder.ret = ret;
    builder.err = err;
    // The context goes into the builder field named ctx, not _molten_ctx.
    builder.ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncResultX54fc354a2ba1faae.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
