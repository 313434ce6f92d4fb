/*
 * Carries a callback instance message and an opaque context byte string as an immutable protobuf
 * message that its static adapter serializes. newBuilder hands every field, unknown ones included,
 * to a new builder so that edited copies can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CallbackParamsBuilder10;
import app.proto.codec.CallbackMoltenCtxParamsAdapter;

import okio.ByteString;

public final class CallbackMoltenCtxFuncParams extends Message<CallbackMoltenCtxFuncParams, CallbackParamsBuilder10> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<CallbackMoltenCtxFuncParams> ADAPTER = new CallbackMoltenCtxParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      CallbackMoltenCtxFuncParams.class
  );

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public CallbackMoltenCtxFuncParams(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    this(callback, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Neither argument is checked, so a null callback or context is stored exactly as given.
   */
  public CallbackMoltenCtxFuncParams(MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public CallbackParamsBuilder10 newBuilder() {
    CallbackParamsBuilder10 builder = new CallbackParamsBuilder10();
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Only the class name and the hex form of hashCode() are printed, so no field value, not even
   * the context bytes, shows up in logs.
   */
  @Override
  public String toString() {
    return CallbackMoltenCtxFuncParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
