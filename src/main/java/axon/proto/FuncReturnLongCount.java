/*
 * A Wire message with a Long result and an opaque context, encoded by FuncReturnInt64Adapter3.
 * Instances cannot be changed; to edit one, call newBuilder, set fields on the builder it returns,
 * and build a new message from it.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.LongCountFuncReturnBuilder;
import app.proto.codec.FuncReturnInt64Adapter3;

import okio.ByteString;

public final class FuncReturnLongCount extends Message<FuncReturnLongCount, LongCountFuncReturnBuilder> {
  private static final long serialVersionUID = 0;
  public static final ProtoAdapter<FuncReturnLongCount> ADAPTER = 
          new FuncReturnInt64Adapter3(
              FieldEncoding.LENGTH_DELIMITED, 
              FuncReturnLongCount.class);

  /**
   * Zero is the declared default for ret, but the constructors store the given value unchanged.
   */
  public static final Long DEFAULT_RET = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX
          = ByteString.EMPTY;  // TYPE_BYTES

  public final Long ret;
  public final ByteString _molten_ctx;

  /**
   * For messages made in code rather than decoded; it passes empty unknown fields.
   */
  public FuncReturnLongCount(Long ret, ByteString _molten_ctx) 
          { this(ret, _molten_ctx, ByteString.EMPTY); }

  @Override
  public String toString() {
      return (FuncReturnLongCount.class.getName() + "@" +
              Integer.toHexString(hashCode()));

  }

  public FuncReturnLongCount(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
      // The base class keeps the adapter and unknown bytes, which lets the message encode itself
      // later.
      super(ADAPTER, unknownFields);
      this.ret = ret;
      this._molten_ctx = _molten_ctx;
  }

  @Override
  public LongCountFuncReturnBuilder newBuilder() {
      LongCountFuncReturnBuilder builder = new LongCountFuncReturnBuilder();
      builder.ret = this.ret;
      // Field names differ across builders; here the context goes to moltenCtx.
      builder.moltenCtx = this._molten_ctx;
      // Unknown fields carried over.
      builder.addUnknownFields(unknownFields());
      return builder;
  }
}
