/*
 * Holds one foreground flag and opaque context bytes in an immutable Wire message encoded by
 * FuncParamsForegroundAdapter. newBuilder hands both fields and the unknown fields to a
 * ForegroundParamsBuilder for building a changed copy.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ForegroundParamsBuilder;
import app.proto.codec.FuncParamsForegroundAdapter;

import okio.ByteString;

public final class FuncParamsXaea15c97b0a47083 extends Message<FuncParamsXaea15c97b0a47083, ForegroundParamsBuilder> {
  public static final ProtoAdapter<FuncParamsXaea15c97b0a47083> ADAPTER = new FuncParamsForegroundAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsXaea15c97b0a47083.class);

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_IS_FOREGROUND = false;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Boxed, so three states exist: true, false and null; an if test on a null is_foreground throws
   * NullPointerException on unboxing.
   */
  public final Boolean is_foreground;

  public final ByteString _molten_ctx;

  public FuncParamsXaea15c97b0a47083(Boolean is_foreground, ByteString _molten_ctx) {
    this(is_foreground, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsXaea15c97b0a47083(Boolean is_foreground, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.is_foreground = is_foreground;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ForegroundParamsBuilder newBuilder() {
    ForegroundParamsBuilder builder = new ForegroundParamsBuilder();
    // The Boolean reference goes over as is, so null stays null in the builder.
    builder.isForeground = is_foreground;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsXaea15c97b0a47083.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
