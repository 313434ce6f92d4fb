/*
 * Immutable message that carries a reload flag, a MoltenFfiInstanceMsg callback and an opaque
 * _molten_ctx byte string. Both constructors lead to the four-argument one, which registers the
 * shared ADAPTER and the unknown fields with the Wire Message base class. newBuilder copies all
 * three values and the unknown fields into a ReloadCallbackParamsBuilder2, so an edited copy can
 * be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ReloadCallbackParamsBuilder2;
import app.proto.codec.ReloadParamsAdapter3;

import okio.ByteString;

public final class FuncParamsReloadCallback extends Message<FuncParamsReloadCallback, ReloadCallbackParamsBuilder2> {
  public static final ProtoAdapter<FuncParamsReloadCallback> ADAPTER = new ReloadParamsAdapter3(FieldEncoding.LENGTH_DELIMITED, FuncParamsReloadCallback.class);

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the constructors: a null reload is stored as null, so callers wanting the false
   * default must apply it themselves.
   */
  public static final Boolean DEFAULT_RELOAD = false;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Boolean reload;

  /**
   * Shared by reference with any builder made from this message.
   */
  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsReloadCallback(Boolean reload, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    this(reload, callback, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsReloadCallback(Boolean reload, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.reload = reload;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ReloadCallbackParamsBuilder2 newBuilder() {
    ReloadCallbackParamsBuilder2 builder = new ReloadCallbackParamsBuilder2();
    builder.reload = reload;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Neither the reload flag nor the callback shows in the string, so it cannot tell two messages
    // apart by content.
    return FuncParamsReloadCallback.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
