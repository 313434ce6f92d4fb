/*
 * Immutable Wire protobuf message with the same two fields as the callback-only message beside it,
 * a MoltenFfiInstanceMsg callback and a _molten_ctx byte string, but bound to
 * CallbackParamsAdapter4 and FuncParamsCallbackOnlyBuilder. Decoding and encoding go through
 * ADAPTER, and newBuilder copies the fields and the unknown fields for edits.
 */
package axon.proto;

import app.proto.codec.CallbackParamsAdapter4;
import app.proto.codec.FuncParamsCallbackOnlyBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsXf743dbc34107cfa0 extends Message<FuncParamsXf743dbc34107cfa0, FuncParamsCallbackOnlyBuilder> {
  public static final ProtoAdapter<FuncParamsXf743dbc34107cfa0> ADAPTER = new CallbackParamsAdapter4((FieldEncoding.LENGTH_DELIMITED), FuncParamsXf743dbc34107cfa0.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsXf743dbc34107cfa0(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Delegates with empty unknown fields; use the other constructor to keep fields from decoded
    // bytes.
    this(callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, keeping callback contents out of logs.
    return FuncParamsXf743dbc34107cfa0.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public FuncParamsXf743dbc34107cfa0(MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsCallbackOnlyBuilder newBuilder()
  {
    FuncParamsCallbackOnlyBuilder localBuilder=new FuncParamsCallbackOnlyBuilder();
    localBuilder.callback = callback;
    localBuilder.moltenCtx = _molten_ctx;
    localBuilder.addUnknownFields(unknownFields());
    return localBuilder;
  }
}
