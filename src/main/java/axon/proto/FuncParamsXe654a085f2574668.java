/*
 * Immutable Wire message pairing a MoltenFfiInstanceMsg callback with _molten_ctx bytes,
 * serialized by the FuncParamsWithCallbackAdapter in ADAPTER. Instances come from either
 * constructor, and newBuilder copies both fields and the unknown fields into a CallbackBuilder for
 * building changed copies.
 */
package axon.proto;

import app.proto.codec.CallbackBuilder;
import app.proto.codec.FuncParamsWithCallbackAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

/**
 * Params that carry a callback and a molten context.
 */
public final class FuncParamsXe654a085f2574668 extends Message<FuncParamsXe654a085f2574668, CallbackBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsXe654a085f2574668> ADAPTER =
      new FuncParamsWithCallbackAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsXe654a085f2574668.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Callback FFI call info
   */
  public final MoltenFfiInstanceMsg callback;

  /**
   * Molten context data.
   */
  public final ByteString _molten_ctx;

  public FuncParamsXe654a085f2574668(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Supplies ByteString.EMPTY as unknown fields, as fits a message created in code instead of
    // decoded.
    this(callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Field values are left out of the string; only the class name and hex hash code appear.
    return FuncParamsXe654a085f2574668.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  /**
   * @param callback Callback FFI call info
   * @param _molten_ctx Molten context data.
   */
  public FuncParamsXe654a085f2574668(MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public CallbackBuilder newBuilder() {
    CallbackBuilder builder = new CallbackBuilder();
    builder.callback = callback;
    // In CallbackBuilder the context bytes go into a field named context, not moltenCtx.
    builder.context = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
