/*
 * Wire protobuf message holding a FuncReturnProfileActivities, a FuncErrorXeced0ab617acf7e1 and
 * raw context bytes as final fields. Every instance is encoded and decoded through the shared
 * static ADAPTER passed to Message, and newBuilder copies the state into a
 * FuncResultRetErrBuilder.
 */
package axon.proto;

import app.proto.codec.FuncResultRetAdapter;
import app.proto.codec.FuncResultRetErrBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultX7f2aa106f3d4034b extends Message<FuncResultX7f2aa106f3d4034b, FuncResultRetErrBuilder> {
  /**
   * Created once at class initialisation, so it exists before any constructor passes it to super.
   * The LENGTH_DELIMITED encoding prefixes the bytes with their length when nested.
   */
  public static final ProtoAdapter<FuncResultX7f2aa106f3d4034b> ADAPTER = new FuncResultRetAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultX7f2aa106f3d4034b.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnProfileActivities ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultX7f2aa106f3d4034b(FuncReturnProfileActivities ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // Delegates with ByteString.EMPTY, so a message built this way carries no unknown fields.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultX7f2aa106f3d4034b(FuncReturnProfileActivities ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    // Keeping unknownFields in the base class lets data the adapter did not recognise survive a
    // decode followed by an encode.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultRetErrBuilder newBuilder() {
    FuncResultRetErrBuilder builder = new FuncResultRetErrBuilder();
    builder.ret = ret;
    builder.err = err;
    builder.moltenCtx = _molten_ctx;
    // Without this step, re-building from a decoded message would silently drop its unknown
    // fields.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name and hex hash code only, so logs never expose ret, err or the context
    // bytes.
    return FuncResultX7f2aa106f3d4034b.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
