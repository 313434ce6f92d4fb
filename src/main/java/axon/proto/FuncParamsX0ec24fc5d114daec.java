/*
 * Immutable Wire protobuf message pairing a reload flag with a MoltenFfiInstanceMsg callback and a
 * _molten_ctx byte string. ADAPTER handles the wire form. newBuilder moves all three values, plus
 * any unknown fields kept from decoding, into a FuncParamsReloadBuilder for editing.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsReloadBuilder;
import app.proto.codec.ReloadCallbackParamsAdapter;

import okio.ByteString;

public final class FuncParamsX0ec24fc5d114daec extends Message<FuncParamsX0ec24fc5d114daec, FuncParamsReloadBuilder> {
  private static final long serialVersionUID = 0L;
  
  public static final ProtoAdapter<FuncParamsX0ec24fc5d114daec> ADAPTER = new ReloadCallbackParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX0ec24fc5d114daec.class);
  
  /**
   * Default for reload. Neither constructor applies it, so passing null leaves reload null.
   */
  public static final Boolean DEFAULT_RELOAD = Boolean.valueOf(false);
  
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  
  public final Boolean reload;
  
  public final MoltenFfiInstanceMsg callback;
  
  public final ByteString _molten_ctx;
  
  public FuncParamsX0ec24fc5d114daec(Boolean reload, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Delegates with ByteString.EMPTY because a freshly built message has no unknown fields.
    this(reload, callback, _molten_ctx, ByteString.EMPTY);
  }
  
  public FuncParamsX0ec24fc5d114daec(Boolean reload, MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.reload = reload;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }
  
  public FuncParamsReloadBuilder newBuilder() {
    FuncParamsReloadBuilder builder = new FuncParamsReloadBuilder();
    builder.reload = this.reload;
    builder.callback = this.callback;
    // The builder holds the context bytes under the shorter name ctx.
    builder.ctx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public String toString() {
    // Output is the class name plus hex hash code, with no field values.
    return getClass().getName() + "@" + Integer.toHexString(hashCode());
  }
}
