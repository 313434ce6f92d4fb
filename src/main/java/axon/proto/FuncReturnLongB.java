/*
 * Immutable Wire message that holds a Long ret and the _molten_ctx bytes, plus preserved unknown
 * fields. FuncReturnLongAdapter5 handles serialization. newBuilder copies the values into a
 * FuncReturnLongBuilderB for editing.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnLongAdapter5;
import app.proto.codec.FuncReturnLongBuilderB;

import okio.ByteString;

public final class FuncReturnLongB extends Message<FuncReturnLongB, FuncReturnLongBuilderB> {
  /**
   * Every constructor gives this adapter to the Message base, so all encoding of this type uses
   * it, in length-delimited form.
   */
  public static final ProtoAdapter<FuncReturnLongB> ADAPTER = new FuncReturnLongAdapter5(
      FieldEncoding.LENGTH_DELIMITED, 
      FuncReturnLongB.class);

  private static final long serialVersionUID = 0L;

  /**
   * Zero default for ret. The constructors never substitute it for a null argument.
   */
  public static final Long DEFAULT_RET = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long ret;

  public final ByteString _molten_ctx;

  public FuncReturnLongB(Long ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * unknownFields holds wire bytes that belong to neither declared field, so they stay with the
   * message. No validation is done on any argument.
   */
  public FuncReturnLongB(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnLongBuilderB newBuilder() {
    FuncReturnLongBuilderB builder = new FuncReturnLongBuilderB();
    builder.ret = ret;
    // In this builder the context field is spelled _moltenCtx.
    builder._moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name plus the hex hash code and no field values.
    return FuncReturnLongB.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
