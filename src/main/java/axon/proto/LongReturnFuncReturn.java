/*
 * Wire message with final fields that holds a Long ret and a _molten_ctx byte string, with ADAPTER
 * handling the wire format. newBuilder returns a LongReturnBuilder holding the same values and
 * unknown fields, which is the route for deriving a changed instance.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.LongReturnBuilder;
import app.proto.codec.ReturnValueAdapter;

import okio.ByteString;

public final class LongReturnFuncReturn extends Message<LongReturnFuncReturn, LongReturnBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<LongReturnFuncReturn> ADAPTER = new ReturnValueAdapter(FieldEncoding.LENGTH_DELIMITED, LongReturnFuncReturn.class);

  /**
   * The constructors store ret exactly as given, so passing null leaves ret null rather than 0L.
   */
  public static final Long DEFAULT_RET = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long ret;
  public final ByteString _molten_ctx;

  public LongReturnFuncReturn(Long ret, ByteString _molten_ctx) {
    // Unknown fields start as ByteString.EMPTY.
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public LongReturnFuncReturn(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public LongReturnBuilder newBuilder() {
    LongReturnBuilder builder = new LongReturnBuilder();
    builder.ret = ret;
    builder.moltenCtx = _molten_ctx;
    // Keeps fields this class does not declare when the builder rebuilds the message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return LongReturnFuncReturn.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
