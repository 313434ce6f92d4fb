/*
 * Immutable Wire message pairing a MoltenFfiInstanceMsg callback with _molten_ctx bytes, encoded
 * by the FuncParamsCallbackAdapter2 in ADAPTER and rebuilt through CallbackParamsBuilder4 via
 * newBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CallbackParamsBuilder4;
import app.proto.codec.FuncParamsCallbackAdapter2;

import okio.ByteString;

public final class FuncParamsXbab1a27858e4091b extends Message<FuncParamsXbab1a27858e4091b, CallbackParamsBuilder4> {
  private static final long serialVersionUID = 0L;

  /**
   * Declared after serialVersionUID but still set during class initialization, before any
   * constructor passes it to the superclass.
   */
  public static final ProtoAdapter<FuncParamsXbab1a27858e4091b> ADAPTER = new FuncParamsCallbackAdapter2(FieldEncoding.LENGTH_DELIMITED, FuncParamsXbab1a27858e4091b.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsXbab1a27858e4091b(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Uses ByteString.EMPTY as the unknown fields, so a message built this way carries nothing
    // beyond its two fields.
    this(callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public final String toString() {
    return FuncParamsXbab1a27858e4091b.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsXbab1a27858e4091b(MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public CallbackParamsBuilder4 newBuilder() {
    CallbackParamsBuilder4 builder = new CallbackParamsBuilder4();
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    // Copying unknown fields keeps data this schema does not model when a copy is re-encoded.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
