/*
 * Immutable Wire message that holds a Long ret and the _molten_ctx bytes, along with unknown
 * fields. FuncReturnTokenAdapter handles encoding. newBuilder puts the same state into a
 * LongOffsetFuncReturnBuilder so a modified copy can be produced.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnTokenAdapter;
import app.proto.codec.LongOffsetFuncReturnBuilder;

import okio.ByteString;

public final class LongOffsetFuncReturn extends Message<LongOffsetFuncReturn, LongOffsetFuncReturnBuilder> {
  /**
   * Given to the Message base from every constructor, so all encoding of this type uses it, with
   * length-delimited framing.
   */
  public static final ProtoAdapter<LongOffsetFuncReturn> ADAPTER = new FuncReturnTokenAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      LongOffsetFuncReturn.class);

  private static final long serialVersionUID = 0L;

  /**
   * Zero default for ret. The constructors do not apply it, so ret is null whenever null is
   * passed.
   */
  public static final Long DEFAULT_RET = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long ret;

  public final ByteString _molten_ctx;

  public LongOffsetFuncReturn(Long ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Keeps unknownFields so wire bytes outside ret and _molten_ctx stay with the message. No
   * arguments are checked.
   */
  public LongOffsetFuncReturn(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public LongOffsetFuncReturnBuilder newBuilder() {
    LongOffsetFuncReturnBuilder builder = new LongOffsetFuncReturnBuilder();
    builder.ret = ret;
    // Only the context field is renamed in the builder, to moltenCtx.
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The class name and hex hash code are printed, never the field values.
    return LongOffsetFuncReturn.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
