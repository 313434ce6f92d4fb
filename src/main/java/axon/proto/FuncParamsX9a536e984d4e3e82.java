/*
 * Immutable message holding a callback instance and an optional context. It is coded by
 * CallbackParamsAdapter6 and copied into a CallbackParamsBuilder7 by newBuilder, where the context
 * lands in the builder's context field.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CallbackParamsBuilder7;
import app.proto.codec.CallbackParamsAdapter6;

import okio.ByteString;

public final class FuncParamsX9a536e984d4e3e82 extends Message<FuncParamsX9a536e984d4e3e82, CallbackParamsBuilder7> {
  public static final ProtoAdapter<FuncParamsX9a536e984d4e3e82> ADAPTER = new CallbackParamsAdapter6(FieldEncoding.LENGTH_DELIMITED, FuncParamsX9a536e984d4e3e82.class);

  private static final long serialVersionUID = 0L;

  /**
   * Declared default for the context; the constructors keep a null context as null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsX9a536e984d4e3e82(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Starts with empty unknown fields, as for a message built in code.
    this(callback, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX9a536e984d4e3e82(MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public CallbackParamsBuilder7 newBuilder() {
    CallbackParamsBuilder7 builder = new CallbackParamsBuilder7();
    builder.callback = callback;
    // The builder names this field context, not moltenCtx; this is where _molten_ctx goes.
    builder.context = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash, not the callback or context.
    return FuncParamsX9a536e984d4e3e82.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
