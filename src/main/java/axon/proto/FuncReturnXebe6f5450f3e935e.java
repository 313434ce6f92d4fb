/*
 * Immutable Wire protobuf message that holds a Long ret, a ByteString _molten_ctx and the unknown
 * fields kept from decoding, with FuncReturnAdapter as its ADAPTER. newBuilder copies the state
 * into a LongValueReturnBuilder so an edited copy can be made. toString shows only the class name
 * and a hex hash.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnAdapter;
import app.proto.codec.LongValueReturnBuilder;

import okio.ByteString;

public final class FuncReturnXebe6f5450f3e935e extends Message<FuncReturnXebe6f5450f3e935e, LongValueReturnBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncReturnXebe6f5450f3e935e> ADAPTER = new FuncReturnAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnXebe6f5450f3e935e.class);

  /**
   * The constructors store their arguments as given and ignore these defaults, so a null ret stays
   * null.
   */
  public static final Long DEFAULT_RET = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long ret;
  public final ByteString _molten_ctx;

  /**
   * Uses ByteString.EMPTY, so the message carries no unknown fields.
   */
  public FuncReturnXebe6f5450f3e935e(Long ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnXebe6f5450f3e935e(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public LongValueReturnBuilder newBuilder() {
    LongValueReturnBuilder builder = new LongValueReturnBuilder();
    builder.ret = ret;
    // The builder's field for the context bytes is called ctx.
    builder.ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncReturnXebe6f5450f3e935e.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
