/*
 * Immutable Wire protobuf message that carries only a MoltenFfiInstanceMsg callback and a
 * _molten_ctx byte string. Encoding goes through ADAPTER, a FuncParamsCallbackAdapter5. newBuilder
 * copies both fields and the unknown fields into a CallbackFuncParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CallbackFuncParamsBuilder;
import app.proto.codec.FuncParamsCallbackAdapter5;

import okio.ByteString;

public final class FuncParamsX12eaf7f8dbf725bb extends Message<FuncParamsX12eaf7f8dbf725bb, CallbackFuncParamsBuilder> {
  private static final long serialVersionUID = 0L;
  
  public static final ProtoAdapter<FuncParamsX12eaf7f8dbf725bb> ADAPTER = new FuncParamsCallbackAdapter5(FieldEncoding.LENGTH_DELIMITED, FuncParamsX12eaf7f8dbf725bb.class);
  
  /**
   * Default context bytes. The constructors never apply it, so a null argument stays null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  
  public final MoltenFfiInstanceMsg callback;
  
  public final ByteString _molten_ctx;
  
  public FuncParamsX12eaf7f8dbf725bb(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Delegates with ByteString.EMPTY as the unknown fields.
    this(callback, _molten_ctx, ByteString.EMPTY);
  }
  
  public FuncParamsX12eaf7f8dbf725bb(MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored without a null check or copy.
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }
  
  public CallbackFuncParamsBuilder newBuilder() {
    CallbackFuncParamsBuilder builder = new CallbackFuncParamsBuilder();
    builder.callback = this.callback;
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public String toString() {
    // Output holds the class name and hex hash code only.
    return getClass().getName() + "@" + Integer.toHexString(hashCode());
  }
}
