/*
 * Immutable Wire message that carries a Long ret and the _molten_ctx bytes, plus any unknown
 * fields. FuncReturnRetAdapter serializes it. newBuilder copies the values into a
 * LongLimitFuncReturnBuilder for editing and rebuilding.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnRetAdapter;
import app.proto.codec.LongLimitFuncReturnBuilder;

import okio.ByteString;

public final class LongLimitFuncReturn extends Message<LongLimitFuncReturn, LongLimitFuncReturnBuilder> {
  /**
   * Passed to super by every constructor, so every instance encodes through it as a
   * length-delimited field.
   */
  public static final ProtoAdapter<LongLimitFuncReturn> ADAPTER = new FuncReturnRetAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      LongLimitFuncReturn.class);

  private static final long serialVersionUID = 0L;

  /**
   * Zero default for ret. The constructors do not substitute it, so a null argument stays null.
   */
  public static final Long DEFAULT_RET = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long ret;

  public final ByteString _molten_ctx;

  /**
   * A new message starts with empty unknown fields. Both arguments are stored without checks.
   */
  public LongLimitFuncReturn(Long ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public LongLimitFuncReturn(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public LongLimitFuncReturnBuilder newBuilder() {
    LongLimitFuncReturnBuilder builder = new LongLimitFuncReturnBuilder();
    builder.ret = ret;
    // The builder names the context field moltenCtx. The unknown fields are appended to it as
    // well.
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name and hex hash code only, so the Long value is never shown.
    return LongLimitFuncReturn.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
