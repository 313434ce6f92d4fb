/*
 * Immutable Wire message pairing a MoltenFfiInstanceMsg callback with _molten_ctx bytes, encoded
 * by the CallbackResponseAdapter in ADAPTER. The short constructor delegates to the full one with
 * empty unknown fields; newBuilder reverses the process, filling a CallbackOnlyParamsBuilder3 with
 * both fields and the unknown fields so an edited copy keeps data this class does not model.
 */
package axon.proto;

import app.proto.codec.CallbackOnlyParamsBuilder3;
import app.proto.codec.CallbackResponseAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

public final class FuncParamsXe5b0ef85af2623de extends Message<FuncParamsXe5b0ef85af2623de, CallbackOnlyParamsBuilder3> {
  private static final long serialVersionUID = 0L;

  /**
   * LENGTH_DELIMITED is the framing used for embedded messages.
   */
  public static final ProtoAdapter<FuncParamsXe5b0ef85af2623de> ADAPTER =
      new CallbackResponseAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsXe5b0ef85af2623de.class);

  /**
   * Default for _molten_ctx, not applied by the constructors: whatever reference is passed, null
   * included, is kept.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Callback FFI call info
   */
  public final MoltenFfiInstanceMsg callback;

  /**
   * Molten context data.
   */
  public final ByteString _molten_ctx;

  public FuncParamsXe5b0ef85af2623de(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    this(callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncParamsXe5b0ef85af2623de.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  /**
   * @param callback Callback FFI call info
   * @param _molten_ctx Molten context data.
   */
  public FuncParamsXe5b0ef85af2623de(MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public CallbackOnlyParamsBuilder3 newBuilder() {
    CallbackOnlyParamsBuilder3 builder = new CallbackOnlyParamsBuilder3();
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
