/*
 * Immutable Wire protobuf message holding a Long result and a byte-string context, encoded and
 * decoded through the FuncReturnAdapter6 instance in ADAPTER. The two-argument constructor
 * delegates to the full one with no unknown fields. newBuilder copies both values and any retained
 * unknown field bytes into a DurationReturnBuilder, storing ret under the builder's duration
 * field.
 */
package axon.proto;

import app.proto.codec.DurationReturnBuilder;
import app.proto.codec.FuncReturnAdapter6;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DurationReturn extends Message<DurationReturn, DurationReturnBuilder> {
  public static final ProtoAdapter<DurationReturn> ADAPTER = new FuncReturnAdapter6(
    FieldEncoding.LENGTH_DELIMITED,
    DurationReturn.class);

  public static final Long DEFAULT_RET = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  private static final long serialVersionUID = 0L;

  public final Long ret;

  public final ByteString _molten_ctx;

  public DurationReturn(Long ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Prints only the class name and hex hash code, so neither ret nor the context bytes ever show
    // in this text.
    return DurationReturn.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public DurationReturn(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public DurationReturnBuilder newBuilder() {
    DurationReturnBuilder builder = new DurationReturnBuilder();
    builder.duration = ret;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
