/*
 * Immutable Wire message pairing a MoltenFfiInstanceMsg callback with an opaque _molten_ctx byte
 * string. Either constructor builds one, or callers edit a copy through the builder that
 * newBuilder returns. The static ADAPTER is passed to the Message base by every constructor and is
 * the codec for this type.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsCallbackAdapter4;
import app.proto.codec.FuncParamsCallbackBuilder4;

import okio.ByteString;

public final class CallbackParams extends Message<CallbackParams, FuncParamsCallbackBuilder4> {
  private static final long serialVersionUID = 0L;

  /**
   * Shared codec passed to super by both constructors. Length-delimited is the protobuf encoding
   * used when this message is nested inside another one.
   */
  public static final ProtoAdapter<CallbackParams> ADAPTER = new FuncParamsCallbackAdapter4(FieldEncoding.LENGTH_DELIMITED, CallbackParams.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public CallbackParams(MoltenFfiInstanceMsg callback, ByteString moltenCtx) {
    // Passing ByteString.EMPTY means a message built in code starts with no unknown fields.
    this(callback, moltenCtx, ByteString.EMPTY);
  }

  // Identity only; field values are not printed.
  @Override
  public String toString() {
    return CallbackParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public CallbackParams(MoltenFfiInstanceMsg callback, ByteString moltenCtx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.callback = callback;
    this._molten_ctx = moltenCtx;
  }

  @Override
  public FuncParamsCallbackBuilder4 newBuilder() {
    FuncParamsCallbackBuilder4 builder = new FuncParamsCallbackBuilder4();
    builder.callback = callback;
    builder._molten_ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
