/*
 * Immutable Wire protobuf message bundling callback FFI call info, as a MoltenFfiInstanceMsg, with
 * molten context bytes. The Message superclass receives ADAPTER and the unknown fields, the two
 * final fields follow, and newBuilder copies all of them into a CallbackCtxParamsBuilder2 for
 * modification.
 */
package axon.proto;

import app.proto.codec.CallbackCtxParamsBuilder2;
import app.proto.codec.CallbackWithContextAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

/**
 * Params that carry a callback and a molten context.
 */
public final class FuncParamsCallbackCtx extends Message<FuncParamsCallbackCtx, CallbackCtxParamsBuilder2> {
  private static final long serialVersionUID = 0L;

  /**
   * Encoder and decoder instance shared by every FuncParamsCallbackCtx; LENGTH_DELIMITED marks the
   * message as a length-prefixed field type.
   */
  public static final ProtoAdapter<FuncParamsCallbackCtx> ADAPTER =
      new CallbackWithContextAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsCallbackCtx.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Callback FFI call info
   */
  public final MoltenFfiInstanceMsg callback;

  /**
   * Molten context data.
   */
  public final ByteString _molten_ctx;

  public FuncParamsCallbackCtx(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // ByteString.EMPTY means nothing extra is carried beyond the callback and the context.
    this(callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // The output omits the callback details.
    return FuncParamsCallbackCtx.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  /**
   * @param callback Callback FFI call info
   * @param _molten_ctx Molten context data.
   */
  public FuncParamsCallbackCtx(MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public CallbackCtxParamsBuilder2 newBuilder() {
    CallbackCtxParamsBuilder2 builder = new CallbackCtxParamsBuilder2();
    // The callback message object is shared by reference, not duplicated.
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
