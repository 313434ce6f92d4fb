/*
 * Wire message whose result is a String, ret, carried with the _molten_ctx bytes; ADAPTER goes to
 * the Message base for encoding, and newBuilder copies the fields and unknown fields into
 * FuncReturnStringBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnStringBuilder;
import app.proto.codec.FuncStringReturnAdapter;

import okio.ByteString;

public final class FuncReturnX26b9d083ba42537a extends Message<FuncReturnX26b9d083ba42537a, FuncReturnStringBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncReturnX26b9d083ba42537a> ADAPTER = new FuncStringReturnAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnX26b9d083ba42537a.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Empty-string default for ret, only exposed as a constant; a null ret passed in stays null.
   */
  public static final String DEFAULT_RET = "";

  public final String ret;

  public final ByteString _molten_ctx;

  public FuncReturnX26b9d083ba42537a(String ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnX26b9d083ba42537a(String ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnStringBuilder newBuilder() {
    FuncReturnStringBuilder builder = new FuncReturnStringBuilder();
    builder.ret = ret;
    // The builder names this field moltenCtx.
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Gives the class name and hex hash code only, never the string result.
    return FuncReturnX26b9d083ba42537a.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
