/*
 * Immutable Wire message holding a call's return value, an error and the _molten_ctx bytes. The
 * constructors take the values as given with no checks, ADAPTER handles the length-delimited
 * coding, and newBuilder maps the fields onto differently named builder fields.
 */
package axon.proto;

import app.proto.codec.FuncResultAdapter;
import app.proto.codec.QuaternaryResultBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultXbaef7ce52d84189c extends Message<FuncResultXbaef7ce52d84189c, QuaternaryResultBuilder> {
  /**
   * One adapter per class, built at class load and passed to every instance through the
   * four-argument constructor.
   */
  public static final ProtoAdapter<FuncResultXbaef7ce52d84189c> ADAPTER = new FuncResultAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultXbaef7ce52d84189c.class);

  private static final long serialVersionUID = 0L;

  /**
   * Only declared: the constructors store a null context as null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnSchedule ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultXbaef7ce52d84189c(FuncReturnSchedule ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // Uses EMPTY unknown fields for messages created in code.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultXbaef7ce52d84189c(FuncReturnSchedule ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public QuaternaryResultBuilder newBuilder() {
    QuaternaryResultBuilder builder = new QuaternaryResultBuilder();
    // The builder names these fields returnValue and error, so ret and err are copied across under
    // those names.
    builder.returnValue = ret;
    builder.error = err;
    builder.moltenCtx = _molten_ctx;
    // Keeps decoded unknown fields when the copy is encoded again.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncResultXbaef7ce52d84189c.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
