/*
 * Immutable Wire message holding one call's return value, an error and the _molten_ctx bytes. The
 * constructors keep every value exactly as given, ADAPTER handles the length-delimited coding, and
 * newBuilder maps the fields onto a builder whose context field has its own name.
 */
package axon.proto;

import app.proto.codec.FuncResultBuilderE;
import app.proto.codec.ResultAdapter2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultXd4159a24538078d8 extends Message<FuncResultXd4159a24538078d8, FuncResultBuilderE> {
  /**
   * Static and built at class load; the four-argument constructor hands this one adapter to
   * Message for every instance.
   */
  public static final ProtoAdapter<FuncResultXd4159a24538078d8> ADAPTER = new ResultAdapter2(FieldEncoding.LENGTH_DELIMITED, FuncResultXd4159a24538078d8.class);

  private static final long serialVersionUID = 0L;

  /**
   * Declared default only; a null context passed to a constructor stays null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final GetAnyClawProfileActivitiesFuncReturn ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultXd4159a24538078d8(GetAnyClawProfileActivitiesFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // Delegates with EMPTY unknown fields for messages built in code.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultXd4159a24538078d8(GetAnyClawProfileActivitiesFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilderE newBuilder() {
    FuncResultBuilderE builder = new FuncResultBuilderE();
    builder.ret = ret;
    builder.err = err;
    // The builder keeps the context bytes in extraBytes, not moltenCtx.
    builder.extraBytes = _molten_ctx;
    // Keeps unrecognized decoded data when the copy is encoded.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Class name and hex hash only.
    return FuncResultXd4159a24538078d8.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
