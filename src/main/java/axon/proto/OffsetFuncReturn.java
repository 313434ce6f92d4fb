/*
 * Immutable Wire message that holds a Long ret and the _molten_ctx bytes, plus any unknown fields.
 * FuncReturnInt64V2Adapter serializes it. newBuilder copies the state into an OffsetReturnBuilder,
 * where the result field is named offset.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnInt64V2Adapter;
import app.proto.codec.OffsetReturnBuilder;

import okio.ByteString;

public final class OffsetFuncReturn extends Message<OffsetFuncReturn, OffsetReturnBuilder> {
  /**
   * Supplied to super by every constructor, so all encoding uses it, framed as length-delimited.
   */
  public static final ProtoAdapter<OffsetFuncReturn> ADAPTER = new FuncReturnInt64V2Adapter(
      FieldEncoding.LENGTH_DELIMITED, 
      OffsetFuncReturn.class);

  private static final long serialVersionUID = 0L;

  /**
   * Zero default for ret. The constructors never apply it, so a null passed in stays null.
   */
  public static final Long DEFAULT_RET = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long ret;

  public final ByteString _molten_ctx;

  public OffsetFuncReturn(Long ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * The unknownFields bytes are kept with the message. The values are assigned without any check.
   */
  public OffsetFuncReturn(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public OffsetReturnBuilder newBuilder() {
    OffsetReturnBuilder builder = new OffsetReturnBuilder();
    // The builder calls the result offset, so ret goes there.
    builder.offset = ret;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hex hash code.
    return OffsetFuncReturn.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
