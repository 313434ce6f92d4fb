/*
 * Wire message whose result is a plain String, ret, carried with the byte string _molten_ctx;
 * ADAPTER is registered with the Message base, and newBuilder mirrors the fields into
 * FuncReturnValueBuilder2.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnAdapter7;
import app.proto.codec.FuncReturnValueBuilder2;

import okio.ByteString;

public final class FuncReturnX0bf8b5c665c57f35 extends Message<FuncReturnX0bf8b5c665c57f35, FuncReturnValueBuilder2> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncReturnX0bf8b5c665c57f35> ADAPTER = new FuncReturnAdapter7(FieldEncoding.LENGTH_DELIMITED, FuncReturnX0bf8b5c665c57f35.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Empty-string default for ret, exposed as a constant; the constructors below do not apply it
   * themselves.
   */
  public static final String DEFAULT_RET = "";

  public final String ret;

  public final ByteString _molten_ctx;

  public FuncReturnX0bf8b5c665c57f35(String ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnX0bf8b5c665c57f35(String ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnValueBuilder2 newBuilder() {
    FuncReturnValueBuilder2 builder = new FuncReturnValueBuilder2();
    builder.ret = ret;
    builder.moltenCtx = _molten_ctx;
    // Copies the unknown fields too, so the builder holds everything this message holds, not just
    // ret and _molten_ctx.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncReturnX0bf8b5c665c57f35.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
