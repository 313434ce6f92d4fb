/*
 * Immutable Wire message pairing a MoltenFfiInstanceMsg callback with _molten_ctx bytes, encoded
 * by the CallbackParamsAdapter9 in ADAPTER. The two-argument constructor delegates with empty
 * unknown fields, and newBuilder reverses construction by loading both fields and any unknown
 * fields into a CallbackParamsBuilder11.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CallbackParamsBuilder11;
import app.proto.codec.CallbackParamsAdapter9;

import okio.ByteString;

public final class FuncParamsXa2b1821025801f01 extends Message<FuncParamsXa2b1821025801f01, CallbackParamsBuilder11> {
  public static final ProtoAdapter<FuncParamsXa2b1821025801f01> ADAPTER = new CallbackParamsAdapter9(
      FieldEncoding.LENGTH_DELIMITED, 
      FuncParamsXa2b1821025801f01.class);

  private static final long serialVersionUID = 0L;

  /**
   * Default for _molten_ctx; the constructors do not substitute it, so the field holds exactly
   * what the caller passed, null included.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsXa2b1821025801f01(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    this(callback, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsXa2b1821025801f01(MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public CallbackParamsBuilder11 newBuilder() {
    CallbackParamsBuilder11 builder = new CallbackParamsBuilder11();
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hex hash code, so field contents are left out of the string.
    return FuncParamsXa2b1821025801f01.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
