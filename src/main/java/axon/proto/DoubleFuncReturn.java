/*
 * Immutable Wire message that holds a Double result and the _molten_ctx bytes, along with unknown
 * fields from decoding. ADAPTER serializes it. newBuilder hands the values to a
 * DoubleFuncReturnBuilder, where ret is named value.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.DoubleFuncReturnBuilder;
import app.proto.codec.DoubleReturnAdapter;

import okio.ByteString;

public final class DoubleFuncReturn extends Message<DoubleFuncReturn, DoubleFuncReturnBuilder> {
  /**
   * Passed to super in every constructor, so each instance encodes with it, as a length-delimited
   * field.
   */
  public static final ProtoAdapter<DoubleFuncReturn> ADAPTER = new DoubleReturnAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      DoubleFuncReturn.class);

  private static final long serialVersionUID = 0L;

  /**
   * Zero default for ret. The constructors do not apply it, so a null passed in remains null.
   */
  public static final Double DEFAULT_RET = 0.0d;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Double ret;

  public final ByteString _molten_ctx;

  /**
   * Starts with ByteString.EMPTY as unknown fields. Arguments are kept exactly as passed.
   */
  public DoubleFuncReturn(Double ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public DoubleFuncReturn(Double ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public DoubleFuncReturnBuilder newBuilder() {
    DoubleFuncReturnBuilder builder = new DoubleFuncReturnBuilder();
    builder.value = ret;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows the class name and hex hash code only, never the stored double.
    return DoubleFuncReturn.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
