/*
 * Immutable Wire message wrapping only a MoltenFfiInstanceMsg callback and an opaque _molten_ctx
 * byte string, encoded by CallbackParamsAdapter10. newBuilder returns a FuncParamsCallbackBuilder6
 * with both values and the unknown-field bytes copied in.
 */
package axon.proto;

import app.proto.codec.CallbackParamsAdapter10;
import app.proto.codec.FuncParamsCallbackBuilder6;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsX29a8a3cff8ed782c extends Message<FuncParamsX29a8a3cff8ed782c, FuncParamsCallbackBuilder6> {
  public static final ProtoAdapter<FuncParamsX29a8a3cff8ed782c> ADAPTER = new CallbackParamsAdapter10(
      FieldEncoding.LENGTH_DELIMITED, FuncParamsX29a8a3cff8ed782c.class
  );

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * No default constant is declared for callback, unlike the empty-bytes default for the context.
   */
  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsX29a8a3cff8ed782c(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    this(callback, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX29a8a3cff8ed782c(MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsCallbackBuilder6 newBuilder() {
    FuncParamsCallbackBuilder6 builder = new FuncParamsCallbackBuilder6();
    builder.callback = this.callback;
    // The builder names this field ctx, not moltenCtx, so changes made through the builder must
    // set ctx.
    builder.ctx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the hex hash after the class name; the callback contents are not printed.
    return FuncParamsX29a8a3cff8ed782c.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
