/*
 * Immutable Wire result message holding a FuncReturnSkill, an error and opaque context bytes.
 * ADAPTER serializes it, and the constructors set the three final fields as given. newBuilder
 * copies them plus the unknown fields into a ResultBuilderThird2 so that a changed copy can be
 * made.
 */
package axon.proto;

import app.proto.codec.FuncResultThreeAdapter;
import app.proto.codec.ResultBuilderThird2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultX78f64d4385c3cfdd extends Message<FuncResultX78f64d4385c3cfdd, ResultBuilderThird2> {
  public static final ProtoAdapter<FuncResultX78f64d4385c3cfdd> ADAPTER = new FuncResultThreeAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultX78f64d4385c3cfdd.class);

  private static final long serialVersionUID = 0L;

  /**
   * Empty default for the context; neither constructor applies it to a null argument.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnSkill ret;

  public final FuncErrorX4b4266fdb3f97df6 err;

  public final ByteString _molten_ctx;

  public FuncResultX78f64d4385c3cfdd(FuncReturnSkill ret, FuncErrorX4b4266fdb3f97df6 err, ByteString _molten_ctx) {
    // Delegates with ByteString.EMPTY, so no unknown fields are attached.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultX78f64d4385c3cfdd(FuncReturnSkill ret, FuncErrorX4b4266fdb3f97df6 err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ResultBuilderThird2 newBuilder() {
    ResultBuilderThird2 builder = new ResultBuilderThird2();
    builder.ret = ret;
    builder.err = err;
    // In this builder the context field keeps the name _molten_ctx.
    builder._molten_ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncResultX78f64d4385c3cfdd.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
