/*
 * Immutable Wire message that pairs a Long ret with the _molten_ctx bytes and keeps unknown
 * fields. FuncReturnLongAdapter7 reads and writes it. newBuilder copies the state into a
 * FuncReturnValueBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnLongAdapter7;
import app.proto.codec.FuncReturnValueBuilder;

import okio.ByteString;

public final class FuncReturnValue extends Message<FuncReturnValue, FuncReturnValueBuilder> {
  /**
   * All instances get this adapter through super, so encoding is fixed per type and framed as
   * length-delimited.
   */
  public static final ProtoAdapter<FuncReturnValue> ADAPTER = new FuncReturnLongAdapter7(
      FieldEncoding.LENGTH_DELIMITED, 
      FuncReturnValue.class);

  private static final long serialVersionUID = 0L;

  /**
   * Zero default for ret. The constructors leave a null argument as null.
   */
  public static final Long DEFAULT_RET = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long ret;

  public final ByteString _molten_ctx;

  public FuncReturnValue(Long ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Stores the arguments with no defaults or checks. The unknownFields bytes are kept so they are
   * written back on encode.
   */
  public FuncReturnValue(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnValueBuilder newBuilder() {
    FuncReturnValueBuilder builder = new FuncReturnValueBuilder();
    builder.ret = ret;
    // The builder names the context field moltenCtx. ret keeps its name.
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Field values are left out; only the class name and hex hash code appear.
    return FuncReturnValue.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
