/*
 * Immutable Wire message that holds a Long ret and the _molten_ctx bytes, plus unknown fields.
 * Serialization goes through FuncReturnLongAltAdapter2. newBuilder copies everything into a
 * FuncReturnLongBuilderC so a changed instance can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnLongAltAdapter2;
import app.proto.codec.FuncReturnLongBuilderC;

import okio.ByteString;

public final class FuncReturnLongC extends Message<FuncReturnLongC, FuncReturnLongBuilderC> {
  /**
   * Given to the Message base by every constructor, so each instance encodes through this adapter
   * as a length-delimited field.
   */
  public static final ProtoAdapter<FuncReturnLongC> ADAPTER = new FuncReturnLongAltAdapter2(
      FieldEncoding.LENGTH_DELIMITED, 
      FuncReturnLongC.class);

  private static final long serialVersionUID = 0L;

  /**
   * Zero default for ret. It is not applied here, so ret may hold null if null is passed.
   */
  public static final Long DEFAULT_RET = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long ret;

  public final ByteString _molten_ctx;

  /**
   * Sets empty unknown fields and passes both values through unchanged.
   */
  public FuncReturnLongC(Long ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnLongC(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnLongBuilderC newBuilder() {
    FuncReturnLongBuilderC builder = new FuncReturnLongBuilderC();
    builder.ret = ret;
    // The builder names the context field _moltenCtx. The unknown fields are carried over too, so
    // they survive a rebuild.
    builder._moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Gives the class name and hex hash code only.
    return FuncReturnLongC.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
