/*
 * Immutable Wire protobuf message that holds just a MoltenFfiInstanceMsg callback and an opaque
 * _molten_ctx byte string. A CallbackArgsAdapter with length-delimited encoding handles its wire
 * form. newBuilder returns a FuncParamsCallbackAltBuilder holding the same two values and the
 * preserved unknown fields.
 */
package axon.proto;

import app.proto.codec.CallbackArgsAdapter;
import app.proto.codec.FuncParamsCallbackAltBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsXf73577d409a3ef69 extends Message<FuncParamsXf73577d409a3ef69, FuncParamsCallbackAltBuilder> {
  public static final ProtoAdapter<FuncParamsXf73577d409a3ef69> ADAPTER = new CallbackArgsAdapter((FieldEncoding.LENGTH_DELIMITED), FuncParamsXf73577d409a3ef69.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsXf73577d409a3ef69(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Supplies empty unknown fields, which suits messages created directly in code.
    this(callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncParamsXf73577d409a3ef69.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public FuncParamsXf73577d409a3ef69(MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    // Neither callback nor _molten_ctx is checked, so null values are stored as given.
    super(ADAPTER, unknownFields);
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsCallbackAltBuilder newBuilder()
  {
    FuncParamsCallbackAltBuilder localBuilder=new FuncParamsCallbackAltBuilder();
    localBuilder.callback = callback;
    localBuilder.moltenCtx = _molten_ctx;
    localBuilder.addUnknownFields(unknownFields());
    return localBuilder;
  }
}
